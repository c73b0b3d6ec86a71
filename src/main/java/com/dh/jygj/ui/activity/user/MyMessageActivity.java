/*
 * Shows the customer's messages in a pull-to-refresh list fetched from the server one page at a
 * time, and opens whatever each tapped message points to. onCreate binds the views, registers this
 * activity as both header and footer listener, and loads page 1 through getList. getList replaces
 * dataList and builds a new adapter, while onFooterLoad raises page and appends rows to that same
 * list. The shared page field is reset to 1 by header refresh and by a type 4 tap. Each handled
 * tap first reports the message as read through updateMsgStatus, whose reply is ignored.
 */
package com.dh.jygj.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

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
import com.dh.jygj.adapter.AdapterMyMessage;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.app.Util;
import com.dh.jygj.bean.GetMessageList;
import com.dh.jygj.bean.SetMessageList;
import com.dh.jygj.bean.SetUpdateMsgStatus;
import com.dh.jygj.ui.activity.order.ReceiverOrderDetail;
import com.dh.jygj.ui.activity.order.ReceiverServiceDetailActivity;

import java.util.List;

/**
 * 我的消息
 */

public class MyMessageActivity extends BaseActivity implements AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {

    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.pulltorefresh)
    AbPullToRefreshView pulltorefresh;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ll_no)
    LinearLayout llNo;

    /**
     * This is the page number sent with each list request. It starts at 1, goes back to 1 before
     * each reload, and rises by one per footer load.
     */
    private int page = 1;

    private AdapterMyMessage adapter;
    /**
     * These are the rows the adapter shows. getList replaces this reference, and onFooterLoad
     * appends to it so the current adapter sees the new rows.
     */
    private List<GetMessageList.ListBean> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        init(this);
        bar.initBar(this, "我的消息");

        pulltorefresh.setOnFooterLoadListener(this);
        pulltorefresh.setOnHeaderRefreshListener(this);
        listView.setDividerHeight(0);//去掉分割线
        //条目点击时间，根据msg_type：1.门店详情（msg_html：门店url）;2.推送详情（msg_html：是推送的详情）；3.订单详情（msg_html：是订单id）；4.充值成功气泡（不用跳转）
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Built on every tap but used only by types 5 and 6. Both open the service detail
                // with msg_html as the mission_id.
                Intent iSmall = new Intent(getActivity(), ReceiverServiceDetailActivity.class);

                // msg_type is a String, so the switch compares by equals. A type other than "1" to
                // "7" matches no case, so the tap does nothing and the message is not marked read.
                switch (dataList.get(position).getMsg_type()) {
                    case "1"://门店详情
                        //执行接口告诉后台已读
                        updateMsgStatus("" + dataList.get(position).getMsg_id());
                        // For type 1, msg_html is appended to a fixed shop address to form the
                        // page shown in the web view.
                        Util.intentWeb(getActivity(), "门店详情", "http://203.0.113.10/shop/" + dataList.get(position).getMsg_html());
                        break;
                    case "2"://推送详情
                        //执行接口告诉后台已读
                        updateMsgStatus("" + dataList.get(position).getMsg_id());
                        // For type 2, msg_html is the whole address opened in the web view.
                        Util.intentWeb(getActivity(), "推送详情", dataList.get(position).getMsg_html());

                        break;
                    case "3"://订单详情
                        //执行接口告诉后台已读
                        updateMsgStatus("" + dataList.get(position).getMsg_id());
                        Intent intent = new Intent(getActivity(), ReceiverOrderDetail.class);
                        // For type 3, msg_html carries the order id passed to the order detail
                        // screen.
                        intent.putExtra("order_id", dataList.get(position).getMsg_html());
                        startActivity(intent);
                        break;
                    case "4":
                        //执行接口告诉后台已读
                        updateMsgStatus("" + dataList.get(position).getMsg_id());
                        // Type 4 opens nothing. It reloads from page 1, which replaces the list
                        // and the adapter.
                        page = 1;
                        getList();
                        break;
                    case "5"://取消了任务
                        //执行接口告诉后台已读
                        updateMsgStatus("" + dataList.get(position).getMsg_id());
                        // CLEAR_TOP means that if the detail activity is already in the task, the
                        // activities above it are finished.
                        iSmall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        iSmall.putExtra("mission_id", dataList.get(position).getMsg_html());
                        startActivity(iSmall);
                        break;
                    case "6"://取消了任务
                        //执行接口告诉后台已读
                        updateMsgStatus("" + dataList.get(position).getMsg_id());
                        iSmall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        iSmall.putExtra("mission_id", dataList.get(position).getMsg_html());
                        startActivity(iSmall);
                        break;
                    case "7":
                        //执行接口告诉后台已读
                        updateMsgStatus("" + dataList.get(position).getMsg_id());
                        AndroidUtil.intentAct(getActivity(), MyWalletActivity.class);
                        break;
                }

            }
        });

        getList();
    }

    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // page is raised before the request is built. For example, after the first load of page 1,
        // the first footer load asks for page 2.
        page++;
        SetMessageList set = new SetMessageList();
        set.setCustomer_id(SpUtil.get("customerId", "0").toString());
        LogUtil.i("customer_id: " + SpUtil.get("customerId", "0").toString());
        set.setPage(page + "");
        HttpSender.getInstance().setContext(getActivity())
                .setHttpMode(0)
                .setUrl("http://203.0.113.10:8080/customer/msg")
                .setObj(set)
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        GetMessageList get = jsonUtil.json2Bean(response, GetMessageList.class);
                        if (get.getList() == null || get.getList().size() == 0) {
                            AndroidUtil.toast("没有更多的数据了");
                        } else {
                            // A reply with fewer than 20 rows is treated as the last page. For
                            // example, 13 rows turns footer loading off, while 20 rows keeps it
                            // on.
                            if (get.getList().size() < 20) {
                                pulltorefresh.setLoadMoreEnable(false);//是否滑动底部加载
                            } else {
                                pulltorefresh.setLoadMoreEnable(true);//是否滑动底部加载
                            }
                            dataList.addAll(get.getList());
                            adapter.notifyDataSetChanged();
                        }
                        // This runs in both branches so the footer indicator stops even when
                        // nothing was added.
                        pulltorefresh.onFooterLoadFinish();
                    }
                })
                .sender();
    }

    //设置消息状态已读
    private void updateMsgStatus(String msgId) {
        SetUpdateMsgStatus set = new SetUpdateMsgStatus();
        set.setMsg_id(msgId);
        // The request sends the message id with status "2", and the empty callback discards the
        // server's answer.
        set.setStatus("2");
        HttpSender.getInstance().setContext(getActivity())
                .setHttpMode(0)
                .setUrl("http://203.0.113.10:8080/customer/updateMsgStatus")
                .setObj(set)
                .setShowDialog(false)
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                    }
                })
                .sender();
    }

    //获取我的消息列表
    public void getList() {
        SetMessageList set = new SetMessageList();
        set.setCustomer_id(SpUtil.get("customerId", "0").toString());
        LogUtil.i("customer_id: " + SpUtil.get("customerId", "0").toString());
        set.setPage(page + "");
        HttpSender.getInstance().setContext(getActivity())
                .setHttpMode(0)
                .setUrl("http://203.0.113.10:8080/customer/msg")
                .setObj(set)
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        GetMessageList get = jsonUtil.json2Bean(response, GetMessageList.class);

                        // The list is replaced rather than appended to, so a reload drops any
                        // pages added by footer loads.
                        dataList = get.getList();
                        if (dataList.size() == 0) {//如果没有数据
                            // With no messages, the empty hint is shown, the list container is
                            // hidden, and footer loading is turned off.
                            llNo.setVisibility(View.VISIBLE);
                            pulltorefresh.setVisibility(View.GONE);
                            pulltorefresh.setLoadMoreEnable(false);//是否滑动底部加载
                            pulltorefresh.onHeaderRefreshFinish();
                        } else {
                            // A fresh adapter is set on every non-empty reload so that it wraps
                            // the newly assigned list.
                            adapter = new AdapterMyMessage(getActivity(), dataList);
                            listView.setAdapter(adapter);

                            // This uses the same 20-row rule as onFooterLoad to decide whether
                            // more pages may exist.
                            if (dataList.size() < 20) {
                                pulltorefresh.setLoadMoreEnable(false);//是否滑动底部加载
                            } else {
                                pulltorefresh.setLoadMoreEnable(true);//是否滑动底部加载
                            }
                            pulltorefresh.onHeaderRefreshFinish();
                        }
                    }
                })
                .sender();
    }

    @Override
    protected void onResume() {
        // Nothing reloads on resume. The list changes only on create, on pull-down, on footer
        // load, and on a type 4 tap.
        super.onResume();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        // Resetting page to 1 makes getList fetch the first page and replace the whole list.
        page = 1;
        getList();
    }
}
