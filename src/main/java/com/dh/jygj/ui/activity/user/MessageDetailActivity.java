/*
 * Shows one message, passed in as JSON in the intent extra messageJson, and reports a status for
 * it to the server. onCreate parses the extra into a GetMessageList.ListBean and formats its
 * creation time with DateUtil as year, month, day and hour:minute:second. It fills the date and
 * content views and then calls updateMsgStatus. That method sends the message id with status "2",
 * turns the progress dialog off and ignores the response.
 */
package com.dh.jygj.ui.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.dh.cheesestrip.HttpUtil.callback.StringCallback;
import com.dh.cheesestrip.Util.DateUtil;
import com.dh.cheesestrip.Util.LogUtil;
import com.dh.cheesestrip.Util.jsonUtil;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.bean.GetMessageList;
import com.dh.jygj.bean.SetUpdateMsgStatus;

import java.util.List;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.tv_msg_detail_date)
    TextView tvDate;
    @BindView(R.id.tv_msg_detail_content)
    TextView tvContent;
    private List<GetMessageList.ListBean> dataList;
    private String time;
    private String content;
    private String msgId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        init(MessageDetailActivity.this);
        bar.initBar(MessageDetailActivity.this, "消息详情");
        // The extra is read twice, once for logging and once for parsing, so both calls see the
        // same string.
        LogUtil.i("messageJson2: " + getIntent().getExtras().getString("messageJson"));
        GetMessageList.ListBean get = jsonUtil.json2Bean(getIntent().getExtras().getString("messageJson"), GetMessageList.ListBean.class);
        time = DateUtil.dateToString("yyyy年MM月dd日 HH:mm:ss", get.getCreatetime());
        content = get.getMsg_content();
        // Appending "" turns the value from getMsg_id into the String that setMsg_id receives.
        // msgId has to be set before updateMsgStatus runs.
        msgId = get.getMsg_id() + "";
        tvDate.setText(time);
        tvContent.setText(content);
        updateMsgStatus();
    }

    // marks the message as read on the server
    private void updateMsgStatus() {
        SetUpdateMsgStatus set = new SetUpdateMsgStatus();
        set.setMsg_id(msgId);
        set.setStatus("2");
        HttpSender httpSender = HttpSender.getInstance();
        httpSender.setContext(getActivity());
        httpSender.setHttpMode(0);
        httpSender.setUrl("http://203.0.113.1:8080/customer/updateMsgStatus");
        httpSender.setObj(set);
        // The dialog is switched off for this request, which is sent while the detail is already
        // on screen.
        httpSender.setShowDialog(false);
        httpSender.setCallback(new StringCallback() {
            @Override
            public void onResponse(String data) {
            }
        });
        httpSender.sender();
    }
}
