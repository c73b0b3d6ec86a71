package com.dh.cheesestrip.HttpUtil.callback;

import com.dh.cheesestrip.HttpUtil.HttpResObj;

/**
 * 请求回调, 都在主线程调用
 */
public abstract class Callback<T> {

    /** 请求开始前 */
    public void onBefore() {
    }

    /** 请求结束后 (在 onResponse / onFailure 之前) */
    public void onAfter() {
    }

    /** 下载进度 0..1 */
    public void inProgress(float progress) {
    }

    public abstract void onResponse(T response);

    /** 失败 (提示已由 HttpSender 显示) */
    public void onFailure(HttpResObj resObj) {
    }
}
