/*
 * App-level helpers for opening the in-app web page and formatting dates through DateUtil.
 */
package com.dh.jygj.app;

import android.content.Context;
import android.content.Intent;

import com.dh.cheesestrip.Util.DateUtil;
import com.dh.cheesestrip.Util.StringUtil;
import com.dh.jygj.ui.activity.other.WebActivity;

import java.util.Calendar;
import java.util.Date;

/**
 * 项目内的公共方法
 */
public class Util {

    /** 打开网页 */
    public static void intentWeb(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Needed when the context is not an Activity, as in AndroidUtil.intentAct.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 毫秒数(文本) → yyyy-MM-dd HH:mm:ss */
    public static String dateToStringAll(String millis) {
        // The text must be a whole number of milliseconds; anything else throws
        // NumberFormatException.
        return DateUtil.dateToString("yyyy-MM-dd HH:mm:ss", Long.parseLong(millis));
    }

    /** 毫秒数 → yyyy-MM-dd */
    public static String dateToStringNoHMS(long millis) {
        return DateUtil.dateToString("yyyy-MM-dd", millis);
    }

    /** 空备注显示为"无" */
    public static String backupBlank(String backup) {
        return StringUtil.isBlank(backup) ? "无" : backup;
    }

    /** 开始日期加N个月, yyyy-MM-dd */
    public static String getMonthN(Date start, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        // Calendar clamps the day to the target month, so January 31 plus one month gives the last
        // day of February.
        calendar.add(Calendar.MONTH, months);
        return DateUtil.dateToString("yyyy-MM-dd", calendar.getTime());
    }
}
