/*
 * Reads text from views and offers a null-tolerant blank check and a lenient integer parse that
 * never throws.
 */
package com.dh.cheesestrip.Util;

import android.widget.EditText;
import android.widget.TextView;

/**
 * 字符串工具
 */
public class StringUtil {

    /** 输入框的内容 (去掉首尾空格) */
    public static String getEditText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String getTextView(TextView textView) {
        return textView.getText().toString();
    }

    /** null、空或只有空白 */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** 空或不是整数时返回 0 */
    public static int parseInt(String str) {
        if (isBlank(str)) {
            return 0;
        }
        try {
            // Surrounding spaces are allowed, so " 7 " gives 7, while "7a" or a value beyond int
            // range such as "9999999999" gives 0.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
