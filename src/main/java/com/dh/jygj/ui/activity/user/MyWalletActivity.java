/*
 * Shows the customer's wallet figures, fetched from the account endpoint: balance, total hours,
 * total withdrawn and total recharged. The charge button opens PayActivity. onCreate binds the
 * views and registers listeners but loads nothing itself. getData runs from onResume every time
 * the screen is shown, and again on each pull-down refresh. Its reply is parsed into GetWallet,
 * written into the four text views, and then the header refresh is ended.
 */
package com.dh.jygj.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.dh.cheesestrip.HttpUtil.callback.StringCallback;
import com.dh.cheesestrip.Util.AndroidUtil;
import com.dh.cheesestrip.Util.LogUtil;
import com.dh.cheesestrip.Util.SpUtil;
import com.dh.cheesestrip.Util.jsonUtil;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.Widget.pullview.AbPullToRefreshView;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.bean.GetWallet;
import com.dh.jygj.bean.SetWallet;

/**
 * 我的钱包
 */

public class MyWalletActivity extends BaseActivity implements AbPullToRefreshView.OnHeaderRefreshListener {

    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_all_hour)
    TextView tvAllHour;
    @BindView(R.id.tv_all_out)
    TextView tvAllOut;
    @BindView(R.id.tv_all_pay)
    TextView tvAllPay;
    /**
     * Tapping this opens PayActivity for recharging.
     */
    @BindView(R.id.ll_charge_btn)//充值按钮
            LinearLayout llChargeBtn;
    @BindView(R.id.pulltorefresh)
    AbPullToRefreshView pulltorefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        init(this);
        bar.initBar(getActivity(), "我的钱包");

        llChargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtil.intentAct(getActivity(), PayActivity.class);
            }
        });

        // Only a header listener is registered, because the wallet is a single record with no
        // pages to load at the footer.
        pulltorefresh.setOnHeaderRefreshListener(this);
    }

    private void getData() {
        SetWallet set = new SetWallet();
        // The customer id is read from preferences, and "0" is sent when none is stored.
        set.setCustomer_id(SpUtil.get("customerId", "0").toString());
        LogUtil.i("customer_id: " + SpUtil.get("customerId", "0").toString());
        HttpSender.getInstance().setContext(getActivity())
                .setHttpMode(0)
                .setUrl("http://203.0.113.10:8080/customer/account")
                .setObj(set)
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        GetWallet get = jsonUtil.json2Bean(response, GetWallet.class);
                        LogUtil.i("GetWallet: " + get.toString());
                        LogUtil.i("balance: " + get.getBalance() + "");
                        // Appending "" turns each value into text, so setText never gets a bare
                        // int, which TextView would read as a resource id.
                        tvBalance.setText(get.getBalance() + "");//余额
                        tvAllHour.setText(get.getAll_hour() + "");//总小时
                        tvAllOut.setText(get.getAll_out() + "");//总提现
                        tvAllPay.setText(get.getAll_pay() + "");//总充值
                        // Called after the text is filled so the refresh indicator stops once the
                        // new figures are shown.
                        pulltorefresh.onHeaderRefreshFinish();
                    }
                })
                .sender();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means the figures are fetched again after returning
        // from PayActivity.
        getData();
    }
}
