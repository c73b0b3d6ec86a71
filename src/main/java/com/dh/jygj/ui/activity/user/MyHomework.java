/*
 * Lists the customer's messages to the shop and lets them add new ones. getList posts the stored
 * customer id and shows the returned entries, or an empty-state view when there are none; a
 * pull-down refresh calls it again. The title bar's plus icon opens a popup with three choices: a
 * typed message (type "1", entered in a dialog), a phone request (type "2") or a chat request
 * (type "3"). Each choice goes through addHomeWork, whose reply handler acts by type and then
 * reloads the list.
 */
package com.dh.jygj.ui.activity.user;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.dh.jygj.Widget.pullview.AbPullToRefreshView;
import com.dh.jygj.adapter.AdapterHomework;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.bean.GetHomeworkList;
import com.dh.jygj.bean.SetAddSuggest;
import com.dh.jygj.bean.SetHouseList;

import java.util.List;

public class MyHomework extends BaseActivity implements AbPullToRefreshView.OnHeaderRefreshListener {

    @BindView(R.id.bar)
    TitleBar mBar;
    @BindView(R.id.lv_homework)
    ListView listView;
    @BindView(R.id.pulltorefresh)
    AbPullToRefreshView pulltorefresh;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    /**
     * Built once in initPopupWindow and reused for every tap on the title bar icon.
     */
    private PopupWindow mPopupWindow;
    private TextView tvLeaveMessage;
    private TextView tvPhone;
    private TextView tvWechat;
    private AdapterHomework adapter;
    private List<GetHomeworkList.ListBean> dataList;
    private TextView tvSave;
    private TextView tvCancel;
    private EditText etMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_homework);
        ButterKnife.bind(this);
        init(this);
        // Must run before the right-click handler can fire, because that handler shows
        // mPopupWindow.
        initPopupWindow();
        mBar.initBar(getActivity(), "我的管家");
        mBar.setRightImage(R.mipmap.plus);
        mBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.showAsDropDown(view);
            }
        });
        pulltorefresh.setOnHeaderRefreshListener(this);
        // Only pull-down refresh is used; the list always loads in full.
        pulltorefresh.setLoadMoreEnable(false);
        getList();
    }

    private void getList() {
        listView.setDividerHeight(0);
        // A missing stored id is sent as "0".
        final SetHouseList set = new SetHouseList();
        set.setCustomer_id(SpUtil.get("customerId", "0").toString());
        LogUtil.i("customer_id: "+SpUtil.get("customerId", "0").toString());
        HttpSender.getInstance()
                .setContext(getActivity())
                .setHttpMode(0)
                .setUrl("http://203.0.113.10:8080/customer/suggest")
                .setObj(set)
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        GetHomeworkList get = jsonUtil.json2Bean(response, GetHomeworkList.class);
                        dataList = get.getList();
                        // Both branches end the header and footer refresh states, so the pull
                        // indicator stops whichever way the list comes back.
                        if (dataList.size() == 0) {
                            llNo.setVisibility(View.VISIBLE);
                            pulltorefresh.setVisibility(View.GONE);
                            pulltorefresh.onHeaderRefreshFinish();
                            pulltorefresh.onFooterLoadFinish();
                        } else {
                            llNo.setVisibility(View.GONE);
                            pulltorefresh.setVisibility(View.VISIBLE);
                            // A new adapter is built on every load, replacing the old one along
                            // with its data.
                            adapter = new AdapterHomework(getActivity(), dataList);
                            listView.setAdapter(adapter);
                            pulltorefresh.onHeaderRefreshFinish();
                            pulltorefresh.onFooterLoadFinish();
                        }
                    }
                })
                .sender();
    }

    private void initPopupWindow() {
        View popupView = getLayoutInflater().inflate(R.layout.popup_homework, null);
        // Fixed width of 600 pixels, with height fitting the content. The last argument makes the
        // popup focusable so it takes touches and key presses.
        mPopupWindow = new PopupWindow(popupView, 600, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);   //设置PopupWindow以外区域可点击
        // A background drawable is set, here with no bitmap, so that outside-touch dismissal works
        // on platform versions that need a background for it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        tvLeaveMessage = (TextView) popupView.findViewById(R.id.tv_popup_leave_message);
        tvPhone = (TextView) popupView.findViewById(R.id.tv_popup_phone);
        tvWechat = (TextView) popupView.findViewById(R.id.tv_popup_wechat);

        tvLeaveMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDialog("1");
                mPopupWindow.dismiss();
            }
        });
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Phone and chat requests send a fixed text without asking the user for content.
                addHomeWork("2", "电话留言");
                mPopupWindow.dismiss();
            }
        });
        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addHomeWork("3", "微信留言");
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * The save button does not close the dialog itself. The dialog closes in addHomeWork's reply
     * for type "1", so it stays open until the server answers; blank text only shows a toast.
     */
    private void initDialog(final String type) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_leave_message, null, false);
        etMessage = (EditText) dialogView.findViewById(R.id.et_leave_message);
        tvSave = dialogView.findViewById(R.id.tv_save_btn);
        tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel_btn);
        DialogUtil.getInstance().showNoCancelDialog(getActivity(), dialogView);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtil.isBlank(StringUtil.getTextView(etMessage))) {
                    addHomeWork(type, StringUtil.getTextView(etMessage));
                } else {
                    AndroidUtil.toast("留言内容不能为空");
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.getInstance().dismissDialog();
            }
        });
    }


    /**
     * Builds the request from the stored customer and shop ids (each "0" when missing), the type
     * code and the text.
     */
    private void addHomeWork(final String type, String content) {
        SetAddSuggest set = new SetAddSuggest();
        set.setCustomer_id(SpUtil.get("customerId", "0").toString());
        LogUtil.i("customer_id: "+SpUtil.get("customerId", "0").toString());
        set.setSuggest_type(type);
        set.setSuggest_content(content);
        set.setShop_id(SpUtil.get("shopId", "0").toString());
        HttpSender.getInstance()
                .setContext(getActivity())
                .setHttpMode(0)
                .setUrl("http://203.0.113.10:8080/customer/addSuggest")
                .setObj(set)
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        // The reply body is not checked. Type "1" confirms and closes the message
                        // dialog, "2" passes the stored shop phone to AndroidUtil.sendPhone, and
                        // any other type opens the app with the package name given.
                        if (type.equals("1")) {
                            AndroidUtil.toast("操作成功");
                            DialogUtil.getInstance().dismissDialog();
                        } else if (type.equals("2")) {
                            AndroidUtil.sendPhone(getActivity(), SpUtil.get("shopPhone", "").toString());
                        } else {
                            AndroidUtil.openAPP(getActivity(), "com.tencent.mm");
                        }
                        // Reloads in every branch so the new entry appears.
                        getList();
                    }
                })
                .sender();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        getList();
    }
}
