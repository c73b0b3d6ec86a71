/*
 * Sets up process-wide services once at start: the shared context for the util classes, Fresco
 * image loading and JPush.
 */
package com.dh.jygj.app;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.dh.cheesestrip.Util.AndroidUtil;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Application: 工具类的全局Context, 图片加载和推送初始化
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first because toasts, preferences and file paths all read the context it stores.
        AndroidUtil.init(this);
        Fresco.initialize(this);
        JPushInterface.init(this);
    }
}
