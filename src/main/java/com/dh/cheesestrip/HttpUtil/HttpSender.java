/*
 * Runs one HTTP request per instance off the main thread and hands the outcome back on the main
 * looper. The builder setters fill per-request fields, and then sender() calls onBefore, may show
 * a progress dialog and starts a worker thread. That thread either posts the bean's fields as a
 * URL-encoded form and parses the JSON reply, or streams a GET response into the file a
 * FileCallBack names. Each outcome goes through finish() before delivery, so the dialog is gone
 * and onAfter has run before onResponse or onFailure. Mode 3 requires a FileCallBack, and every
 * other mode takes the form path.
 */
package com.dh.cheesestrip.HttpUtil;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dh.cheesestrip.HttpUtil.callback.Callback;
import com.dh.cheesestrip.HttpUtil.callback.FileCallBack;
import com.dh.cheesestrip.Util.AndroidUtil;
import com.dh.cheesestrip.Util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;

/**
 * 网络请求: HttpSender.getInstance().setContext(..).setHttpMode(0).setObj(bean).setUrl(url).setCallback(..).sender()
 * 模式 0: POST 表单 (bean 的字段), 返回 {"code","msg","data"}; 模式 3: GET 下载文件。
 * 请求在子线程, 回调在主线程。
 */
public class HttpSender {
    private Context context;
    private int httpMode;
    private Object obj;
    private String url;
    private boolean showDialog = true;
    private Callback<?> callback;
    private ProgressDialog dialog;
    /**
     * Bound to the main looper when the object is built, so the sender can be created on any
     * thread and every callback, progress included, still runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** 每次返回新的请求 */
    public static HttpSender getInstance() {
        // A fresh object per call keeps the fields of separate requests apart, because no field
        // here is static.
        return new HttpSender();
    }

    /**
     * 服务器地址: 设置了系统属性 jygj.server 时, 把 http://203.0.113.1(0)[:8080] 换成它
     */
    public static String realUrl(String url) {
        String server = System.getProperty("jygj.server");
        if (server == null || url == null) {
            return url;
        }
        // The pattern matches only the built-in default host whose last octet is 1 or 10, with or
        // without port 8080, and only when a slash or the end follows, so a host ending in .100 is
        // left alone; quoteReplacement keeps any $ or backslash in the property literal.
        return url.replaceFirst("^http://203\\.0\\.113\\.(1|10)(:8080)?(?=/|$)", Matcher.quoteReplacement(server));
    }

    public HttpSender setContext(Context context) {
        this.context = context;
        return this;
    }

    public HttpSender setHttpMode(int httpMode) {
        this.httpMode = httpMode;
        return this;
    }

    public HttpSender setObj(Object obj) {
        this.obj = obj;
        return this;
    }

