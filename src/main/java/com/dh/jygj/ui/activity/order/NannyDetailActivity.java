/*
 * Shows the detail page of the worker named by the nannyId extra. onCreate inflates and binds the
 * layout, sets the title bar and then calls getNannyData. That method sends a SetNannyDetail
 * request carrying the id and parses the response into GetNannyDetail. It then fills in the
 * avatar, name, store, level stars, home, years of work and introduction. The views are populated
 * only when the response arrives, so until then they show whatever the layout defines.
 */
package com.dh.jygj.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.dh.cheesestrip.HttpUtil.callback.StringCallback;
import com.dh.cheesestrip.Util.ImageUtil;
import com.dh.cheesestrip.Util.jsonUtil;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.bean.GetNannyDetail;
import com.dh.jygj.bean.SetNannyDetail;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Describe:保姆详情
 */
public class NannyDetailActivity extends BaseActivity {
    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.iv_nanny_icon)
    SimpleDraweeView ivNannyIcon;
    @BindView(R.id.tv_nanny_name)
    TextView tvNannyName;
    @BindView(R.id.tv_nanny_store)
    TextView tvNannyStore;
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
    @BindView(R.id.tv_nanny_home)
    TextView tvNannyHome;
    @BindView(R.id.tv_nanny_year)
    TextView tvNannyYear;
    @BindView(R.id.tv_nanny_introduce)
    TextView tvNannyIntroduce;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nanny_detail);
        // Binding follows setContentView so the views exist, and it must come before bar is used
        // on the next lines.
        ButterKnife.bind(this);
        init(getActivity());
        bar.initBar(getActivity(),"服务师详情");
        // The request starts only after binding, because the response callback writes straight
        // into the bound views.
        getNannyData();
    }
    private void getNannyData() {
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras with a nannyId string, because the bundle is used
        // without a null check.
        String nannyId = bundle.getString("nannyId");

        SetNannyDetail set = new SetNannyDetail();
        set.setNanny_id(nannyId);
        HttpSender.getInstance().setContext(getActivity()).setHttpMode(0)
                .setUrl("http://203.0.113.10:8080/customer/nannyDetail")
                .setObj(set)
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        // The whole response string is parsed as a GetNannyDetail. Every field
                        // below is read from this object.
                        GetNannyDetail get = jsonUtil.json2Bean(response,GetNannyDetail.class);
                        // The image address is built by appending the nanny_head value to a fixed
                        // image path prefix.
                        ImageUtil.setImage(ivNannyIcon,"http://203.0.113.10/imgs/"+get.getNanny_head());
                        tvNannyName.setText(get.getNanny_name());
                        tvNannyStore.setText(get.getTrain_name());

                        // The level is matched as a string. For "3", stars 1–3 become VISIBLE and
                        // stars 4–5 GONE. A value outside "1" to "5" matches no case and leaves
                        // the stars as the layout set them. A null level throws
                        // NullPointerException, because Java switches on a String call hashCode on
                        // it.
                        switch (get.getNanny_level()){
                            case "1":
                                ivStar1.setVisibility(View.VISIBLE);
                                ivStar2.setVisibility(View.GONE);
                                ivStar3.setVisibility(View.GONE);
                                ivStar4.setVisibility(View.GONE);
                                ivStar5.setVisibility(View.GONE);
                                break;
                            case "2":
                                ivStar1.setVisibility(View.VISIBLE);
                                ivStar2.setVisibility(View.VISIBLE);
                                ivStar3.setVisibility(View.GONE);
                                ivStar4.setVisibility(View.GONE);
                                ivStar5.setVisibility(View.GONE);
                                break;
                            case "3":
                                ivStar1.setVisibility(View.VISIBLE);
                                ivStar2.setVisibility(View.VISIBLE);
                                ivStar3.setVisibility(View.VISIBLE);
                                ivStar4.setVisibility(View.GONE);
                                ivStar5.setVisibility(View.GONE);
                                break;
                            case "4":
                                ivStar1.setVisibility(View.VISIBLE);
                                ivStar2.setVisibility(View.VISIBLE);
                                ivStar3.setVisibility(View.VISIBLE);
                                ivStar4.setVisibility(View.VISIBLE);
                                ivStar5.setVisibility(View.GONE);
                                break;
                            case "5":
                                ivStar1.setVisibility(View.VISIBLE);
                                ivStar2.setVisibility(View.VISIBLE);
                                ivStar3.setVisibility(View.VISIBLE);
                                ivStar4.setVisibility(View.VISIBLE);
                                ivStar5.setVisibility(View.VISIBLE);
                                break;
                        }

                        tvNannyHome.setText(get.getNanny_root());
                        // The value is concatenated with the 年 suffix, so a value of 5 displays as
                        // "5年".
                        tvNannyYear.setText(get.getNanny_year()+"年");//从业年限
                        tvNannyIntroduce.setText(get.getNanny_exp());
                    }
                }).sender();
    }
}
