/*
 * Base for screens: it binds ButterKnife views and keeps the activity registered in ActUtil from
 * init until onDestroy, so killActivity can find it.
 */
package com.dh.jygj.app;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.dh.cheesestrip.Util.ActUtil;

/**
 * 所有页面的基类
 */
public class BaseActivity extends FragmentActivity {

    /**
     * setContentView之后调用: 绑定控件, 并登记到ActUtil以便关闭
     */
    public void init(Activity activity) {
        ButterKnife.bind(activity);
        // The instance registered is always this one, whatever activity is passed to bind.
        ActUtil.getInstance().add(this);
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActUtil.getInstance().remove(this);
    }
}
