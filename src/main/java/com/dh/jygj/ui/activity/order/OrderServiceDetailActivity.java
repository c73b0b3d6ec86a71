/*
 * Shows one service mission's details, filled from the extras of the Intent that opened the screen
 * plus the customer name and phone read through SpUtil. onCreate binds the views, registers with
 * EventBus and calls initInf, which sets the status text, the star rating and whether the comment
 * entry is offered, and parses the mission's list of nannies. Tapping a nanny row opens
 * NannyDetailActivity, and tapping the comment entry opens CommentActivity with the mission id.
 * While the screen is registered, an Integer posted on EventBus redraws the stars and the comment
 * entry.
 */
package com.dh.jygj.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.dh.jygj.bean.GetMissionNanny;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderServiceDetailActivity extends BaseActivity {
    /**
     * Views filled by the generated binder when ButterKnife.bind runs; they are null before that
     * call and after unbinding.
     */
    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.tv_status)
    TextView tvStatus;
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
    @BindView(R.id.tv_backup)
    TextView tvBackup;
    @BindView(R.id.lvi_order_service_list)
    ListViewInScrollView lviList;

    /**
     * Nannies parsed from the mission_nanny extra; a clicked row position picks the nanny to open.
     */
    private List<GetMissionNanny> dataList;
    private AdapterOrderServiceDetail adapter;
    /**
     * missionId comes from the mission_id extra and is passed on by onClick; nannyId holds the
     * last clicked row's id as a String.
     */
    private String missionId, nannyId;

    /**
     * Star icons, one per rating point: a score of 3 shows ivStar1 to ivStar3 and hides the other
     * two.
     */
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
    /**
     * Shown when the mission has no rating yet; tvGotoComment is the tappable entry that leads to
     * CommentActivity.
     */
    @BindView(R.id.tv_comment_null)
    TextView tvCommentNull;
    @BindView(R.id.tv_goto_comment)
    TextView tvGotoComment;


    /**
     * Set true only by status "2" in initInf; any score from 1 to 5, whether from the extra or an
     * event, sets it back to false.
     */
    private boolean needComment = false;//此订单完工后是否需要评价 如果暂停过  不能评价
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_service_kind)
    TextView tvServiceKind;


    /**
     * Order matters: setContentView must inflate the layout before ButterKnife.bind looks views
     * up, and binding must finish before bar, initInf or any EventBus event touches a view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_service_detail);
        ButterKnife.bind(this);
        init(this);
        // Registered here and unregistered in onDestroy with the same getActivity() value, so
        // events reach this screen only between those two calls.
        EventBus.getDefault().register(getActivity());

        bar.initBar(getActivity(),"服务详情");

        initInf();
        // A zero divider height removes the separators between nanny rows.
        lviList.setDividerHeight(0);
        lviList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Prefixing with an empty string turns the nanny id into a String whatever its
                // type, matching the String extra put below.
                nannyId = "" + dataList.get(position).getNanny_id();
                LogUtil.i("clickNannyId: " + nannyId);
                Intent intent = new Intent(getActivity(), NannyDetailActivity.class);
                intent.putExtra("nannyId", nannyId);
                startActivity(intent);
            }
        });
    }

    /**
     * Reads the detail extras and sets the views; the status switch runs first because the
     * no-score branch below depends on the needComment it sets.
     */
    private void initInf() {
        missionId = getIntent().getExtras().getString("mission_id");
        // Only statuses "1" to "4" are handled; any other value leaves tvStatus and the comment
        // entry as the layout defines them, with needComment false.
        switch (getIntent().getExtras().getString("mission_status")) {
            case "1":
                tvStatus.setText("未完工");
                tvGotoComment.setVisibility(View.GONE);
                needComment = false;
                break;
            // Status "2" is the only one that keeps the comment entry available; whether it is
            // actually shown is settled by the score check below.
            case "2":
                tvStatus.setText("已完工");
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
        // Name and phone come from SpUtil, with "" as the default, rather than from the Intent;
        // the empty-string prefix turns the stored value into text.
        tvName.setText("" + SpUtil.get("customerName", ""));
        tvPhone.setText("" + SpUtil.get("customerPhone", ""));
        tvAddress.setText(getIntent().getExtras().getString("house_address"));
        tvDate.setText(getIntent().getExtras().getString("mission_date"));
        tvTime.setText(getIntent().getExtras().getString("mission_time"));
        // Units are appended to the raw extras, so an hour of 2 reads "2小时" and a price of 80
        // reads "80元".
        tvHour.setText(getIntent().getExtras().getString("mission_hour") + "小时");
        tvPrice.setText(getIntent().getExtras().getString("mission_price") + "元");
        tvTrainName.setText(getIntent().getExtras().getString("train_name"));
        tvShopName.setText(getIntent().getExtras().getString("shop_name"));
        tvServiceType.setText(getIntent().getExtras().getString("service_type"));
        tvServiceKind.setText(getIntent().getExtras().getString("service_kind"));

        tvBackup.setText(Util.backupBlank(getIntent().getExtras().getString("mission_backup")));
        LogUtil.i("comment_score: " + getIntent().getExtras().getString("comment_score"));
        // Any non-blank score overrides the status decision: for example status "2" with score "4"
        // shows four stars and hides the comment entry.
        if (!StringUtil.isBlank(getIntent().getExtras().getString("comment_score"))) { //有评价,显示星级
            // Scores outside "1" to "5" match no case and leave the stars as the layout defines
            // them.
            switch (getIntent().getExtras().getString("comment_score")) {
                case "1":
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
        } else {//没有评价
            ivStar1.setVisibility(View.GONE);
            ivStar2.setVisibility(View.GONE);
            ivStar3.setVisibility(View.GONE);
            ivStar4.setVisibility(View.GONE);
            ivStar5.setVisibility(View.GONE);
            tvCommentNull.setVisibility(View.VISIBLE);
            // The entry is only turned on here, never off, so statuses "1", "3" and "4" rely on
            // the switch above having hidden it; status "2" with a blank score ends here with the
            // entry visible.
            if (needComment) {
                tvGotoComment.setVisibility(View.VISIBLE);
            }
        }

        // The mission_nanny extra is a JSON string turned into GetMissionNanny objects; the item
        // click reads this list by row position.
        dataList = jsonUtil.json2List(getIntent().getExtras()
                .getString("mission_nanny"), GetMissionNanny.class);

        LogUtil.i("dataList: "+getIntent().getExtras()
                .getString("mission_nanny"));
    }

    /**
     * Receives any Integer posted on EventBus while registered and redraws the rating the way
     * initInf does; 6 means no rating, and any value outside 1 to 6 changes nothing.
     */
    @Subscribe
    public void onEventMainThread(Integer commentScore) {
        LogUtil.i("EventCommentScore: " + commentScore);
        // The score is converted to a String so the same case labels as the score extra can be used,
        // for example 3 becomes "3".
        switch ("" + commentScore) {
            case "1":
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
            case "6": //未评价
                ivStar1.setVisibility(View.GONE);
                ivStar2.setVisibility(View.GONE);
                ivStar3.setVisibility(View.GONE);
                ivStar4.setVisibility(View.GONE);
                ivStar5.setVisibility(View.GONE);
                tvCommentNull.setVisibility(View.VISIBLE);
                // For "6", the comment entry follows the original status extra rather than
                // needComment: it shows only for a finished mission, status "2".
                if(getIntent().getExtras().getString("mission_status").equals("2"))  //已完工
                    tvGotoComment.setVisibility(View.VISIBLE);
                else
                    tvGotoComment.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Unregistering here pairs with the register call in onCreate, so EventBus stops delivering to
     * this activity once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(getActivity());
    }


    /**
     * Opens the comment screen for this mission; the generated binder calls this through its
     * debouncing listener on tv_goto_comment.
     */
    @OnClick(R.id.tv_goto_comment)
    public void onClick() {
        Intent intent=new Intent(getActivity(),CommentActivity.class);
        intent.putExtra("mission_id",missionId);
        startActivity(intent);
    }
}
