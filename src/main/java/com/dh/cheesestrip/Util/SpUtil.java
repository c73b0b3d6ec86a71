/*
 * Reads and writes one private preferences file through AndroidUtil's context. The type of the
 * default picks getInt or getString, so def must be an Integer or a String. put stores Integers as
 * int and any other value as its String.valueOf text, and apply writes to disk in the background.
 */
package com.dh.cheesestrip.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences (文件 jygj): Integer 存为 int, 其他存为 String
 */
public class SpUtil {

    private static SharedPreferences sp() {
        return AndroidUtil.context.getSharedPreferences("jygj", Context.MODE_PRIVATE);
    }

    /** 返回值的类型跟 def 一致 */
    public static Object get(String key, Object def) {
        if (def instanceof Integer) {
            return sp().getInt(key, (Integer) def);
        }
        return sp().getString(key, (String) def);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
