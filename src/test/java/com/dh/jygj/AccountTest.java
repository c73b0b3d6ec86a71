/*
 * Robolectric tests of 我的资料 against the running server. The first test edits name and gender in
 * dialogs, saves them with the title bar's right button, and checks the values stored in SpUtil,
 * the refreshed 我的 tab, and a fresh login. The second test changes the phone through
 * ChangePhoneActivity. It first hits the empty-field checks, then gets an SMS code for the new
 * number, sends a wrong code and then the right one. MainActivity and the data screen are kept as
 * controllers, so they can be stopped while a child screen is on top and restarted afterwards to
 * prove they reload.
 */
package com.dh.jygj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dh.cheesestrip.Util.SpUtil;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.ui.activity.other.MainActivity;
import com.dh.jygj.ui.activity.user.ChangePhoneActivity;
import com.dh.jygj.ui.activity.user.MyDataActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** 我的资料: name and gender saved to the server; the phone changed with the new phone's SMS code. */
public class AccountTest extends TestBase {

    /** Opens the 我的 tab of a new MainActivity and taps the row. */
    private <T extends Activity> T fromUserTab(MainActivity main, int row, Class<T> cls) {
        // Child 2 of the tab indicator is the 我的 tab.
        click(((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(2));
        click(main, row);
        return next(main, cls);
    }

    /** Like next(), keeping the controller to pause and resume the screen. */
    private <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> cls) {
        // Checks that the next started intent targets cls, then builds the activity from that same
        // intent so its extras carry over.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    @Test
    public void changesNameAndGender() {
        login(SEED_PHONE);
        // MainActivity gets its own controller here, so it can be stopped under the data screen
        // and later restarted to show the new name.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MyDataActivity data = fromUserTab(main.get(), R.id.ll_user_data, MyDataActivity.class);
        // Stopping main mimics it being covered by the data screen, which makes the later restart
        // a real return.
        main.pause().stop();
        assertEquals("王女士", text(data, R.id.tv_name));
        assertEquals("女", text(data, R.id.tv_gender));
        assertEquals(SEED_PHONE, text(data, R.id.tv_phone));
        assertEquals("会员用户", text(data, R.id.tv_type));
        assertEquals("家政服务中心(历下店)", text(data, R.id.tv_shop));

        click(data, R.id.ll_name);
        // The name dialog opens first with its field empty, so saving is refused and the dialog
        // must stay open.
        Dialog name = dialog();
        click(name.findViewById(R.id.ll_save_btn));
        assertEquals("姓名不能为空", toast());
        assertTrue(name.isShowing());
        ((EditText) name.findViewById(R.id.et_change_name)).setText("王丽");
        click(name.findViewById(R.id.ll_save_btn));
        assertEquals("王丽", text(data, R.id.tv_name));
        click(data, R.id.ll_gender);
        click(dialog().findViewById(R.id.ll_gender_man));
        assertEquals("男", text(data, R.id.tv_gender));

        // The title bar's right button sends the edits to the server, and the success toast
        // confirms the reply.
        click(((TitleBar) data.findViewById(R.id.bar)).ll_right);
        waitToast("保存成功");
        assertEquals("王丽", SpUtil.get("customerName", ""));
        // The gender 男 is stored as "1".
        assertEquals("1", SpUtil.get("customerSex", ""));
        // Restarting main must make it reread the stored name.
        main.restart().resume();
        assertEquals("王丽", text(main.get(), R.id.tv_user_name));

        // the server kept it: a new login brings it back
        login(SEED_PHONE);
        // A fresh login replaces the local values, so these two checks prove the server kept the
        // edit.
        MyDataActivity again = fromUserTab(main(), R.id.ll_user_data, MyDataActivity.class);
        assertEquals("王丽", text(again, R.id.tv_name));
        assertEquals("男", text(again, R.id.tv_gender));
    }

    @Test
    public void changesPhoneWithTheNewPhonesCode() {
        String phone = "13900000099";
        login(SEED_PHONE);
        // This screen is driven by hand instead of through fromUserTab, so the data screen's
        // controller can be kept for its restart.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(((ViewGroup) main.get().findViewById(R.id.tabmain_indicator)).getChildAt(2));
        click(main.get(), R.id.ll_user_data);
        ActivityController<MyDataActivity> data = nextController(main.get(), MyDataActivity.class);
        main.pause().stop();
        click(data.get(), R.id.ll_contact);
        ChangePhoneActivity change = next(data.get(), ChangePhoneActivity.class);
        data.pause().stop();

        // With no phone typed, asking for a code is refused.
        click(change, R.id.tv_change_get_code_btn);
        assertEquals("请确认您的手机号", toast());
        // Committing without a code is refused as well.
        click(change, R.id.tv_commit);
        assertEquals("手机号或验证码不能为空", toast());

        type(change, R.id.et_change_phone, phone);
        click(change, R.id.tv_change_get_code_btn);
        waitToast("验证码发送成功");
        String code = smsCode(phone);
        // Picks a code certain to differ from the real one: 000001 if the real code happens to be
        // 000000, and 000000 otherwise.
        type(change, R.id.et_change_code, code.equals("000000") ? "000001" : "000000");
        click(change, R.id.tv_commit);
        waitToast("验证码错误");
        // A wrong code must leave the screen open.
        assertFalse(change.isFinishing());

        type(change, R.id.et_change_code, code);
        click(change, R.id.tv_commit);
        waitToast("手机号修改成功");
        assertTrue(change.isFinishing());
        // Restarting the data screen must show the new phone.
        data.restart().resume();
        assertEquals(phone, text(data.get(), R.id.tv_phone));
        // The data screen is destroyed before main resumes, as it would be after pressing back.
        data.pause().stop().destroy();
        main.restart().resume();
        assertEquals(phone, text(main.get(), R.id.tv_user_phone));

        // the server moved the account to the new phone
        login(phone);
        // Logging in with the new phone reaches the same account, since the seeded name comes
        // back.
        assertEquals("王女士", text(fromUserTab(main(), R.id.ll_user_data, MyDataActivity.class), R.id.tv_name));
    }
}
