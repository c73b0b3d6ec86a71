/*
 * Shows one service order in detail. It loads the order from a server using the mission_id extra,
 * then fills text labels, a status text, a one-to-five star rating and a list of nanny entries;
 * tapping opens a nanny's detail screen or the comment screen. onCreate binds views, registers
 * with EventBus and starts the request. The response callback sets needComment from the mission
 * status, then reads it when the score is blank, "0" or "6" to decide whether the comment link
 * shows. A later Integer event repaints the stars without refetching, and the EventBus
 * registration lasts until onDestroy.
 */
package com.dh.jygj.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.dh.cheesestrip.HttpUtil.callback.StringCallback;
import com.dh.cheesestrip.Util.DateUtil;
import com.dh.cheesestrip.Util.LogUtil;
import com.dh.cheesestrip.Util.SpUtil;
import com.dh.cheesestrip.Util.StringUtil;
import com.dh.cheesestrip.Util.jsonUtil;
import com.dh.cheesestrip.Widget.ListViewInScrollView;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.adapter.AdapterOrderServiceDetail;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.app.Util;
import com.dh.jygj.bean.GetOrderService;
import com.dh.jygj.bean.SetOrderService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReceiverServiceDetailActivity extends BaseActivity {
    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_comment_null)
    TextView tvCommentNull;
    @BindView(R.id.iv_star1)
    ImageView ivStar1;
    @BindView(R.id.iv_star2)
    ImageView ivStar2;
    @BindView(R.id.iv_star3)
    ImageView ivStar3;
    @BindView(R.id.iv_star4)
    ImageView ivStar4;
    @BindView(R.id.iv_star5)
    ImageView ivStar5;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_train_name)
    TextView tvTrainName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_service_kind)
    TextView tvServiceKind;
    @BindView(R.id.tv_backup)
    TextView tvBackup;
    @BindView(R.id.lvi_order_service_list)
    ListViewInScrollView lviList;
    @BindView(R.id.tv_goto_comment)
    TextView tvGotoComment;
    @BindView(R.id.ll_total_pay)
    LinearLayout llTotalPay;

    /**
     * Replaced with a new instance in initList after each response.
     */
    private AdapterOrderServiceDetail adapter;
    /**
     * Null until the first response arrives; the item click handler indexes into it.
     */
    private List<GetOrderService.MissionNannyBean> dataList;
    private String nannyId;
    /**
     * Starts from the order_type extra and is overwritten by the order type in the response.
     */
    private String orderType;
    /**
     * Set true only when the loaded mission status is "2". It is read later in the same callback
     * to decide whether the comment link appears for an unrated order, and reset to false once a
     * score of 1 to 5 is shown.
     */
    private boolean needComment = false;
    /**
     * Sent with the request and forwarded to the comment screen.
     */
    private String missionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiver_service_detail);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout, and before anything below touches bar or lviList.
        ButterKnife.bind(this);
        init(this);
        // Registered here and unregistered in onDestroy, so score events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        bar.initBar(getActivity(),"服务详情");
        // A zero divider height removes the list's separators between rows.
        lviList.setDividerHeight(0);
        lviList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Item clicks can only arrive once initList has set an adapter, which happens
                // after dataList is assigned, so position i indexes a loaded list. Appending ""
                // turns the id into a String whatever its type.
                nannyId = dataList.get(i).getNanny_id() + "";
                LogUtil.i("clickNannyId: "+nannyId);

                Intent intent = new Intent(getActivity(), NannyDetailActivity.class);
                intent.putExtra("nannyId", nannyId);
                startActivity(intent);
            }
        });
        // Runs last, after the list listener is set, because it starts the request whose callback
        // fills the views.
        initInf();
    }

    private void initInf() {
        // The launching intent must carry extras including mission_id; order_type is replaced once
        // the response arrives.
        missionId = getIntent().getExtras().getString("mission_id");
        orderType = getIntent().getExtras().getString("order_type");
        getData();
    }

    private void getData() {
        // Only the mission id is set on the request object.
        SetOrderService set = new SetOrderService();
        set.setMission_id(missionId);
        // Nothing on this screen is filled until the callback below runs with the response body.
        HttpSender.getInstance().setContext(getActivity()).setHttpMode(0)
                .setUrl("http://203.0.113.10:8080/customer/orderSmallDetail")
                .setObj(set)
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String json) {
                        // Parsed into one GetOrderService; every field shown below reads from this
                        // object.
                        GetOrderService get = jsonUtil.json2Bean(json, GetOrderService.class);

                        // Name and phone come from values stored through SpUtil, not from the
                        // response; appending "" turns whatever is stored into text.
                        tvName.setText(SpUtil.get("customerName", "")+"");
                        tvPhone.setText(SpUtil.get("customerPhone", "")+"");

                        orderType = get.getOrder_type();
                        // Order type "2" hides the total payment row; any other type leaves that
                        // row as laid out.
                        if(orderType.equals("2")) {
                            llTotalPay.setVisibility(View.GONE);
                        }
                        tvAddress.setText(get.getHouse_address());
                        // The mission date is formatted with year, month and day markers in the
                        // pattern.
                        tvDate.setText(DateUtil.dateToString("yyyy年MM月dd日", get.getMission_date()));
                        tvTime.setText(get.getMission_time());

                        // Hour and price values are shown raw, with a unit suffix appended.
                        tvHour.setText(get.getMission_hour() + "小时");
                        tvPrice.setText(get.getMission_price() + "元");

                        // The train name comes from the launching intent's extras, not from the
                        // response.
                        tvTrainName.setText(getIntent().getExtras().getString("train_name"));
                        tvShopName.setText(get.getShop_name());

                        tvServiceType.setText(get.getCategory_one_name());
                        tvServiceKind.setText(get.getCategory_two_name());

                        tvBackup.setText(Util.backupBlank(get.getMission_backup()));

                        // This status switch must stay before the score check, because it sets
                        // needComment, which that check reads. A status not listed leaves
                        // needComment at its current value and the link's visibility unchanged.
                        switch (get.getMission_status()){
                            case "1":
                                tvStatus.setText("未完工");
                                tvGotoComment.setVisibility(View.GONE);
                                needComment = false;
                                break;
                            case "2":
                                tvStatus.setText("已完工");
                                // Status "2" is the only case that allows commenting. It does not
                                // show the link itself; the score check below decides that.
                                needComment = true;
                                break;
                            case "3":
                                tvStatus.setText("已暂停");
                                tvGotoComment.setVisibility(View.GONE);
                                needComment = false;
                                break;
                            case "4":
                                tvStatus.setText("已取消");
                                tvGotoComment.setVisibility(View.GONE);
                                needComment = false;
                                break;
                        }
                        LogUtil.i("Mission_score: "+get.getMission_score());
                        // A blank or "0" score means no rating yet, so all stars hide and the
                        // empty-comment text shows. Example: status "2" with score "0" makes
                        // needComment true and the link appears; status "1" with score "" leaves
                        // it hidden.
                        if(StringUtil.isBlank(get.getMission_score())||get.getMission_score().equals("0")){
                            ivStar1.setVisibility(View.GONE);
                            ivStar2.setVisibility(View.GONE);
                            ivStar3.setVisibility(View.GONE);
                            ivStar4.setVisibility(View.GONE);
                            ivStar5.setVisibility(View.GONE);
                            tvCommentNull.setVisibility(View.VISIBLE);
                            if (needComment) {
                                tvGotoComment.setVisibility(View.VISIBLE);
                            }
                        }else{
                            // Each score from "1" to "5" shows that many leading stars, hides the
                            // empty-comment text and the link, and clears needComment. For
                            // example, "3" shows stars 1 to 3 and hides 4 and 5.
                            switch (get.getMission_score()){
                                case "1":
                                    LogUtil.i("Mission_score: "+"1");
                                    ivStar1.setVisibility(View.VISIBLE);
                                    ivStar2.setVisibility(View.GONE);
                                    ivStar3.setVisibility(View.GONE);
                                    ivStar4.setVisibility(View.GONE);
                                    ivStar5.setVisibility(View.GONE);
                                    tvCommentNull.setVisibility(View.GONE);
                                    tvGotoComment.setVisibility(View.GONE);
                                    needComment = false;
                                    break;
                                case "2":
                                    LogUtil.i("Mission_score: "+"2");
                                    ivStar1.setVisibility(View.VISIBLE);
                                    ivStar2.setVisibility(View.VISIBLE);
                                    ivStar3.setVisibility(View.GONE);
                                    ivStar4.setVisibility(View.GONE);
                                    ivStar5.setVisibility(View.GONE);
                                    tvCommentNull.setVisibility(View.GONE);
                                    tvGotoComment.setVisibility(View.GONE);
                                    needComment = false;
                                    break;
                                case "3":
                                    LogUtil.i("Mission_score: "+"3");
                                    ivStar1.setVisibility(View.VISIBLE);
                                    ivStar2.setVisibility(View.VISIBLE);
                                    ivStar3.setVisibility(View.VISIBLE);
                                    ivStar4.setVisibility(View.GONE);
                                    ivStar5.setVisibility(View.GONE);
                                    tvCommentNull.setVisibility(View.GONE);
                                    tvGotoComment.setVisibility(View.GONE);
                                    needComment = false;
                                    break;
                                case "4":
                                    LogUtil.i("Mission_score: "+"4");
                                    ivStar1.setVisibility(View.VISIBLE);
                                    ivStar2.setVisibility(View.VISIBLE);
                                    ivStar3.setVisibility(View.VISIBLE);
                                    ivStar4.setVisibility(View.VISIBLE);
                                    ivStar5.setVisibility(View.GONE);
                                    tvCommentNull.setVisibility(View.GONE);
                                    tvGotoComment.setVisibility(View.GONE);
                                    needComment = false;
                                    break;
                                case "5":
                                    LogUtil.i("Mission_score: "+"5");
                                    ivStar1.setVisibility(View.VISIBLE);
                                    ivStar2.setVisibility(View.VISIBLE);
                                    ivStar3.setVisibility(View.VISIBLE);
                                    ivStar4.setVisibility(View.VISIBLE);
                                    ivStar5.setVisibility(View.VISIBLE);
                                    tvCommentNull.setVisibility(View.GONE);
                                    tvGotoComment.setVisibility(View.GONE);
                                    needComment = false;
                                    break;
                                // "6" is handled like blank or "0", and needComment keeps the
                                // value set by the status switch. Any score not listed changes no
                                // star views.
                                case "6":
                                    LogUtil.i("Mission_score: "+"6未评价");
                                    ivStar1.setVisibility(View.GONE);
                                    ivStar2.setVisibility(View.GONE);
                                    ivStar3.setVisibility(View.GONE);
                                    ivStar4.setVisibility(View.GONE);
                                    ivStar5.setVisibility(View.GONE);
                                    tvCommentNull.setVisibility(View.VISIBLE);
                                    if (needComment) {
                                        tvGotoComment.setVisibility(View.VISIBLE);
                                    }
                                    break;
                            }
                        }
                        // The nanny data is written back to JSON and parsed again to get a typed
                        // list of MissionNannyBean.
                        dataList = jsonUtil.json2List(jsonUtil.toJson(get.getMission_nanny()), GetOrderService.MissionNannyBean.class);
                        LogUtil.i("nanny_list: " + jsonUtil.toJson(dataList));
                        // Called only after dataList is assigned, so the adapter is built from the
                        // freshly parsed list.
                        initList();
                    }
                }).sender();
    }

    private void initList() {
        // A new adapter is made on each call instead of updating the previous one.
        adapter = new AdapterOrderServiceDetail(getActivity(), dataList);
        lviList.setAdapter(adapter);
    }

    /**
     * Handles every Integer posted on the default EventBus while this screen is registered,
     * repainting the rating without a new request.
     */
    @Subscribe
    public void onEventMainThread(Integer commentScore) {
        LogUtil.i("EventCommentScore: " + commentScore);
        // The Integer is turned into a String so it can match the same labels as the loaded score;
        // values outside 0 to 5 change nothing.
        switch (commentScore+""){
            case "0":
                ivStar1.setVisibility(View.GONE);
                ivStar2.setVisibility(View.GONE);
                ivStar3.setVisibility(View.GONE);
                ivStar4.setVisibility(View.GONE);
                ivStar5.setVisibility(View.GONE);
                tvCommentNull.setVisibility(View.VISIBLE);
                // Unlike the response path, a zero score here takes the link's visibility from the
                // mission_status extra of the launching intent, not from needComment; only "2"
                // shows it.
                if (getIntent().getExtras().getString("mission_status").equals("2")) {
                    tvGotoComment.setVisibility(View.VISIBLE);
                }else{
                    tvGotoComment.setVisibility(View.GONE);
                }
                break;
            case "1":
                ivStar1.setVisibility(View.VISIBLE);
                ivStar2.setVisibility(View.GONE);
                ivStar3.setVisibility(View.GONE);
                ivStar4.setVisibility(View.GONE);
                ivStar5.setVisibility(View.GONE);
                tvCommentNull.setVisibility(View.GONE);
                tvGotoComment.setVisibility(View.GONE);
                // From here on, each score from 1 to 5 mirrors the loaded-score cases: that many
                // leading stars show, the empty text and link hide, and needComment is cleared.
                needComment = false;
                break;
            case "2":
                ivStar1.setVisibility(View.VISIBLE);
                ivStar2.setVisibility(View.VISIBLE);
                ivStar3.setVisibility(View.GONE);
                ivStar4.setVisibility(View.GONE);
                ivStar5.setVisibility(View.GONE);
                tvCommentNull.setVisibility(View.GONE);
                tvGotoComment.setVisibility(View.GONE);
                needComment = false;
                break;
            case "3":
                ivStar1.setVisibility(View.VISIBLE);
                ivStar2.setVisibility(View.VISIBLE);
                ivStar3.setVisibility(View.VISIBLE);
                ivStar4.setVisibility(View.GONE);
                ivStar5.setVisibility(View.GONE);
                tvCommentNull.setVisibility(View.GONE);
                tvGotoComment.setVisibility(View.GONE);
                needComment = false;
                break;
            case "4":
                ivStar1.setVisibility(View.VISIBLE);
                ivStar2.setVisibility(View.VISIBLE);
                ivStar3.setVisibility(View.VISIBLE);
                ivStar4.setVisibility(View.VISIBLE);
                ivStar5.setVisibility(View.GONE);
                tvCommentNull.setVisibility(View.GONE);
                tvGotoComment.setVisibility(View.GONE);
                needComment = false;
                break;
            case "5":
                ivStar1.setVisibility(View.VISIBLE);
                ivStar2.setVisibility(View.VISIBLE);
                ivStar3.setVisibility(View.VISIBLE);
                ivStar4.setVisibility(View.VISIBLE);
                ivStar5.setVisibility(View.VISIBLE);
                tvCommentNull.setVisibility(View.GONE);
                tvGotoComment.setVisibility(View.GONE);
                needComment = false;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate, so no further events reach this
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reached through the binder's debouncing listener on the comment link.
     */
    @OnClick(R.id.tv_goto_comment)
    public void onClick() {
        Intent intent = new Intent(getActivity(), CommentActivity.class);
        // The comment screen receives the same mission id that was used to load this order.
        intent.putExtra("mission_id", missionId);
        startActivity(intent);
    }
}
