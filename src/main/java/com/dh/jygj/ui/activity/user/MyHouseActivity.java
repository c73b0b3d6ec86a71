/*
 * Shows the logged-in customer's houses fetched from the server, and lets the user add one through
 * a dialog or delete one through a long-press dialog. getList sends the stored customer id,
 * replaces dataList and rebuilds the adapter on it; add and delete then change that same list and
 * notify the adapter. Each load also caches the first house's area, room type and address in
 * SpUtil, or blanks them when the list is empty. When started with a true "reservation" extra,
 * tapping a row posts a HouseEvent on EventBus and closes the screen. The list is loaded in
 * onCreate, on every onResume and on pull-down refresh.
 */
package com.dh.jygj.ui.activity.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.dh.cheesestrip.HttpUtil.callback.StringCallback;
import com.dh.cheesestrip.Util.AndroidUtil;
import com.dh.cheesestrip.Util.DialogUtil;
import com.dh.cheesestrip.Util.SpUtil;
import com.dh.cheesestrip.Util.StringUtil;
import com.dh.cheesestrip.Util.jsonUtil;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.Widget.pullview.AbPullToRefreshView;
import com.dh.jygj.adapter.AdapterHouse;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.bean.GetHouseList;
import com.dh.jygj.bean.HouseEvent;
import com.dh.jygj.bean.SetAddHouse;
import com.dh.jygj.bean.SetEditHouse;
import com.dh.jygj.bean.SetHouseList;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its pull view's header-refresh listener; load-more is turned off, so only pull-down
 * triggers reloads.
 */
public class MyHouseActivity extends BaseActivity implements AbPullToRefreshView.OnHeaderRefreshListener {

    /**
     * These fields are set by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.pulltorefresh)
    AbPullToRefreshView pulltorefresh;
    @BindView(R.id.ll_no)
    LinearLayout llNo;


    /**
     * Stays null until a non-empty load or the first add; the add callback checks it to choose
     * between creating and notifying.
     */
    private AdapterHouse adapter;

    /**
     * Reassigned each time the delete dialog is built.
     */
    private TextView tvSave;
    private TextView tvDelete;

