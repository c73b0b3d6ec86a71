/*
 * Shows the logged-in customer's orders in a pull-to-refresh list, or a login prompt when the
 * stored isLogin value is 0. onCreateViewLazy inflates and binds the layout and registers with
 * EventBus. For logged-in users it wires the list through initContent and fetches orders.
 * onResumeLazy, setUserVisibleHint, a pull-down and any posted Integer event all fetch again
 * through getOrderList, which replaces dataList. Item clicks, the long-press dialog and the two
 * order actions all look up rows by position in dataList. Confirming the dialog either deletes an
 * order whose status is 1 or asks the shop manager to cancel it.
 */
package com.dh.jygj.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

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
import com.dh.jygj.adapter.AdapterOrder;
import com.dh.jygj.app.BaseFragment;
import com.dh.jygj.bean.GetCustomerOrderList;
import com.dh.jygj.bean.SetAddSuggest;
import com.dh.jygj.bean.SetCustomerOrderList;
import com.dh.jygj.bean.SetDeleteOrder;
import com.dh.jygj.ui.activity.order.ReceiverOrderDetail;
import com.dh.jygj.ui.activity.other.LoginActivity;
import com.dh.jygj.ui.activity.other.MainActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnHeaderRefreshListener so that a pull-down on the header calls onHeaderRefresh.
 */
public class FrgOrder extends BaseFragment implements AbPullToRefreshView.OnHeaderRefreshListener {

    private View view;

