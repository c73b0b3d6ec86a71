/*
 * Shows one order's details and, depending on its type and status, either its listed needs or a
 * paged list of its service missions. onCreate binds the views and calls getInf, which fetches
 * page 1 and fills the header fields; its callback runs setStatus, which picks labels and which
 * list adapter to attach and may add a renew action to the title bar. Pulling the footer loads
 * further mission pages into the same list, and tapping a mission opens its detail screen with the
 * row's data as extras. The renew dialog checks a month count and posts it with the order id.
 */
package com.dh.jygj.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.dh.cheesestrip.HttpUtil.callback.StringCallback;
import com.dh.cheesestrip.Util.AndroidUtil;
import com.dh.cheesestrip.Util.DateUtil;
import com.dh.cheesestrip.Util.DialogUtil;
import com.dh.cheesestrip.Util.LogUtil;
import com.dh.cheesestrip.Util.StringUtil;
import com.dh.cheesestrip.Util.jsonUtil;
import com.dh.cheesestrip.Widget.ListViewInScrollView;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.Widget.pullview.AbPullToRefreshView;
import com.dh.jygj.adapter.AdapterOrderDetail;
import com.dh.jygj.adapter.AdapterReservationList;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.app.Util;
import com.dh.jygj.bean.GetMissionList;
import com.dh.jygj.bean.GetReceiverOrderDetail;
import com.dh.jygj.bean.SetNeedJson;
import com.dh.jygj.bean.SetReNew;
import com.dh.jygj.bean.SetReceiverOrderDetail;

