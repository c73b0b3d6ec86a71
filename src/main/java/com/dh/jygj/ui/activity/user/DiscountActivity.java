/*
 * Lists the customer's coupons using two XRefreshView containers: refreshView holds listview, and
 * refreshViewNone is the empty state. After each response, exactly one of them is visible.
 * onCreate binds the views, sets the title, wires both containers so that a pull on either calls
 * getData, prepares the list, and then calls getData. getData posts the stored customer id to the
 * coupon endpoint. Its callback parses the JSON and switches containers depending on whether the
 * list is empty. It installs a new adapter when there are entries and then stops refresh and
 * load-more on both containers.
 */
package com.dh.jygj.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.dh.cheesestrip.HttpUtil.callback.StringCallback;
import com.dh.cheesestrip.Util.LogUtil;
import com.dh.cheesestrip.Util.SpUtil;
import com.dh.cheesestrip.Util.jsonUtil;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.adapter.AdapterDiscount;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.bean.GetDiscount;
import com.dh.jygj.bean.SetDiscount;

import java.util.List;

public class DiscountActivity extends BaseActivity {
    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.refreshViewNone)
    XRefreshView refreshViewNone;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshView)
    XRefreshView refreshView;
    private List<GetDiscount.ListBean> dataList;
    private AdapterDiscount adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        ButterKnife.bind(this);
        init(getActivity());
        bar.initBar(getActivity(), "优惠券");
        initRefreshView();
        initList();
        getData();
    }

    /**
     * Both containers get the same settings and listener because either one may be the visible
     * one. Without the second listener, a user looking at the empty state could not reload.
     */
    private void initRefreshView() {
        refreshView.setPullLoadEnable(false);
        refreshView.setAutoLoadMore(false);
        refreshView.setPullRefreshEnable(true);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                getData();
            }
        });
        refreshViewNone.setPullLoadEnable(false);
        refreshViewNone.setAutoLoadMore(false);
        refreshViewNone.setPullRefreshEnable(true);
        refreshViewNone.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                getData();
            }
        });
    }

    private void initList() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
        // Runs in onCreate, before the first getData, so the divider setting is in place before
        // any adapter is attached.
        listview.setDividerHeight(0);
    }

    private void getData() {
        SetDiscount set = new SetDiscount();
        set.setCustomer_id(SpUtil.get("customerId", "").toString());
        // The shared sender is configured by separate calls on the instance returned by
        // getInstance. sender() at the end dispatches the request with everything set above.
        HttpSender httpSender = HttpSender.getInstance();
        httpSender.setContext(getActivity());
        httpSender.setHttpMode(0);
        httpSender.setUrl("http://203.0.113.1:8080/customer/getMyCoupon");
        httpSender.setObj(set);
        httpSender.setCallback(new StringCallback() {
            @Override
            public void onResponse(String data) {
                GetDiscount get = jsonUtil.json2Bean(data, GetDiscount.class);
                dataList = get.getList();
                // Both branches set both visibilities, so a refresh that returns coupons after an
                // empty result brings refreshView back.
                if (dataList.size() == 0) {
                    refreshView.setVisibility(View.GONE);
                    refreshViewNone.setVisibility(View.VISIBLE);
                    LogUtil.i("refreshView.setVisibility(View.GONE);");
                    LogUtil.i("refreshViewNone.setVisibility(View.VISIBLE);");
                } else {
                    refreshView.setVisibility(View.VISIBLE);
                    refreshViewNone.setVisibility(View.GONE);
                    // A new adapter is built on every non-empty response instead of updating the
                    // old one.
                    adapter = new AdapterDiscount(getActivity(), dataList);
                    listview.setAdapter(adapter);
                    LogUtil.i("refreshView.setVisibility(View.VISIBLE);");
                    LogUtil.i("refreshViewNone.setVisibility(View.GONE);");
                }
                // Stopping both containers after either branch ends whichever pull started this
                // load, without tracking which container was visible.
                refreshView.stopRefresh();
                refreshView.stopLoadMore();
                refreshViewNone.stopRefresh();
                refreshViewNone.stopLoadMore();
            }
        });
        httpSender.sender();
    }
}
