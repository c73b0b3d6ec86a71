/*
 * Shows the customer's stored name, gender and phone and lets the user edit them before moving on
 * to house entry. Values are read from and written to SpUtil under customerName, customerSex and
 * customerPhone, and the labels are refreshed from there on create and on every resume. Name and
 * gender are edited in dialogs that update both the label and the stored value; the phone is only
 * displayed here, and its row opens ChangePhoneActivity. The next button checks that all three
 * values are present, posts them to the server and, when the reply arrives, opens
 * InitHouseActivity.
 */
package com.dh.jygj.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.dh.cheesestrip.HttpUtil.callback.StringCallback;
import com.dh.cheesestrip.Util.AndroidUtil;
import com.dh.cheesestrip.Util.DialogUtil;
import com.dh.cheesestrip.Util.SpUtil;
import com.dh.cheesestrip.Util.StringUtil;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.bean.SetUpdateCustomer;
import com.dh.jygj.ui.activity.user.ChangePhoneActivity;

public class InputDataActivity extends BaseActivity {

    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_change_name)
    LinearLayout llChangeName;
    @BindView(R.id.ll_change_gender)
    LinearLayout llChangeGender;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.tv_next_btn)
    TextView tvNextBtn;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * These fields are filled by changeName and changeGender each time a dialog opens. Each
     * opening inflates a new layout and overwrites them, so they always refer to the most recently
     * opened dialog.
     */
    private EditText etChangeName;
    private LinearLayout llSaveBtn;
    private LinearLayout llMan;
    private LinearLayout llWomen;
    private String strGetPhone;
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_data);
        init(this);
        bar.initBar(this, "录入资料");

        initInf();
    }

    private void initInf() {
        tvName.setText(SpUtil.get("customerName", "").toString());

        // customerSex is kept as a string code. "0" means unset and shows an empty label, "1"
        // shows the male label and "2" the female one. Any other value matches no case and leaves
        // the label as it was.
        switch (SpUtil.get("customerSex", "0").toString()) {
            case "0":
                tvGender.setText("");
                break;
            case "1":
                tvGender.setText("男");
                break;
            case "2":
                tvGender.setText("女");
                break;
        }
        tvPhone.setText(SpUtil.get("customerPhone", "").toString());

    }

    @OnClick({R.id.ll_change_name, R.id.ll_change_gender, R.id.ll_contact, R.id.tv_next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next_btn:
                // Name and gender are checked from the stored values, while the phone is checked
                // from the label. A stored gender of "0", which is also the default when nothing
                // is stored, counts as missing. For example, a stored name with sex "0" shows the
                // toast and sends no request.
                if (!StringUtil.isBlank(SpUtil.get("customerName", "").toString())
                        && !SpUtil.get("customerSex", "0").toString().equals("0")
                        && !StringUtil.isBlank(tvPhone.getText().toString())) {
                    updateCustomer();
                } else {
                    AndroidUtil.toast("上述信息不能为空, 请重新填写");
                }

                break;
            case R.id.ll_change_name:
                changeName();
                break;
            case R.id.ll_change_gender:
                changeGender();
                break;
            case R.id.ll_contact:
                AndroidUtil.intentAct(getActivity(), ChangePhoneActivity.class);
                break;
        }
    }

    /** 姓名和性别先存到服务器, 录入地址的回复才不会把它们换成服务器上的空值 */
    private void updateCustomer() {
        // The request carries the stored id, name and gender plus the phone label's text.
        // onResponse does not read the body; it only starts InitHouseActivity with the
        // fromInputData extra set to true.
        SetUpdateCustomer set = new SetUpdateCustomer();
        set.setCustomer_id(SpUtil.get("customerId", "").toString());
        set.setCustomer_name(SpUtil.get("customerName", "").toString());
        set.setCustomer_sex(SpUtil.get("customerSex", "0").toString());
        set.setCustomer_phone(tvPhone.getText().toString());

        HttpSender.getInstance()
                .setContext(getActivity())
                .setHttpMode(0)
                .setObj(set)
                .setUrl("http://203.0.113.10:8080/customer/updateCustomer")
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        startActivity(new Intent(getActivity(), InitHouseActivity.class).putExtra("fromInputData", true));
                    }
                })
                .sender();
    }

    private void changeName() {
        // A fresh dialog layout is inflated on every tap, with no parent attached; DialogUtil's
        // shared instance shows it and later dismisses it.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_change_name, null, false);
        etChangeName = (EditText) view.findViewById(R.id.et_change_name);
        llSaveBtn = (LinearLayout) view.findViewById(R.id.ll_save_btn);
        DialogUtil.getInstance().showDialog(getActivity(), view);

        llSaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank entry only shows a toast and does not dismiss the dialog. A non-blank
                // entry updates the label, closes the dialog and stores the name, which the next
                // button's check and updateCustomer read back.
                if (StringUtil.isBlank(StringUtil.getEditText(etChangeName))) {
                    AndroidUtil.toast("姓名不能为空");
                } else {
                    tvName.setText(StringUtil.getEditText(etChangeName));
                    DialogUtil.getInstance().dismissDialog();
                    SpUtil.put("customerName", StringUtil.getEditText(etChangeName));
                }
            }
        });

    }

    private void changeGender() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_change_gender, null, false);
        llMan = (LinearLayout) view.findViewById(R.id.ll_gender_man);
        llWomen = (LinearLayout) view.findViewById(R.id.ll_gender_women);

        DialogUtil.getInstance().showDialog(getActivity(), view);

        // Each choice stores the code that initInf maps back to a label, "1" for male and "2" for
        // female, so the stored code and the label shown always agree.
        llMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvGender.setText("男");
                DialogUtil.getInstance().dismissDialog();
                SpUtil.put("customerSex", "1");
            }
        });
        llWomen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvGender.setText("女");
                DialogUtil.getInstance().dismissDialog();
                SpUtil.put("customerSex", "2");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading on every resume picks up stored values that changed while this screen was in
        // the background, for example on return from ChangePhoneActivity.
        initInf();
        strGetPhone = SpUtil.get("customerPhone", "").toString();
        tvPhone.setText(strGetPhone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
