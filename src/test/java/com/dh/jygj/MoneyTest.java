/*
 * Drives the wallet, recharge, charge-record, consumption-record, bill and coupon screens of the
 * seeded account under Robolectric and checks what they show against the seeded server data. Each
 * test logs in first. It then reaches its screen through fromUserTab, which clicks the third child
 * of a fresh MainActivity's tab indicator and then a row. The row and rows helpers read entries
 * straight from each list's adapter. Server traffic is checked through server.log(), so a test can
 * count reads or prove that a request never went out. The day helper builds the timestamps that
 * the seeded entries are expected to show, relative to the date the suite runs.
 */
package com.dh.jygj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView;
import com.dh.cheesestrip.Util.DateUtil;
import com.dh.jygj.Widget.pullview.AbPullToRefreshView;
import com.dh.jygj.ui.activity.other.MainActivity;
import com.dh.jygj.ui.activity.user.ChargeRecordActivity;
import com.dh.jygj.ui.activity.user.ConsumingRecordActivity;
import com.dh.jygj.ui.activity.user.CustomerBillActivity;
import com.dh.jygj.ui.activity.user.DiscountActivity;
import com.dh.jygj.ui.activity.user.MyWalletActivity;
import com.dh.jygj.ui.activity.user.PayActivity;
import com.dh.jygj.unionpay.UnionUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** 我的钱包, 充值 (UnionPay stand-in), 充值记录, 消费记录, 对账单 and 优惠券, against the seeded account. */
public class MoneyTest extends TestBase {

