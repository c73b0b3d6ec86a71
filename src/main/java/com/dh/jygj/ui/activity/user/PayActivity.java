/*
 * Lets the customer top up through UnionPay. The pay button reads a whole-yuan amount, builds a
 * request with a timestamp order number and starts the UnionPay control. The control's result
 * comes back in onActivityResult, and only a success result calls charge. charge posts the amount
 * and that order number to the server, then closes the screen. money and requestInfo keep the
 * values from the last click until then.
 */
package com.dh.jygj.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.dh.cheesestrip.HttpUtil.callback.StringCallback;
import com.dh.cheesestrip.Util.AndroidUtil;
import com.dh.cheesestrip.Util.DateUtil;
import com.dh.cheesestrip.Util.SpUtil;
import com.dh.cheesestrip.Util.StringUtil;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.bean.SetCharge;
import com.dh.jygj.unionpay.RequestInfo;
import com.dh.jygj.unionpay.UnionUtil;
import com.unionpay.UPPayAssistEx;

/**
 * 充值 (银联支付)
 */
public class PayActivity extends BaseActivity {
    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.et_pay_money)
    EditText etPayMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Whole yuan from the last pay click; charge reuses it after the payment returns.
     */
    private int money;
    /**
     * Its order number links the UnionPay payment to the charge record.
     */
    private RequestInfo requestInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        init(this);
        bar.initBar(getActivity(), "充值");
    }

    @OnClick(R.id.tv_pay)
    public void onClick(View view) {
        money = StringUtil.parseInt(StringUtil.getEditText(etPayMoney));//元
        if (money <= 0) {
            AndroidUtil.toast("请输入充值金额");
            return;
        }
        long now = System.currentTimeMillis();
        requestInfo = new RequestInfo();
        // The order number is the current time to the millisecond, and the order time is the same
        // instant to the second.
        requestInfo.setOrderNo(DateUtil.dateToString("yyyyMMddHHmmssSSS", now));
        requestInfo.setOrderTime(DateUtil.dateToString("yyyyMMddHHmmss", now));
        // For example, 50 yuan becomes "5000".
        requestInfo.setTxnAmt(money * 100L + "");//分
        try {
            UPPayAssistEx.startPay(getActivity(), null, null, UnionUtil.getMerRequestInfo(requestInfo), "00");
        } catch (Exception e) {
            // If the control cannot start, the user sees the same message as an unfinished
            // payment.
            AndroidUtil.toast("支付未完成");
        }
    }

    // 银联控件的结果: pay_result 为 success / fail / cancel
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other activities are ignored here.
        if (requestCode != UPPayAssistEx.REQUEST_CODE) {
            return;
        }
        // A missing result intent counts as not paid.
        String result = data == null ? null : data.getStringExtra("pay_result");
        if ("success".equals(result)) {
            charge();
        } else {
            AndroidUtil.toast("支付未完成");
        }
    }

    private void charge() {
        SetCharge set = new SetCharge();
        set.setCustomer_id(SpUtil.get("customerId", "").toString());
        set.setCharge_money(money + "");
        set.setCharge_way("3");//银行卡
        set.setCharge_channel("1");//App
        // Reuses the order number that was sent to UnionPay on the click.
        set.setCharge_no(requestInfo.getOrderNo());
        set.setCharge_backup("银联充值");
        HttpSender.getInstance().setContext(getActivity())
                .setHttpMode(0)
                .setUrl("http://203.0.113.10:8080/customer/charge")
                .setObj(set)
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        AndroidUtil.toast("充值成功");
                        finish();
                    }
                })
                .sender();
    }
}
