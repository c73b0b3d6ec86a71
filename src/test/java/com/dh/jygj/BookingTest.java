/*
 * Robolectric tests that book each kind of service as the seeded customer and then check what the
 * order list and order detail show. open and reach walk from a 首页 tile through 服务详情 to the booking
 * screen. pick, date and type fill in the form, and refused asserts the toast for rejected input.
 * submit waits for the 订单 tab to list the next expected order id, and detail opens that order. The
 * main, service and nextOrder fields carry state from one helper call to the next within a test,
 * so reach must run before submit or detail.
 */
package com.dh.jygj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.adapter.AdapterOrder;
import com.dh.jygj.ui.activity.index.ServiceDetailActivity;
import com.dh.jygj.ui.activity.index.order1.AddNeed;
import com.dh.jygj.ui.activity.index.order1.ReservationActivity;
import com.dh.jygj.ui.activity.index.order2.MonthBaiBanActivity;
import com.dh.jygj.ui.activity.index.order2.MonthReservationAct;
import com.dh.jygj.ui.activity.index.order2.YueSaoResActivity;
import com.dh.jygj.ui.activity.index.order3.DisAirActivity;
import com.dh.jygj.ui.activity.index.order3.DisResAcarusActivity;
import com.dh.jygj.ui.activity.index.order3.DisResBaseActivity;
import com.dh.jygj.ui.activity.index.order3.DisResDeepActivity;
import com.dh.jygj.ui.activity.index.order3.DisResZDGActivity;
import com.dh.jygj.ui.activity.order.ReceiverOrderDetail;
import com.dh.jygj.ui.activity.other.InitHouseActivity;
import com.dh.jygj.ui.activity.other.LoginActivity;
import com.dh.jygj.ui.activity.other.MainActivity;
import com.dh.jygj.ui.activity.user.MyHouseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;

/**
 * Booking a service as the seeded customer: 首页 tile → 服务详情 → 预约 → the booking screen chosen by
 * order_type → 提交 → the 订单 tab lists the new order and its detail shows what was entered.
 */
public class BookingTest extends TestBase {
    /**
     * This is the first seeded house; a booking screen shows it once its house list has loaded.
     */
    static final String HOUSE1 = "济南市历下区解放路88号3单元501";
    /**
     * This is the date format the booking and detail screens display, for example 2027年02月10日.
     */
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy年MM月dd日");

    /**
     * Set lazily by reach and reused for every later booking in the same test, so the 订单 tab stays
     * on this one MainActivity.
     */
    private MainActivity main;
    private ServiceDetailActivity service;
    /**
     * This is the order id the next submit expects. It starts at 110 and goes up by one on each
     * submit, so a test booking twice expects 110 and then 111.
     */
    private int nextOrder = 110;

    /** 首页 tile → 服务详情 → 预约: the booking screen, once its house list arrived (logs in first). */
    <T extends Activity> T open(int tile, Class<T> screen) {
        T s = reach(tile, screen);
        // The house row fills in asynchronously, so tests that pick or submit would race without
        // this wait.
        waitUntil(() -> HOUSE1.equals(text(s, R.id.tv_select_property)));
        return s;
    }

