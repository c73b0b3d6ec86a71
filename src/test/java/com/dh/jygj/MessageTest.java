/*
 * Checks three screens of the 我的 tab for the seeded customer: the message list, a message arriving
 * by push broadcast, and the 我的管家 service notes. The message test taps one row of each target type
 * and checks the screen each tap starts. It then checks that the taps marked those messages read
 * on the server, that pulling up loads a short last page and then stops, and that a type-4 tap
 * reloads the list. The push test sends the broadcasts for a received and an opened notification.
 * It follows them to the red order-tab icon, the message detail screen and the read mark in the
 * list. The tests count lines in the server log to know when asynchronous requests have finished.
 */
package com.dh.jygj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.dh.cheesestrip.Util.SpUtil;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.Widget.pullview.AbPullToRefreshView;
import com.dh.jygj.bean.GetMessageList;
import com.dh.jygj.ui.activity.order.ReceiverOrderDetail;
import com.dh.jygj.ui.activity.order.ReceiverServiceDetailActivity;
import com.dh.jygj.ui.activity.other.MainActivity;
import com.dh.jygj.ui.activity.other.WebActivity;
import com.dh.jygj.ui.activity.user.MessageDetailActivity;
import com.dh.jygj.ui.activity.user.MyHomework;
import com.dh.jygj.ui.activity.user.MyMessageActivity;
import com.dh.jygj.ui.activity.user.MyWalletActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** 我的消息, a pushed message, and 我的管家. */
public class MessageTest extends TestBase {

