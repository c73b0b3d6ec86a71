/*
 * Hosts a three-tab home screen: a pager of lazy fragments that cannot be swiped, driven by a tab
 * indicator whose icon set depends on a stored flag. onCreate binds the views and builds the
 * indicator pager in initWidget, then installs the adapter in initData, so that order must hold.
 * Two static handlers let other code switch the shown tab or swap the icon set, and they exist
 * only once onCreate has run.
 */
package com.dh.jygj.ui.activity.other;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.dh.cheesestrip.Util.SpUtil;
import com.dh.jygj.R;
import com.dh.jygj.adapter.AdapterMainTab;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.ui.fragment.FrgOrder;
import com.dh.jygj.ui.fragment.FrgService;
import com.dh.jygj.ui.fragment.FrgUser;
import com.shizhefei.fragment.LazyFragment;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.viewpager.SViewPager;

/**
 * Class: 主页 - 1首页 - 2订单 - 3我的
 */

public class MainActivity extends BaseActivity {


    @BindView(R.id.tabmain_viewPager)
    SViewPager viewPager;
    @BindView(R.id.tabmain_indicator)
    Indicator indicator;

    private IndicatorViewPager indicatorViewPager;

    private AdapterMainTab adapter;

    private String[] tabText = {"首页", "订单", "我的"};
    private int[] tabIcon = {R.drawable.maintab_0_selector, R.drawable.maintab_1_selector,
            R.drawable.maintab_3_selector};
    private int[] tabIconRed = {R.drawable.maintab_0_selector, R.drawable.maintab_1_selector_red,
            R.drawable.maintab_3_selector};
    /**
     * Labels, both icon arrays and fragments are matched by index, and the red icon set differs
     * from the normal one only in the second icon.
     */
    private LazyFragment[] tabFrg = {new FrgService(), new FrgOrder(), new FrgUser()};

    public static Handler mHandler;
    public static Handler tabHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        init(this);
        initWidget();
        initData();

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // msg.what is the tab index, so 2 selects the third tab, with animation.
                indicatorViewPager.setCurrentItem(msg.what, true);
            }
        };

        tabHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A what of 1 switches to the red icon set, and any other value restores the
                // normal one.
                if (msg.what == 1) {
                    adapter.setTabIcon(tabIconRed);
                } else {
                    adapter.setTabIcon(tabIcon);
                }
            }
        };
    }

    private void initData() {
        // A stored 1, as a number or a string, prints as "1" and starts the screen with the red
        // icon set; the default 0 uses the normal set.
        if (SpUtil.get("orderNeedRed", 0).toString().equals("1")){
            adapter = new AdapterMainTab(getSupportFragmentManager(), this, tabText, tabIconRed, tabFrg);
        } else {
            adapter = new AdapterMainTab(getSupportFragmentManager(), this, tabText, tabIcon, tabFrg);
        }
        indicatorViewPager.setAdapter(adapter);
    }

    private void initWidget() {
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        viewPager.setCanScroll(false);
        // A limit of 3 covers the other two of the three pages, so no tab fragment is destroyed
        // when switching tabs.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The push alias is reset to the stored customer phone on every resume, or to an empty
        // string when none is saved.
        JPushInterface.setAlias(getActivity(), SpUtil.get("customerPhone", "").toString(), null);
    }
}
