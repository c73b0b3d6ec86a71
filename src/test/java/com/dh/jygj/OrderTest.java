/*
 * Exercises the 订单 tab: the seeded customer's nine orders and their row texts, pull-to-refresh
 * after a server-side delete, the empty state for a new customer, logging in from the tab, and the
 * long-press dialog that either deletes an order or asks the shop to cancel it. Rows are located
 * by order id with rowOf, and server requests are confirmed in server.log().
 */
package com.dh.jygj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.dh.jygj.Widget.pullview.AbPullToRefreshView;
import com.dh.jygj.ui.activity.other.LoginActivity;
import com.dh.jygj.ui.activity.other.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The 订单 tab: the list, pull to refresh, the empty state, opening and cancelling orders. */
public class OrderTest extends OrderTestBase {

    @Test
    public void listShowsEachOrderAndRefreshes() throws Exception {
        ListView list = seededOrders();
        // The seeded customer has nine orders.
        assertEquals(9, list.getAdapter().getCount());
        View row = row(list, rowOf(list, 101));
        assertEquals("101", text(row, R.id.tv_adapter_order_id));
        assertEquals("合同订单", text(row, R.id.tv_adapter_order_type));
        assertEquals("预约中", text(row, R.id.tv_adapter_order_status));
        // A pending contract order is priced per hour, shown as 720/元.
        assertEquals("每小时金额720/元", text(row, R.id.tv_adapter_order_price));
        assertEquals(day(2, "yyyy-MM-dd"), text(row, R.id.tv_adapter_order_date_start));
        assertEquals(day(29, "yyyy-MM-dd"), text(row, R.id.tv_adapter_order_date_end));
        assertEquals("济南市历下区解放路88号3单元501", text(row, R.id.tv_adapter_order_address));
        row = row(list, rowOf(list, 104));
        assertEquals("包月订单", text(row, R.id.tv_adapter_order_type));
        assertEquals("试工中", text(row, R.id.tv_adapter_order_status));
        // An order on trial shows its trial amount.
        assertEquals("试工金额4500元", text(row, R.id.tv_adapter_order_price));
        assertEquals(day(3, "yyyy-MM-dd"), text(row, R.id.tv_adapter_order_date_start));
        assertEquals(day(30, "yyyy-MM-dd"), text(row, R.id.tv_adapter_order_date_end));

        // the shop drops order 106 meanwhile; pulling down shows it gone
        post("/customer/delOrder", "customer_id=1&order_id=106");
        ((AbPullToRefreshView) list.getParent()).headerRefreshing();
        // The list's parent is the pull-to-refresh view; after its refresh, order 106, deleted on
        // the server, must be gone, leaving 8 rows.
        waitUntil(() -> list.getAdapter().getCount() == 8);
        assertEquals(-1, rowOf(list, 106));
    }

    @Test
    public void newCustomerSeesNoOrders() {
        login("13900000099");
        View tab = orderTab(main());
        // A customer with no orders sees ll_no, and the list's container is hidden.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_no).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.pulltorefresh).getVisibility());
    }

    @Test
    public void loggingInFromTheTabShowsAWorkingList() {
        // A MainActivity built directly, with no login step first, so the tab starts logged out.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View tab = openTab(main);
        // While logged out, the tab shows its login prompt.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_frg_login).getVisibility());
        click(tab.findViewById(R.id.tv_fragment_login_btn));
        LoginActivity login = next(main, LoginActivity.class);
        // Pausing and stopping main, then restarting and resuming it after login, matches
        // returning from the login screen, so the tab can load for the new account.
        controller.pause().stop();
        login(login, SEED_PHONE);
        controller.restart().resume();
        ListView list = tab.findViewById(R.id.list);
        // The null check comes first because the adapter may not be set until the first load.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 9);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_content).getVisibility());
        assertTrue(shows(tab.findViewById(R.id.bar), "联系管家"));
        tap(list, rowOf(list, 102));
        // Tapping a row starts a screen with the order id as the string extra order_id.
        assertEquals("102", shadowOf(main).getNextStartedActivity().getStringExtra("order_id"));
    }

    @Test
    public void longPressCancelsOrAsksTheShop() {
        ListView list = seededOrders();
        // cancelling the dialog changes nothing
        longPress(list, 101);
        // The confirmation message names the order id.
        assertEquals("您将删除101号订单, 请确认", text(dialog().getWindow().getDecorView(), R.id.tv_msg));
        click(dialog().findViewById(R.id.tv_dialog_cancel));
        assertFalse(dialog().isShowing());
        assertEquals(9, list.getAdapter().getCount());
        // Cancelling sends no delete request.
        assertTrue(server.log().stream().noneMatch(l -> l.contains("/customer/delOrder")));
        // a new order is deleted
        longPress(list, 101);
        click(dialog().findViewById(R.id.tv_dialog_confirm));
        waitToast("订单号: 101订单已取消");
        assertEquals(-1, rowOf(list, 101));
        // A new order is deleted outright; the log line records the request together with the
        // server's code and message.
        assertTrue(server.log().contains("POST /customer/delOrder -> 0 操作成功"));
        // an order in service: the shop is asked to cancel it, the row stays
        longPress(list, 102);
        click(dialog().findViewById(R.id.tv_dialog_confirm));
        // An order in service is not deleted: a suggestion asks the shop to cancel it, and the row
        // stays.
        waitToast("已提醒管家取消102号订单");
        assertTrue(server.log().contains("POST /customer/addSuggest -> 0 操作成功"));
        assertTrue(rowOf(list, 102) >= 0);
    }

    private void longPress(ListView list, int orderId) {
        int position = rowOf(list, orderId);
        // Calls the long-click listener directly, passing the position as the id; it must return
        // true, meaning it consumed the event.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, row(list, position), position, position));
        // Lets the dialog show before it is checked.
        idle();
        assertTrue(dialog().isShowing());
    }
}
