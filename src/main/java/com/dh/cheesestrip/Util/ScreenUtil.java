/*
 * Converts dp to pixels with rounding: density 2.75 and 10 dp give 27.5 + 0.5, truncated to 28.
 */
package com.dh.cheesestrip.Util;

import android.content.Context;

/**
 * 屏幕尺寸换算
 */
public class ScreenUtil {

    /** dp 转 px */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