    /** 首页 tile → 服务详情 → 预约: the booking screen as it opens. */
    <T extends Activity> T reach(int tile, Class<T> screen) {
        // The login happens only on the first reach of a test. Later calls just switch back to the
        // 首页 tab of the same main.
        if (main == null) {
            login(SEED_PHONE);
            main = main();
        }
        click(((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(0));
        click(main, tile);
        service = next(main, ServiceDetailActivity.class);
        click(service, R.id.ll_service_detail_reservation);
        // 预约 starts the next screen only after a server reply, so the test waits until an activity
        // was actually started.
        waitUntil(() -> shadowOf(service).peekNextStartedActivity() != null);
        return next(service, screen);
    }

    /** Taps the row that opens a list picker, then item i of the list. */
    void pick(Activity a, int row, int i) {
        click(a, row);
        // Every list picker is an AlertDialog, so the latest one is the picker this click opened.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        ListView lv = d.findViewById(R.id.lv_dialog_reservation);
        // Position and id are both i, and the adapter view is null because the listener here does
        // not need it.
        lv.performItemClick(null, i, i);
        // idle runs what the click posted before the test checks that the dialog closed.
        idle();
        assertFalse(d.isShowing());
    }

    /** Taps the date row and sets the day in the date picker. */
    void date(Activity a, int row, LocalDate day) {
        click(a, row);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so February, month value 2, is passed as 1.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Reading the row back checks that the chosen day reached the form in the displayed
        // format.
        assertEquals(day.format(SHOWN), text(a, R.id.tv_start_date));
    }

    /** Taps the view and expects the toast. */
    void refused(Activity a, int id, String msg) {
        // Reset so that an older toast can't satisfy the check.
        ShadowToast.reset();
        click(a, id);
        assertEquals(msg, toast());
    }

    /** 提交: both screens close, the 订单 tab shows; returns its first row, the new order. */
    View submit(Activity a) {
        ShadowToast.reset();
        click(a, R.id.tv_commit);
        waitToast("操作成功");
        // A successful submit closes both the booking screen and 服务详情.
        assertTrue(a.isFinishing());
        assertTrue(service.isFinishing());
        String id = String.valueOf(nextOrder++);
        // The order list loads asynchronously and may not be inflated yet, so the test waits until
        // it exists and its first row carries the expected id.
        waitUntil(() -> orderList(main.getWindow().getDecorView()) != null
                && id.equals(text(firstRow(), R.id.tv_adapter_order_id)));
        return firstRow();
    }

    private View firstRow() {
        ListView list = orderList(main.getWindow().getDecorView());
        // getView with a null convertView builds a fresh row from the adapter, so this works even
        // if the list was never laid out.
        return list.getAdapter().getView(0, null, list);
    }

    /** Opens the first 订单 row's detail, once loaded. */
    ReceiverOrderDetail detail() {
        // Position 0 is the newest order, which submit has just confirmed.
        orderList(main.getWindow().getDecorView()).performItemClick(null, 0, 0);
        ReceiverOrderDetail d = next(main, ReceiverOrderDetail.class);
        // An empty status means the detail has not loaded yet.
        waitUntil(() -> !text(d, R.id.tv_order_status).isEmpty());
        return d;
    }

    /** Row i of the list with that id (booking screen's needs, order detail's needs). */
    static View row(Activity a, int listId, int i) {
        ListView lv = a.findViewById(listId);
        // Like firstRow, this builds the row from the adapter instead of reading an on-screen
        // child.
        return lv.getAdapter().getView(i, null, lv);
    }

    private static ListView orderList(View v) {
        // A depth-first search for the ListView backed by AdapterOrder, which is the 订单 list. It
        // returns null while that list is not in the view tree.
        if (v instanceof ListView && ((ListView) v).getAdapter() instanceof AdapterOrder) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = orderList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    private static String plusMonths(String shown, int months) {
        // LocalDate clamps the day of month. For example, 2027年01月31日 plus one month gives
        // 2027年02月28日.
        return LocalDate.parse(shown, SHOWN).plusMonths(months).format(SHOWN);
    }

    @Test
    public void reserveAsksForLoginThenForAHouse() {
        // This test opens main without logging in, so 预约 must lead to the login screen.
        MainActivity m = main();
        click(m, R.id.ll_s01);
        ServiceDetailActivity d = next(m, ServiceDetailActivity.class);
        click(d, R.id.ll_service_detail_reservation);
        next(d, LoginActivity.class);

        login("13700000002");
        click(d, R.id.ll_service_detail_reservation);
        // A new customer has no house yet, so 预约 starts InitHouseActivity, which is built from
        // that intent.
        ActivityController<InitHouseActivity> house = Robolectric.buildActivity(InitHouseActivity.class,
                shadowOf(d).getNextStartedActivity()).setup();
        InitHouseActivity h = house.get();
        // Area, address and type are each required. Any single field alone is refused, and so are
        // area and address without a type.
        refused(h, R.id.tv_next_btn, "上述信息不能为空, 请重新填写");
        type(h, R.id.et_house_area, "90");
        refused(h, R.id.tv_next_btn, "上述信息不能为空, 请重新填写");
        type(h, R.id.et_house_area, "");
        type(h, R.id.et_house_address, "济南市历下区泉城路1号");
        refused(h, R.id.tv_next_btn, "上述信息不能为空, 请重新填写");
        // The refusals happen before any request is sent.
        assertFalse(server.log().stream().anyMatch(l -> l.contains("/customer/addHouse")));
        type(h, R.id.et_house_area, "90");
        type(h, R.id.et_house_type, "两室一厅");
        // away to another app and back: what was typed stays
        house.pause().stop().restart().resume();
        // Typed text must survive the stop and restart.
        assertEquals("90", text(h, R.id.et_house_area));
        click(h, R.id.tv_next_btn);
        waitToast("操作成功");
        assertTrue(h.isFinishing());

        // 预约 now opens the booking screen, which lists the house from the server
        click(d, R.id.ll_service_detail_reservation);
        waitUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        DisResZDGActivity s = next(d, DisResZDGActivity.class);
        waitUntil(() -> "济南市历下区泉城路1号".equals(text(s, R.id.tv_select_property)));
    }

    @Test
    public void booksLongTermHourlyWorkWithNeeds() {
        ReservationActivity s = open(R.id.ll_s11, ReservationActivity.class);
        // a 10 February of a common year: that month has 4 Mondays, whatever month it is now
        LocalDate day = LocalDate.of(2027, 2, 10);
        while (day.isBefore(LocalDate.now().plusDays(3)) || day.isLeapYear()) day = day.plusYears(1);
        // Years are skipped until the day is at least three days ahead and not in a leap year,
        // because a 28-day February holds exactly four of each weekday.
        date(s, R.id.tv_start_date, day);
        pick(s, R.id.ll_pet, 2);
        // add 周一 8:00-11:00
        click(s, R.id.tv_add_need);
        // Both time lists run hourly from 7:00, so start index 1 is 8:00 and end index 4 is 11:00.
        need(next(s, AddNeed.class), 0, 1, 4);
        assertEquals("周一", text(row(s, R.id.lvi_order_list, 0), R.id.tv_need_week));
        assertEquals("8:00-11:00", text(row(s, R.id.lvi_order_list, 0), R.id.tv_need_time));
        assertEquals("3 小时", text(row(s, R.id.lvi_order_list, 0), R.id.tv_need_hour));
        // 3 h × 30元 × 4 Mondays
        int monthly = price(s);
        assertEquals(360, monthly);

        // add 周三 9:00-11:00, then delete it again: the price goes back
        click(s, R.id.tv_add_need);
        need(next(s, AddNeed.class), 2, 2, 4);
        ListView needs = s.findViewById(R.id.lvi_order_list);
        assertEquals(2, needs.getAdapter().getCount());
        assertTrue(price(s) > monthly);
        // A long-press on row 1 asks for confirmation before that need is deleted.
        needs.getOnItemLongClickListener().onItemLongClick(needs, null, 1, 1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_need_confirm));
        assertEquals(1, needs.getAdapter().getCount());
        // Deleting the 周三 need brings the price back to exactly the single-need value.
        assertEquals(monthly, price(s));

        // edit the first need: it comes prefilled, the end moves to 12:00
        needs.performItemClick(null, 0, 0);
        AddNeed edit = next(s, AddNeed.class);
        assertEquals("周一", text(edit, R.id.tv_need_week));
        assertEquals("8:00", text(edit, R.id.tv_start_time));
        // End index 5 is 12:00, so the need now spans 4 hours.
        pick(edit, R.id.ll_end_time, 5);
        ShadowToast.reset();
        click(edit, R.id.tv_commit);
        assertTrue(edit.isFinishing());
        assertEquals("服务需求已添加", toast());
        assertEquals(1, needs.getAdapter().getCount());
        assertEquals("8:00-12:00", text(row(s, R.id.lvi_order_list, 0), R.id.tv_need_time));
        // 4 hours × 30元 × 4 Mondays = 480.
        assertEquals(480, price(s));
        // a start in a month with 5 Mondays re-prices: 5 × 4 h × 30元; 2 months show the total
        day = day.plusMonths(1);
        while (day.with(TemporalAdjusters.lastInMonth(DayOfWeek.MONDAY)).getDayOfMonth() < 29) day = day.plusMonths(1);
        // A month has five Mondays exactly when its last Monday falls on day 29 or later, which is
        // what the loop above searches for.
        date(s, R.id.tv_start_date, day);
        // 5 Mondays × 4 hours × 30元 = 600.
        assertEquals(600, price(s));
        type(s, R.id.et_month_num, "2");
        // Two months double the shown total to 1200.
        assertEquals(1200, price(s));

        View order = submit(s);
        assertEquals("合同订单", text(order, R.id.tv_adapter_order_type));
        assertEquals("每小时金额600/元", text(order, R.id.tv_adapter_order_price));
        ReceiverOrderDetail d = detail();
        assertEquals(day.format(SHOWN), text(d, R.id.tv_start_date));
        // The end date is the start date plus the number of months entered.
        assertEquals(day.plusMonths(2).format(SHOWN), text(d, R.id.tv_end_date));
        assertEquals("有宠物,小型犬", text(d, R.id.tv_backup));
        View n = row(d, R.id.lvi_order_detail_list, 0);
        assertEquals("周一", text(n, R.id.tv_need_week));
        assertEquals("8:00-12:00", text(n, R.id.tv_need_time));
    }

    /** AddNeed: week, start and end picked, 确定: back with "服务需求已添加". */
    private void need(AddNeed a, int week, int start, int end) {
        pick(a, R.id.ll_need_week, week);
        pick(a, R.id.ll_start_time, start);
        pick(a, R.id.ll_end_time, end);
        ShadowToast.reset();
        click(a, R.id.tv_commit);
        assertTrue(a.isFinishing());
        assertEquals("服务需求已添加", toast());
    }

    /** The shown "¥ N元". */
    private static int price(Activity a) {
        return Integer.parseInt(((TextView) a.findViewById(R.id.tv_price)).getText().toString()
                .replace("¥ ", "").replace("元", ""));
    }

    @Test
    public void booksLiveInHomeHelpAndNanny() {
        // 住家服务 and 育儿嫂: 做六休一, the second price step, the second kind, a pet, 3 months
        Object[][] services = {{R.id.ll_s13, "5500", "老人陪护"}, {R.id.ll_s14, "6000", "住家育儿嫂"}};
        // Each row holds the tile, the expected monthly price for the second price step, and the
        // kind name the detail should show.
        for (Object[] sv : services) {
            MonthReservationAct s = open((Integer) sv[0], MonthReservationAct.class);
            // Pet item 2 shows up in the detail as 小型犬.
            pick(s, R.id.tv_pet, 2);
            pick(s, R.id.tv_service_cycle, 1);
            assertEquals("做六休一", text(s, R.id.tv_service_cycle));
            pick(s, R.id.tv_heart_price, 1);
            assertEquals("¥ " + sv[1] + "元", text(s, R.id.tv_price));
            pick(s, R.id.tv_service_kind, 1);
            type(s, R.id.et_month_num, "3");
            // The total is months × monthly price, for example 3 × 5500 = 16500.
            assertEquals("¥ " + 3 * Integer.parseInt((String) sv[1]) + "元", text(s, R.id.tv_price));
            String start = text(s, R.id.tv_start_date);
            View order = submit(s);
            assertEquals("包月订单", text(order, R.id.tv_adapter_order_type));
            assertEquals("每月金额" + sv[1] + "元", text(order, R.id.tv_adapter_order_price));
            assertEquals(HOUSE1, text(order, R.id.tv_adapter_order_address));
            ReceiverOrderDetail d = detail();
            assertEquals(sv[2], text(d, R.id.tv_service_kind));
            assertEquals("有宠物,小型犬", text(d, R.id.tv_backup));
            assertEquals(start, text(d, R.id.tv_start_date));
            // The end date lies three months after the unchanged default start date.
            assertEquals(plusMonths(start, 3), text(d, R.id.tv_end_date));
        }
    }

    @Test
    public void booksDayShift() {
        MonthBaiBanActivity s = open(R.id.ll_s12, MonthBaiBanActivity.class);
        // The default price is 3100, and switching to the second cycle raises it to 3600.
        assertEquals("3100元/月", text(s, R.id.tv_heart_price));
        pick(s, R.id.tv_pet, 3);
        pick(s, R.id.tv_service_cycle, 1);
        assertEquals("3600元/月", text(s, R.id.tv_heart_price));
        // 白班(7:00-15:00) prices from 4000 in steps of 1000
        pick(s, R.id.tv_service_kind, 2);
        // Picking a kind resets the price list, and price item 2 then gives 4000 + 2 × 1000 =
        // 6000.
        assertEquals("4000元/月", text(s, R.id.tv_heart_price));
        pick(s, R.id.tv_heart_price, 2);
        assertEquals("¥ 6000元", text(s, R.id.tv_price));
        type(s, R.id.et_month_num, "2");
        // 2 months × 6000 = 12000.
        assertEquals("¥ 12000元", text(s, R.id.tv_price));
        View order = submit(s);
        assertEquals("每月金额6000元", text(order, R.id.tv_adapter_order_price));
        ReceiverOrderDetail d = detail();
        assertEquals("白班(7:00-15:00)", text(d, R.id.tv_service_kind));
        assertEquals("有宠物,猫", text(d, R.id.tv_backup));
    }

    @Test
    public void booksMaternityNurse() {
        YueSaoResActivity s = open(R.id.ll_s15, YueSaoResActivity.class);
        pick(s, R.id.tv_heart_price, 2);
        assertEquals("10800元/月", text(s, R.id.tv_heart_price));
        pick(s, R.id.tv_service_kind, 1);
        // The start date is set to three days from today.
        LocalDate day = LocalDate.now().plusDays(3);
        date(s, R.id.tv_start_date, day);
        type(s, R.id.et_month_num, "2");
        // 2 months × 10800 = 21600.
        assertEquals("¥ 21600元", text(s, R.id.tv_price));
        View order = submit(s);
        assertEquals("包月订单", text(order, R.id.tv_adapter_order_type));
        assertEquals("每月金额10800元", text(order, R.id.tv_adapter_order_price));
        ReceiverOrderDetail d = detail();
        assertEquals("银牌月嫂", text(d, R.id.tv_service_kind));
        assertEquals("无宠物", text(d, R.id.tv_backup));
        assertEquals(day.format(SHOWN), text(d, R.id.tv_start_date));
        assertEquals(day.plusMonths(2).format(SHOWN), text(d, R.id.tv_end_date));
    }

    @Test
    public void booksOneOffCleaning() {
        // tile, screen, kind picked, its name, price per hour
        Object[][] services = {
                {R.id.ll_s01, DisResZDGActivity.class, 0, "日常保洁", 35},
                {R.id.ll_s02, DisResDeepActivity.class, 0, "深度清洁", 8},
                {R.id.ll_s04, DisResDeepActivity.class, 0, "擦玻璃", 6},
                {R.id.ll_s07, DisResAcarusActivity.class, 1, "双门冰箱", 80},
                {R.id.ll_s10, DisResAcarusActivity.class, 0, "室内除甲醛", 15}};
        // Each row holds the tile, the screen class, the kind index, its name, and the price per
        // hour. Every case uses 9:00 to 12:00, so for example 3 × 35 = 105.
        for (Object[] sv : services) {
            // The Class element is stored as Object in the table, so this cast can't be checked.
            @SuppressWarnings("unchecked")
            DisResBaseActivity s = open((Integer) sv[0], (Class<DisResBaseActivity>) sv[1]);
            pick(s, R.id.ll_service_kind, (Integer) sv[2]);
            assertEquals(sv[3], text(s, R.id.tv_service_kind));
            pick(s, R.id.ll_start_time, 2);
            pick(s, R.id.ll_end_time, 5);
            assertEquals("3 小时", text(s, R.id.tv_hour));
            // Three hours times the hourly price from the table.
            int total = 3 * (Integer) sv[4];
            assertEquals("¥ " + total + "元", text(s, R.id.tv_price));
            pick(s, R.id.ll_pet, 1);
            String start = text(s, R.id.tv_start_date);
            View order = submit(s);
            assertEquals("一次性订单", text(order, R.id.tv_adapter_order_type));
            ReceiverOrderDetail d = detail();
            assertEquals(start, text(d, R.id.tv_start_date));
            assertEquals(start, text(d, R.id.tv_end_date));
            assertEquals("有宠物,大型犬", text(d, R.id.tv_backup));
            // One-off orders start and end on the same day. Only the 日常保洁 screen shows a price per
            // hour and a need row with times, while the others show a fixed total and their kind.
            if (s instanceof DisResZDGActivity) {
                // hourly cleaning: the price per hour, the need with its times
                assertEquals("每小时金额35/元", text(order, R.id.tv_adapter_order_price));
                assertEquals("9:00-12:00", text(row(d, R.id.lvi_order_detail_list, 0), R.id.tv_need_time));
            } else {
                assertEquals("订单金额" + total + "元", text(order, R.id.tv_adapter_order_price));
                assertEquals(sv[3], text(d, R.id.tv_service_kind));
            }
        }
    }

    @Test
    public void booksAirConditionerCleaningOnAChosenDate() {
        DisAirActivity s = open(R.id.ll_s06, DisAirActivity.class);
        pick(s, R.id.ll_service_kind, 1);
        pick(s, R.id.ll_start_time, 1);
        pick(s, R.id.ll_end_time, 3);
        // With an empty count the price shows 0 and submitting is refused, as the next checks
        // confirm.
        type(s, R.id.et_air_num, "");
        assertEquals("¥ 0元", text(s, R.id.tv_price));
        refused(s, R.id.tv_commit, "请输入数量");
        // No order request is sent for a refused submit.
        assertFalse(server.log().stream().anyMatch(l -> l.contains("/customer/addOrder")));
        type(s, R.id.et_air_num, "2");
        // A count of 2 gives 240, so the kind picked costs 120 per unit.
        assertEquals("¥ 240元", text(s, R.id.tv_price));
        type(s, R.id.et_backup, "请带梯子");
        LocalDate day = LocalDate.now().plusDays(7);
        // This screen's date row is ll_start_date, while the value still shows in tv_start_date.
        date(s, R.id.ll_start_date, day);

        View order = submit(s);
        assertEquals("订单金额240元", text(order, R.id.tv_adapter_order_price));
        ReceiverOrderDetail d = detail();
        assertEquals("柜机空调", text(d, R.id.tv_service_kind));
        assertEquals("无宠物,请带梯子", text(d, R.id.tv_backup));
        assertEquals(day.format(SHOWN), text(d, R.id.tv_start_date));
    }

    @Test
    public void picksAnotherHouseForTheBooking() {
        DisResDeepActivity s = open(R.id.ll_s02, DisResDeepActivity.class);
        click(s, R.id.ll_select_property);
        MyHouseActivity houses = next(s, MyHouseActivity.class);
        ListView list = houses.findViewById(R.id.listView);
        // The customer has two seeded houses, so the list is ready once it holds two entries.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // one added here can be picked at once
        click(((TitleBar) houses.findViewById(R.id.bar)).ll_right);
        // The right button of the title bar opens the add-house dialog.
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_room_area)).setText("70");
        ((EditText) add.findViewById(R.id.et_address)).setText("济南市槐荫区经十路9号");
        ShadowToast.reset();
        click(add.findViewById(R.id.tv_dialog_add_house_save));
        waitToast("操作成功");
        // The new house is added as the third entry, at index 2, and tapping it picks it and
        // closes the list.
        list.performItemClick(null, 2, 2);
        assertTrue(houses.isFinishing());
        assertEquals("济南市槐荫区经十路9号", text(s, R.id.tv_select_property));
        pick(s, R.id.ll_start_time, 1);
        pick(s, R.id.ll_end_time, 3);
        assertEquals("济南市槐荫区经十路9号", text(submit(s), R.id.tv_adapter_order_address));
    }

