/*
 * Formats and parses dates with a new SimpleDateFormat per call. It reads the year, month or
 * weekday of a yyyy-MM-dd string through one shared Calendar lookup.
 */
package com.dh.cheesestrip.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

    public static String dateToString(String pattern, Date date) {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe; the
        // default locale and time zone apply.
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String dateToString(String pattern, long millis) {
        return dateToString(pattern, new Date(millis));
    }

    /** 格式不对或日期不存在 (如 02-30) 时返回 null */
    public static Date stringToDate(String pattern, String date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Strict parsing rejects out-of-range parts instead of rolling them over, so "2020-02-30"
        // gives null rather than March 1.
        format.setLenient(false);
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 今天起第 n 天, yyyy-MM-dd */
    public static String getDayN(int n) {
        Calendar calendar = Calendar.getInstance();
        // Calendar carries the overflow, so n = 1 on the last day of a month yields the first day
        // of the next month; a negative n goes back.
        calendar.add(Calendar.DAY_OF_MONTH, n);
        return dateToString("yyyy-MM-dd", calendar.getTime());
    }

    public static long Date2Long(Date date) {
        return date.getTime();
    }

    /** yyyy-MM-dd 的年 */
    public static int getYearByFomatDate(String date) {
        return field(date, Calendar.YEAR);
    }

    /** yyyy-MM-dd 的月 (1..12) */
    public static int getMonthByFomatDate(String date) {
        return field(date, Calendar.MONTH) + 1;
    }

    /** yyyy-MM-dd 是星期几: 1=周一 .. 7=周日 */
    public static int getWeekDate(String date) {
        // Calendar numbers Sunday 1 through Saturday 7; adding 5, taking mod 7 and adding 1 moves
        // Sunday to 7 and Monday to 1, and Saturday gives 12 % 7 + 1 = 6.
        return (field(date, Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }

    private static int field(String date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(stringToDate("yyyy-MM-dd", date));
        return calendar.get(field);
    }
}
