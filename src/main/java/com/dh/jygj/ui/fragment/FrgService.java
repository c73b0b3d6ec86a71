/*
 * Shows the service list screen. When the lazy view is created, it inflates the layout, binds the
 * views, starts an image banner and prepares one Intent for the detail screen. When any of the
 * fifteen service tiles is tapped, it loads four string extras into that shared Intent and starts
 * ServiceDetailActivity. The two ad images and the three banner positions instead open web pages
 * through Util.intentWeb. onClick reads the Intent built in onCreateViewLazy, so the view has to
 * be created before taps are handled.
 */
package com.dh.jygj.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dh.cheesestrip.Util.ImageNewUtil;
import com.dh.jygj.R;
import com.dh.jygj.app.BaseFragment;
import com.dh.jygj.app.Util;
import com.dh.jygj.ui.activity.index.ServiceDetailActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务列表
 */

public class FrgService extends BaseFragment {

    /**
     * The binding fields stay package-private so the view binder in this package can assign and
     * clear them.
     */
    @BindView(R.id.ll_s01)
    LinearLayout llS01;
    @BindView(R.id.ll_s02)
    LinearLayout llS02;
    @BindView(R.id.ll_s03)
    LinearLayout llS03;
    @BindView(R.id.ll_s04)
    LinearLayout llS04;
    @BindView(R.id.ll_s05)
    LinearLayout llS05;
    @BindView(R.id.ll_s06)
    LinearLayout llS06;
    @BindView(R.id.ll_s07)
    LinearLayout llS07;
    @BindView(R.id.ll_s08)
    LinearLayout llS08;
    @BindView(R.id.ll_s09)
    LinearLayout llS09;
    @BindView(R.id.ll_s10)
    LinearLayout llS10;
    @BindView(R.id.ll_s11)
    LinearLayout llS11;
    @BindView(R.id.ll_s12)
    LinearLayout llS12;
    @BindView(R.id.ll_s13)
    LinearLayout llS13;
    @BindView(R.id.ll_s14)
    LinearLayout llS14;
    @BindView(R.id.ll_s15)
    LinearLayout llS15;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_ad1)
    ImageView ivAd1;
    @BindView(R.id.iv_ad2)
    ImageView ivAd2;
    /**
     * One Intent is reused for every tile tap, so each tap overwrites the same extra keys.
     */
    private Intent intent;
    /**
     * Root of the inflated layout, kept after onCreateViewLazy.
     */
    private View view;
    /**
     * Image addresses handed to the banner, in the order the click switch expects.
     */
    private List<String> bannerList=new ArrayList<>();//广告位

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Inflated with a null parent, so the layout's root is not attached to or sized against a
        // container here.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_service, null);
        // initImageCycle reads banner, so it runs after this call.
        init(this, view);
        initImageCycle();
        // Created once per view creation and shared by every tile case in onClick.
        intent = new Intent(getActivity(), ServiceDetailActivity.class);
    }

    private void initImageCycle() {
        // Positions 1, 2 and 3 each open one web page; any other position the banner reports does
        // nothing.
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The cases follow the order of the three images added below, so reordering
                // bannerList means reordering this switch as well.
                switch (position) {
                    case 1://新会员注册送好礼
                        Util.intentWeb(getActivity(),"新会员注册送好礼","http://203.0.113.1/web/app/new_member.html");
                        break;
                    case 2://关于我们
                        Util.intentWeb(getActivity(),"关于我们","http://203.0.113.1/web/app/company_about.html");
                        break;
                    case 3://充值有礼
                        Util.intentWeb(getActivity(),"充值有礼","http://203.0.113.1/web/app/charge_money.html");
                        break;
                }
            }
        });
        bannerList.add("http://203.0.113.1/imgs/banner_1.png");//新会员注册送好礼
        bannerList.add("http://203.0.113.1/imgs/banner_2.png");//关于我们
        bannerList.add("http://203.0.113.1/imgs/banner_3.png");//充值有礼
        // The banner is started only after both the click listener and the image list are in
        // place.
        ImageNewUtil.startBanner(banner,bannerList);
    }

    @OnClick({R.id.iv_ad1, R.id.iv_ad2, R.id.ll_s01, R.id.ll_s02, R.id.ll_s03, R.id.ll_s04, R.id.ll_s05, R.id.ll_s06, R.id.ll_s07,
            R.id.ll_s08, R.id.ll_s09, R.id.ll_s10, R.id.ll_s11, R.id.ll_s12, R.id.ll_s13, R.id.ll_s14, R.id.ll_s15})
    public void onClick(View view) {
        // Each tile case sets all four extras before starting the activity. Because the Intent is
        // shared, a case that left one out would send the value from the previous tap.
        switch (view.getId()) {
            // All values go in as strings, including the numeric category ids.
            case R.id.ll_s01://日常保洁
                intent.putExtra("service_category_one", "8");
                intent.putExtra("service_category_two", "1");
                intent.putExtra("category_one_name", "日常保洁");
                intent.putExtra("order_type", "3_1");
                startActivity(intent);
                break;
            case R.id.ll_s02://深度清洁
                intent.putExtra("service_category_one", "9");
                intent.putExtra("service_category_two", "1");
                intent.putExtra("category_one_name", "深度清洁");
                intent.putExtra("order_type", "3_2");
                startActivity(intent);
                break;
            // For example, tapping ll_s03 sends service_category_one "9", service_category_two
            // "2", category_one_name 新居开荒 and order_type "3_2". It shares category one with ll_s02
            // and differs only in category two.
            case R.id.ll_s03://新居开荒
                intent.putExtra("service_category_one", "9");
                intent.putExtra("service_category_two", "2");
                intent.putExtra("category_one_name", "新居开荒");
                intent.putExtra("order_type", "3_2");
                startActivity(intent);
                break;
            case R.id.ll_s04://玻璃清洁
                intent.putExtra("service_category_one", "13");
                intent.putExtra("service_category_two", "1");
                intent.putExtra("category_one_name", "玻璃清洁");
                intent.putExtra("order_type", "3_2");
                startActivity(intent);
                break;
            case R.id.ll_s05://地板打蜡
                intent.putExtra("service_category_one", "14");
                intent.putExtra("service_category_two", "1");
                intent.putExtra("category_one_name", "地板打蜡");
                intent.putExtra("order_type", "3_2");
                startActivity(intent);
                break;
            case R.id.ll_s06://空调清洗
                intent.putExtra("service_category_one", "16");
                intent.putExtra("service_category_two", "0");
                intent.putExtra("category_one_name", "空调清洗");
                intent.putExtra("order_type", "3_5");
                startActivity(intent);
                break;
            case R.id.ll_s07://冰箱清洗
                intent.putExtra("service_category_one", "17");
                intent.putExtra("service_category_two", "0");
                intent.putExtra("category_one_name", "冰箱清洗");
                intent.putExtra("order_type", "3_4");
                startActivity(intent);
                break;
            case R.id.ll_s08://油烟机清洗
                intent.putExtra("service_category_one", "18");
                intent.putExtra("service_category_two", "0");
                intent.putExtra("category_one_name", "油烟机清洗");
                intent.putExtra("order_type", "3_4");
                startActivity(intent);
                break;
            case R.id.ll_s09://洗衣机清洗
                intent.putExtra("service_category_one", "15");
                intent.putExtra("service_category_two", "0");
                intent.putExtra("category_one_name", "洗衣机清洗");
                intent.putExtra("order_type", "3_4");
                startActivity(intent);
                break;
            case R.id.ll_s10://除甲醛
                intent.putExtra("service_category_one", "44");
                intent.putExtra("service_category_two", "1");
                intent.putExtra("category_one_name", "除甲醛");
                intent.putExtra("order_type", "3_4");
                startActivity(intent);
                break;
            // ll_s11 to ll_s15 use order_type values beginning with 1 or 2 rather than 3, and all
            // but ll_s11 send service_category_two "0".
            case R.id.ll_s11://长期钟点工
                intent.putExtra("service_category_one", "1");
                intent.putExtra("service_category_two", "1");
                intent.putExtra("category_one_name", "长期钟点工");
                intent.putExtra("order_type", "1");
                startActivity(intent);
                break;
            case R.id.ll_s12://白班服务
                intent.putExtra("service_category_one", "2");
                intent.putExtra("service_category_two", "0");
                intent.putExtra("category_one_name", "白班服务");
                intent.putExtra("order_type", "2_2");
                startActivity(intent);
                break;
            case R.id.ll_s13://住家服务
                intent.putExtra("service_category_one", "4");
                intent.putExtra("service_category_two", "0");
                intent.putExtra("category_one_name", "住家服务");
                intent.putExtra("order_type", "2");
                startActivity(intent);
                break;
            case R.id.ll_s14://育儿嫂
                intent.putExtra("service_category_one", "6");
                intent.putExtra("service_category_two", "0");
                intent.putExtra("category_one_name", "育儿嫂");
                intent.putExtra("order_type", "2");
                startActivity(intent);
                break;
            case R.id.ll_s15://月嫂
                intent.putExtra("service_category_one", "19");
                intent.putExtra("service_category_two", "0");
                intent.putExtra("category_one_name", "月嫂");
                intent.putExtra("order_type", "2_3");
                startActivity(intent);
                break;
            // The two ad images open the same pages as banner positions 1 and 2 and leave the
            // shared Intent untouched.
            case R.id.iv_ad1://新会员注册送好礼
                Util.intentWeb(getActivity(),"新会员注册送好礼","http://203.0.113.1/web/app/new_member.html");
                break;
            case R.id.iv_ad2://关于我们
                Util.intentWeb(getActivity(),"关于我们","http://203.0.113.1/web/app/company_about.html");
                break;
        }
    }
}
