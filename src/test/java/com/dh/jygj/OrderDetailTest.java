/*
 * Checks the order detail screen reached from the 订单 tab, its renewal dialog, a mission's detail,
 * a nanny's detail and the comment flow, using the seeded orders 101 to 109. Tests start from
 * seededOrders and openOrder of OrderTestBase. They follow each tap through next into the screen
 * it starts, then wait on a text field that the loaded data fills. Some tests first change server
 * state with post, so that the screens load the altered data. Expected dates come from day(n,
 * pattern) and firstMissionDay, both computed from the current date, so they move with the day the
 * suite runs.
 */
package com.dh.jygj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.Widget.pullview.AbPullToRefreshView;
import com.dh.jygj.bean.GetMissionList;
import com.dh.jygj.ui.activity.order.CommentActivity;
import com.dh.jygj.ui.activity.order.NannyDetailActivity;
import com.dh.jygj.ui.activity.order.ReceiverOrderDetail;
import com.dh.jygj.ui.activity.order.ReceiverServiceDetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** An order's detail, its renewal, a mission's detail, a nanny's detail and commenting a mission. */
public class OrderDetailTest extends OrderTestBase {

    /**
     * Star ids in display order, so STARS[i] is star i + 1; nanny rows reuse these ids, which is
     * why assertStars searches only a chosen subtree.
     */
    private static final int[] STARS = {R.id.iv_star1, R.id.iv_star2, R.id.iv_star3, R.id.iv_star4, R.id.iv_star5};

    @Test
    public void orderShowsItsNeedsOrItsMissions() {
        ListView list = seededOrders();
        // a new contract order: its needs
        ReceiverOrderDetail detail = openOrder(list, 101);
        // Order 101 has not started yet, so its detail lists its needs instead of missions.
        assertEquals("预约中", text(detail, R.id.tv_order_status));
        assertEquals("合同订单", text(detail, R.id.tv_order_type));
        assertEquals("王女士", text(detail, R.id.tv_customer_name));
        assertEquals("13900000001", text(detail, R.id.tv_customer_phone));
        assertEquals("济南市历下区解放路88号3单元501", text(detail, R.id.tv_house_address));
        // A start in 2 days and an end in 29 days, the same dates its list row shows.
        assertEquals(day(2, "yyyy年MM月dd日"), text(detail, R.id.tv_start_date));
        assertEquals(day(29, "yyyy年MM月dd日"), text(detail, R.id.tv_end_date));
        ListView needs = detail.findViewById(R.id.lvi_order_detail_list);
        // This same list view shows needs here and missions for order 102, each with its own row
        // layout.
        assertEquals(2, needs.getAdapter().getCount());
        View need = row(needs, 0);
        assertEquals("周二", text(need, R.id.tv_need_week));
        assertEquals("14:00-17:00", text(need, R.id.tv_need_time));
        assertEquals("日常保洁", text(need, R.id.tv_need_kind));
        // The mission count block stays hidden while the list shows needs.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_mission_count).getVisibility());
        // one in service: its missions
        detail = openOrder(list, 102);
        assertEquals("已开工", text(detail, R.id.tv_order_status));
        assertEquals("济南家政培训学校", text(detail, R.id.tv_train_name));
        assertEquals("家政服务中心(历下店)", text(detail, R.id.tv_shop_name));
        assertEquals("有宠物,小型犬", text(detail, R.id.tv_backup));
        // The count label and the adapter size both give 12 missions.
        assertEquals("12", text(detail, R.id.tv_mission_count));
        ListView missions = detail.findViewById(R.id.lvi_order_detail_list);
        assertEquals(12, missions.getAdapter().getCount());
        View mission = row(missions, 0);
        // The first mission falls on the first Monday, Wednesday or Friday counted from 14 days
        // back, as firstMissionDay computes it.
        assertEquals(firstMissionDay("yyyy-MM-dd"), text(mission, R.id.tv_adapter_order_detail_date));
        assertEquals("9:00-12:00", text(mission, R.id.tv_adapter_order_detail_time));
        assertEquals("已完工", text(mission, R.id.tv_adapter_order_detail_status));
        assertEquals("已评价", text(mission, R.id.tv_adapter_comment));
        // Mission 1 is finished but unrated, so it offers 去评价.
        assertEquals("去评价", text(row(missions, 1), R.id.tv_adapter_comment));
        assertEquals("已暂停", text(row(missions, 3), R.id.tv_adapter_order_detail_status));
        assertEquals("未开工", text(row(missions, 11), R.id.tv_adapter_order_detail_status));
        // a row reused as the list scrolls: a rated mission's 已评价 opens nothing, a paused one has none
        View reused = row(missions, 1);
        // Rebound to the rated mission 0, its comment label must start nothing, so no click action
        // may remain from mission 1's binding.
        missions.getAdapter().getView(0, reused, missions).findViewById(R.id.tv_adapter_comment).performClick();
        idle();
        assertNull(shadowOf(detail).getNextStartedActivity());
        // Rebound to paused mission 3, the label shown by the earlier binding must be hidden.
        missions.getAdapter().getView(3, reused, missions);
        assertEquals(View.GONE, reused.findViewById(R.id.tv_adapter_comment).getVisibility());
    }