    /**
     * Reassigned by every initAddDialog; the add callback reads the edit texts when the response
     * arrives, so it sees the latest dialog.
     */
    private EditText etArea;
    private EditText etType;
    private EditText etAddress;
    private TextView tvAddSave;
    private TextView tvAddDelete;
    private TextView tvTitle;
    /**
     * Shared by the adapter, the row click handler and both dialogs; replaced on every getList
     * response.
     */
    private List<GetHouseList.ListBean> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_houser);
        // Must precede any use of bar, listView, pulltorefresh or llNo.
        ButterKnife.bind(this);
        init(this);
        bar.initBar(this, "我的地址");

        bar.setRightImage(R.mipmap.plus);
        bar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initAddDialog();
            }
        });
        listView.setDividerHeight(0);
        Bundle b = getIntent().getExtras();
        // Without this extra, tapping a row does nothing here; only long press acts.
        if(b!=null&&b.getBoolean("reservation")){
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    HouseEvent event = new HouseEvent();
                    // The position indexes dataList directly; the house id is turned into a string
                    // for the event.
                    event.setHouseId(dataList.get(position).getHouse_id()+"");
                    event.setHouseAddress(dataList.get(position).getHouse_address());
                    event.setHouseArea(dataList.get(position).getHouse_area());
                    EventBus.getDefault().post(event);
                    finish();
                }
            });

        }
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                dialogDelete(position);
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
        pulltorefresh.setOnHeaderRefreshListener(this);
        pulltorefresh.setLoadMoreEnable(false);
        // onResume runs after onCreate and also calls getList, so the first display starts two
        // loads.
        getList();
    }

    private void getList() {
        final SetHouseList set = new SetHouseList();
        // Falls back to "0" when no customer id is stored.
        set.setCustomer_id(SpUtil.get("customerId", "0").toString());
        HttpSender.getInstance().setContext(getActivity()).setHttpMode(0).setUrl("http://203.0.113.10:8080/customer/houseList").setObj(set).setCallback(new StringCallback() {
            @Override
            public void onResponse(String response) {
                GetHouseList get = jsonUtil.json2Bean(response, GetHouseList.class);
                dataList = get.getList();
                // Empty list: shows the empty layout, hides the list and blanks the cached house
                // fields; both branches end the refresh indicator.
                if (dataList.size() == 0) {
                    llNo.setVisibility(View.VISIBLE);

                    SpUtil.put("houseArea", "");
                    SpUtil.put("roomType", "");
                    SpUtil.put("houseAddress", "");
                    pulltorefresh.setVisibility(View.GONE);
                    pulltorefresh.onHeaderRefreshFinish();
                } else {
                    llNo.setVisibility(View.GONE);
                    pulltorefresh.setVisibility(View.VISIBLE);
                    // A new adapter is bound to each new list; with houses [A, B], A's area, room
                    // type and address are cached.
                    adapter = new AdapterHouse(getActivity(), dataList);
                    listView.setAdapter(adapter);
                    SpUtil.put("houseArea", "" + dataList.get(0).getHouse_area());
                    SpUtil.put("roomType", "" + dataList.get(0).getRoom_type());
                    SpUtil.put("houseAddress", "" + dataList.get(0).getHouse_address());
                    pulltorefresh.onHeaderRefreshFinish();
                }
            }
        }).sender();
    }

    private void initAddDialog() {
        // Inflated without a parent and shown through the DialogUtil singleton.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_house, null, false);
        tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        etArea = (EditText) dialogView.findViewById(R.id.et_room_area);
        etType = (EditText) dialogView.findViewById(R.id.et_room_type);
        etAddress = (EditText) dialogView.findViewById(R.id.et_address);
        tvAddSave = (TextView) dialogView.findViewById(R.id.tv_dialog_add_house_save);
        tvAddDelete = (TextView) dialogView.findViewById(R.id.tv_dialog_add_house_delete);
        tvTitle.setText("添加地址");
        DialogUtil.getInstance().showDialog(getActivity(), dialogView);
        tvAddSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetAddHouse set = new SetAddHouse();
                set.setCustomer_id(SpUtil.get("customerId", "0").toString());
                set.setHouse_area(StringUtil.getEditText(etArea));
                set.setRoom_type(StringUtil.getEditText(etType));
                set.setHouse_address(StringUtil.getEditText(etAddress));
                HttpSender.getInstance().setContext(getActivity()).setHttpMode(0).setUrl("http://203.0.113.10:8080/customer/addHouse").setObj(set).setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        // The new row is built from the edit texts; only its house id comes from
                        // the response.
                        GetHouseList.ListBean newHouse = new GetHouseList.ListBean();
                        newHouse.setHouse_area(StringUtil.getEditText(etArea));
                        newHouse.setRoom_type(StringUtil.getEditText(etType));
                        newHouse.setHouse_address(StringUtil.getEditText(etAddress));
                        dataList.add(newHouse);
                        // The same response is parsed as a ListBean; besides the house id, its
                        // customer and shop fields overwrite the stored session values and isLogin
                        // is set to 1.
                        GetHouseList.ListBean get = jsonUtil.json2Bean(response, GetHouseList.ListBean.class);
                        newHouse.setHouse_id(get.getHouse_id());
                        SpUtil.put("isLogin", 1);
                        SpUtil.put("customerId", "" + get.getCustomer_id());
                        SpUtil.put("customerName", get.getCustomer_name());
                        SpUtil.put("customerType", get.getCustomer_type());
                        SpUtil.put("customerPhone", get.getCustomer_phone());
                        SpUtil.put("customerSex", "" + get.getCustomer_sex());
                        SpUtil.put("shopId", get.getShop_id());
                        SpUtil.put("shopName", get.getShop_name());
                        SpUtil.put("shopPhone", get.getShop_phone());
                        // The house just added becomes the cached house, even when older houses
                        // are listed.
                        SpUtil.put("houseAddress", StringUtil.getEditText(etAddress));
                        SpUtil.put("houseArea", StringUtil.getEditText(etArea));
                        SpUtil.put("roomType", StringUtil.getEditText(etType));
                        DialogUtil.getInstance().dismissDialog();
                        // A null adapter means no non-empty load has happened, so the list is
                        // shown and an adapter created over dataList.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            llNo.setVisibility(View.GONE);
                            pulltorefresh.setVisibility(View.VISIBLE);
                            adapter = new AdapterHouse(getActivity(), dataList);
                            listView.setAdapter(adapter);
                        }
                        AndroidUtil.toast("操作成功");

                    }
                }).sender();
            }
        });
        tvAddDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.getInstance().dismissDialog();
            }
        });
    }


    /**
     * The position is fixed at long-press time; the dialog's save button deletes the house at that
     * index.
     */
    private void dialogDelete(final int position) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_house_edit, null, false);
        tvSave = (TextView) dialogView.findViewById(R.id.tv_dialog_house_save);
        tvDelete = (TextView) dialogView.findViewById(R.id.tv_dialog_house_delete);
        DialogUtil.getInstance().showDialog(getActivity(), dialogView);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetEditHouse set = new SetEditHouse();
                set.setCustomer_id(SpUtil.get("customerId", "0").toString());
                // Reads the row's house id when the button is clicked.
                set.setHouse_id(dataList.get(position).getHouse_id() + "");
                HttpSender.getInstance().setContext(getActivity()).setHttpMode(0).setObj(set).setUrl("http://203.0.113.10:8080/customer/delHouse").setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        // Removes by index when the response arrives; if that was the last house,
                        // the cached house fields are blanked.
                        dataList.remove(position);
                        adapter.notifyDataSetChanged();
                        DialogUtil.getInstance().dismissDialog();
                        AndroidUtil.toast("操作成功");
                        if (dataList.size() == 0) {
                            SpUtil.put("houseAddress", "");
                            SpUtil.put("houseArea", "");
                            SpUtil.put("roomType", "");
                        }
                    }
                }).sender();
                // Dismisses the dialog as soon as the request is queued, before any response; the
                // callback dismisses again later.
                DialogUtil.getInstance().dismissDialog();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.getInstance().dismissDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches every time the activity resumes, replacing dataList and the adapter.
        getList();
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        getList();
    }
}