import java.util.List;
import java.util.regex.Pattern;

 /**
  * Registers itself as the footer-load listener, so onFooterLoad is the only path that fetches
  * pages after the first.
  */
 public class ReceiverOrderDetail extends BaseActivity implements AbPullToRefreshView.OnFooterLoadListener {


    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @BindView(R.id.tv_house_address)
    TextView tvHouseAddress;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_service_kind)
    TextView tvServiceKind;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_train_name)
    TextView tvTrainName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_backup)
    TextView tvBackup;
    @BindView(R.id.tv_mission_count)
    TextView tvMissionCount;
    @BindView(R.id.ll_mission_count)
    LinearLayout llMissionCount;
    @BindView(R.id.lvi_order_detail_list)
    ListViewInScrollView lviList;
    @BindView(R.id.pulltorefresh)
    AbPullToRefreshView pulltorefresh;
    @BindView(R.id.ll_service_kind)
    LinearLayout llServiceKind;

    /**
     * These three are reassigned every time the renew dialog is inflated and point at the views of
     * the latest dialog.
     */
    private TextView tvConfirm;
    private TextView tvCancel;
    private EditText etMonth;

    /**
     * Page-1 response; stays null until getInf's callback runs, and the item-click handler and
     * setStatus read it afterwards.
     */
    GetReceiverOrderDetail get;


    /**
     * Only one of these two adapters is on lviList at a time; isNeedList records when the need
     * adapter was chosen.
     */
    private AdapterOrderDetail adapterMissionList;
    private AdapterReservationList adapterNeedList;
    private String order_id;
    /**
     * Page number last requested; getInf sends its initial value and onFooterLoad raises it before
     * each further request.
     */
    private int page = 1;
    private String customerId;
    /**
     * Set from the page-1 response only in the status branches that show missions; onFooterLoad
     * appends later pages to it.
     */
    private List<GetMissionList.ListBean> missionList;
    /**
     * Parsed from the response's need_json before setStatus runs, because several branches read
     * its first entry.
     */
    private List<SetNeedJson> needList;
    private String need_json;
    /**
     * True once getNeedList has run; blocks the item-click handler, whose positions then index
     * needs rather than missionList.
     */
    private boolean isNeedList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it; the bar and list calls below need those fields filled.
        setContentView(R.layout.activity_receiver_order_detail);
        ButterKnife.bind(this);
        init(getActivity());

        bar.initBar(getActivity(), "订单详情");
        // Footer loading starts off and is switched on only in status branches that attach the
        // mission list.
        pulltorefresh.setLoadMoreEnable(false);
        pulltorefresh.setOnFooterLoadListener(this);
        // Starts the asynchronous request; the list is empty until its callback attaches an
        // adapter.
        getInf();
        lviList.setDividerHeight(0);
        lviList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only mission rows lead anywhere; while the need list is shown a tap does
                // nothing.
                if (!isNeedList) {
                    Intent intent = new Intent(getActivity(), ReceiverServiceDetailActivity.class);

                    // Mission status values 1 to 4 are passed on as their digit strings; any other
                    // value adds no mission_status extra at all.
                    switch (missionList.get(position).getMission_status()) {
                        case 1:
                            intent.putExtra("mission_status", "1");
                            break;
                        case 2:
                            intent.putExtra("mission_status", "2");
                            break;
                        case 3:
                            intent.putExtra("mission_status", "3");
                            break;
                        case 4:
                            intent.putExtra("mission_status", "4");
                            break;
                    }
                    // Every extra is a string, made by prefixing "" so numbers and nulls are
                    // turned into text; the order-level values come from get, the rest from the
                    // tapped mission.
                    intent.putExtra("order_type", "" + get.getOrder_type());
                    intent.putExtra("mission_id", "" + missionList.get(position).getMission_id());
                    LogUtil.i("OrderMission_id: " + missionList.get(position).getMission_id());
                    intent.putExtra("customer_name", "" + get.getCustomer_name());
                    intent.putExtra("customer_phone", "" + get.getCustomer_phone());
                    intent.putExtra("nanny_id", "" + missionList.get(position).getNanny_id());
                    intent.putExtra("house_address", "" + missionList.get(position).getHouse_address());
                    intent.putExtra("mission_date", "" + Util.dateToStringNoHMS(missionList.get(position).getMission_date()));
                    intent.putExtra("mission_time", "" + missionList.get(position).getMission_time());
                    intent.putExtra("mission_hour", "" + missionList.get(position).getMission_hour());
                    intent.putExtra("mission_price", "" + missionList.get(position).getMission_price());
                    intent.putExtra("train_name", "" + get.getTrain_name());
                    intent.putExtra("shop_name", "" + missionList.get(position).getShop_name());
                    intent.putExtra("mission_backup", "" + missionList.get(position).getMission_backup());
                    intent.putExtra("comment_score", "" + missionList.get(position).getMission_score());
                    intent.putExtra("service_type", "" + missionList.get(position).getCategory_one_name());
                    intent.putExtra("service_kind", "" + missionList.get(position).getCategory_two_name());
                    // The nanny data goes across as JSON text rather than as an object.
                    intent.putExtra("mission_nanny", jsonUtil.toJson(missionList.get(position).getMission_nanny()));

                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Requires an "order_id" extra in the launching intent; the id is kept for the paging and
     * renew requests.
     */
    private void getInf() {
        Bundle bundle = getIntent().getExtras();
        order_id = bundle.getString("order_id");
        SetReceiverOrderDetail set = new SetReceiverOrderDetail();
        set.setOrder_id(order_id);
        set.setPage("" + page);
        // Builder chain: the detail request carries the order id and page, and only the success
        // callback is handled here.
        HttpSender.getInstance()
                .setContext(getActivity())
                .setHttpMode(0)
                .setUrl("http://203.0.113.10:8080/customer/orderBigDetail")
                .setObj(set)
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        // The whole screen is filled from this one response, and get is kept for
                        // later taps, paging and need-list checks.
                        get = jsonUtil.json2Bean(response, GetReceiverOrderDetail.class);
                        customerId = "" + get.getCustomer_id();
                        tvCustomerName.setText(get.getCustomer_name());
                        tvCustomerPhone.setText(get.getCustomer_phone());
                        tvHouseAddress.setText(get.getHouse_address());

                        // Must come before the order-type switch, since setStatus indexes needList
                        // for types 2 to 4.
                        needList = jsonUtil.json2List(get.getNeed_json(), SetNeedJson.class);

                        // The numeric order type is turned into a string to match the string
                        // cases; a type outside 0 to 4 leaves the label and status untouched.
                        switch (get.getOrder_type() + "") {
                            case "0":
                                tvOrderType.setText("全部订单");
                                // setStatus has no case for type "0", so this branch only sets the
                                // type label.
                                setStatus(get.getOrder_type() + "", get.getOrder_status());
                                break;
                            case "1":
                                tvOrderType.setText("合同订单");
                                // Type 1 hides the service-kind row; setStatus still writes its
                                // text.
                                llServiceKind.setVisibility(View.GONE);
                                setStatus(get.getOrder_type() + "", get.getOrder_status());
                                break;
                            case "2":
                                tvOrderType.setText("包月订单");
                                setStatus(get.getOrder_type() + "", get.getOrder_status());
                                break;
                            case "3":
                                tvOrderType.setText("一次性订单");
                                setStatus(get.getOrder_type() + "", get.getOrder_status());
                                break;
                            case "4":
                                tvOrderType.setText("免费订单");
                                setStatus(get.getOrder_type() + "", get.getOrder_status());
                                break;
                        }

                        // Start and end dates are formatted with a year-month-day pattern.
                        tvStartDate.setText(DateUtil.dateToString("yyyy年MM月dd日", get.getOrder_start_date()));
                        tvEndDate.setText(DateUtil.dateToString("yyyy年MM月dd日", get.getOrder_end_date()));
                        tvTrainName.setText(get.getTrain_name());
                        tvShopName.setText(get.getShop_name());
                        tvBackup.setText(Util.backupBlank(get.getBackup()));
                    }
                })
                .sender();
    }

    //任务列表的下一页
    @Override
    public void onFooterLoad(AbPullToRefreshView view) {
        // The page is raised before the request, so a first footer pull asks for page 2.
        page++;
        SetReceiverOrderDetail set = new SetReceiverOrderDetail();
        set.setOrder_id(order_id);
        set.setPage("" + page);
        HttpSender.getInstance()
                .setContext(getActivity())
                .setHttpMode(0)
                .setUrl("http://203.0.113.10:8080/customer/orderBigDetail")
                .setObj(set)
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        GetReceiverOrderDetail more = jsonUtil.json2Bean(response, GetReceiverOrderDetail.class);
                        // An empty or missing list means no further pages; a toast says so and
                        // nothing is appended.
                        if (more.getList() == null || more.getList().size() == 0) {
                            AndroidUtil.toast("没有更多的数据了");
                        } else {
                            // Appends to the list given to the adapter in setStatus, then asks the
                            // adapter to redraw.
                            missionList.addAll(more.getList());
                            adapterMissionList.notifyDataSetChanged();
                        }
                        // Ends the footer's loading state in both branches, so the next pull can
                        // fire.
                        pulltorefresh.onFooterLoadFinish();
                    }
                })
                .sender();
    }

    /**
     * Sets the status and service labels from order type and status, then chooses the list
     * content. For example type "2" with status 5 shows the first need's category names, attaches
     * the mission adapter to page 1's missions, shows the mission count and adds the renew action.
     * A status with no case here (such as 3) changes nothing.
     */
    private void setStatus(String orderType, int orderStatus) {
        switch (orderType) {
            // Type 1 writes fixed service-type and service-kind text instead of reading needList.
            case "1"://长期钟点工
                switch (orderStatus) {
                    case 1:
                        tvOrderStatus.setText("预约中");
                        tvServiceType.setText("长期钟点工");
                        tvServiceKind.setText("长期钟点工");
                        // Statuses 1 and 2 show the need list, with footer loading kept off.
                        getNeedList();
                        break;
                    case 2:
                        tvOrderStatus.setText("试工中");
                        tvServiceType.setText("长期钟点工");
                        tvServiceKind.setText("长期钟点工");
                        getNeedList();
                        break;
                    case 4:
                        tvOrderStatus.setText("试工中");
                        tvServiceType.setText("长期钟点工");
                        tvServiceKind.setText("长期钟点工");
                        // Statuses 4 to 7 show missions: loading more is allowed, page 1's
                        // missions fill the list and the mission-count row becomes visible.
                        pulltorefresh.setLoadMoreEnable(true);
                        missionList = get.getList();
                        adapterMissionList = new AdapterOrderDetail(getActivity(), missionList);
                        lviList.setAdapter(adapterMissionList);
                        llMissionCount.setVisibility(View.VISIBLE);
                        tvMissionCount.setText(get.getMission_count() + "");
                        break;
                    case 5:
                        tvOrderStatus.setText("已开工");
                        tvServiceType.setText("长期钟点工");
                        tvServiceKind.setText("长期钟点工");
                        pulltorefresh.setLoadMoreEnable(true);
                        missionList = get.getList();
                        adapterMissionList = new AdapterOrderDetail(getActivity(), missionList);
                        lviList.setAdapter(adapterMissionList);
                        llMissionCount.setVisibility(View.VISIBLE);
                        tvMissionCount.setText(get.getMission_count() + "");

                        break;
                    case 6:
                        tvOrderStatus.setText("已完工");
                        tvServiceType.setText("长期钟点工");
                        tvServiceKind.setText("长期钟点工");
                        pulltorefresh.setLoadMoreEnable(true);
                        missionList = get.getList();
                        adapterMissionList = new AdapterOrderDetail(getActivity(), missionList);
                        lviList.setAdapter(adapterMissionList);
                        llMissionCount.setVisibility(View.VISIBLE);
                        tvMissionCount.setText(get.getMission_count() + "");
                        // Only statuses 6 and 7 of this type get the renew action.
                        setRight();
                        break;
                    case 7:
                        tvOrderStatus.setText("已终止");
                        tvServiceType.setText("长期钟点工");
                        tvServiceKind.setText("长期钟点工");
                        pulltorefresh.setLoadMoreEnable(true);
                        missionList = get.getList();
                        adapterMissionList = new AdapterOrderDetail(getActivity(), missionList);
                        lviList.setAdapter(adapterMissionList);
                        llMissionCount.setVisibility(View.VISIBLE);
                        tvMissionCount.setText(get.getMission_count() + "");
                        setRight();
                        break;
                }
                break;
            case "2"://包月
                switch (orderStatus) {
                    case 1:
                        tvOrderStatus.setText("预约中");
                        // Types 2 to 4 read both service labels from the first need entry, so
                        // needList must hold at least one entry here.
                        tvServiceType.setText(needList.get(0).getCategory_one_name());
                        tvServiceKind.setText(needList.get(0).getCategory_two_name());
                        break;
                    case 2:
                        tvOrderStatus.setText("未配单");
                        tvServiceType.setText(needList.get(0).getCategory_one_name());
                        tvServiceKind.setText(needList.get(0).getCategory_two_name());
                        break;
                    case 4:
                        tvOrderStatus.setText("试工中");
                        tvServiceType.setText(needList.get(0).getCategory_one_name());
                        tvServiceKind.setText(needList.get(0).getCategory_two_name());
                        pulltorefresh.setLoadMoreEnable(true);
                        missionList = get.getList();
                        adapterMissionList = new AdapterOrderDetail(getActivity(), missionList);
                        lviList.setAdapter(adapterMissionList);
                        llMissionCount.setVisibility(View.VISIBLE);
                        tvMissionCount.setText(get.getMission_count() + "");
                        break;
                    case 5:
                        tvOrderStatus.setText("已开工");
                        tvServiceType.setText(needList.get(0).getCategory_one_name());
                        tvServiceKind.setText(needList.get(0).getCategory_two_name());
                        pulltorefresh.setLoadMoreEnable(true);
                        missionList = get.getList();
                        adapterMissionList = new AdapterOrderDetail(getActivity(), missionList);
                        lviList.setAdapter(adapterMissionList);
                        llMissionCount.setVisibility(View.VISIBLE);
                        tvMissionCount.setText(get.getMission_count() + "");

                        // For type 2, statuses 5 and 6 get the renew action.
                        setRight();
                        break;
                    case 6:
                        tvOrderStatus.setText("已完工");
                        tvServiceType.setText(needList.get(0).getCategory_one_name());
                        tvServiceKind.setText(needList.get(0).getCategory_two_name());
                        pulltorefresh.setLoadMoreEnable(true);
                        missionList = get.getList();
                        adapterMissionList = new AdapterOrderDetail(getActivity(), missionList);
                        lviList.setAdapter(adapterMissionList);
                        llMissionCount.setVisibility(View.VISIBLE);
                        tvMissionCount.setText(get.getMission_count() + "");
                        setRight();
                        break;
                }
                break;
            case "3"://一次性
            case "4"://免费
                // Types 3 and 4 share one branch; isZDG is true only when the first need's
                // category-one name equals the fixed category text below.
                boolean isZDG;
                if (needList.get(0).getCategory_one_name().equals("临时钟点工")) {
                    isZDG = true;
                } else {
                    isZDG = false;
                }
                switch (orderStatus) {
                    case 1:
                        tvOrderStatus.setText("预约中");
                        tvServiceType.setText(needList.get(0).getCategory_one_name());
                        tvServiceKind.setText(needList.get(0).getCategory_two_name());
                        // For these types the need list is shown in statuses 1 and 2 only when
                        // isZDG is true; otherwise the list stays empty.
                        if (isZDG) {
                            getNeedList();
                        }
                        break;
                    case 2:
                        tvOrderStatus.setText("已配单");
                        tvServiceType.setText(needList.get(0).getCategory_one_name());
                        tvServiceKind.setText(needList.get(0).getCategory_two_name());
                        if (isZDG) {
                            getNeedList();
                        }
                        break;
                    case 4:
                        tvOrderStatus.setText("已配单");
                        tvServiceType.setText(needList.get(0).getCategory_one_name());
                        tvServiceKind.setText(needList.get(0).getCategory_two_name());
                        pulltorefresh.setLoadMoreEnable(true);
                        missionList = get.getList();
                        adapterMissionList = new AdapterOrderDetail(getActivity(), missionList);
                        lviList.setAdapter(adapterMissionList);
                        llMissionCount.setVisibility(View.VISIBLE);
                        tvMissionCount.setText(get.getMission_count() + "");
                        break;
                    case 5:
                        tvOrderStatus.setText("已开工");
                        tvServiceType.setText(needList.get(0).getCategory_one_name());
                        tvServiceKind.setText(needList.get(0).getCategory_two_name());
                        pulltorefresh.setLoadMoreEnable(true);
                        missionList = get.getList();
                        adapterMissionList = new AdapterOrderDetail(getActivity(), missionList);
                        lviList.setAdapter(adapterMissionList);
                        llMissionCount.setVisibility(View.VISIBLE);
                        tvMissionCount.setText(get.getMission_count() + "");
                        break;
                    case 6:
                        tvOrderStatus.setText("已完工");
                        tvServiceType.setText(needList.get(0).getCategory_one_name());
                        tvServiceKind.setText(needList.get(0).getCategory_two_name());
                        pulltorefresh.setLoadMoreEnable(true);
                        missionList = get.getList();
                        adapterMissionList = new AdapterOrderDetail(getActivity(), missionList);
                        lviList.setAdapter(adapterMissionList);
                        llMissionCount.setVisibility(View.VISIBLE);
                        tvMissionCount.setText(get.getMission_count() + "");
                        break;
                }
                break;
        }

    }

    /**
     * Switches the screen to need mode: isNeedList disables mission taps and footer loading is
     * turned off.
     */
    private void getNeedList() {
        isNeedList = true;
        pulltorefresh.setLoadMoreEnable(false);
        LogUtil.i("get.getNeed_json: " + jsonUtil.toJson(get.getNeed_json()));

        // The need adapter is attached only when need_json is non-null and non-empty; otherwise
        // isNeedList is still set but lviList keeps no adapter.
        if (get.getNeed_json() != null && !get.getNeed_json().equals("")) {
            adapterNeedList = new AdapterReservationList(getActivity(), needList);
            lviList.setAdapter(adapterNeedList);
        }
    }

    /**
     * Turns the title bar's right slot into a text button whose click opens the renew dialog; the
     * right icon is hidden.
     */
    private void setRight() {
        bar.setRightText("续单");
        bar.iv_right.setVisibility(View.GONE);
        bar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reNewDialog();
            }
        });
    }

    /**
     * Inflates a new dialog view on each call and shows it through the shared DialogUtil instance,
     * which also dismisses it.
     */
    private void reNewDialog() {
        View dialogView = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_renew, null, false);
        etMonth = (EditText) dialogView.findViewById(R.id.et_month_num);
        tvConfirm = (TextView) dialogView.findViewById(R.id.tv_dialog_need_confirm);
        tvCancel = (TextView) dialogView.findViewById(R.id.tv_dialog_need_cancel);
        DialogUtil.getInstance().showDialog(getActivity(), dialogView);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Run for its side effect: it sets isNum, which the check below reads.
                isNumeric(StringUtil.getEditText(etMonth));

                // Rejects blank input, input with non-digits and values below 1. Examples: "3"
                // passes; "0" passes the digit check but fails the lower bound; "1.5" fails the
                // digit check; a blank field fails the first test.
                if (StringUtil.isBlank(StringUtil.getEditText(etMonth)) || !isNum
                        || StringUtil.parseInt(StringUtil.getEditText(etMonth)) < 1) {
                    AndroidUtil.toast("月份不能为空, 且需为整数月");
                } else {
                    // The month is sent as the raw text typed, and the dialog closes right after
                    // the request starts.
                    sendReNew(StringUtil.getEditText(etMonth));
                    DialogUtil.getInstance().dismissDialog();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.getInstance().dismissDialog();
            }
        });
    }


    private boolean isMonth = false;
    /**
     * Written by isNumeric and read by the renew dialog's confirm handler.
     */
    private boolean isNum = false;

    public boolean isNumeric(String str) {
        // The pattern accepts only digits; because * also allows zero digits, blank input has to
        // be rejected separately.
        Pattern pattern = Pattern.compile("[0-9]*");
        // The result is both stored in isNum and returned.
        isNum = pattern.matcher(str).matches();
        return isNum;
    }

    /**
     * Posts the order id and month count to the renew endpoint.
     */
    private void sendReNew(String month) {
        SetReNew set = new SetReNew();
        set.setOrder_id(order_id);
        set.setRenewMonth(month);
        HttpSender.getInstance()
                .setContext(getActivity())
                .setHttpMode(0)
                .setObj(set)
                .setUrl("http://203.0.113.10:8080/customer/renewOrder")
                .setCallback(new StringCallback() {
                    // The response body is not read; a success toast is shown whenever this
                    // callback runs.
                    @Override
                    public void onResponse(String response) {
                        AndroidUtil.toast("续单成功");
                    }
                })
                .sender();

    }
}