    /** Opens a row of the 我的 tab. */
    private <T extends Activity> T fromUserTab(MainActivity main, int row, Class<T> cls) {
        // Child 2 of the tab bar opens the 我的 page, where these rows live.
        click(((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(2));
        click(main, row);
        return next(main, cls);
    }

    private static View row(ListView list, int i) {
        // Builds a fresh row view from the adapter, so any position can be read whether it is on
        // screen or not.
        return list.getAdapter().getView(i, null, list);
    }

    private int unread(ListView list) {
        int n = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Counts rows whose status reads 未读, so a refresh can be checked for how many taps
            // took effect.
            n += text(row(list, i), R.id.tv_msg_item_status).equals("未读") ? 1 : 0;
        }
        return n;
    }

    private long logCount(String line) {
        // Counts exact matches only, so a wait can tell how many times a given request succeeded.
        return server.log().stream().filter(l -> l.equals(line)).count();
    }

    @Test
    public void myMessages() {
        login(SEED_PHONE);
        MyMessageActivity act = fromUserTab(main(), R.id.ll_user_message, MyMessageActivity.class);
        ListView list = act.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null);
        // The first page holds 20 messages, 11 of them unread.
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("门店本周六举办家庭收纳讲座, 欢迎参加", text(row(list, 0), R.id.tv_msg_item_order_id));
        assertEquals("未读", text(row(list, 0), R.id.tv_msg_item_status));
        assertEquals("已读", text(row(list, 6), R.id.tv_msg_item_status));
        assertEquals(11, unread(list));

        // one tap per target type: 1 shop page, 3 order, 5 and 6 mission, 2 pushed page, 7 wallet
        int[] rows = {0, 1, 5, 7, 11, 15};
        for (int i : rows) {
            // performItemClick runs the list's item listener as a tap would, with the id equal to
            // the position.
            list.performItemClick(row(list, i), i, i);
            idle();
            // getNextStartedActivity removes the intent from the queue, so each round sees only
            // what its own tap started.
            Intent started = shadowOf(act).getNextStartedActivity();
            GetMessageList.ListBean m = (GetMessageList.ListBean) list.getAdapter().getItem(i);
            switch (m.getMsg_type()) {
                case "1":
                    assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
                    assertEquals("门店详情", started.getStringExtra("title"));
                    assertEquals("http://203.0.113.10/shop/shop_1.html", started.getStringExtra("url"));
                    // The extra uses a fixed host, but the opened WebView must load the same path
                    // from the test server.
                    WebActivity shop = start(WebActivity.class, started);
                    assertEquals(server() + "/shop/shop_1.html",
                            shadowOf((WebView) shop.findViewById(R.id.wv_web)).getLastLoadedUrl());
                    break;
                case "2":
                    assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
                    assertEquals("推送详情", started.getStringExtra("title"));
                    assertEquals("http://203.0.113.10/web/app/new_member.html", started.getStringExtra("url"));
                    break;
                case "3":
                    assertEquals(ReceiverOrderDetail.class.getName(), started.getComponent().getClassName());
                    assertEquals("106", started.getStringExtra("order_id"));
                    break;
                case "5":
                case "6":
                    assertEquals(ReceiverServiceDetailActivity.class.getName(), started.getComponent().getClassName());
                    assertEquals(m.getMsg_type().equals("5") ? "1013" : "1012", started.getStringExtra("mission_id"));
                    break;
                case "7":
                    assertEquals(MyWalletActivity.class.getName(), started.getComponent().getClassName());
                    break;
                default:
                    throw new AssertionError("type " + m.getMsg_type());
            }
        }
        // Each of the six taps posts a status update, and all six must have succeeded before the
        // refresh below reads the list.
        waitUntil(() -> logCount("POST /customer/updateMsgStatus -> 0 操作成功") == rows.length);

        // pull to refresh: the five unread ones tapped are read now
        AbPullToRefreshView pull = act.findViewById(R.id.pulltorefresh);
        pull.headerRefreshing();
        // By now there are two list requests, the first load and this refresh; 11 unread less the
        // five unread rows tapped leaves 6.
        waitUntil(() -> logCount("POST /customer/msg -> 0 操作成功") == 2 && unread(list) == 6);
        assertEquals("已读", text(row(list, 0), R.id.tv_msg_item_status));

        // more at the end of the list; that page was short, so no more is asked
        pull.footerLoading();
        // The next page adds 5 rows to the first 20, making 25.
        waitUntil(() -> list.getAdapter().getCount() == 25);
        assertEquals("欢迎加入家政服务中心(历下店), 点击查看门店详情", text(row(list, 24), R.id.tv_msg_item_order_id));
        pull.footerLoading();
        // settle lets any pending request finish; the count staying at 3 shows that the second
        // pull-up asked for nothing.
        settle();
        assertEquals(3, logCount("POST /customer/msg -> 0 操作成功"));

        // a type-4 message tapped then reloads the first page
        int four = 0;
        while (!((GetMessageList.ListBean) list.getAdapter().getItem(four)).getMsg_type().equals("4")) four++;
        Object old = list.getAdapter();
        list.performItemClick(row(list, four), four, four);
        // The reload must swap in a new adapter holding only the first page of 20, which drops the
        // 25 paged rows.
        waitUntil(() -> list.getAdapter() != old && list.getAdapter().getCount() == 20);
        assertEquals("门店本周六举办家庭收纳讲座, 欢迎参加", text(row(list, 0), R.id.tv_msg_item_order_id));
    }

