/*
 * Lists the customer's recharge records, and a pull-down refresh re-runs the same request. getList
 * posts the stored customer id and type "2" to the recharge list endpoint. An empty result swaps
 * the list for a placeholder; otherwise a new adapter is set on the list. Both branches end the
 * header refresh so the indicator stops. Loading more is turned off, so the only refresh path is
 * pulling from the top.
 */
package com.dh.jygj.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.dh.cheesestrip.HttpUtil.callback.StringCallback;
import com.dh.cheesestrip.Util.LogUtil;
import com.dh.cheesestrip.Util.SpUtil;
import com.dh.cheesestrip.Util.jsonUtil;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.Widget.pullview.AbPullToRefreshView;
import com.dh.jygj.adapter.AdapterChargeRecord;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.bean.GetChargeList;
import com.dh.jygj.bean.SetHouseList;

import java.util.List;

public class ChargeRecordActivity extends BaseActivity implements AbPullToRefreshView.OnHeaderRefreshListener {


    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.pulltorefresh)
    AbPullToRefreshView pulltorefresh;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    private AdapterChargeRecord adapter;
    private List<GetChargeList.ListBean> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_record);
        // Fields are bound here, before any of them is used below.
        ButterKnife.bind(this);
        init(this);
        bar.initBar(this, "充值记录");
        pulltorefresh.setOnHeaderRefreshListener(this);
        // Only the header refresh stays active; the whole list comes back from a single request.
        pulltorefresh.setLoadMoreEnable(false);
        getList();
    }

    private void getList() {
        listView.setDividerHeight(0);
        SetHouseList set = new SetHouseList();
        // The customer id defaults to "0" when nothing is stored in preferences.
        set.setCustomer_id(SpUtil.get("customerId", "0").toString());
        set.setType("2");
        LogUtil.i("customer_id: "+SpUtil.get("customerId", "0").toString());

        HttpSender.getInstance().setContext(getActivity()).setHttpMode(0)
                .setUrl("http://203.0.113.10:8080/customer/rechargeList").setObj(set)
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        GetChargeList get = jsonUtil.json2Bean(response, GetChargeList.class);
                        dataList = get.getList();
                        // With no records, the placeholder is shown and the pull container is
                        // hidden.
                        if (dataList.size() == 0) {
                            llNo.setVisibility(View.VISIBLE);
                            pulltorefresh.setVisibility(View.GONE);
                            // The refresh is finished in both branches so the header indicator
                            // never keeps spinning.
                            pulltorefresh.onHeaderRefreshFinish();
                        } else {
                            // Each refresh builds a new adapter from the fresh list rather than
                            // updating the old one.
                            adapter = new AdapterChargeRecord(getActivity(), dataList);
                            listView.setAdapter(adapter);
                            pulltorefresh.onHeaderRefreshFinish();
                        }
                    }
                }).sender();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // A pull from the top repeats the full request and redraws the list.
        getList();
    }
}
