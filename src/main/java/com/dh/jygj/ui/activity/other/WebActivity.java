/*
 * Shows a web page whose title and address come from the launching intent, and adds a title-bar
 * action for two specific pages. On the new-member page, when no shop is stored, the action opens
 * a dialog that sends the entered house details to the server and, on reply, saves the returned
 * customer and shop data to preferences. On the charge page the action opens the payment screen.
 * Both intent extras must be present, since onCreate reads them directly.
 */
package com.dh.jygj.ui.activity.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.dh.cheesestrip.HttpUtil.callback.StringCallback;
import com.dh.cheesestrip.Util.AndroidUtil;
import com.dh.cheesestrip.Util.DialogUtil;
import com.dh.cheesestrip.Util.LogUtil;
import com.dh.cheesestrip.Util.SpUtil;
import com.dh.cheesestrip.Util.StringUtil;
import com.dh.cheesestrip.Util.jsonUtil;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.bean.GetHouseList;
import com.dh.jygj.bean.SetAddHouse;
import com.dh.jygj.ui.activity.user.PayActivity;

public class WebActivity extends BaseActivity {

    @BindView(R.id.wv_web)
    WebView webView;
    @BindView(R.id.bar)
    TitleBar bar;

    private EditText etAddress, etArea, etType;
    private TextView tvTitle;
    private TextView tvAddSave, tvAddDelete;
    boolean isLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        init(getActivity());
        bar.initBar(this, getIntent().getExtras().getString("title"));
        AndroidUtil.setWebView(webView);

        final String url = getIntent().getExtras().getString("url");
        LogUtil.i("WebActivityURL: " + url);
        webView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app, and caching is off so each visit fetches the page again.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(HttpSender.realUrl(url));


        // Matching is by URL suffix, so any host serving this path qualifies. The button appears
        // only when shopId is null, empty or "0": a stored "0" shows it, "12" does not.
        if (url.endsWith("/web/app/new_member.html")) {
            LogUtil.i("isLogin: " + Integer.parseInt(SpUtil.get("isLogin", 0).toString()));
            if (SpUtil.get("shopId", "") == null || SpUtil.get("shopId", "").toString().equals("") || SpUtil.get("shopId", "").toString().equals("0")) {
                bar.setRightText("领券");
                bar.setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initAddDialog();
                    }
                });
            }
        }

        // The charge page always gets a button that opens PayActivity, whatever is stored.
        if (url.endsWith("/web/app/charge_money.html")){
            bar.setRightText("去充值");
            bar.setRightClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AndroidUtil.intentAct(getActivity(), PayActivity.class);
                }
            });
        }
    }


    private void initAddDialog() {
        // Each call inflates a fresh dialog view and rebinds the fields to it, so the callbacks
        // always read the inputs of the most recently shown dialog.
        View viewAddHouse = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_house, null, false);
        tvTitle = (TextView) viewAddHouse.findViewById(R.id.tv_title);
        etArea = (EditText) viewAddHouse.findViewById(R.id.et_room_area);
        etType = (EditText) viewAddHouse.findViewById(R.id.et_room_type);
        etAddress = (EditText) viewAddHouse.findViewById(R.id.et_address);
        tvAddSave = (TextView) viewAddHouse.findViewById(R.id.tv_dialog_add_house_save);
        tvAddDelete = (TextView) viewAddHouse.findViewById(R.id.tv_dialog_add_house_delete);

        tvTitle.setText("添加地址领取优惠券");

        DialogUtil.getInstance().showDialog(getActivity(), viewAddHouse);
        tvAddSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetAddHouse set = new SetAddHouse();
                // The customer id falls back to "0" when none is stored, and the three text fields
                // are sent as typed.
                set.setCustomer_id(SpUtil.get("customerId", "0").toString());
                set.setHouse_area(StringUtil.getEditText(etArea));
                set.setRoom_type(StringUtil.getEditText(etType));
                set.setHouse_address(StringUtil.getEditText(etAddress));
                HttpSender.getInstance()
                        .setContext(getActivity())
                        .setHttpMode(0)
                        .setUrl("http://203.0.113.10:8080/customer/addHouse")
                        .setObj(set)
                        .setCallback(new StringCallback() {
                            @Override
                            public void onResponse(String response) {
                                // The reply is parsed as a single house entry carrying customer
                                // and shop fields, which replace the stored login state.
                                GetHouseList.ListBean get = jsonUtil.json2Bean(response, GetHouseList.ListBean.class);

                                SpUtil.put("isLogin", 1);
                                SpUtil.put("customerId", get.getCustomer_id() + "");
                                SpUtil.put("customerName", get.getCustomer_name());
                                SpUtil.put("customerType", get.getCustomer_type());
                                SpUtil.put("customerPhone", get.getCustomer_phone());
                                SpUtil.put("customerSex", get.getCustomer_sex() + "");

                                // Storing a shop id here means the coupon button is not offered on
                                // the next visit, unless the server returns an empty or "0" id.
                                SpUtil.put("shopId", get.getShop_id());
                                SpUtil.put("shopName", get.getShop_name());
                                SpUtil.put("shopPhone", get.getShop_phone());


                                // House details are read again from the edit texts when the reply
                                // arrives, not taken from the values that were sent.
                                SpUtil.put("houseAddress", StringUtil.getEditText(etAddress));
                                SpUtil.put("houseArea", StringUtil.getEditText(etArea));
                                SpUtil.put("roomType", StringUtil.getEditText(etType));

                                DialogUtil.getInstance().dismissDialog();
                                AndroidUtil.toast("操作成功");
                                bar.setRightText("");
                            }
                        })
                        .sender();
            }
        });

        tvAddDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog, and nothing is sent or stored.
                DialogUtil.getInstance().dismissDialog();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