    @Test
    public void pushedMessage() {
        login(SEED_PHONE);
        MainActivity main = main();
        ViewGroup tabs = main.findViewById(R.id.tabmain_indicator);
        // With nothing pending, the order tab shows its plain icon.
        assertEquals(R.drawable.maintab_1_selector, orderIcon(tabs));

        // Sends the push library's notification-received broadcast, limited to the app's package
        // so the app's own receiver gets it.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").setPackage("com.dh.jygj"));
        idle();
        // The receiver stores orderNeedRed as 1 and the order tab switches to its red icon.
        assertEquals(1, SpUtil.get("orderNeedRed", 0));
        assertEquals(R.drawable.maintab_1_selector_red, orderIcon(tabs));
        // seen once the order tab is opened
        click(tabs.getChildAt(1));
        assertEquals(R.drawable.maintab_1_selector, orderIcon(tabs));

        // Fixed timestamp, so the shown date can be formatted the same way in the check below.
        long time = 1700000000000L;
        // The push payload carries the same fields as an entry in the message list.
        String json = "{\"msg_id\":25,\"msg_type\":\"1\",\"msg_status\":\"1\",\"msg_html\":\"shop_1.html\","
                + "\"msg_content\":\"门店本周六举办家庭收纳讲座, 欢迎参加\",\"createtime\":" + time + "}";
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", json).setPackage("com.dh.jygj"));
        idle();
        // The detail screen is started from the application context, so the intent is queued on
        // the application rather than on an activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), intent.getComponent().getClassName());
        MessageDetailActivity detail = start(MessageDetailActivity.class, intent);
        assertTrue(shows(detail.findViewById(R.id.bar), "消息详情"));
        // The expected date uses the same pattern and the test's default time zone, so the check
        // holds in any zone.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date(time)), text(detail, R.id.tv_msg_detail_date));
        assertEquals("门店本周六举办家庭收纳讲座, 欢迎参加", text(detail, R.id.tv_msg_detail_content));
        // Opening the detail sends exactly one successful read update.
        waitUntil(() -> logCount("POST /customer/updateMsgStatus -> 0 操作成功") == 1);

        // the message list shows it read
        ListView list = fromUserTab(main, R.id.ll_user_message, MyMessageActivity.class).findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null);
        // Row 0 holds the same text as the push and must now show it read.
        assertEquals("已读", text(row(list, 0), R.id.tv_msg_item_status));
    }

    private static int orderIcon(ViewGroup tabs) {
        ImageView icon = tabs.getChildAt(1).findViewById(R.id.iv_tab);
        // Reads the resource id the drawable was created from, so the plain and red selectors can
        // be told apart.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** A view in the latest popup window. */
    private static View popupView(int id) {
        // Popup windows are added as top-level window views, and the last one added is the popup
        // just opened.
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        View found = views.get(views.size() - 1).findViewById(id);
        // Fails at once if the last window lacks the view.
        assertNotNull(found);
        return found;
    }

    @Test
    public void myHomework() {
        login(SEED_PHONE);
        MainActivity main = main();
        MyHomework act = fromUserTab(main, R.id.ll_user_homework, MyHomework.class);
        ListView list = act.findViewById(R.id.lv_homework);
        waitUntil(() -> list.getAdapter() != null);
        // Two notes are seeded: a phone note not yet handled and a text note already handled.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("电话留言", text(row(list, 0), R.id.tv_homework_backup));
        assertEquals("未处理", text(row(list, 0), R.id.tv_homework_status));
        assertEquals("希望阿姨每次上门前先电话联系", text(row(list, 1), R.id.tv_homework_backup));
        assertEquals("已处理", text(row(list, 1), R.id.tv_homework_status));
        TitleBar bar = act.findViewById(R.id.bar);

        // 留言: empty refused, then sent
        click(bar.ll_right);
        click(popupView(R.id.tv_popup_leave_message));
        Dialog dialog = dialog();
        // Saving an empty note is refused with a toast, and the dialog stays open for the second
        // try.
        click(dialog.findViewById(R.id.tv_save_btn));
        assertEquals("留言内容不能为空", toast());
        ((EditText) dialog.findViewById(R.id.et_leave_message)).setText("周末请换一位阿姨");
        click(dialog.findViewById(R.id.tv_save_btn));
        waitToast("操作成功");
        assertFalse(dialog.isShowing());
        // The new note is added on top, as row 0, bringing the count to 3.
        waitUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("周末请换一位阿姨", text(row(list, 0), R.id.tv_homework_backup));
        assertEquals("未处理", text(row(list, 0), R.id.tv_homework_status));

        // 电话 dials the shop
        click(bar.ll_right);
        click(popupView(R.id.tv_popup_phone));
        // Choosing the phone option also adds a note, bringing the count to 4, and starts a dial
        // intent for the shop's number.
        waitUntil(() -> list.getAdapter().getCount() == 4);
        Intent dial = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0531-86001001", dial.getDataString());

        // 微信: not installed here
        click(bar.ll_right);
        click(popupView(R.id.tv_popup_wechat));
        // A note is added even though the app is not installed, making 5 rows, and the newest one
        // sits above the phone note.
        waitUntil(() -> list.getAdapter().getCount() == 5);
        assertEquals("未安装该应用", toast());
        assertEquals("微信留言", text(row(list, 0), R.id.tv_homework_backup));
        assertEquals("电话留言", text(row(list, 1), R.id.tv_homework_backup));
    }
}