    @Test
    public void missionsLoadPageByPage() throws Exception {
        // Renewing order 105 by one month first gives it more than 20 missions, enough for a
        // second page.
        post("/customer/renewOrder", "order_id=105&renewMonth=1");
        ReceiverOrderDetail detail = openOrder(seededOrders(), 105);
        int count = Integer.parseInt(text(detail, R.id.tv_mission_count));
        assertTrue(count > 20);
        ListView missions = detail.findViewById(R.id.lvi_order_detail_list);
        // Only the first page of 20 is loaded when the detail opens.
        assertEquals(20, missions.getAdapter().getCount());
        ((AbPullToRefreshView) detail.findViewById(R.id.pulltorefresh)).footerLoading();
        // footerLoading loads one more page, so the expected total is capped at 40: for example,
        // 26 missions give 26 and 45 give 40.
        waitUntil(() -> missions.getAdapter().getCount() == Math.min(count, 40));
    }

    @Test
    public void renewRefusesABadMonthCountAndExtendsTheOrder() {
        ListView list = seededOrders();
        ReceiverOrderDetail detail = openOrder(list, 103);
        // Order 103 ended 15 days ago.
        assertEquals(day(-15, "yyyy年MM月dd日"), text(detail, R.id.tv_end_date));
        TitleBar bar = detail.findViewById(R.id.bar);
        // A finished contract order offers 续单 on the right of its title bar.
        assertTrue(shows(bar, "续单"));
        click(bar.ll_right);
        // An empty entry and a non-numeric word are each refused with one toast, and the dialog
        // stays open.
        for (String bad : new String[]{"", "两个"}) {
            // Counting toasts before each try proves that this confirm showed a new toast, rather
            // than matching the earlier one with the same text.
            int toasts = ShadowToast.shownToastCount();
            ((EditText) dialog().findViewById(R.id.et_month_num)).setText(bad);
            click(dialog().findViewById(R.id.tv_dialog_need_confirm));
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("月份不能为空, 且需为整数月", toast());
            assertTrue(dialog().isShowing());
        }
        ((EditText) dialog().findViewById(R.id.et_month_num)).setText("2");
        click(dialog().findViewById(R.id.tv_dialog_need_confirm));
        waitToast("续单成功");
        // The expected end is today − 15 days, then + 2 months; Calendar.add clamps to the month's
        // last day when the day does not exist in the target month.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, -15);
        end.add(Calendar.MONTH, 2);
        String expected = new SimpleDateFormat("yyyy年MM月dd日").format(end.getTime());
        // Reopening the order from the list loads its detail again, so the new end date comes from
        // the server.
        assertEquals(expected, text(openOrder(list, 103), R.id.tv_end_date));
    }

