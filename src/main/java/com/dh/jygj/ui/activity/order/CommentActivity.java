/*
 * Lets the user rate a task from one to five stars with a text comment and submit it. onCreate
 * inflates the layout, binds the views and turns the title bar's right-hand action into a text
 * button that calls SendComment. onClick records the tapped star's position in starScore and
 * redraws all five star images. SendComment later reads starScore together with the mission_id
 * extra. On a server response it shows a toast, posts the score on the default EventBus and closes
 * the screen.
 */
package com.dh.jygj.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.dh.cheesestrip.HttpUtil.callback.StringCallback;
import com.dh.cheesestrip.Util.AndroidUtil;
import com.dh.cheesestrip.Util.LogUtil;
import com.dh.cheesestrip.Util.StringUtil;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.bean.SetAddComment;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论界面 Describe:
 */
public class CommentActivity extends BaseActivity {
    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.et_comment_content)
    EditText etContent;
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
     * Holds the current rating, 1 to 5. It starts at 1, so submitting before any star is tapped
     * sends a score of "1".
     */
    private int starScore = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        init(getActivity());
        bar.initBar(getActivity(), "评价");
        // Hiding the icon leaves only the text set on the next line as the save action.
        bar.iv_right.setVisibility(View.GONE);
        bar.setRightText("保存");
        bar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendComment();
            }
        });
    }

    private void SendComment() {
        LogUtil.i("starScore: " + starScore);
        // The launching intent must carry extras with a mission_id string, because the bundle is
        // used without a null check.
        Bundle bundle = getIntent().getExtras();
        String mission_id = bundle.getString("mission_id");
        SetAddComment set = new SetAddComment();
        set.setMission_id(mission_id);
        // The score is sent as a string, so a rating of 4 becomes "4".
        set.setMission_score(starScore + "");
        // The comment text is taken from the EditText through StringUtil.getEditText when the save
        // action fires.
        set.setMission_content(StringUtil.getEditText(etContent));
        HttpSender.getInstance().setContext(getActivity()).setHttpMode(0)
                .setUrl("http://203.0.113.10:8080/customer/addComment")
                .setObj(set)
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        AndroidUtil.toast("提交成功");
                        // starScore is autoboxed to an Integer, so subscribers listening for
                        // Integer events receive the submitted rating.
                        EventBus.getDefault().post(starScore);
                        // The screen closes only inside onResponse, so it stays open when no
                        // response arrives.
                        finish();
                    }
                }).sender();
    }

    @OnClick({R.id.iv_star1, R.id.iv_star2, R.id.iv_star3, R.id.iv_star4, R.id.iv_star5})
    public void onClick(View view) {
        // Each case gives the star drawable to every star up to the tapped one and star1 to the
        // rest. For example, tapping the third star makes stars 1–3 star2 and stars 4–5 star1, and
        // sets starScore to 3.
        switch (view.getId()) {
            case R.id.iv_star1:
                ivStar1.setImageResource(R.drawable.star2);
                starScore = 1;
                ivStar2.setImageResource(R.drawable.star1);
                ivStar3.setImageResource(R.drawable.star1);
                ivStar4.setImageResource(R.drawable.star1);
                ivStar5.setImageResource(R.drawable.star1);
                break;
            case R.id.iv_star2:
                ivStar2.setImageResource(R.drawable.star2);
                starScore = 2;
                ivStar1.setImageResource(R.drawable.star2);
                ivStar3.setImageResource(R.drawable.star1);
                ivStar4.setImageResource(R.drawable.star1);
                ivStar5.setImageResource(R.drawable.star1);
                break;
            case R.id.iv_star3:
                ivStar3.setImageResource(R.drawable.star2);
                starScore = 3;
                ivStar1.setImageResource(R.drawable.star2);
                ivStar2.setImageResource(R.drawable.star2);
                ivStar4.setImageResource(R.drawable.star1);
                ivStar5.setImageResource(R.drawable.star1);
                break;
            case R.id.iv_star4:
                ivStar4.setImageResource(R.drawable.star2);
                starScore = 4;
                ivStar1.setImageResource(R.drawable.star2);
                ivStar2.setImageResource(R.drawable.star2);
                ivStar3.setImageResource(R.drawable.star2);
                ivStar5.setImageResource(R.drawable.star1);
                break;
            case R.id.iv_star5:
                ivStar5.setImageResource(R.drawable.star2);
                starScore = 5;
                ivStar1.setImageResource(R.drawable.star2);
                ivStar2.setImageResource(R.drawable.star2);
                ivStar3.setImageResource(R.drawable.star2);
                ivStar4.setImageResource(R.drawable.star2);
                break;

        }
    }
}
