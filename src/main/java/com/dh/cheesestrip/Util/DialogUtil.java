/*
 * Singleton that owns at most one custom-content dialog: each show first dismisses the previous
 * one, and dismissDialog clears the reference so that a later call does nothing.
 */
package com.dh.cheesestrip.Util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * 显示一个自定义内容的对话框 (同一时间只有一个)
 */
public class DialogUtil {
    private static DialogUtil instance;
    private Dialog dialog;

    public static synchronized DialogUtil getInstance() {
        if (instance == null) {
            instance = new DialogUtil();
        }
        return instance;
    }

    /** 可取消的对话框 */
    public void showDialog(Context context, View view) {
        show(context, view, true);
    }

    /** 不可取消的对话框 */
    public void showNoCancelDialog(Context context, View view) {
        show(context, view, false);
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void show(Context context, View view, boolean cancelable) {
        // Dismissing first keeps a second show from leaving the earlier dialog open with no
        // reference left to close it.
        dismissDialog();
        dialog = new Dialog(context);
        // The no-title feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.show();
    }
}
