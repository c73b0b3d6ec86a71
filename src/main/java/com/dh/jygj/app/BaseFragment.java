/*
 * Base for the main tab fragments: it sets the lazily shown content view and then binds the
 * ButterKnife fields of target to that view.
 */
package com.dh.jygj.app;

import android.view.View;

import butterknife.ButterKnife;

import com.shizhefei.fragment.LazyFragment;

/**
 * 主页各Tab的基类
 */
public class BaseFragment extends LazyFragment {

    /**
     * 显示布局并绑定控件
     */
    public void init(Object target, View view) {
        setContentView(view);
        ButterKnife.bind(target, view);
    }
}
