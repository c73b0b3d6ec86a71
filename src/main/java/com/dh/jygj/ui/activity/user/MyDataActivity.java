/*
 * Shows the signed-in customer's profile from values kept in SpUtil and lets the user edit the
 * name and gender in dialogs, change the phone in a separate screen, and save. Edits are held in
 * strName, sex and the phone label until the title bar's save action posts them to the server. On
 * reply the store is updated and initInf redraws the labels from it; initInf also runs on every
 * onResume. The activity listens on the default EventBus for a String carrying a new phone number,
 * so it stays registered from onCreate to onDestroy.
 */
package com.dh.jygj.ui.activity.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.dh.cheesestrip.HttpUtil.callback.StringCallback;
import com.dh.cheesestrip.Util.AndroidUtil;
import com.dh.cheesestrip.Util.DialogUtil;
import com.dh.cheesestrip.Util.LogUtil;
import com.dh.cheesestrip.Util.SpUtil;
import com.dh.cheesestrip.Util.StringUtil;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.bean.SetUpdateCustomer;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyDataActivity extends BaseActivity {

    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    /**
     * Pending name to save; it starts as the stored name when the activity object is built and is
     * replaced only by the name dialog.
     */
    private String strName = SpUtil.get("customerName", "").toString();
    /**
     * Pending gender code to save: 1 and 2 are the codes initInf maps to the two gender labels,
     * and the default "0" gives 0 when nothing is stored.
     */
    private int sex = Integer.parseInt(SpUtil.get("customerSex", "0").toString());
    /**
     * Shared by both dialogs; each dialog call inflates a fresh layout into it.
     */
    private View view;
    private EditText etChangeName;
    private LinearLayout llSaveBtn;
    private LinearLayout llMan;
    private LinearLayout llWomen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_data);
        // Pairs with the unregister in onDestroy; without it onEventMainThread never receives
        // phone updates.
        EventBus.getDefault().register(getActivity());
        init(this);
        // bar is used straight after init, so the view fields must already be bound by then.
        bar.initBar(this, "我的资料");
        bar.iv_right.setVisibility(View.GONE);
        bar.setRightText("保存");
        bar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateCustomer();
            }
        });


    }

    /**
     * Redraws labels from the store, not from strName or sex, so any unsaved name or gender text
     * is replaced while the pending fields keep their values. A gender code other than "1" or "2",
     * or a type other than 1 or 2, leaves that label's previous text in place.
     */
    private void initInf() {
        tvName.setText(SpUtil.get("customerName", "").toString());
        tvPhone.setText(SpUtil.get("customerPhone", "").toString());
        switch (SpUtil.get("customerSex", "0").toString()) {
            case "1":
                tvGender.setText("男");
                break;
            case "2":
                tvGender.setText("女");
                break;
        }
        switch (Integer.parseInt(SpUtil.get("customerType", "0").toString())) {
            case 1:
                tvType.setText("注册用户");
                break;
            case 2:
                tvType.setText("会员用户");
                break;
        }
        // A blank shop name shows a fixed placeholder instead of an empty label.
        if (!StringUtil.isBlank(SpUtil.get("shopName", "").toString())) {
            tvShop.setText(SpUtil.get("shopName", "").toString());
        } else {
            tvShop.setText("暂无");
        }
    }

    /**
     * Sends the pending name and gender plus whatever the phone label shows, which may have come
     * from a bus event rather than the store.
     */
    private void updateCustomer() {
        SetUpdateCustomer set = new SetUpdateCustomer();
        set.setCustomer_id(SpUtil.get("customerId", "").toString());
        set.setCustomer_name(strName);
        set.setCustomer_sex(sex + "");
        set.setCustomer_phone(StringUtil.getTextView(tvPhone));

        HttpSender.getInstance()
                .setContext(getActivity())
                .setHttpMode(0)
                .setObj(set)
                .setUrl("http://203.0.113.10:8080/customer/updateCustomer")
                .setCallback(new StringCallback() {
                    // The reply body is not examined; any response is treated as success.
                    @Override
                    public void onResponse(String response) {
                        // The saved values are written back first so that initInf, called last,
                        // shows them.
                        SpUtil.put("customerName", strName);
                        SpUtil.put("customerSex", sex + "");
                        SpUtil.put("customerPhone", StringUtil.getTextView(tvPhone));
                        AndroidUtil.toast("保存成功");
                        // The push alias becomes the new phone number, read back from the store
                        // just written.
                        JPushInterface.setAlias(getActivity(),
                                SpUtil.get("customerPhone", "").toString(),
                                new TagAliasCallback() {
                                    @Override
                                    public void gotResult(int i, String s, Set<String> set) {
                                        LogUtil.i("极光注册成功: "+SpUtil.get("customerPhone", "").toString());
                                    }
                                });
                        initInf();
                    }
                })
                .sender();
    }

    @OnClick({R.id.ll_name, R.id.ll_gender, R.id.ll_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_name:
                changeName();
                break;
            case R.id.ll_gender:
                changeGender();
                break;
            case R.id.ll_contact:
                // The phone number is changed in another activity, and the new number comes back
                // through the bus event below.
                AndroidUtil.intentAct(getActivity(), ChangePhoneActivity.class);
                break;
            default:
                break;
        }
    }

    private void changeName() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_change_name, null, false);
        etChangeName = view.findViewById(R.id.et_change_name);
        llSaveBtn = view.findViewById(R.id.ll_save_btn);
        DialogUtil.getInstance().showDialog(getActivity(), view);
        llSaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank text keeps the dialog open and shows a toast; only non-blank text updates
                // strName and the label.
                if (StringUtil.isBlank(StringUtil.getEditText(etChangeName))) {
                    AndroidUtil.toast("姓名不能为空");
                } else {
                    strName = StringUtil.getEditText(etChangeName);
                    tvName.setText(strName);
                    DialogUtil.getInstance().dismissDialog();
                }
            }
        });
    }

    private void changeGender() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_change_gender, null, false);
        llMan = view.findViewById(R.id.ll_gender_man);
        llWomen = view.findViewById(R.id.ll_gender_women);
        DialogUtil.getInstance().showDialog(getActivity(), view);
        llMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvGender.setText("男");
                // Choosing a gender only stages the code until save.
                sex = 1;
                DialogUtil.getInstance().dismissDialog();
            }
        });
        llWomen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvGender.setText("女");
                sex = 2;
                DialogUtil.getInstance().dismissDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initInf();
    }

    /**
     * Accepts any String posted on the default bus and treats it as the new phone number for the
     * phone label.
     */
    @Subscribe
    public void onEventMainThread(String eventPhone) {
        LogUtil.i("eventPhone: "+eventPhone);
        tvPhone.setText(eventPhone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(getActivity());
    }
}
