/*
 * Drives the home screen of a freshly built MainActivity and checks where each tappable element
 * leads. Each banner page and both ad images must start WebActivity with a title and a page URL
 * under WEB. That activity must then load the same page from the test server, which assertWeb
 * checks by swapping the host prefix for server(). Each service tile must start
 * ServiceDetailActivity with four category and order extras and load its own page from the server.
 * The banner test also reads the server log, so the banner images must really have been fetched.
 */
package com.dh.jygj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dh.jygj.ui.activity.index.ServiceDetailActivity;
import com.dh.jygj.ui.activity.other.MainActivity;
import com.dh.jygj.ui.activity.other.WebActivity;

import org.junit.Test;

/** 首页: the banner and ads open their web pages, the service tiles open their service. */
public class HomeTest extends TestBase {

    /**
     * Host prefix the app puts into the URL extras; assertWeb swaps exactly this prefix for
     * server(), so the two must stay in step.
     */
    private static final String WEB = "http://203.0.113.1/web/app/";

    @Test
    public void bannerShowsServerImagesAndOpensTheirPages() {
        MainActivity main = main();
        // The banner view holds its ViewPager as first child; the cast depends on that layout
        // order.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // Title and page file for each banner item, in pager order, so row i must match the item
        // set in the loop.
        String[][] pages = {{"新会员注册送好礼", "new_member.html"}, {"关于我们", "company_about.html"},
                {"充值有礼", "charge_money.html"}};
        for (int i = 0; i < 3; i++) {
            // Passing false skips the smooth scroll, so after idle() the page rests exactly at the
            // scroll offset that shownPage looks for.
            pager.setCurrentItem(i, false);
            idle();
            ImageView image = shownPage(pager);
            // The image loads asynchronously, so the width check waits until the drawable has
            // become a BitmapDrawable.
            waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
            // The decoded bitmap must be 320 px wide, the width the served banner images are
            // expected to have.
            assertEquals(320, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
            click(image);
            // Each click must start its own WebActivity; assertWeb checks the intent first and
            // then the opened page.
            assertWeb(main, pages[i][0], WEB + pages[i][1]);
        }
        // The banner files are numbered 1 to 3, and the test server's log must show each fetched
        // with status 200.
        for (int i = 1; i <= 3; i++) {
            assertTrue(server.log().contains("GET /imgs/banner_" + i + ".png -> 200"));
        }
    }

    @Test
    public void adsOpenTheirPages() {
        MainActivity main = main();
        // The two ad images lead to the same pages as the first two banner items.
        click(main, R.id.iv_ad1);
        assertWeb(main, "新会员注册送好礼", WEB + "new_member.html");
        click(main, R.id.iv_ad2);
        assertWeb(main, "关于我们", WEB + "company_about.html");
    }

    @Test
    public void serviceTilesOpenTheirService() {
        MainActivity main = main();
        // Each row holds the tile view id, the shown name, the expected service_category_one,
        // service_category_two and order_type extras, and the page file the detail screen must
        // load.
        Object[][] tiles = {
                {R.id.ll_s01, "日常保洁", "8", "1", "3_1", "temporary_clean.html"},
                {R.id.ll_s02, "深度清洁", "9", "1", "3_2", "depth_clean.html"},
                {R.id.ll_s03, "新居开荒", "9", "2", "3_2", "newhouse_clean.html"},
                {R.id.ll_s04, "玻璃清洁", "13", "1", "3_2", "rub_glass.html"},
                {R.id.ll_s05, "地板打蜡", "14", "1", "3_2", "floor_hitcandle.html"},
                {R.id.ll_s06, "空调清洗", "16", "0", "3_5", "air_clean.html"},
                {R.id.ll_s07, "冰箱清洗", "17", "0", "3_4", "freezer_clean.html"},
                {R.id.ll_s08, "油烟机清洗", "18", "0", "3_4", "lampblack_clean.html"},
                {R.id.ll_s09, "洗衣机清洗", "15", "0", "3_4", "cloth_clean.html"},
                {R.id.ll_s10, "除甲醛", "44", "1", "3_4", "methanal_clean.html"},
                {R.id.ll_s11, "长期钟点工", "1", "1", "1", "longtime_work.html"},
                {R.id.ll_s12, "白班服务", "2", "0", "2_2", "day_server.html"},
                {R.id.ll_s13, "住家服务", "4", "0", "2", "home_server.html"},
                {R.id.ll_s14, "育儿嫂", "6", "0", "2", "raise_sister.html"},
                {R.id.ll_s15, "月嫂", "19", "0", "2_3", "month_sister.html"}};
        for (Object[] tile : tiles) {
            // The id comes out of the Object row boxed, hence the cast to Integer.
            click(main, (Integer) tile[0]);
            // Peeking leaves the intent queued rather than removing it.
            Intent intent = shadowOf(main).peekNextStartedActivity();
            assertNotNull(intent);
            assertEquals(tile[1], intent.getStringExtra("category_one_name"));
            assertEquals(tile[2], intent.getStringExtra("service_category_one"));
            assertEquals(tile[3], intent.getStringExtra("service_category_two"));
            assertEquals(tile[4], intent.getStringExtra("order_type"));
            // The opened screen's title bar must show the tile name, and its WebView must have
            // loaded the page from server(), not from WEB.
            ServiceDetailActivity detail = next(main, ServiceDetailActivity.class);
            assertTrue(shows(detail.findViewById(R.id.bar), (String) tile[1]));
            assertEquals(server() + "/web/app/" + tile[5],
                    shadowOf((WebView) detail.findViewById(R.id.wv_web)).getLastLoadedUrl());
        }
    }

    /** The banner page the user sees. */
    private ImageView shownPage(ViewPager pager) {
        // ViewPager children need not be in item order, so the page is found by position: with
        // page width w, item 2 sits at left 2w and is the one shown when scrollX is 2w.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) return (ImageView) page;
        }
        // No child lines up with the scroll offset, for example mid-scroll, so the test fails here
        // instead of clicking some other page.
        throw new AssertionError("no page shown");
    }

    /** WebActivity was started with the title and page, shows the title and loads the page from the set server. */
    private void assertWeb(MainActivity main, String title, String url) {
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
        WebActivity web = next(main, WebActivity.class);
        assertTrue(shows(web.findViewById(R.id.bar), title));
        // The extra carries the WEB host while the activity loads from the configured server, so
        // only the prefix is swapped before comparing.
        assertEquals(url.replace("http://203.0.113.1", server()), shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }
}