    public HttpSender setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpSender setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    public HttpSender setCallback(Callback<?> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Must be called after setCallback, since onBefore and both result paths use the callback.
     */
    public void sender() {
        callback.onBefore();
        // Without a Context no dialog is shown, but the request still runs.
        if (context != null && showDialog) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.show();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from either path, including a non-200 status, a missing "code"
                    // key or unparsable JSON, falls into the catch below and becomes the generic
                    // failure with code -1.
                    final Object result = httpMode == 3 ? download() : post();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // finish() runs first so the dialog closes and onAfter fires before
                            // the result is delivered.
                            finish();
                            deliver(result);
                        }
                    });
                } catch (Exception e) {
                    LogUtil.i("HttpSender " + url + " : " + e);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                            AndroidUtil.toast("网络连接失败");
                            // Network errors reach onFailure with code -1 and a null data field.
                            callback.onFailure(new HttpResObj(-1, "网络连接失败", null));
                        }
                    });
                }
            }
        }).start();
    }

    /** 关闭加载框, 通知请求结束 */
    private void finish() {
        if (dialog != null) {
            dialog.dismiss();
        }
        callback.onAfter();
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object result) {
        // Mode 3 hands over the downloaded File; other modes deliver only the "data" JSON text
        // when code is 0, and otherwise toast the server message and pass the whole reply to
        // onFailure.
        if (httpMode == 3) {
            ((Callback<File>) callback).onResponse((File) result);
            return;
        }
        HttpResObj res = (HttpResObj) result;
        if (res.getCode() == 0) {
            ((Callback<String>) callback).onResponse(res.getData());
        } else {
            AndroidUtil.toast(res.getMsg());
            callback.onFailure(res);
        }
    }

    private HttpURLConnection open() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(realUrl(url)).openConnection();
        // Connecting may take up to 10 s and each read may block up to 30 s before an exception
        // ends the request.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(30000);
        return conn;
    }

    /** POST 表单, 解析 {"code","msg","data"} */
    private HttpResObj post() throws Exception {
        // The body is built before connecting, so a reflection error ends the request without
        // opening a connection.
        byte[] body = form().getBytes("UTF-8");
        HttpURLConnection conn = open();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body);
        }
        // Any status other than 200 throws, which sender() reports as a network failure rather
        // than as a server message.
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + conn.getResponseCode());
        }
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            // With no total and no callback, the reply is only buffered and no progress is
            // reported.
            copy(in, text, 0, null);
        }
        JsonObject json = new Gson().fromJson(text.toString("UTF-8"), JsonObject.class);
        JsonElement msg = json.get("msg");
        // data is kept as JSON text through toString, so an object stays object text and a string
        // value arrives quoted, for example abc comes back as "abc" with its quotes; a missing or
        // JSON-null msg or data becomes "".
        JsonElement data = json.get("data");
        return new HttpResObj(json.get("code").getAsInt(),
                msg == null || msg.isJsonNull() ? "" : msg.getAsString(),
                data == null || data.isJsonNull() ? "" : data.toString());
    }

    /** bean 的非静态、非空字段: 字段名=值 */
    private String form() throws Exception {
        StringBuilder sb = new StringBuilder();
        if (obj == null) {
            return "";
        }
        // Only fields declared on the bean's own class are sent, not inherited ones, in the order
        // reflection returns them.
        for (Field f : obj.getClass().getDeclaredFields()) {
            // Synthetic fields, such as an inner class's reference to its outer instance, are
            // skipped along with static ones.
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
                continue;
            }
            f.setAccessible(true);
            Object value = f.get(obj);
            // A null field is left out entirely rather than sent as an empty value.
            if (value == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Names and String.valueOf values are URL-encoded as UTF-8; for example fields name "a
            // b" and age 3 give "name=a+b&age=3".
            sb.append(URLEncoder.encode(f.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
        }
        return sb.toString();
    }

    /** GET 下载到 FileCallBack 的文件, 主线程报告进度 */
    private File download() throws IOException {
        HttpURLConnection conn = open();
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + conn.getResponseCode());
        }
        // The cast requires a FileCallBack in mode 3; creating the parent directory lets the
        // FileOutputStream open a path in a new folder.
        File file = ((FileCallBack) callback).getFile();
        file.getParentFile().mkdirs();
        try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            // getContentLength is -1 when the server sends no length, and that turns progress
            // reporting off in copy.
            copy(in, out, conn.getContentLength(), callback);
        }
        return file;
    }

    /** 复制流; total > 0 时每变化 1% 报告一次进度 */
    private void copy(InputStream in, OutputStream out, long total, final Callback<?> progress) throws IOException {
        byte[] buf = new byte[8192];
        long done = 0;
        // Starting at -1 makes the first chunk always report, even when it is below 1 %.
        int percent = -1;
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
            done += n;
            // The integer percentage gates the posts: with total 200000 and a first read of 8192
            // bytes, 819200 / 200000 gives 4, so one update with fraction 0.04096 is posted and
            // none follows until 5 % is reached. These posts share the handler with the final
            // result post, so they run before it.
            if (progress != null && total > 0 && (int) (done * 100 / total) != percent) {
                percent = (int) (done * 100 / total);
                final float fraction = done / (float) total;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progress.inProgress(fraction);
                    }
                });
            }
        }
    }
}
