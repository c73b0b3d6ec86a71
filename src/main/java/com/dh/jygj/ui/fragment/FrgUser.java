/*
 * Shows the user tab. On lazy creation it inflates fragment_user and binds it, and on each lazy
 * resume it reads the login flag, name and phone from preferences. It uses the flag to switch
 * between the login panel and the profile panel. Each of the twelve clickable ids opens one screen
 * through AndroidUtil.intentAct. FrgUser$$ViewBinder wires the same ids, so a new row needs its id
 * there as well as in @OnClick and in the switch.
 */
package com.dh.jygj.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dh.cheesestrip.Util.AndroidUtil;
import com.dh.cheesestrip.Util.SpUtil;
import com.dh.jygj.R;
import com.dh.jygj.app.BaseFragment;
import com.dh.jygj.ui.activity.other.InputDataActivity;
import com.dh.jygj.ui.activity.other.LoginActivity;
import com.dh.jygj.ui.activity.user.AboutActivity;
import com.dh.jygj.ui.activity.user.ChargeRecordActivity;
import com.dh.jygj.ui.activity.user.ConsumingRecordActivity;
import com.dh.jygj.ui.activity.user.CustomerBillActivity;
import com.dh.jygj.ui.activity.user.DiscountActivity;
import com.dh.jygj.ui.activity.user.MyDataActivity;
import com.dh.jygj.ui.activity.user.MyHomework;
import com.dh.jygj.ui.activity.user.MyHouseActivity;
import com.dh.jygj.ui.activity.user.MyMessageActivity;
import com.dh.jygj.ui.activity.user.MyWalletActivity;

/**
 * 我的
 */
public class FrgUser extends BaseFragment {

    @BindView(R.id.ll_frg_login)
    LinearLayout llFrgLogin;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Inflated with no parent; the view is handed to init together with this fragment.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_user, null);
        init(this, view);
    }

    @Override
    protected void onResumeLazy() {
        // Runs on every lazy resume, so coming back from LoginActivity or a profile screen
        // refreshes the panels and texts.
        super.onResumeLazy();
        showUser();
    }

    /** 未登录显示登录按钮, 已登录显示姓名和手机号 */
    private void showUser() {
        // The flag is stored as a number. Any nonzero value counts as logged in, and 0, or no
        // stored value, counts as logged out.
        boolean login = Integer.parseInt(SpUtil.get("isLogin", 0).toString()) != 0;
        llFrgLogin.setVisibility(login ? View.GONE : View.VISIBLE);
        llContent.setVisibility(login ? View.VISIBLE : View.GONE);
        // Name and phone are written whatever the login flag says.
        tvUserName.setText(SpUtil.get("customerName", "").toString());
        tvUserPhone.setText(SpUtil.get("customerPhone", "").toString());
    }

    @OnClick({R.id.tv_fragment_login_btn, R.id.ll_user_data, R.id.ll_user_wallet, R.id.ll_user_charge,
            R.id.ll_user_consume, R.id.ll_user_bill, R.id.ll_user_discount, R.id.ll_user_house,
            R.id.ll_user_homework, R.id.ll_user_message, R.id.ll_user_store, R.id.ll_user_about})
    public void onClick(View view) {
        // Only the twelve ids wired by the binder reach this method, and each one starts exactly
        // one activity.
        switch (view.getId()) {
            case R.id.tv_fragment_login_btn:
                AndroidUtil.intentAct(getActivity(), LoginActivity.class);
                break;
            case R.id.ll_user_data://我的资料
                AndroidUtil.intentAct(getActivity(), MyDataActivity.class);
                break;
            case R.id.ll_user_wallet://我的钱包
                AndroidUtil.intentAct(getActivity(), MyWalletActivity.class);
                break;
            case R.id.ll_user_charge://充值记录
                AndroidUtil.intentAct(getActivity(), ChargeRecordActivity.class);
                break;
            case R.id.ll_user_consume://消费记录
                AndroidUtil.intentAct(getActivity(), ConsumingRecordActivity.class);
                break;
            case R.id.ll_user_bill://对账单
                AndroidUtil.intentAct(getActivity(), CustomerBillActivity.class);
                break;
            case R.id.ll_user_discount://优惠券
                AndroidUtil.intentAct(getActivity(), DiscountActivity.class);
                break;
            case R.id.ll_user_house://我的地址
                AndroidUtil.intentAct(getActivity(), MyHouseActivity.class);
                break;
            case R.id.ll_user_homework://我的管家
                AndroidUtil.intentAct(getActivity(), MyHomework.class);
                break;
            case R.id.ll_user_message://我的消息
                AndroidUtil.intentAct(getActivity(), MyMessageActivity.class);
                break;
            case R.id.ll_user_store://门店: 录入资料 → 录入地址 → 选择门店
                AndroidUtil.intentAct(getActivity(), InputDataActivity.class);
                break;
            case R.id.ll_user_about://关于我们
                AndroidUtil.intentAct(getActivity(), AboutActivity.class);
                break;
        }
    }
}