    /** Opens the 我的 tab of a new MainActivity and taps the row. */
    private <T extends Activity> T fromUserTab(int row, Class<T> cls) {
        MainActivity main = main();
        // Index 2 picks the third child of the tab indicator, the tab whose page holds the row ids
        // that callers pass in.
        click(((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(2));
        click(main, row);
        return next(main, cls);
    }

    private MyWalletActivity wallet() {
        MyWalletActivity wallet = fromUserTab(R.id.ll_user_wallet, MyWalletActivity.class);
        // Waiting for a non-empty balance makes sure the account data has been shown before
        // callers read any of the header totals.
        waitUntil(() -> !text(wallet, R.id.tv_balance).isEmpty());
        return wallet;
    }

    /** Row i of the list as the list shows it. */
    private View row(Activity activity, int listId, int i) {
        ListView list = activity.findViewById(listId);
        // getAdapter() is dereferenced on the next line, so this waits until the list has an
        // adapter instead of failing on a list that has not loaded.
        waitUntil(() -> list.getAdapter() != null);
        // A null convertView asks the adapter to inflate and bind a fresh row, so each call
        // returns its own view rather than a rebound one.
        return list.getAdapter().getView(i, null, list);
    }

    private int rows(Activity activity, int listId) {
        // Unlike row, this does not wait for the adapter, so it must run after a row call or
        // another wait has seen the adapter set; that is why the tests call row(..., 0) first.
        return ((ListView) activity.findViewById(listId)).getAdapter().getCount();
    }

    /** Seed day n (0 = today) at the hour, as the server dates its entries. */
    private static long day(int n, int hour) {
        // Clearing the time fields first makes the result independent of the moment the test runs.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Calendar.add carries across month and year ends, so offsets like -90 land on the right
        // calendar day.
        c.add(Calendar.DAY_OF_MONTH, n);
        // Example: day(-30, 10) is midnight thirty days ago plus 10 × 3,600,000 ms, which is 10:00
        // on that day.
        return c.getTimeInMillis() + hour * 3_600_000L;
    }

    /**
     * Returns PayActivity right after the pay tap, so callers can check either the toast for a
     * refused amount or the activity it started for result.
     */
    private PayActivity pay(MyWalletActivity wallet, String money) {
        click(wallet, R.id.ll_charge_btn);
        PayActivity pay = next(wallet, PayActivity.class);
        type(pay, R.id.et_pay_money, money);
        click(pay, R.id.tv_pay);
        return pay;
    }

    @Test
    public void walletShowsAccountAndUnpaidRechargeChargesNothing() throws Exception {
        login(SEED_PHONE);
        MyWalletActivity wallet = wallet();
        // Balance, total recharged, total spent and total hours of the seeded account, as the
        // wallet header shows them.
        assertEquals("1220", text(wallet, R.id.tv_balance));
        assertEquals("6000", text(wallet, R.id.tv_all_pay));
        assertEquals("4940", text(wallet, R.id.tv_all_out));
        assertEquals("52", text(wallet, R.id.tv_all_hour));

        // An empty amount must be refused with a toast, before any payment screen is started.
        PayActivity pay = pay(wallet, "");
        assertEquals("请输入充值金额", toast());
        type(pay, R.id.et_pay_money, "50");
        click(pay, R.id.tv_pay);
        // getNextStartedActivityForResult consumes the recorded start, so it is read once and kept
        // in started.
        ShadowActivity.IntentForResult started = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals("com.unionpay.uppay.PayActivity", started.intent.getComponent().getClassName());
        // receiveResult below is matched to this request code through the same intent.
        assertEquals(10, started.requestCode);

        // the merchant request: DES/CBC/PKCS5 of the JSON, amount in fen
        Cipher des = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // DES takes an 8-byte key and an 8-byte IV, hence the first eight characters of each;
        // decrypting with the app's own constants proves that the request was built with them.
        des.init(Cipher.DECRYPT_MODE, new SecretKeySpec(UnionUtil.DES_KEY.substring(0, 8).getBytes(StandardCharsets.UTF_8), "DES"),
                new IvParameterSpec(UnionUtil.DES_IV.substring(0, 8).getBytes(StandardCharsets.UTF_8)));
        // orderInfo is Base64 text; once decoded and decrypted, the bytes are UTF-8 JSON.
        JsonObject request = JsonParser.parseString(new String(
                des.doFinal(Base64.getDecoder().decode(started.intent.getStringExtra("orderInfo"))), StandardCharsets.UTF_8))
                .getAsJsonObject();
        // 50 typed in yuan becomes txnAmt 5000, that is 50 × 100.
        assertEquals("5000", request.get("txnAmt").getAsString());
        assertEquals(UnionUtil.MER_CODE, request.get("merCode").getAsString());

        // the payment control's own answer: unpaid
        Activity control = Robolectric.buildActivity(com.unionpay.uppay.PayActivity.class, started.intent).create().get();
        // The result code and intent are taken from the payment activity built from the same
        // intent, so PayActivity receives whatever that activity sets by the end of create().
        shadowOf(pay).receiveResult(started.intent, shadowOf(control).getResultCode(), shadowOf(control).getResultIntent());
        // Lets the posted result handling and its toast run before they are checked.
        idle();
        assertEquals("支付未完成", toast());
        // An unfinished payment keeps the pay screen open for another try.
        assertFalse(pay.isFinishing());

        // Counting account reads before the refresh lets the wait below detect a new read, not the
        // one made when the wallet opened.
        int reads = (int) server.log().stream().filter(l -> l.startsWith("POST /customer/account")).count();
        ((AbPullToRefreshView) wallet.findViewById(R.id.pulltorefresh)).headerRefreshing();
        // Only a count strictly above the earlier one passes, so the read seen here is the one
        // caused by headerRefreshing.
        waitUntil(() -> server.log().stream().filter(l -> l.startsWith("POST /customer/account")).count() > reads);
        idle();
        // The balance is unchanged and no /customer/charge request was logged, so an unpaid
        // recharge books nothing.
        assertEquals("1220", text(wallet, R.id.tv_balance));
        assertTrue(server.log().stream().noneMatch(l -> l.startsWith("POST /customer/charge")));
    }

    @Test
    public void paidRechargeShowsInWalletAndChargeRecords() {
        login(SEED_PHONE);
        MyWalletActivity wallet = wallet();
        PayActivity pay = pay(wallet, "100");
        Intent started = shadowOf(pay).getNextStartedActivityForResult().intent;
        // Replays the payment screen returning RESULT_OK with pay_result success, the answer that
        // should book the recharge.
        shadowOf(pay).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        waitToast("充值成功");
        // A successful recharge closes the pay screen.
        assertTrue(pay.isFinishing());

        ((AbPullToRefreshView) wallet.findViewById(R.id.pulltorefresh)).headerRefreshing();
        // 1220 + 100 = 1320, and the total recharged likewise goes from 6000 to 6000 + 100 = 6100.
        waitUntil(() -> text(wallet, R.id.tv_balance).equals("1320"));
        assertEquals("6100", text(wallet, R.id.tv_all_pay));

        ChargeRecordActivity records = fromUserTab(R.id.ll_user_charge, ChargeRecordActivity.class);
        View first = row(records, R.id.listView, 0);
        // The three seeded charges plus the new one give 4 rows, and the new recharge is the first
        // row.
        assertEquals(4, rows(records, R.id.listView));
        assertEquals("银行卡", text(first, R.id.tv_adapter_charge_pay_way));
        assertEquals("100", text(first, R.id.tv_adapter_charge_price));
        // Only the date prefix is compared, because the row also carries a time of day that the
        // test cannot predict.
        assertTrue(text(first, R.id.tv_adapter_charge_date).startsWith(DateUtil.dateToString("yyyy-MM-dd", System.currentTimeMillis())));
    }

    @Test
    public void recordsAndBillShowSeedAndEmptyState() {
        login(SEED_PHONE);
        ChargeRecordActivity charges = fromUserTab(R.id.ll_user_charge, ChargeRecordActivity.class);
        View charge = row(charges, R.id.listView, 0);
        assertEquals(3, rows(charges, R.id.listView));
        // The first seeded charge is dated 30 days ago at 10:00, in the yyyy-MM-dd HH:mm:ss
        // pattern.
        assertEquals(DateUtil.dateToString("yyyy-MM-dd HH:mm:ss", day(-30, 10)), text(charge, R.id.tv_adapter_charge_date));
        assertEquals("现金", text(charge, R.id.tv_adapter_charge_pay_way));
        assertEquals("3000", text(charge, R.id.tv_adapter_charge_price));

        ConsumingRecordActivity consumed = fromUserTab(R.id.ll_user_consume, ConsumingRecordActivity.class);
        // Called only to wait for the adapter before rows() reads its count.
        row(consumed, R.id.listView, 0);
        assertEquals(11, rows(consumed, R.id.listView));
        View monthly = null;
        // The monthly-fee row is found by its remark rather than its position; if no row matches,
        // monthly stays null and the next assertion throws.
        for (int i = 0; i < 11; i++) {
            View r = row(consumed, R.id.listView, i);
            if (text(r, R.id.tv_consuming_backup).equals("包月服务费")) monthly = r;
        }
        assertEquals(DateUtil.dateToString("yyyy-MM-dd HH:mm:ss", day(-6, 11)), text(monthly, R.id.tv_consuming_date));

        CustomerBillActivity bill = fromUserTab(R.id.ll_user_bill, CustomerBillActivity.class);
        row(bill, R.id.listView, 0);
        assertEquals(15, rows(bill, R.id.listView));
        View oldest = row(bill, R.id.listView, 14);
        assertEquals("充值", text(oldest, R.id.tv_out_type));
        // Bill dates use yyyy年MM月dd日 without a time; day(-90, 0) is midnight 90 days ago.
        assertEquals(DateUtil.dateToString("yyyy年MM月dd日", day(-90, 0)), text(oldest, R.id.tv_date));
        assertEquals("2000元", text(oldest, R.id.tv_used_price));
        assertEquals("2000元", text(oldest, R.id.tv_result_price));
        assertEquals("备注: 支付宝充值", text(oldest, R.id.tv_backup));
        // A recharge row has no nanny, and its nanny label is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, oldest.findViewById(R.id.tv_nanny).getVisibility());
        View out = null;
        for (int i = 0; i < 15; i++) {
            View r = row(bill, R.id.listView, i);
            if (text(r, R.id.tv_backup).equals("备注: 包月服务费")) out = r;
        }
        assertEquals("支出", text(out, R.id.tv_out_type));
        // Outgoing amounts carry a minus sign and the 元 suffix.
        assertEquals("-3100元", text(out, R.id.tv_used_price));
        assertEquals("包月订单", text(out, R.id.tv_order_type));
        // The monthly order's bill row names the nanny who served it.
        assertEquals("刘芳", text(out, R.id.tv_nanny));

        // a new customer has none
        login("13900000077");
        Activity[] empty = {fromUserTab(R.id.ll_user_charge, ChargeRecordActivity.class),
                fromUserTab(R.id.ll_user_consume, ConsumingRecordActivity.class),
                fromUserTab(R.id.ll_user_bill, CustomerBillActivity.class)};
        for (Activity a : empty) {
            // Each screen must show its ll_no placeholder and hide the pull-to-refresh list.
            waitUntil(() -> a.findViewById(R.id.ll_no).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, a.findViewById(R.id.pulltorefresh).getVisibility());
        }
    }

    @Test
    public void couponsShowStatusRefreshAndEmptyState() {
        login(SEED_PHONE);
        DiscountActivity coupons = fromUserTab(R.id.ll_user_discount, DiscountActivity.class);
        row(coupons, R.id.listview, 0);
        // Columns are the name, the value label, the status label and the days from today to the
        // deadline; the four rows cover four statuses in the order the list is expected to keep.
        String[][] expected = {
                {"推荐有礼券", "100元优惠券", "未激活", "60"},
                {"新会员优惠券", "50元优惠券", "未使用", "20"},
                {"保洁优惠券", "30元优惠券", "已使用", "10"},
                {"充值优惠券", "20元优惠券", "已过期", "-30"}};
        assertEquals(4, rows(coupons, R.id.listview));
        for (int i = 0; i < 4; i++) {
            View r = row(coupons, R.id.listview, i);
            assertEquals(expected[i][0], text(r, R.id.tv_name));
            assertEquals(expected[i][1], text(r, R.id.tv_price));
            assertEquals(expected[i][2], text(r, R.id.tv_status));
            // For example, the last row expects a deadline 30 days before today, which matches its
            // 已过期 status.
            assertEquals("截止日期: " + DateUtil.dateToString("yyyy-MM-dd", day(Integer.parseInt(expected[i][3]), 0)),
                    text(r, R.id.tv_date));
        }

        ((XRefreshView) coupons.findViewById(R.id.refreshView)).startRefresh();
        // Exactly two getMyCoupon calls are expected: the load made when the screen opened and the
        // one startRefresh triggers.
        waitUntil(() -> server.log().stream().filter(l -> l.startsWith("POST /customer/getMyCoupon")).count() == 2);

        login("13900000077");
        DiscountActivity none = fromUserTab(R.id.ll_user_discount, DiscountActivity.class);
        // With no coupons, refreshViewNone is shown and the refreshing list is hidden.
        waitUntil(() -> none.findViewById(R.id.refreshViewNone).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.refreshView).getVisibility());
    }
}
