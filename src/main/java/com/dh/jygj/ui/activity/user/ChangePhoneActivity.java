/*
 * Changes the customer's phone number after an SMS code check. onCreate builds a 60-second
 * countdown without starting it. The get-code button sends the entered number to the code endpoint
 * and starts the countdown only when the server responds. Commit sends the new number, the code,
 * and the stored customer id and old phone to the update endpoint. On success it saves the new
 * phone to preferences and closes the screen; onDestroy cancels the timer.
 */
package com.dh.jygj.ui.activity.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.dh.cheesestrip.HttpUtil.callback.StringCallback;
import com.dh.cheesestrip.Util.AndroidUtil;
import com.dh.cheesestrip.Util.SpUtil;
import com.dh.cheesestrip.Util.StringUtil;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.bean.SetAuthenCode;
import com.dh.jygj.bean.SetChangePhone;

public class ChangePhoneActivity extends BaseActivity {
    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.et_change_phone)
    EditText etChangePhone;
    @BindView(R.id.tv_change_get_code_btn)
    TextView tvChangeGetCodeBtn;
    @BindView(R.id.et_change_code)
    EditText etChangeCode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Built in onCreate and needed before getCode's response and onDestroy use it.
     */
    private CountDownTimer timer;
    private String phone;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        init(this);

        bar.initBar(this,"更改手机号");
        countDownTimer();
    }

    private void getCode(String phone) {
        SetAuthenCode setAuthenCode = new SetAuthenCode();
        setAuthenCode.setUsername(phone);
        HttpSender.getInstance().setContext(getActivity()).setHttpMode(0).setObj(setAuthenCode)
                .setUrl("http://203.0.113.10:8080/customer/sendPhoneMsg")
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        AndroidUtil.toast("验证码发送成功");
                        // The countdown starts only after a successful send, so a failed request
                        // leaves the button usable.
                        timer.start();
                    }
                }).sender();
    }

    private void countDownTimer() {
        // Runs 60 000 ms and ticks every 1000 ms. The seconds shown use integer division, so 59
        // 400 ms remaining displays as 59.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvChangeGetCodeBtn.setText(millisUntilFinished / 1000 + "秒后可重发");
                // The button stays disabled on every tick, which blocks repeat requests until
                // onFinish.
                tvChangeGetCodeBtn.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Re-enables the button and restores its label once the minute is up.
                tvChangeGetCodeBtn.setEnabled(true);
                tvChangeGetCodeBtn.setText("获取验证码");
            }
        };
    }

    private void sendData(final String phone, String code){
        SetChangePhone setChangePhone = new SetChangePhone();
        // The customer id and old phone come from preferences and fall back to "" when they are
        // not stored.
        setChangePhone.setCustomer_id(SpUtil.get("customerId","").toString());
        // The verification code is sent in the customer_password field of the request.
        setChangePhone.setCustomer_password(code);
        setChangePhone.setOld_customer_phone(SpUtil.get("customerPhone","").toString());

        setChangePhone.setCustomer_phone(phone);
        HttpSender.getInstance().setContext(getActivity())
                .setObj(setChangePhone)
                .setUrl("http://203.0.113.10:8080/customer/updateCustomerPhone")
                .setHttpMode(0)
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        AndroidUtil.toast("手机号修改成功");
                        // Storing the new number means a later change sends it as the old phone.
                        SpUtil.put("customerPhone",phone);
                        finish();
                    }
                })
                .sender();

    }

    @OnClick({R.id.tv_change_get_code_btn, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_get_code_btn:
                // The number is read at tap time and kept in the phone field.
                phone = StringUtil.getEditText(etChangePhone);
                if (StringUtil.isBlank(phone)){
                    AndroidUtil.toast("请确认您的手机号");
                }else {
                    getCode(phone);
                }
                break;
            case R.id.tv_commit:
                // Both inputs are re-read at commit, so the number sent is whatever the field
                // holds now, not necessarily the one the code was sent to.
                if (StringUtil.isBlank(StringUtil.getEditText(etChangePhone)) || StringUtil.isBlank(StringUtil.getEditText(etChangeCode))) {
                    AndroidUtil.toast("手机号或验证码不能为空");
                } else {
                    phone = StringUtil.getEditText(etChangePhone);
                    code= StringUtil.getEditText(etChangeCode);
                    sendData(phone,code);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a countdown that may still be running, so no further ticks update the button
        // after the screen is destroyed.
        timer.cancel();
    }
}
