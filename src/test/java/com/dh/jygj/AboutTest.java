/*
 * Robolectric tests of the 关于我们 screen and of the TitleBar widget. The update test reaches
 * AboutActivity from the 我的 tab and first checks the shown version. It then accepts an offered
 * update and steps the main looper by hand to watch the download notification climb to 100% before
 * the download ends in failure. Next it restarts the server on a copy of its data that reports no
 * newer version, and finally it opens the protocol page. The second test builds a TitleBar once
 * from an attribute set and once in code.
 */
package com.dh.jygj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.ui.activity.other.MainActivity;
import com.dh.jygj.ui.activity.user.AboutActivity;
import com.dh.jygj.ui.activity.user.ProtocolActivity;
import com.dh.stub.server.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** 关于我们: the update check, the download of a newer version, and 用户协议. */
public class AboutTest extends TestBase {

    /**
     * Reads the text of notification id 1, or returns null once that notification is removed. A
     * notification without text gives the string "null" through String.valueOf.
     */
    private String notificationText(ShadowNotificationManager nm) {
        Notification n = nm.getNotification(1);
        return n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void updateAndProtocol() throws Exception {
        login(SEED_PHONE);
        MainActivity main = main();
        // Child 2 of the tab indicator is the 我的 tab, and its 关于我们 row starts AboutActivity.
        click(((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(2));
        click(main, R.id.ll_user_about);
        AboutActivity about = next(main, AboutActivity.class);
        assertEquals("1.1", text(about, R.id.tv_version));
        TitleBar bar = about.findViewById(R.id.bar);

        // a newer version (code 2 > 1): asked, downloaded with progress, refused as not signed like the app
        click(bar.ll_right);
        // The dialog only appears after the version reply arrives, so the test waits for it and
        // for its info view before reading any text.
        waitUntil(() -> dialog() != null && dialog().findViewById(R.id.tv_update_info) != null);
        Dialog dialog = dialog();
        assertEquals("检测到新版本 1.2\n是否更新?", text(dialog.getWindow().getDecorView(), R.id.tv_update_info));
        ShadowNotificationManager nm = shadowOf((NotificationManager) about.getSystemService(Context.NOTIFICATION_SERVICE));
        // performClick returns true only when a click listener ran, so this proves the 更新 button
        // is wired, and the next assertion shows it also closes the dialog.
        assertTrue(dialog.findViewById(R.id.tv_dialog_about_update).performClick());
        assertFalse(dialog.isShowing());
        // The notification exists as soon as the download starts, before any progress has been
        // reported.
        assertEquals("开始下载中", notificationText(nm));
        // run the posted tasks one by one to see the progress before the notification goes
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // This is a ten-second wall-clock limit. The loop also fails at once if the failure toast
        // shows before 100% was reached.
        long end = System.currentTimeMillis() + 10000;
        while (!"已下载 100%".equals(notificationText(nm))) {
            assertTrue("no progress", System.currentTimeMillis() < end && !"下载失败".equals(toast()));
            // With nothing queued, a short sleep lets the download post more work. Otherwise
            // exactly one task runs, so each progress update can be read before a later one
            // replaces it.
            if (looper.isIdle()) {
                Thread.sleep(10);
            } else {
                looper.runOneTask();
            }
        }
        waitToast("下载失败");
        // By now the notification is gone and no apk is left behind, even though the log shows the
        // server sent the file with status 200.
        assertEquals(0, nm.size());
        assertFalse(new File(about.getExternalFilesDir(null), "jygj_1.2.apk").exists());
        assertTrue(server.log().contains("GET /download/jygj_1.2.apk -> 200"));

        // the server's version no newer than the app's
        Path dir = Files.createTempDirectory("stub");
        // Copies the server data with version_code set to "1", the same as the app's code, so the
        // server no longer offers a newer version.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonObject("version").addProperty("version_code", "1");
        Files.write(dir.resolve("data.json"), data.toString().getBytes(StandardCharsets.UTF_8));
        // deleteOnExit removes paths in the reverse order they were registered, so the file goes
        // first and the directory is then empty and can be deleted.
        dir.toFile().deleteOnExit();
        dir.resolve("data.json").toFile().deleteOnExit();
        server.stop();
        // stub.dir is set only while the new server starts. Clearing it in finally keeps it out of
        // later tests even if the start fails.
        System.setProperty("stub.dir", dir.toString());
        try {
            server = StubServer.start(0);
        } finally {
            System.clearProperty("stub.dir");
        }
        // Port 0 leaves the port choice to the server, and the app is then pointed at whatever
        // port it got.
        System.setProperty("jygj.server", "http://127.0.0.1:" + server.port());
        click(bar.ll_right);
        waitToast("当前为最新版本");

        click(about, R.id.tv_protocol);
        ProtocolActivity protocol = next(about, ProtocolActivity.class);
        assertTrue(shows(protocol.findViewById(R.id.bar), "用户协议"));
        assertTrue(text(protocol, R.id.tv_content).startsWith("一． 软件产品保护条款"));
    }

    /** The title bar from layout attributes (an image background, a size in sp) and built in code. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void titleBarFromAttributesOrCode() {
        // The xhdpi qualifier makes scaledDensity 2 at the default font scale, so the sp sizes
        // below become 40px and 28px.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        TitleBar bar = new TitleBar(a, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.barBackground, "@mipmap/arrow_left_white_light")
                .addAttribute(R.attr.centerTextSize, "20sp").build());
        // An image given as barBackground must replace the default color background.
        assertFalse(bar.getBackground() instanceof ColorDrawable);
        float sp = a.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(20 * sp, ((TextView) bar.getChildAt(1)).getTextSize(), 0.5f);
        // The right text was not set in the attributes, so it is expected to keep its 14sp
        // default.
        assertEquals(14 * sp, ((TextView) bar.ll_right.getChildAt(0)).getTextSize(), 0.5f);

        // When the bar is built in code, initBar sets the title and makes the left button finish
        // the activity.
        TitleBar code = new TitleBar(a);
        code.initBar(a, "标题");
        assertEquals("标题", ((TextView) code.getChildAt(1)).getText().toString());
        click(code.ll_left);
        assertTrue(a.isFinishing());
    }
}
