/*
 * Drives a new customer through the 我的 tab's 门店 entry: on 录入资料 the name, gender and contact phone
 * are set. address() is then used twice, first with an address no shop serves and then with one
 * that yields a single shop, which is picked. address() depends on 下一步 starting InitHouseActivity,
 * and on InitHouseActivity starting InitStoreActivity as it finishes. The last checks read the
 * values SpUtil holds after the pick.
 */
package com.dh.jygj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.dh.cheesestrip.Util.SpUtil;
import com.dh.jygj.ui.activity.other.InitHouseActivity;
import com.dh.jygj.ui.activity.other.InitStoreActivity;
import com.dh.jygj.ui.activity.other.InputDataActivity;
import com.dh.jygj.ui.activity.other.MainActivity;
import com.dh.jygj.ui.activity.user.ChangePhoneActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** 我的 → 门店: 录入资料 → 录入地址 → 选择门店服务. */
public class ShopChoiceTest extends TestBase {

    /** 录入地址 from 录入资料's 下一步 (name and gender saved first), the address typed, on to the shops. */
    private InitStoreActivity address(InputDataActivity input, String address) {
        click(input, R.id.tv_next_btn);
        // peekNextStartedActivity leaves the intent in place, so next() below can still take it
        // once the save has started the screen.
        waitUntil(() -> shadowOf(input).peekNextStartedActivity() != null);
        InitHouseActivity house = next(input, InitHouseActivity.class);
        type(house, R.id.et_house_area, "90");
        type(house, R.id.et_house_type, "两室一厅");
        type(house, R.id.et_house_address, address);
        click(house, R.id.tv_next_btn);
        // The house screen finishing shows the save's reply has come back, so the toast can be
        // read at once.
        waitUntil(house::isFinishing);
        assertEquals("操作成功", toast());
        return next(house, InitStoreActivity.class);
    }

    @Test
    public void newCustomerChoosesShop() {
        login("13800000003");
        MainActivity main = main();
        // Index 2 is the third tab, 我的.
        click(((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(2));
        click(main, R.id.ll_user_store);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(InputDataActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so the screen can be paused and resumed around
        // ChangePhoneActivity, as the system would do when another screen covers it.
        ActivityController<InputDataActivity> controller = Robolectric.buildActivity(InputDataActivity.class, intent).setup();
        InputDataActivity input = controller.get();

        click(input, R.id.ll_change_name);
        // dialog() returns the latest dialog, so it must be read right after the click that opens
        // it.
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.et_change_name)).setText("李明");
        click(dialog.findViewById(R.id.ll_save_btn));
        assertEquals("李明", text(input, R.id.tv_name));
        click(input, R.id.ll_change_gender);
        // A new dialog, the gender picker, is now the latest one.
        click(dialog().findViewById(R.id.ll_gender_man));
        assertEquals("男", text(input, R.id.tv_gender));

        // the contact phone changed with the code the server sent, shown on coming back
        click(input, R.id.ll_contact);
        controller.pause();
        ChangePhoneActivity phone = next(input, ChangePhoneActivity.class);
        type(phone, R.id.et_change_phone, "13800000004");
        // login() already showed 验证码发送成功, so without the reset the wait below could match that old
        // toast.
        ShadowToast.reset();
        click(phone, R.id.tv_change_get_code_btn);
        waitToast("验证码发送成功");
        type(phone, R.id.et_change_code, smsCode("13800000004"));
        click(phone, R.id.tv_commit);
        waitUntil(phone::isFinishing);
        assertEquals("手机号修改成功", toast());
        // The phone is checked only after resume, once the screen is shown again.
        controller.resume();
        assertEquals("13800000004", text(input, R.id.tv_phone));

        // an address no shop serves
        InitStoreActivity store = address(input, "济南市槐荫区经十路1号");
        waitUntil(() -> store.findViewById(R.id.ll_no_service).getVisibility() == View.VISIBLE);
        // next() consumed the earlier intent, so the second address() call builds a fresh
        // InitHouseActivity.
        store.finish();

        // one a shop serves: picked
        InitStoreActivity store2 = address(input, "济南市高新区舜华路1500号");
        ListView list = store2.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // A null convertView makes the adapter build a new row just for reading.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("家政服务中心(高新店)", text(row, R.id.tv_shop_name));
        assertTrue(text(row, R.id.tv_juli).contains("米"));
        list.performItemClick(row, 0, 0);
        waitUntil(store2::isFinishing);
        assertEquals("信息初始化成功", toast());
        assertEquals("3", SpUtil.get("shopId", ""));
        assertEquals("家政服务中心(高新店)", SpUtil.get("shopName", ""));
        // the server's reply: the name, gender and phone entered are stored with the shop
        assertEquals("李明", SpUtil.get("customerName", ""));
        // "1" is what is stored for the 男 picked earlier.
        assertEquals("1", SpUtil.get("customerSex", ""));
        assertEquals("13800000004", SpUtil.get("customerPhone", ""));
        assertTrue(input.isFinishing());
    }
}
