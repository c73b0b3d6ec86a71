package com.dh.jygj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.dh.jygj.ui.activity.other.LoginActivity;
import com.dh.jygj.ui.activity.other.MainActivity;
import com.dh.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Starts the stand-in server for each test, points the app at it, and drives screens as a user does. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class TestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("jygj.server", server());
    }

    protected String server() {
        return "http://127.0.0.1:" + server.port();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // screens of this test stay registered on the default EventBus: start the next test with a new one
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until the condition holds (replies arrive on background threads). */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until no request is in flight and every reply has been delivered, e.g. all the loads a
     * screen sends as it opens, so that a change made next can't be undone by one of them.
     */
    protected void settle() {
        do {
            waitUntil(() -> !sending());
            idle();
        } while (sending());
    }

    /** A thread of HttpSender is still fetching a reply or handing it to the main looper. */
    private static boolean sending() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(HttpSender.class.getName())) return true;
            }
        }
        return false;
    }

    /** A form post straight to the stand-in server (a change made elsewhere). */
    protected void post(String path, String form) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("jygj.server") + path).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, conn.getResponseCode());
        conn.getInputStream().close();
    }

    protected void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A shown TextView under root has the text (e.g. a TitleBar's title). */
    protected boolean shows(View root, String text) {
        if (root instanceof TextView) {
            return root.isShown() && text.equals(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with the given text. */
    protected void waitToast(String expected) {
        waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected MainActivity main() {
        return start(MainActivity.class);
    }

    /** The code the server logged for the phone. */
    protected String smsCode(String phone) {
        Pattern p = Pattern.compile("SMS code for " + phone + ": (\\d+)");
        String code = null;
        for (String line : server.log()) {
            Matcher m = p.matcher(line);
            if (m.find()) code = m.group(1);
        }
        return code;
    }

    /** Logs in through the login screen with the code the server sent. */
    protected void login(String phone) {
        login(start(LoginActivity.class), phone);
    }

    /** Logs in on the given login screen with the code the server sent. */
    protected void login(LoginActivity login, String phone) {
        type(login, R.id.et_login_phone, phone);
        ShadowToast.reset(); // an earlier login's toast is not this one
        click(login, R.id.tv_get_code_btn);
        waitToast("验证码发送成功");
        type(login, R.id.et_code, smsCode(phone));
        click(login, R.id.tv_login);
        waitUntil(login::isFinishing);
    }

    protected static final String SEED_PHONE = "13900000001";
}