    @Test
    public void missionShowsItsNanniesAndANannyHerDetail() {
        ReceiverServiceDetailActivity service = openMission(0);
        assertEquals("已完工", text(service, R.id.tv_status));
        // Finished mission 0 is seeded with a score of 5, so all five stars show.
        assertStars(scoreStars(service), 5);
        assertEquals(firstMissionDay("yyyy年MM月dd日"), text(service, R.id.tv_date));
        assertEquals("9:00-12:00", text(service, R.id.tv_time));
        assertEquals("3小时", text(service, R.id.tv_hour));
        assertEquals("济南市历下区解放路88号3单元501", text(service, R.id.tv_address));
        assertEquals("长期钟点工", text(service, R.id.tv_service_type));
        assertEquals("日常保洁", text(service, R.id.tv_service_kind));
        ListView nannies = service.findViewById(R.id.lvi_order_service_list);
        // The mission has exactly one nanny row.
        assertEquals(1, nannies.getAdapter().getCount());
        assertEquals("李桂兰", text(row(nannies, 0), R.id.tv_people_name));

        tap(nannies, 0);
        NannyDetailActivity nanny = next(service, NannyDetailActivity.class);
        // Waits until the nanny detail has filled in the loaded name.
        waitUntil(() -> !text(nanny, R.id.tv_nanny_name).isEmpty());
        assertEquals("李桂兰", text(nanny, R.id.tv_nanny_name));
        assertEquals("济南家政培训学校", text(nanny, R.id.tv_nanny_store));
        // The whole window is searched here because this screen has no nanny rows whose stars
        // share the ids.
        assertStars(nanny.getWindow().getDecorView(), 5);
        assertEquals("山东济南", text(nanny, R.id.tv_nanny_home));
        assertEquals("8年", text(nanny, R.id.tv_nanny_year));
        // the photo is asked of the stand-in server's /imgs
        String controller = String.valueOf(((SimpleDraweeView) nanny.findViewById(R.id.iv_nanny_icon)).getController());
        // The Fresco controller's string form includes the image uri, built from the jygj.server
        // system property plus /imgs/nanny_1.png; the controller string serves as the failure
        // message.
        assertTrue(controller, controller.contains("uri=" + System.getProperty("jygj.server") + "/imgs/nanny_1.png,"));
    }

    @Test
    public void aScoreOfZeroCountsAsNotRated() throws Exception {
        ReceiverOrderDetail detail = openOrder(seededOrders(), 102);
        ListView missions = detail.findViewById(R.id.lvi_order_detail_list);
        // Stores a score of 0 with empty content for mission 1 directly on the server, before the
        // mission is opened.
        post("/customer/addComment", "mission_score=0&mission_content=&mission_id="
                + ((GetMissionList.ListBean) missions.getAdapter().getItem(1)).getMission_id());
        tap(missions, 1);
        ReceiverServiceDetailActivity service = next(detail, ReceiverServiceDetailActivity.class);
        waitUntil(() -> !text(service, R.id.tv_status).isEmpty());
        // A score of 0 counts as unrated, so both the placeholder and the 去评价 link show.
        assertEquals(View.VISIBLE, service.findViewById(R.id.tv_comment_null).getVisibility());
        assertEquals(View.VISIBLE, service.findViewById(R.id.tv_goto_comment).getVisibility());
    }

    @Test
    public void commentingAFinishedMissionShowsItsScore() {
        ReceiverServiceDetailActivity service = openMission(1);
        assertEquals("已完工", text(service, R.id.tv_status));
        // Mission 1 starts unrated.
        assertEquals(View.VISIBLE, service.findViewById(R.id.tv_comment_null).getVisibility());
        click(service, R.id.tv_goto_comment);
        CommentActivity comment = next(service, CommentActivity.class);
        // Tapping the fourth star sets a score of 4.
        click(comment, R.id.iv_star4);
        type(comment, R.id.et_comment_content, "阿姨很准时");
        // The title bar's right button submits the comment.
        click(((TitleBar) comment.findViewById(R.id.bar)).ll_right);
        waitToast("提交成功");
        assertTrue(comment.isFinishing());
        // Back on the mission, stars 1 to 4 show and star 5 is hidden, while the unrated
        // placeholder and the link disappear.
        assertStars(scoreStars(service), 4);
        assertEquals(View.GONE, service.findViewById(R.id.tv_comment_null).getVisibility());
        assertEquals(View.GONE, service.findViewById(R.id.tv_goto_comment).getVisibility());
        // the server kept it: the mission opened again shows the score
        ReceiverServiceDetailActivity again = start(ReceiverServiceDetailActivity.class, service.getIntent());
        waitUntil(() -> !text(again, R.id.tv_status).isEmpty());
        assertStars(scoreStars(again), 4);
    }

