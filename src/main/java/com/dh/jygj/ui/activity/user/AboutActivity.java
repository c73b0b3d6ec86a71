/*
 * Shows the about screen and runs an in-app update check from the title bar's right text.
 * upDateInfo posts the platform and type to the version endpoint and stores the reply in the v*
 * fields. If the returned code is above the installed code from getAppVersionCode, dialogUpdate
 * offers the update. Accepting calls getUpdateApp, which downloads the APK to the SD path and
 * reports progress in a notification that initNotification must create first. The file is
 * installed only when isSignedLikeInstalledApp finds its package name and signatures match the
 * installed app; otherwise it is deleted.
 */
package com.dh.jygj.ui.activity.user;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dh.cheesestrip.HttpUtil.HttpResObj;
import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.dh.cheesestrip.HttpUtil.callback.FileCallBack;
import com.dh.cheesestrip.HttpUtil.callback.StringCallback;
import com.dh.cheesestrip.Util.AndroidUtil;
import com.dh.cheesestrip.Util.DialogUtil;
import com.dh.cheesestrip.Util.FileUtil;
import com.dh.cheesestrip.Util.LogUtil;
import com.dh.cheesestrip.Util.StringUtil;
import com.dh.cheesestrip.Util.jsonUtil;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.bean.GetUpDateVersion;
import com.dh.jygj.bean.SetUpDateVersion;

