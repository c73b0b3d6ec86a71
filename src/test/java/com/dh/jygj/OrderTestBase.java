package com.dh.jygj;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dh.jygj.bean.GetCustomerOrderList;
import com.dh.jygj.ui.activity.order.ReceiverOrderDetail;
import com.dh.jygj.ui.activity.other.MainActivity;
import com.dh.jygj.ui.fragment.FrgOrder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Helpers for the 订单 tab and the screens it opens. */
abstract class OrderTestBase extends TestBase {

    /** MainActivity's 订单 tab opened; its view once all its opening loads are shown. */
    protected View orderTab(MainActivity main) {
        View view = openTab(main);
        waitUntil(() -> ((ListView) view.findViewById(R.id.list)).getAdapter() != null
                || view.findViewById(R.id.ll_no).getVisibility() == View.VISIBLE);
        settle(); // the tab loads more than once as it opens
        return view;
    }

    /** Taps MainActivity's 订单 tab. */
    protected View openTab(MainActivity main) {
        click(((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(1));
        return frgOrder(main).getView();
    }

    private FrgOrder frgOrder(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FrgOrder) {
                return (FrgOrder) f;
            }
        }
        throw new AssertionError("no FrgOrder");
    }

    /** The seeded customer's order list. */
    protected ListView seededOrders() {
        login(SEED_PHONE);
        return orderTab(main()).findViewById(R.id.list);
    }

    /** Position of the order's row, -1 if none. */
    protected int rowOf(AdapterView<?> list, int orderId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((GetCustomerOrderList.ListBean) list.getAdapter().getItem(i)).getOrder_id() == orderId) {
                return i;
            }
        }
        return -1;
    }

    /** The row as the list shows it. */
    protected View row(AdapterView<?> list, int position) {
        assertTrue("no row", position >= 0);
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps the row at position (the order's or mission's row). */
    protected void tap(AdapterView<?> list, int position) {
        assertTrue(list.performItemClick(row(list, position), position, position));
        idle();
    }

    /** Taps the order's row in the list and waits for its detail. */
    protected ReceiverOrderDetail openOrder(ListView list, int orderId) {
        tap(list, rowOf(list, orderId));
        ReceiverOrderDetail detail = next((Activity) list.getContext(), ReceiverOrderDetail.class);
        waitUntil(() -> !text(detail, R.id.tv_customer_name).isEmpty());
        return detail;
    }

    /** The day n days from today (local), in the pattern. */
    protected static String day(int n, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, n);
        return new SimpleDateFormat(pattern).format(new Date(c.getTimeInMillis()));
    }
}