    @Test
    public void bookingScreensRefuseIncompleteInput() throws Exception {
        ReservationActivity r = open(R.id.ll_s11, ReservationActivity.class);
        refused(r, R.id.tv_commit, "需求列表不能为空, 请添加后下单");
        click(r, R.id.tv_add_need);
        AddNeed a = next(r, AddNeed.class);
        refused(a, R.id.tv_commit, "请选择星期");
        pick(a, R.id.ll_need_week, 0);
        refused(a, R.id.tv_commit, "请选择开始时间");
        pick(a, R.id.ll_start_time, 3);
        refused(a, R.id.tv_commit, "请选择结束时间");
        pick(a, R.id.ll_end_time, 3);
        refused(a, R.id.tv_commit, "结束时间需晚于开始时间");
        pick(a, R.id.ll_end_time, 5);
        click(a, R.id.tv_commit);
        assertTrue(a.isFinishing());
        type(r, R.id.et_month_num, "0");
        refused(r, R.id.tv_commit, "月数不能为0或空");
        type(r, R.id.et_month_num, "");
        refused(r, R.id.tv_commit, "月数不能为0或空");

        MonthReservationAct m = open(R.id.ll_s13, MonthReservationAct.class);
        type(m, R.id.et_month_num, "0");
        refused(m, R.id.tv_commit, "月数不能为0或空");
        YueSaoResActivity y = open(R.id.ll_s15, YueSaoResActivity.class);
        type(y, R.id.et_month_num, "");
        refused(y, R.id.tv_commit, "月数不能为0或空");

        DisResDeepActivity o = open(R.id.ll_s02, DisResDeepActivity.class);
        refused(o, R.id.tv_commit, "请选择开始时间");
        pick(o, R.id.ll_start_time, 4);
        refused(o, R.id.tv_commit, "请选择结束时间");
        pick(o, R.id.ll_end_time, 2);
        refused(o, R.id.tv_commit, "结束时间需晚于开始时间");

        // both houses deleted elsewhere: 提交 asks for one
        post("/customer/delHouse", "customer_id=1&house_id=1");
        // Both houses are deleted straight through the server API, so the booking screen will load
        // an empty list.
        post("/customer/delHouse", "customer_id=1&house_id=2");
        // reach is used instead of open, because open would wait for HOUSE1 to appear and it never
        // will.
        MonthReservationAct none = reach(R.id.ll_s13, MonthReservationAct.class);
        // settle lets the house request finish before the submit, so the refusal really comes from
        // the empty list.
        settle();
        refused(none, R.id.tv_commit, "请选择服务地址");
        // None of the refused submits in this test sent an order to the server.
        assertFalse(server.log().stream().anyMatch(l -> l.contains("/customer/addOrder")));
    }
}