import java.io.File;
import java.util.Arrays;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Both stay null until initNotification runs from the download's onBefore. showNotification,
     * onFailure and onAfter all use them, so they rely on that callback order.
     */
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    private int notification_id = 666;
    private TextView tvUpdate, tvCancel, tvCancel2, tvInfo;

    /**
     * vCode through vUrl are overwritten by each version response. dialogUpdate later reads vName,
     * and getUpdateApp reads vName and vUrl.
     */
    private String vCode;//版本号
    private String vName;//版本名字
    private String vPlatform;
    private String vType;
    private String vBackup;
    private String vUrl;//下载地址

    /**
     * Read once in onCreate. It is 0 when the package lookup fails, so any server code above 0
     * then counts as newer.
     */
    private int vCodeNow;//当前的版本号


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        init(this);

        // The right text of the title bar is the only trigger for the update check. Its icon is
        // hidden just below, so only the text shows.
        bar.initBar(this,"关于我们");
        bar.setRightText("更新");
        bar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upDateInfo();
            }
        });
        bar.iv_right.setVisibility(View.GONE);
        // Installed version code, compared later against the server's code in upDateInfo.
        vCodeNow = getAppVersionCode(getActivity());
        LogUtil.i("目前版本号: "+vCodeNow);
        tvVersion.setText("1.1");

    }

    /**
     * Posts the first download notification under id 1. showNotification, onFailure and the cancel
     * in onAfter all use the same id, so they update or remove this single entry.
     */
    private void initNotification() {
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setContentTitle("家有管家APP更新").setContentText("开始下载中").setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT).setOngoing(false).setSmallIcon(R.mipmap.ic_launcher);
        Notification notify3 = mBuilder.build();
        mNotificationManager.notify(1, notify3);
    }

    @OnClick(R.id.tv_protocol)
    public void onClick() {
        AndroidUtil.intentAct(this,ProtocolActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Each call inflates a fresh dialog view and reassigns the four text fields. Only the update
     * and cancel buttons are shown here; the second cancel is hidden.
     */
    private void dialogUpdate() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_about_update, null, false);
        tvInfo = (TextView) view.findViewById(R.id.tv_update_info);
        tvUpdate = (TextView) view.findViewById(R.id.tv_dialog_about_update);
        tvCancel = (TextView) view.findViewById(R.id.tv_dialog_about_cancel);
        tvCancel2 = (TextView) view.findViewById(R.id.tv_dialog_about_cancel2);
        DialogUtil.getInstance().showDialog(getActivity(), view);
        tvCancel2.setVisibility(View.GONE);
        tvUpdate.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
        tvInfo.setText("检测到新版本 " + vName + "\n是否更新?");
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the download starts, so it never stays over the
                // progress notification.
                DialogUtil.getInstance().dismissDialog();
                getUpdateApp();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.getInstance().dismissDialog();
            }

        });
    }


    /**
     * progress is a fraction that is scaled and truncated, not rounded. For example, 0.375 gives
     * 37.5, which the int cast turns into "37%".
     */
    public void showNotification(float progress) {
        int prog = (int) (progress * 100);
        mBuilder.setContentText("已下载 " + prog + "%");
        Notification notify3 = mBuilder.build();
        mNotificationManager.notify(1, notify3);
    }


    Handler handler = new Handler();
    int count = 0;


    /**
     * Asks the server for the latest version of platform "1" and type "1". The response decides
     * between the update dialog and a toast saying the app is current.
     */
    private void upDateInfo() {
        SetUpDateVersion set = new SetUpDateVersion();
        set.setVersion_type("1");
        set.setVersion_platform("1");
        HttpSender.getInstance().setContext(getActivity()).setHttpMode(0)
                .setUrl("http://203.0.113.10:8080/customer/version").setObj(set)
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        GetUpDateVersion get = jsonUtil.json2Bean(response, GetUpDateVersion.class);
                        vCode = get.getVersion_code();
                        vName = get.getVersion_name();
                        vPlatform = get.getVersion_platform();
                        vType = get.getVersion_type();
                        vBackup = get.getBackup();
                        vUrl = get.getDownload_url();
                        // A reply without a version code is treated as no update available.
                        if (vCode == null) {
                            AndroidUtil.toast("当前为最新版本");
                        } else {
                            // Example: with 3 installed, a server code of "4" opens the dialog,
                            // while "3" or "2" falls through to the toast.
                            if (vCodeNow < StringUtil.parseInt(vCode)) {
                                dialogUpdate();
                            } else {
                                AndroidUtil.toast("当前为最新版本");
                            }
                        }
                    }
                })
                .sender();
    }

    /**
     * Downloads the file at vUrl to the SD path under the name "jygj_" + vName + ".apk". vUrl and
     * vName must already be set by a prior upDateInfo response.
     */
    private void getUpdateApp() {
        String strPath = FileUtil.getSdPath();
        LogUtil.i("strPath: " + strPath);
        HttpSender.getInstance().setHttpMode(3)
                .setUrl(vUrl).setObj(null)
                .setCallback(new FileCallBack(strPath, "jygj" + "_" + vName + ".apk") {
                    @Override
                    public void onBefore() {
                        super.onBefore();
                        // The notification is created here, before any inProgress call needs
                        // mBuilder.
                        initNotification();
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // Removes notification id 1 once the request ends.
                        mNotificationManager.cancel(1);
                    }

                    @Override
                    public void inProgress(float progress) {
                        LogUtil.i("progress: " + progress);
                        showNotification(progress);
                    }

                    @Override
                    public void onResponse(File response) {
                        // The file is only handed to the installer after its package and signer
                        // match the running app.
                        if (isSignedLikeInstalledApp(response)) {
                            AndroidUtil.installApk(getActivity(), response);
                        } else {
                            // A mismatched or unreadable download is removed so it does not stay
                            // on storage.
                            response.delete();
                            AndroidUtil.toast("下载失败");
                        }

                    }

                    @Override
                    public void onFailure(HttpResObj resObj) {
                        super.onFailure(resObj);
                        // Reuses the existing builder so the same notification entry switches to a
                        // failure text.
                        mBuilder.setContentText("下载失败");
                        Notification notify3 = mBuilder.build();
                        mNotificationManager.notify(1, notify3);
                    }
                }).sender();
    }


    /**
     * 下载的安装包须与当前app包名及签名一致
     */
    private boolean isSignedLikeInstalledApp(File apk) {
        // Returns true only when the archive parses, has a non-empty signature array, shares the
        // installed package name, and has signatures equal to the installed ones. Arrays.equals
        // compares element by element in order using Signature.equals. Any exception, such as a
        // missing file, yields false.
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || !installed.packageName.equals(archive.packageName)) {
                return false;
            }
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取当前app version name
     */
    private String getAppVersionName(Context context) {
        // Looks up the fixed package name "com.dh.jygj" rather than getPackageName(). It returns
        // "" when the name is empty or the lookup throws.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo("com.dh.jygj", 0);
            versionName = pi.versionName;
            if (TextUtils.isEmpty(versionName)) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取当前app version code
     */
    private int getAppVersionCode(Context context) {
        // Looks up the fixed package "com.dh.jygj" and falls back to 0 if the lookup throws.
        int versionCode = 0;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo("com.dh.jygj", 0);
            versionCode = pi.versionCode;
            if (versionCode == 0) {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

}