    @Test
    public void labelsAndRenewFollowTypeAndStatus() {
        ListView list = seededOrders();
        // order id, type label, status badge, price line (101 and 104 in OrderTest)
        String[][] rows = {
                {"102", "合同订单", "已开工", "每月金额1170元"},
                {"103", "合同订单", "已完工", "每月金额360元"},
                {"105", "包月订单", "已开工", "每月金额3100元"},
                {"106", "一次性订单", "预约中", "每小时金额35/元"},
                {"107", "一次性订单", "已完工", "订单金额960元"},
                {"109", "一次性订单", "已终止", "订单金额160元"}};
        // Each row is found by its order id, so list order does not matter; the id string is the
        // failure message.
        for (String[] r : rows) {
            View row = row(list, rowOf(list, Integer.parseInt(r[0])));
            assertEquals(r[0], r[1], text(row, R.id.tv_adapter_order_type));
            assertEquals(r[0], r[2], text(row, R.id.tv_adapter_order_status));
            assertEquals(r[0], r[3], text(row, R.id.tv_adapter_order_price));
        }
        // free order 108: its badge and no price; its row reused for another order shows the price again
        View free = row(list, rowOf(list, 108));
        assertEquals("免费订单", text(free, R.id.tv_adapter_order_type));
        assertEquals("已开工", text(free, R.id.tv_adapter_order_status));
        assertEquals(View.GONE, free.findViewById(R.id.ll_price).getVisibility());
        // Rebinding the free order's view to order 102 must show the price block again, as a
        // recycled row would.
        list.getAdapter().getView(rowOf(list, 102), free, list);
        assertEquals(View.VISIBLE, free.findViewById(R.id.ll_price).getVisibility());
        // 续单: contract orders done or stopped, monthly orders working or done
        int[][] renew = {{102, 0}, {103, 1}, {104, 0}, {105, 1}};
        for (int[] r : renew) {
            ReceiverOrderDetail detail = openOrder(list, r[0]);
            // The empty-string concatenation turns the id into the failure message.
            assertEquals("" + r[0], r[1] == 1, shows(detail.findViewById(R.id.bar), "续单"));
        }
        // a one-off hourly job lists its needs, another one-off its missions
        ReceiverOrderDetail hourly = openOrder(list, 106);
        // One-off hourly order 106 shows need rows with a time and hides the mission count.
        assertEquals("9:00-12:00", text(row(hourly.findViewById(R.id.lvi_order_detail_list), 0), R.id.tv_need_time));
        assertEquals(View.GONE, hourly.findViewById(R.id.ll_mission_count).getVisibility());
        ReceiverOrderDetail done = openOrder(list, 107);
        // Finished one-off order 107 shows mission rows with their status.
        assertEquals("已完工", text(row(done.findViewById(R.id.lvi_order_detail_list), 0), R.id.tv_adapter_order_detail_status));
    }

    /** Order 102's mission at position, opened from its detail. */
    private ReceiverServiceDetailActivity openMission(int position) {
        // Each call logs in and opens order 102 again.
        ReceiverOrderDetail detail = openOrder(seededOrders(), 102);
        tap(detail.findViewById(R.id.lvi_order_detail_list), position);
        ReceiverServiceDetailActivity service = next(detail, ReceiverServiceDetailActivity.class);
        // Waits until tv_status is filled, which happens once the mission's data has loaded.
        waitUntil(() -> !text(service, R.id.tv_status).isEmpty());
        return service;
    }

    /** The screen's own stars (the nanny rows have stars with the same ids). */
    private void assertStars(View stars, int count) {
        // Stars 1 to count must be VISIBLE and the rest GONE; for example, count 4 expects only
        // star 5 to be GONE.
        for (int i = 0; i < 5; i++) {
            assertEquals("star " + (i + 1), i < count ? View.VISIBLE : View.GONE, stars.findViewById(STARS[i]).getVisibility());
        }
    }

    private View scoreStars(ReceiverServiceDetailActivity service) {
        // The parent of the unrated placeholder holds the screen's own score stars, which keeps
        // the nanny rows' stars out of the search.
        return (View) service.findViewById(R.id.tv_comment_null).getParent();
    }

    /** Order 102's first mission: the first Monday, Wednesday or Friday from 14 days ago. */
    private static String firstMissionDay(String pattern) {
        // Counts up from n = -14 and returns the first Monday, Wednesday or Friday; since the
        // longest gap between those weekdays is three days, the loop ends by n = -12.
        for (int n = -14; ; n++) {
            // A new Calendar on each pass keeps the offsets from adding up.
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, n);
            int w = c.get(Calendar.DAY_OF_WEEK);
            if (w == Calendar.MONDAY || w == Calendar.WEDNESDAY || w == Calendar.FRIDAY) {
                return day(n, pattern);
            }
        }
    }
}
