/*
 * Shows a customer's consumption records in a pull-to-refresh list. onCreate binds the views, sets
 * the title, registers this activity as the header-refresh listener with load-more off, and then
 * calls getList. Each header pull calls getList again. getList posts the stored customer id with
 * type "1" to the statement endpoint. Its callback parses the JSON and keeps only entries whose
 * type is 1. It then either installs a new adapter or replaces the list with the llNo empty-state
 * layout, and it ends the header refresh in both cases.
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
import com.dh.jygj.adapter.AdapterConsumingRecord;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.bean.GetConsumingRecordList;
import com.dh.jygj.bean.SetHouseList;

import java.util.ArrayList;
import java.util.List;

public class ConsumingRecordActivity extends BaseActivity implements AbPullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.pulltorefresh)
    AbPullToRefreshView pulltorefresh;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    /**
     * Replaced by a new instance on every non-empty response rather than updated in place.
     */
    private AdapterConsumingRecord adapter;
    /**
     * Holds the whole parsed response, including entries of other types that never reach the
     * adapter.
     */
    private List<GetConsumingRecordList.ListBean> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consuming_record);
        // Binding has to come before init and the bar and pulltorefresh calls below, because those
        // fields stay null until bound.
        ButterKnife.bind(this);
        init(this);
        bar.initBar(this, "消费记录");
        pulltorefresh.setOnHeaderRefreshListener(this);
        pulltorefresh.setLoadMoreEnable(false);
        getList();
    }

    private void getList() {
        listView.setDividerHeight(0);
        SetHouseList set = new SetHouseList();
        // When no customerId is stored, SpUtil.get falls back to "0", so the request is still sent
        // with that id.
        set.setCustomer_id(SpUtil.get("customerId", "0").toString());
        set.setType("1");
        LogUtil.i("customer_id: " + SpUtil.get("customerId", "0").toString());
        HttpSender.getInstance()
                .setContext(getActivity())
                .setHttpMode(0)
                .setUrl("http://203.0.113.1:8080/customer/statement")
                .setObj(set)
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String s) {
                        GetConsumingRecordList get = jsonUtil.json2Bean(s, GetConsumingRecordList.class);
                        dataList = get.getList();
                        // only records of type 1 are shown here
                        boolean hasConsumption = false;
                        // One matching entry is enough to choose the list branch. For example,
                        // types [0, 1, 0] set hasConsumption, and the second loop below then keeps
                        // one record.
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).getType() == 1) {
                                hasConsumption = true;
                            }
                        }
                        // This branch is also taken when the response list is empty, because the
                        // loop above never runs.
                        if (hasConsumption == false) {
                            pulltorefresh.setVisibility(View.GONE);
                            llNo.setVisibility(View.VISIBLE);
                            pulltorefresh.onHeaderRefreshFinish();
                        } else {
                            // A separate list keeps other types out of the adapter and leaves
                            // dataList unchanged.
                            List<GetConsumingRecordList.ListBean> consumeList = new ArrayList<>();
                            for (int i = 0; i < dataList.size(); i++) {
                                if (dataList.get(i).getType() == 1) {
                                    consumeList.add(dataList.get(i));
                                }
                            }
                            adapter = new AdapterConsumingRecord(getActivity(), consumeList);
                            listView.setAdapter(adapter);
                            // Ending the header refresh in both branches resets the header after
                            // the first load and after every pull.
                            pulltorefresh.onHeaderRefreshFinish();
                        }

                    }
                })
                .sender();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // A pull reloads the full list from the server, since load-more is disabled in onCreate.
        getList();
    }
}
