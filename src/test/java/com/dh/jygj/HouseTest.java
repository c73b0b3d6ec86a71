/*
 * Runs a new customer and the seeded customer through the address list reached from the third main
 * tab, using the add and edit dialog, the long-press delete confirmation and the pull-down
 * refresh. Most changes are checked twice: first in the list as updated right after the success
 * toast, then after reload has fetched the list from the server again. That covers both the local
 * update and the stored data. open must run first in every test, because it logs in and sets the
 * houses and list fields that the helpers read.
 */
package com.dh.jygj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.Widget.pullview.AbPullToRefreshView;
import com.dh.jygj.ui.activity.other.MainActivity;
import com.dh.jygj.ui.activity.user.MyHouseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 我的地址 (MyHouseActivity from the 我的 tab): add, edit and delete the seeded customer's houses. */
public class HouseTest extends TestBase {

    /**
     * Set by open; the helpers below read these fields, so they only hold a value after open has
     * run.
     */
    private MyHouseActivity houses;
    private ListView list;

    /** Reloads the list from the server by pulling it down, until it shows that many rows. */
    private void reload(int rows) {
        // The wait requires a different adapter object, so the old one is kept to tell a fresh
        // load from the list already shown, even when the row count has not changed.
        Object old = list.getAdapter();
        ((AbPullToRefreshView) houses.findViewById(R.id.pulltorefresh)).headerRefreshing();
        waitUntil(() -> list.getAdapter() != old && list.getAdapter().getCount() == rows);
    }

    private String cell(int row, int id) {
        // Builds a fresh row view from the adapter instead of reading a ListView child, so rows
        // that are off screen can be read too.
        return text(list.getAdapter().getView(row, null, list), id);
    }

    /** Fills the open 添加/编辑地址 dialog and saves it. */
    private void fill(Dialog d, String area, String type, String address) {
        ((EditText) d.findViewById(R.id.et_room_area)).setText(area);
        ((EditText) d.findViewById(R.id.et_room_type)).setText(type);
        ((EditText) d.findViewById(R.id.et_address)).setText(address);
        // Clears earlier toasts, so waitToast can only match the toast from this save.
        ShadowToast.reset();
        click(d.findViewById(R.id.tv_dialog_add_house_save));
        waitToast("操作成功");
    }

    private void open(String phone) {
        login(phone);
        MainActivity main = main();
        // Child 2 of the tab bar is the 我的 tab, where the address row lives.
        click(((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(2));
        click(main, R.id.ll_user_house);
        houses = next(main, MyHouseActivity.class);
        list = houses.findViewById(R.id.listView);
        settle(); // the screen loads twice as it opens
    }

    @Test
    public void firstHouseShowsAtOnce() {
        // This customer has no houses yet, so the empty view must show first.
        open("13800000005");
        waitUntil(() -> houses.findViewById(R.id.ll_no).isShown());
        click(((TitleBar) houses.findViewById(R.id.bar)).ll_right);
        fill(dialog(), "80", "两室一厅", "济南市槐荫区经十路9号");
        // After the first add, the list replaces the empty view without any reload.
        assertTrue(list.isShown());
        assertFalse(houses.findViewById(R.id.ll_no).isShown());
        assertEquals("济南市槐荫区经十路9号", cell(0, R.id.tv_house_address));
        // deleted at once: the server drops that house
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowToast.reset();
        click(dialog().findViewById(R.id.tv_dialog_house_save));
        waitToast("操作成功");
        // The log line records status 0 and the success message, which shows the delete reached
        // the server.
        assertTrue(server.log().contains("POST /customer/delHouse -> 0 操作成功"));
    }

    @Test
    public void addsEditsAndDeletesHouses() {
        open(SEED_PHONE);
        // The seeded customer starts with two houses.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(BookingTest.HOUSE1, cell(0, R.id.tv_house_address));
        assertEquals("120平米", cell(0, R.id.tv_house_area));

        // add
        click(((TitleBar) houses.findViewById(R.id.bar)).ll_right);
        Dialog d = dialog();
        assertEquals("添加地址", text(d.getWindow().getDecorView(), R.id.tv_title));
        fill(d, "60", "一室一厅", "济南市槐荫区经十路66号");
        // The count reaches 3 right after saving, before any reload, so the new row is added
        // locally.
        assertEquals(3, list.getAdapter().getCount());
        reload(3);
        // After the reload the new house comes last, at row 2.
        assertEquals("济南市槐荫区经十路66号", cell(2, R.id.tv_house_address));
        assertEquals("一室一厅", cell(2, R.id.tv_house_type));

        // edit the first house (row 编辑)
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_adapter_house_edit_btn));
        d = dialog();
        assertEquals("编辑地址", text(d.getWindow().getDecorView(), R.id.tv_title));
        fill(d, "125", "四室两厅", "济南市历下区解放路88号3单元502");
        // The edit shows in row 0 before the reload and must still be there after it, so the
        // server stored it.
        assertEquals("济南市历下区解放路88号3单元502", cell(0, R.id.tv_house_address));
        reload(3);
        assertEquals("济南市历下区解放路88号3单元502", cell(0, R.id.tv_house_address));
        // The area is shown as the entered number with 平米 appended, so 125 becomes 125平米.
        assertEquals("125平米", cell(0, R.id.tv_house_area));
        assertEquals("四室两厅", cell(0, R.id.tv_house_type));

        // delete the second house (long-press, confirm)
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        ShadowToast.reset();
        click(dialog().findViewById(R.id.tv_dialog_house_save));
        waitToast("操作成功");
        assertEquals(2, list.getAdapter().getCount());
        reload(2);
        assertEquals("济南市槐荫区经十路66号", cell(1, R.id.tv_house_address));
    }
}
