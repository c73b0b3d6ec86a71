/*
 * Checks the login flow against the test server. It covers the login panels that the 订单 and 我的
 * tabs show when logged out, sending a code with its 60-second countdown, logging in from each
 * tab, and refusing bad input. The tab-based tests build MainActivity with an ActivityController.
 * That lets them pause and stop it while LoginActivity runs, then restart and resume it before
 * checking that the tabs show logged-in content. A successful login is also checked through the
 * values it stored in SpUtil.
 */
package com.dh.jygj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dh.cheesestrip.Util.SpUtil;
import com.dh.jygj.ui.activity.other.LoginActivity;
import com.dh.jygj.ui.activity.other.MainActivity;
import com.dh.jygj.ui.fragment.FrgOrder;
import com.dh.jygj.ui.fragment.FrgUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Logging in: the login panels of 订单 and 我的, the code with its countdown, and the login itself. */
public class LoginTest extends TestBase {

    @Test
    public void loggedOutTabsOfferLogin() {
        MainActivity main = main();
        // Tab 1 is the order page and tab 2 the user page, the same mapping tab() uses to find
        // each fragment.
        for (int tab = 1; tab <= 2; tab++) {
            View page = tab(main, tab);
            assertEquals(View.VISIBLE, page.findViewById(R.id.ll_frg_login).getVisibility());
            assertFalse(page.findViewById(R.id.ll_content).isShown());
            // Each login button must start LoginActivity, which is opened so its title bar can be
            // checked.
            click(page.findViewById(R.id.tv_fragment_login_btn));
            LoginActivity login = next(main, LoginActivity.class);
            assertTrue(shows(login.findViewById(R.id.bar), "手机一键注册, 无需登录"));
        }
    }

    @Test
    public void codeIsSentAndButtonCountsDown() {
        LoginActivity login = start(LoginActivity.class);
        TextView button = login.findViewById(R.id.tv_get_code_btn);
        type(login, R.id.et_login_phone, "13800000002");
        click(button);
        waitToast("验证码发送成功");
        // smsCode must find a code for this phone, which shows the request reached the server.
        assertNotNull(smsCode("13800000002"));
        // The first tick shows the seconds left (60, or 59 once a moment has passed).
        int left = Integer.parseInt(button.getText().toString().replace("秒后可重发", ""));
        assertTrue(left == 60 || left == 59);
        assertFalse(button.isEnabled());
        // Advancing the main looper's clock by 10 seconds runs ten one-second ticks, so 60 becomes
        // 50 and 59 becomes 49.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals((left - 10) + "秒后可重发", button.getText().toString());
        assertFalse(button.isEnabled());
        // Fifty more seconds bring 50 to zero or carry 49 past it; either way the button returns
        // to its start text and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void newCustomerLogsInFromOrderTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View order = tab(main, 1);
        click(order.findViewById(R.id.tv_fragment_login_btn));
        LoginActivity login = next(main, LoginActivity.class);
        // Main is paused and stopped while the login runs, then restarted and resumed below, as
        // happens when another screen covers it and then closes.
        controller.pause().stop();
        login(login, "13800000002");
        controller.restart().resume();
        // idle runs the posted work, so the tabs have updated before they are checked.
        idle();

        assertTrue(order.findViewById(R.id.ll_content).isShown());
        // A new customer has no orders, so once the load is done the order page ends on its empty
        // view.
        waitUntil(() -> order.findViewById(R.id.ll_no).isShown());
        View user = tab(main, 2);
        assertTrue(user.findViewById(R.id.ll_content).isShown());
        // A new customer has no name yet, so the name field stays empty while the phone shows.
        assertEquals("", text(user, R.id.tv_user_name));
        assertEquals("13800000002", text(user, R.id.tv_user_phone));
    }

    @Test
    public void seededCustomerLogsInFromUserTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View order = tab(main, 1);
        View user = tab(main, 2);
        click(user.findViewById(R.id.tv_fragment_login_btn));
        LoginActivity login = next(main, LoginActivity.class);
        controller.pause().stop();
        login(login, SEED_PHONE);
        controller.restart().resume();
        idle();

        assertFalse(user.findViewById(R.id.ll_frg_login).isShown());
        assertEquals("王女士", text(user, R.id.tv_user_name));
        assertEquals(SEED_PHONE, text(user, R.id.tv_user_phone));
        tab(main, 1);
        assertFalse(order.findViewById(R.id.ll_frg_login).isShown());
        ListView list = order.findViewById(R.id.list);
        // The seeded customer has nine orders; the wait covers the asynchronous load.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 9);
        assertTrue(list.isShown());

        // A successful login stores the login flag and the customer, shop and house data in
        // SpUtil.
        assertEquals(1, SpUtil.get("isLogin", 0));
        assertEquals("1", SpUtil.get("customerId", ""));
        assertEquals("1", SpUtil.get("shopId", ""));
        assertEquals("家政服务中心(历下店)", SpUtil.get("shopName", ""));
        assertEquals("120", SpUtil.get("houseArea", ""));
        assertEquals("济南市历下区解放路88号3单元501", SpUtil.get("houseAddress", ""));
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_login_phone, SEED_PHONE);
        click(login, R.id.tv_get_code_btn);
        waitToast("验证码发送成功");
        String code = smsCode(SEED_PHONE);
        // Picks a code that differs from the one sent, whichever code the server chose.
        type(login, R.id.et_code, code.equals("111111") ? "222222" : "111111");
        click(login, R.id.tv_login);
        waitToast("验证码错误");
        assertTrue(server.log().contains("POST /customer/login -> 1 验证码错误"));
        // After a refused code the screen stays open and no login is stored.
        assertFalse(login.isFinishing());
        assertEquals(0, SpUtil.get("isLogin", 0));
    }

    @Test
    public void blankFieldsAreRejected() {
        LoginActivity login = start(LoginActivity.class);
        // The code is filled and the phone left empty: asking for a code needs the phone, and
        // logging in needs both fields.
        type(login, R.id.et_code, "123456");
        click(login, R.id.tv_get_code_btn);
        assertEquals("请确认您的手机号", toast());
        click(login, R.id.tv_login);
        assertEquals("请确认您的手机号和验证码", toast());
        ShadowToast.reset();
        // The opposite case, phone filled and code empty, must be refused the same way.
        type(login, R.id.et_code, "");
        type(login, R.id.et_login_phone, SEED_PHONE);
        click(login, R.id.tv_login);
        assertEquals("请确认您的手机号和验证码", toast());
        // All three refusals happen in the app, so no POST may have reached the server.
        assertFalse(server.log().stream().anyMatch(l -> l.startsWith("POST")));
    }

    /** Taps tab i of the main screen and gives back the view of its page. */
    private View tab(MainActivity main, int i) {
        // The tab is tapped before the lookup, so its page is the one shown.
        click(((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(i));
        // Only tabs 1 and 2 are meant here; any index other than 1 is looked up as the user page.
        Class<?> cls = i == 1 ? FrgOrder.class : FrgUser.class;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + i);
    }
}
