/*
 * Thin wrappers over android.util.Log at info and debug level under one fixed tag.
 */
package com.dh.cheesestrip.Util;

import android.util.Log;

/**
 * 日志, tag 为 jygj
 */
public class LogUtil {
    private static final String TAG = "jygj";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