    @BindView(R.id.ll_frg_login)
    LinearLayout llFrgLogin;
    @BindView(R.id.tv_fragment_login_btn)
    TextView tvFragmentLoginBtn;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.pulltorefresh)
    AbPullToRefreshView pulltorefresh;
    @BindView(R.id.ll_no)
    LinearLayout llNo;

    private AdapterOrder adapter;
    /**
     * Views of the delete dialog. They are replaced each time initDialog inflates a new dialog.
     */
    private TextView tvMsg, tvConfirmBtn, tvCancelBtn;
    /**
     * Order id of the latest delete or cancel request. The response callbacks read it for their
     * toast text, so a second request sent before the first answers changes the first toast.
     */
    private String deleteOrderId;

    /**
     * Replaced by every getOrderList response, and the adapter is built from the same list. Click
     * positions index into it, and deleteOrder removes from it before notifying the adapter.
     */
    private List<GetCustomerOrderList.ListBean> dataList;

    /**
     * Can run before the views are bound, so only the red-flag step runs without views. The
     * login-dependent steps wait for the llFrgLogin null check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.i("setUserVisibleHint");
        if (isVisibleToUser) {

            // With default 1, the first visit with no stored value clears the flag to 0 and sends
            // message 0 to MainActivity.tabHandler. Later visits send nothing until the flag is 1
            // again.
            if (SpUtil.get("orderNeedRed", 1).toString().equals("1")) {
                SpUtil.put("orderNeedRed", 0);
                MainActivity.tabHandler.sendEmptyMessage(0);
            }

            if (llFrgLogin != null) {
                LogUtil.i("isVisibleToUser");
                // The stored value is turned into a String and parsed. A non-numeric value would
                // throw NumberFormatException.
                if (Integer.parseInt(SpUtil.get("isLogin", 0).toString()) == 0) {
                    llFrgLogin.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.GONE);
                    tvFragmentLoginBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AndroidUtil.intentAct(getActivity(), LoginActivity.class);
                        }
                    });
                } else {
                    llFrgLogin.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                    // Fetches the list on every visible switch while logged in.
                    getOrderList();
                }
            }
        }
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        LogUtil.i("isLogin: " + Integer.parseInt(SpUtil.get("isLogin", 0).toString()));

        // Registration here is paired with unregister in onDestroyViewLazy, tying event delivery
        // to the view's lifetime.
        EventBus.getDefault().register(this);
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_order, null);
        // The bound fields are used right below, so binding must happen before the login check.
        init(this, view);
        if (Integer.parseInt(SpUtil.get("isLogin", 0).toString()) == 0) {

            llFrgLogin.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);

            tvFragmentLoginBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AndroidUtil.intentAct(getActivity(), LoginActivity.class);
                }
            });
        } else {
            llFrgLogin.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);

            // The list is shown and the empty view hidden until the response decides which one
            // stays.
            pulltorefresh.setVisibility(View.VISIBLE);
            llNo.setVisibility(View.GONE);
            initContent();
            getOrderList();
        }
    }

    // List, title and "联系管家": also set up when the tab is shown again after logging in (onResumeLazy).
    private void initContent() {
        pulltorefresh.setOnHeaderRefreshListener(this);
        // Only the header refresh is used, and every header refresh reloads the whole list.
        pulltorefresh.setLoadMoreEnable(false);

        bar.setCenterText("订单");
        // The right button is set only when shopPhone is non-blank. The click reads the number
        // again, so a later stored change is used.
        if (!StringUtil.isBlank(SpUtil.get("shopPhone", "").toString())) {
            bar.iv_right.setVisibility(View.GONE);
            bar.setRightText("联系管家");
            bar.setRightClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AndroidUtil.sendPhone(getActivity(), SpUtil.get("shopPhone", "").toString());
                }
            });
        }


        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ReceiverOrderDetail.class);
                // Concatenating with "" passes the order id to the detail screen as a String.
                intent.putExtra("order_id", dataList.get(position).getOrder_id() + "");
                startActivity(intent);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                initDialog(position);

                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
    }

    /**
     * Fetches the whole list for the stored customerId, which defaults to "0", with HttpSender
     * mode 0 and no progress dialog. Each response builds a new AdapterOrder instead of updating
     * the old one. Only onResponse is handled.
     */
    private void getOrderList() {
        SetCustomerOrderList set = new SetCustomerOrderList();
        LogUtil.i("customer_id: " + SpUtil.get("customerId", "0").toString());
        set.setCustomer_id(SpUtil.get("customerId", "0").toString());


        HttpSender.getInstance().setContext(getActivity()).setHttpMode(0)
                .setUrl("http://203.0.113.1:8080/customer/customerOrderList")
                .setObj(set)
                .setShowDialog(false)
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        GetCustomerOrderList get = jsonUtil.json2Bean(response, GetCustomerOrderList.class);
                        LogUtil.d(get.toString());
                        dataList = get.getList();
                        // With zero orders the list is hidden and llNo is shown. Both branches
                        // finish the header and footer indicators so a pull-down never stays
                        // spinning.
                        if (dataList.size() == 0) {
                            pulltorefresh.setVisibility(View.GONE);
                            llNo.setVisibility(View.VISIBLE);
                            pulltorefresh.onHeaderRefreshFinish();
                            pulltorefresh.onFooterLoadFinish();
                        } else {
                            pulltorefresh.setVisibility(View.VISIBLE);
                            llNo.setVisibility(View.GONE);

                            adapter = new AdapterOrder(getActivity(), dataList);
                            listView.setAdapter(adapter);

                            pulltorefresh.onHeaderRefreshFinish();
                            pulltorefresh.onFooterLoadFinish();
                        }

                    }
                }).sender();
    }

    /**
     * Sends a delete for the order at position. On a response it removes that row locally and
     * notifies the adapter instead of fetching again, without reading the response body.
     */
    private void deleteOrder(final int position) {
        deleteOrderId = dataList.get(position).getOrder_id() + "";
        SetDeleteOrder setDeleteOrder = new SetDeleteOrder();
        setDeleteOrder.setCustomer_id(SpUtil.get("customerId", "0").toString());
        setDeleteOrder.setOrder_id(deleteOrderId);
        HttpSender.getInstance().setContext(getActivity()).setHttpMode(0)
                .setObj(setDeleteOrder)
                .setUrl("http://203.0.113.1:8080/customer/delOrder")
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        dataList.remove(position);
                        adapter.notifyDataSetChanged();
                        AndroidUtil.toast("订单号: " + deleteOrderId + "订单已取消");
                        // The confirm dialog stays open until the request answers and is closed
                        // here.
                        DialogUtil.getInstance().dismissDialog();
                    }
                }).sender();
    }

    /**
     * Leaves the list unchanged. It posts a suggestion of type "1" to the stored shopId, with text
     * carrying the customer id and order id, as a cancel request.
     */
    private void sendDeleteMsg(final int position) {
        SetAddSuggest set = new SetAddSuggest();
        set.setCustomer_id(SpUtil.get("customerId", "0").toString());
        LogUtil.i("customer_id: " + SpUtil.get("customerId", "0").toString());
        deleteOrderId = dataList.get(position).getOrder_id() + "";
        String content = "客户ID: " + SpUtil.get("customerId", "0").toString() + "  需要取消订单,订单号: " + deleteOrderId;
        LogUtil.i("取消订单Msg: " + content);
        set.setSuggest_type("1");
        set.setSuggest_content(content);
        set.setShop_id(SpUtil.get("shopId", "0").toString());

        HttpSender.getInstance().setContext(getActivity()).setHttpMode(0)
                .setUrl("http://203.0.113.1:8080/customer/addSuggest")
                .setObj(set)
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        AndroidUtil.toast("已提醒管家取消" + deleteOrderId + "号订单");
                        DialogUtil.getInstance().dismissDialog();
                    }
                }).sender();
    }

    /**
     * Inflates a fresh dialog for each long press and shows it through the shared DialogUtil
     * instance. The action is chosen from the order status when confirm is tapped. Confirm does
     * not dismiss; the chosen request's response does.
     */
    private void initDialog(final int position) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_order_delete, null, false);
        tvMsg = (TextView) dialogView.findViewById(R.id.tv_msg);
        tvConfirmBtn = (TextView) dialogView.findViewById(R.id.tv_dialog_confirm);
        tvCancelBtn = (TextView) dialogView.findViewById(R.id.tv_dialog_cancel);
        tvMsg.setText("您将删除" + dataList.get(position).getOrder_id() + "号订单, 请确认");
        DialogUtil.getInstance().showDialog(getActivity(), dialogView);
        tvConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 orders are deleted directly; others send a cancel request to the manager
                if (dataList.get(position).getOrder_status() == 1) {
                    deleteOrder(position);
                } else {
                    sendDeleteMsg(position);
                }

            }
        });
        tvCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Runs on each lazy resume and applies the login state again. After returning from
     * LoginActivity, the content replaces the prompt and the list listeners are set again.
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        if (Integer.parseInt(SpUtil.get("isLogin", 0).toString()) == 0) {

            llFrgLogin.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);

            tvFragmentLoginBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AndroidUtil.intentAct(getActivity(), LoginActivity.class);
                }
            });
        } else {
            llFrgLogin.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
            initContent();
        }

        // A stored needRefresh of "1" triggers one fetch and is then reset to "0", so later
        // resumes skip the fetch.
        if (SpUtil.get("needRefresh", "0").equals("1")) {

            getOrderList();
            SpUtil.put("needRefresh", "0");
        }
    }

    /**
     * Any Integer posted on the default EventBus triggers a full reload, and the value is only
     * logged. With no threadMode given, EventBus delivers on the posting thread, whatever the
     * method name says.
     */
    @Subscribe
    public void onEventMainThread(Integer num) {
        LogUtil.i("OrderFrg: " + num);
        getOrderList();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Matches the register in onCreateViewLazy.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        getOrderList();
    }
}
