/*
 * Logs a customer in with a phone number and a texted verification code, then stores the account
 * and its first house locally. A get-code tap sends the phone number to the server; when the reply
 * arrives, a 60-second timer starts and keeps the button disabled. A login tap sends the phone and
 * code, saves the returned customer and shop fields to SpUtil, sets the phone as the push alias
 * and then requests the house list. That last reply stores the first house, closes the activity
 * and posts the integer 1 on EventBus. The timer is built in onCreate and cancelled in onDestroy.
 */
package com.dh.jygj.ui.activity.other;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.smssdk.EventHandler;

import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.dh.cheesestrip.HttpUtil.callback.StringCallback;
import com.dh.cheesestrip.Util.AndroidUtil;
import com.dh.cheesestrip.Util.LogUtil;
import com.dh.cheesestrip.Util.SpUtil;
import com.dh.cheesestrip.Util.StringUtil;
import com.dh.cheesestrip.Util.jsonUtil;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.bean.GetHouseList;
import com.dh.jygj.bean.GetLogin;
import com.dh.jygj.bean.SetAuthenCode;
import com.dh.jygj.bean.SetHouseList;
import com.dh.jygj.bean.SetLogin;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_get_code_btn)
    TextView tvGetCodeBtn;
    @BindView(R.id.et_login_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    private EventHandler eh;
    private String phone;
    private String code;
    /**
     * Holds the last parsed login reply. The alias callback reads the phone from this field when
     * the callback fires.
     */
    private GetLogin get;
    private CountDownTimer timer;
    /**
     * Replaced on each house-list reply; only its first entry is stored.
     */
    private List<GetHouseList.ListBean> houseList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        init(this);
        bar.initBar(this, "手机一键注册, 无需登录");

        countDownTimer();
    }

    /**
     * 获取验证码
     *
     * @param phone 电话号码
     */
    private void getCode(final String phone) {
        // Only the username is filled in. onResponse ignores the body, shows a toast and starts
        // the countdown, which relies on countDownTimer having built timer during onCreate.
        SetAuthenCode setAuthenCode = new SetAuthenCode();
        setAuthenCode.setUsername(phone);

        HttpSender.getInstance()
                .setContext(getActivity())
                .setHttpMode(0)
                .setObj(setAuthenCode)
                .setUrl("http://203.0.113.1:8080/customer/sendPhoneMsg")
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        AndroidUtil.toast("验证码发送成功");
                        timer.start();
                    }
                })
                .sender();
    }

    //登录
    private void setLogin(String phone, String code) {

        SetLogin setLogin = new SetLogin();
        setLogin.setUsername(phone);
        setLogin.setAuthcode(code);

        HttpSender.getInstance()
                .setContext(getActivity())
                .setHttpMode(0)
                .setObj(setLogin)
                .setUrl("http://203.0.113.1:8080/customer/login")
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        // Every SpUtil key below is written before selectFirstPropertyDialog runs,
                        // and that method reads customerId back from SpUtil.
                        get = jsonUtil.json2Bean(response, GetLogin.class);

                        //存储sp
                        SpUtil.put("isLogin", 1);
                        SpUtil.put("customerId", get.getCustomer_id());
                        SpUtil.put("customerName", get.getCustomer_name());
                        SpUtil.put("customerType", get.getCustomer_type());
                        SpUtil.put("customerPhone", get.getCustomer_phone());
                        // Appending "" stores the sex as a string, so InputDataActivity's string
                        // switch on "0", "1" and "2" can match it.
                        SpUtil.put("customerSex", get.getCustomer_sex() + "");
                        SpUtil.put("shopId", get.getShop_id());
                        SpUtil.put("shopName", get.getShop_name());
                        SpUtil.put("shopPhone", get.getShop_phone());

                        LogUtil.i("spCustomerId: " + get.getCustomer_id());
                        LogUtil.i("spCustomerName: " + get.getCustomer_name());
                        LogUtil.i("spCustomerType: " + get.getCustomer_type());
                        LogUtil.i("spCustomerPhone: " + get.getCustomer_phone());
                        LogUtil.i("spCustomerSex: " + get.getCustomer_sex());
                        LogUtil.i("spShopId: " + get.getShop_id());
                        LogUtil.i("spShopName: " + get.getShop_name());
                        LogUtil.i("spShopPhone: " + get.getShop_phone());

                        //极光推送
                        if (JPushInterface.isPushStopped(getActivity())) {
                            JPushInterface.resumePush(getActivity());
                        }

                        JPushInterface.setAlias(getActivity(), get.getCustomer_phone(), new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                                LogUtil.i("极光注册成功: " + get.getCustomer_phone());
                            }
                        });

                        selectFirstPropertyDialog();
                    }
                })
                .sender();
    }

    //登录时 请求房产列表
    private void selectFirstPropertyDialog() {
        SetHouseList set = new SetHouseList();
        // If customerId was never stored, "0" is sent.
        set.setCustomer_id(SpUtil.get("customerId", "0").toString());

        HttpSender.getInstance()
                .setContext(getActivity())
                .setHttpMode(0)
                .setObj(set)
                .setUrl("http://203.0.113.1:8080/customer/houseList")
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        GetHouseList get = jsonUtil.json2Bean(response, GetHouseList.class);
                        houseList = get.getList();

                        //默认第一个数据
                        if (houseList.size() != 0) {
                            SpUtil.put("houseArea", houseList.get(0).getHouse_area() + "");
                            SpUtil.put("houseAddress", houseList.get(0).getHouse_address() + "");
                            SpUtil.put("houseId", houseList.get(0).getHouse_id() + "");
                        }
                        SpUtil.put("needRefresh", "1");
                        // finish is called before the EventBus post, and the event carries only
                        // the Integer 1.
                        finish(); //登录完成时 关闭LoginActivity activity
                        EventBus.getDefault().post(1);
                    }
                })
                .sender();
    }

    /**
     * 60秒倒计时
     */
    private void countDownTimer() {
        // The timer runs 60,000 ms in total with a tick every 1,000 ms. onTick shows the whole
        // seconds left by integer division, so 42,700 ms shows 42, and keeps the button disabled.
        // onFinish re-enables the button and restores its label.
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long l) {
                tvGetCodeBtn.setText(l / 1000 + "秒后可重发");
                tvGetCodeBtn.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvGetCodeBtn.setEnabled(true);
                tvGetCodeBtn.setText("获取验证码");
            }
        };
    }

    @OnClick({R.id.tv_get_code_btn, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code_btn:
                phone = StringUtil.getEditText(etPhone);
                // Only blankness is checked; no format check happens before the request is sent.
                if (!StringUtil.isBlank(phone)) {
                    getCode(phone);
                } else {
                    AndroidUtil.toast("请确认您的手机号");
                }
                break;

            case R.id.tv_login:
                phone = StringUtil.getEditText(etPhone);
                code = StringUtil.getEditText(etCode);
                LogUtil.i("phone:" + phone);
                // Both fields must be non-blank. phone and code are also kept in fields, which are
                // overwritten on each tap.
                if (!StringUtil.isBlank(phone)
                        && !StringUtil.isBlank(code)) {
                    setLogin(phone, code);
                } else {
                    AndroidUtil.toast("请确认您的手机号和验证码");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending ticks, so the timer does not touch tvGetCodeBtn after the
        // activity is destroyed.
        timer.cancel();
    }
}
