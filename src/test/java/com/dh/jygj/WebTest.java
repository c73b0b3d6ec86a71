/*
 * Opens the home banner's pages in WebActivity and uses each title bar's right-hand action. On the
 * first page, 领券 opens an add-house dialog whose save grants a coupon, which is then checked in 我的
 * → DiscountActivity. On a later page, 去充值 leads to PayActivity. rightText reads the action's
 * label as the first child of TitleBar.ll_right.
 */
package com.dh.jygj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dh.cheesestrip.Util.SpUtil;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.ui.activity.other.MainActivity;
import com.dh.jygj.ui.activity.other.WebActivity;
import com.dh.jygj.ui.activity.user.DiscountActivity;
import com.dh.jygj.ui.activity.user.PayActivity;

import org.junit.Test;

/** The 首页 banner's pages with an action: 新会员注册送好礼 (领券) and 充值有礼 (去充值). */
public class WebTest extends TestBase {

    private static String rightText(WebActivity web) {
        // Throws ClassCastException if ll_right's first child is not a TextView.
        return ((TextView) ((TitleBar) web.findViewById(R.id.bar)).ll_right.getChildAt(0)).getText().toString();
    }

    @Test
    public void bannerPages() {
        login("13900000055");
        MainActivity main = main();
        // The ViewPager is taken to be the banner view's first child.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // Pages are added only after the banner data loads.
        waitUntil(() -> pager.getChildCount() > 0);

        // 新会员注册送好礼 without a shop: 领券 adds a house and grants the coupon
        click(pager.getChildAt(0));
        WebActivity web = next(main, WebActivity.class);
        assertTrue(shows(web.findViewById(R.id.bar), "新会员注册送好礼"));
        assertEquals("领券", rightText(web));
        click(((TitleBar) web.findViewById(R.id.bar)).ll_right);
        Dialog dialog = dialog();
        assertEquals("添加地址领取优惠券", text(dialog.getWindow().getDecorView(), R.id.tv_title));
        ((EditText) dialog.findViewById(R.id.et_room_area)).setText("75");
        ((EditText) dialog.findViewById(R.id.et_room_type)).setText("两室一厅");
        ((EditText) dialog.findViewById(R.id.et_address)).setText("济南市历下区泉城路20号");
        click(dialog.findViewById(R.id.tv_dialog_add_house_save));
        waitToast("操作成功");
        assertFalse(dialog.isShowing());
        // Once the coupon is granted, the action's label is empty.
        assertEquals("", rightText(web));
        assertEquals("济南市历下区泉城路20号", SpUtil.get("houseAddress", ""));
        web.finish();

        click(((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(2));
        click(main, R.id.ll_user_discount);
        ListView coupons = next(main, DiscountActivity.class).findViewById(R.id.listview);
        // The adapter can be set before rows arrive, so the wait also needs a count above zero
        // before exactly one coupon is asserted.
        waitUntil(() -> coupons.getAdapter() != null && coupons.getAdapter().getCount() > 0);
        assertEquals(1, coupons.getAdapter().getCount());
        assertEquals("新会员优惠券", text(coupons.getAdapter().getView(0, null, coupons), R.id.tv_name));

        // 充值有礼: 去充值 opens PayActivity
        click(((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(0));
        // Without the animation, a single idle() is enough to settle on page 2.
        pager.setCurrentItem(2, false);
        idle();
        // The last child is taken as the 充值有礼 page; the title check that follows confirms the
        // right page opened.
        click(pager.getChildAt(pager.getChildCount() - 1));
        WebActivity charge = next(main, WebActivity.class);
        assertTrue(shows(charge.findViewById(R.id.bar), "充值有礼"));
        assertEquals("去充值", rightText(charge));
        click(((TitleBar) charge.findViewById(R.id.bar)).ll_right);
        // next() fails unless PayActivity was the screen started.
        next(charge, PayActivity.class);
    }
}
