/*
 * Static helpers for toasts, starting screens, WebView setup, APK install, dialing and launching
 * other apps. FileUtil and SpUtil also read the static context that init sets, so App.onCreate
 * must call init before any of them run.
 */
package com.dh.cheesestrip.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.io.File;

/**
 * 常用 Android 操作, 使用前由 Application 调用 init
 */
public class AndroidUtil {
    /** Application 的 Context */
    static Context context;

    public static void init(Context ctx) {
        // Keeping the application context instead of the caller's avoids holding an Activity after
        // it is destroyed.
        context = ctx.getApplicationContext();
    }

    public static void toast(String msg) {
        // Needs init to have run; HttpSender calls it only from code posted to the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** 打开 Activity */
    public static void intentAct(Context ctx, Class<?> cls) {
        Intent intent = new Intent(ctx, cls);
        // Starting an Activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    /** 开启 JS, 不用缓存, 链接在本 WebView 中打开 */
    public static void setWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient());
    }

    /** 安装 apk */
    public static void installApk(Context ctx, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".fileprovider" and must match a provider
        // declared in the manifest, or getUriForFile throws; the read grant lets the installer
        // open the content URI.
        Uri uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ctx.startActivity(intent);
    }

    /** 打开拨号界面 */
    public static void sendPhone(Context ctx, String phone) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        ctx.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** 按包名打开其他应用 */
    public static void openAPP(Context ctx, String packageName) {
        // Null means the package has no launchable entry, which is reported with the not-installed
        // toast.
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            toast("未安装该应用");
            return;
        }
        ctx.startActivity(intent);
    }
}
