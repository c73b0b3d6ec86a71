/*
 * Drives the shared one-off booking form. onCreate binds the views, registers for house events,
 * reads the service kinds from the intent, fills in defaults, requests the first house and builds
 * one list dialog. The pet, kind, start and end rows all reuse that dialog, and dialogType tells
 * its click handler which list is showing. Time picks pass through setHour and kind picks through
 * setKind, and both end in setPrice. Subclasses change pricing and the sent data only through
 * getPriceNum, getNumber, getBackup and getCategoryOneName. On commit, setOrder checks the form,
 * builds an order with one need item and posts it.
 */
package com.dh.jygj.ui.activity.index.order3;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.dh.cheesestrip.HttpUtil.callback.StringCallback;
import com.dh.cheesestrip.Util.ActUtil;
import com.dh.cheesestrip.Util.AndroidUtil;
import com.dh.cheesestrip.Util.DateUtil;
import com.dh.cheesestrip.Util.LogUtil;
import com.dh.cheesestrip.Util.SpUtil;
import com.dh.cheesestrip.Util.StringUtil;
import com.dh.cheesestrip.Util.jsonUtil;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.adapter.AdapterDialog;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.app.Util;
import com.dh.jygj.bean.GetHouseList;
import com.dh.jygj.bean.GetServiceDetail;
import com.dh.jygj.bean.HouseEvent;
import com.dh.jygj.bean.SetAddOrder;
import com.dh.jygj.bean.SetHouseList;
import com.dh.jygj.bean.SetNeedJson;
import com.dh.jygj.ui.activity.index.ServiceDetailActivity;
import com.dh.jygj.ui.activity.other.MainActivity;
import com.dh.jygj.ui.activity.user.MyHouseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 一次性预约的公共部分: 物业, 日期, 开始/结束时间, 宠物, 服务类型, 价格与下单.
 * 布局 activity_dis_reservation; 控件由各子类自己的 $$ViewBinder 绑定到这里的字段.
 */
public abstract class DisResBaseActivity extends BaseActivity {
    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.tv_select_property)
    TextView tvSelectProperty;
    @BindView(R.id.ll_select_property)
    LinearLayout llSelectProperty;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.ll_start_date)
    LinearLayout llStartDate;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_pet)
    TextView tvPet;
    @BindView(R.id.ll_pet)
    LinearLayout llPet;
    @BindView(R.id.ll_service_kind)
    LinearLayout llServiceKind;
    @BindView(R.id.tv_service_kind)
    TextView tvServiceKind;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * One dialog and one adapter serve all four pickers; showDialog swaps the adapter's list
     * before each show.
     */
    private AlertDialog dialog;
    private AdapterDialog dialogAdapter;
    private int dialogType = 1; //dialog种类: 1.宠物 2.服务类型 3.开始时间 4.结束时间
    private List<String> petList = new ArrayList<>();
    private List<String> serviceTypeList = new ArrayList<>();
    private List<String> timeList = new ArrayList<>();
    /**
     * Service kinds parsed from the intent. serviceTypeList holds their display names at the same
     * indexes, so a dialog position selects the same kind in both lists.
     */
    private List<GetServiceDetail.ListBean> dataList;
    /**
     * Created on the first tap of the date row and kept, so later opens start from the last picked
     * day.
     */
    private DatePickerDialog mDatePickerDialogStart;
    /**
     * 服务日0点的毫秒数
     */
    private long strStartDate;
    private String order_type;
    private String service_category_one;
    /**
     * Filled by the first entry of the house-list response or by a HouseEvent, whichever arrives
     * last; setOrder will not post while it is blank.
     */
    private String houseId;
    /**
     * 宠物备注, 为空时按"无宠物"发送
     */
    private String backup = "";
    /**
     * Index into dataList of the chosen kind; setOrder reads it again to fill the need item.
     */
    private int kindPosition = 0;
    private int startTime = 0; //时间代码 = 小时*2+1, 0为未选
    private int endTime = 0;
    /**
     * Whole hours between start and end codes; it stays 0 while either time is unset or the end is
     * not later than the start.
     */
    private int hour = 0;
    private String strPrice; //所选服务类型的单价
    /**
     * The last total shown, sent as total_price; every setPrice call rewrites it.
     */
    private String strTotalPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dis_reservation);
        // Views must be bound here, before initData writes to them.
        init(this);
        // Lets a HouseEvent from the house picker reach onEventMainThread; onDestroy unregisters.
        EventBus.getDefault().register(this);

        bar.initBar(getActivity(), "预约订单");
        initData();
        selectFirstProperty();
        // Must run after initData, because the dialog adapter is created over petList, which
        // initData fills.
        initDialog();
    }

    private void initData() {
        // 只取 order_type 的第一个字符, 如 "3_2" → "3"
        order_type = getIntent().getExtras().getString("order_type").substring(0, 1);
        service_category_one = getIntent().getExtras().getString("service_category_one");
        // setKind(0) at the end of initData reads index 0 of this list for the default kind and
        // price.
        dataList = jsonUtil.json2List(getIntent().getExtras().getString("serviceKindList")
                , GetServiceDetail.ListBean.class);
        for (int i = 0; i < dataList.size(); i++) {
            serviceTypeList.add(kindName(dataList.get(i)));
        }
        tvContacts.setText(SpUtil.get("customerName", "") + "");
        tvPhone.setText(SpUtil.get("customerPhone", "") + "");

        // The earliest allowed day is the default, and its midnight milliseconds are the base that
        // setOrder adds hours to.
        Date minStartDate = getMinStartDate();
        tvStartDate.setText(DateUtil.dateToString("yyyy年MM月dd日", minStartDate));
        strStartDate = DateUtil.Date2Long(minStartDate);

        // Keep 无宠物 at index 0, because the pet click treats position 0 as no pet.
        petList.add("无宠物");
        petList.add("大型犬");
        petList.add("小型犬");
        petList.add("猫");
        tvPet.setText(petList.get(0));

        // 整点 7:00 到 21:00
        for (int h = 7; h <= 21; h++) {
            timeList.add(h + ":00");
        }
        // Both time codes are still 0 here, so this shows 0 小时; setKind(0) then loads the first
        // kind's unit price and recalculates.
        setHour();
        setKind(0);
    }

    /**
     * 最早明天; 20点以后最早后天
     */
    private Date getMinStartDate() {
        // The hour of day is 0–23: at 19:59 n is 1 (tomorrow), and at 20:15 n is 2 (the day
        // after).
        int n = StringUtil.parseInt(DateUtil.dateToString("HH", new Date())) >= 20 ? 2 : 1;
        return DateUtil.stringToDate("yyyy-MM-dd", DateUtil.getDayN(n));
    }

    private void initDialog() {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_reservation, null, false);
        dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setView(dialogView);
        ListView lv_dialog = (ListView) dialogView.findViewById(R.id.lv_dialog_reservation);
        // The adapter starts on petList; showDialog replaces its data for each picker.
        dialogAdapter = new AdapterDialog(getActivity(), petList);
        lv_dialog.setAdapter(dialogAdapter);
        lv_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // showDialog set dialogType just before opening, so i indexes the list that was
                // shown.
                switch (dialogType) {
                    case 1:
                        tvPet.setText(petList.get(i));
                        // Picking 猫 gives 有宠物,猫; position 0 resets the remark to empty.
                        backup = i == 0 ? "" : "有宠物," + petList.get(i);
                        break;
                    case 2:
                        setKind(i);
                        break;
                    case 3:
                        // 第i项为 (7+i) 点
                        startTime = (7 + i) * 2 + 1;
                        tvStartTime.setText(timeList.get(i));
                        setHour();
                        break;
                    case 4:
                        endTime = (7 + i) * 2 + 1;
                        tvEndTime.setText(timeList.get(i));
                        setHour();
                        break;
                }
                // The dialog closes after every pick, whatever the picker type.
                dialog.dismiss();
            }
        });
    }

    @OnClick({R.id.ll_select_property, R.id.ll_start_date, R.id.ll_start_time, R.id.ll_end_time, R.id.ll_pet, R.id.ll_service_kind, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_property:
                // 选中的物业通过 HouseEvent 返回
                Intent intent = new Intent(getActivity(), MyHouseActivity.class);
                intent.putExtra("reservation", true);
                startActivity(intent);
                break;
            case R.id.ll_start_date:
                datePickerStartDate();
                break;
            case R.id.ll_start_time:
                showDialog(3, timeList);
                break;
            case R.id.ll_end_time:
                showDialog(4, timeList);
                break;
            case R.id.ll_pet:
                showDialog(1, petList);
                break;
            case R.id.ll_service_kind:
                showDialog(2, serviceTypeList);
                break;
            case R.id.tv_commit:
                setOrder();
                break;
        }
    }

    private void showDialog(int type, List<String> list) {
        // Must be set before show so the item click handler knows which list it is reading.
        dialogType = type;
        dialogAdapter.setDataList(list);
        dialog.show();
    }

    private void datePickerStartDate() {
        // 只建一次, 之后打开保留上次所选
        if (mDatePickerDialogStart == null) {
            Calendar calendar = Calendar.getInstance();
            // The picker first opens on the current service day.
            calendar.setTimeInMillis(strStartDate);
            mDatePickerDialogStart = new DatePickerDialog(
                    getActivity(),
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker dp, int i, int i1, int i2) {
                            // DatePicker months are 0-based, so the month is raised by 1; month
                            // and day are zero-padded, e.g. month index 2 and day 5 give 03 and
                            // 05.
                            String month = i1 + 1 < 10 ? "0" + (i1 + 1) : (i1 + 1) + "";
                            String day = i2 < 10 ? "0" + i2 : i2 + "";
                            tvStartDate.setText(i + "年" + month + "月" + day + "日");
                            // Converts the picked day back to midnight milliseconds for the order
                            // dates.
                            strStartDate = DateUtil.Date2Long(DateUtil.stringToDate("yyyy-MM-dd", i + "-" + month + "-" + day));
                            LogUtil.i("服务日期:" + strStartDate);
                        }
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
        // The minimum is reapplied on every open, because the cached dialog can outlive the
        // current day or the 20:00 cutoff.
        mDatePickerDialogStart.getDatePicker().setMinDate(getMinStartDate().getTime());
        mDatePickerDialogStart.show();
    }

    /**
     * Keeps kindPosition, the label and strPrice on the same kind, then recalculates the total.
     */
    private void setKind(int i) {
        kindPosition = i;
        tvServiceKind.setText(serviceTypeList.get(i));
        strPrice = dataList.get(i).getPrice_money() + "";
        setPrice();
    }

    /**
     * 时间代码每差2为1小时, 例 15(7:00) 到 21(10:00) 为 3 小时
     */
    private void setHour() {
        // An end code that is not later than the start gives 0 hours, never a negative count.
        hour = endTime > startTime ? (endTime - startTime) / 2 : 0;
        tvHour.setText(hour + " 小时");
        setPrice();
    }

    /**
     * 总价 = 单价 × 计价数量
     */
    protected void setPrice() {
        // With a unit price of 60 and a quantity of 3 this shows ¥ 180元; overriding getPriceNum
        // changes the quantity, never the unit price.
        strTotalPrice = StringUtil.parseInt(strPrice) * getPriceNum(hour) + "";
        tvPrice.setText("¥ " + strTotalPrice + "元");
    }

    /**
     * 计价数量: 默认按小时
     */
    protected int getPriceNum(int hour) {
        return hour;
    }

    /**
     * 需求数量
     */
    protected String getNumber() {
        // setOrder requires this to parse above 0, so subclasses that read input are checked too.
        return "1";
    }

    /**
     * 发送的备注: 默认只有宠物
     */
    protected String getBackup(String petBackup) {
        return petBackup;
    }

    /**
     * Sent as category_one_name; DisResZDGActivity overrides it with a fixed label.
     */
    protected String getCategoryOneName(GetServiceDetail.ListBean kind) {
        return kind.getCategory_one_name();
    }

    /**
     * 没有二级类型名时用一级类型名
     */
    private String kindName(GetServiceDetail.ListBean kind) {
        return StringUtil.isBlank(kind.getCategory_two_name()) ? kind.getCategory_one_name() : kind.getCategory_two_name();
    }

    private void setOrder() {
        // Checks run in this order and stop at the first failure with a toast; nothing is sent
        // until all of them pass.
        if (StringUtil.isBlank(houseId)) {
            AndroidUtil.toast("请选择服务地址");
            return;
        }
        if (startTime == 0) {
            AndroidUtil.toast("请选择开始时间");
            return;
        }
        if (endTime == 0) {
            AndroidUtil.toast("请选择结束时间");
            return;
        }
        // Both times are known to be set here; an equal or earlier end is rejected.
        if (endTime <= startTime) {
            AndroidUtil.toast("结束时间需晚于开始时间");
            return;
        }
        if (StringUtil.parseInt(getNumber()) <= 0) {
            AndroidUtil.toast("请输入数量");
            return;
        }

        // The kind chosen at commit time supplies the second-level id and name for the need item.
        GetServiceDetail.ListBean kind = dataList.get(kindPosition);
        SetNeedJson need = new SetNeedJson();
        // 星期 1=周一 … 7=周日
        need.setNeed_week(DateUtil.getWeekDate(DateUtil.dateToString("yyyy-MM-dd", strStartDate)) + "");
        need.setStart_time(startTime + "");
        need.setStart_time_value(StringUtil.getTextView(tvStartTime));
        need.setEnd_time(endTime + "");
        need.setEnd_time_value(StringUtil.getTextView(tvEndTime));
        need.setHour(StringUtil.getTextView(tvHour));
        need.setService_category_one(service_category_one);
        need.setService_category_two(kind.getService_category_two() + "");
        need.setCategory_one_name(getCategoryOneName(kind));
        need.setCategory_two_name(kind.getCategory_two_name());
        need.setNumber(getNumber());
        need.setNeed_back(Util.backupBlank(""));
        List<SetNeedJson> needList = new ArrayList<>();
        needList.add(need);

        SetAddOrder set = new SetAddOrder();
        // 服务日0点加上开始/结束的小时, 代码 15 → 7点
        set.setOrder_start_date((strStartDate + (startTime - 1) / 2 * 3_600_000L) + "");
        // End code 21 adds 10 × 3,600,000 = 36,000,000 ms, which is 10:00 on the service day.
        set.setOrder_end_date((strStartDate + (endTime - 1) / 2 * 3_600_000L) + "");
        set.setHouse_id(houseId);
        set.setOrder_type(order_type);
        set.setService_cycle("0");
        // backup is either empty or starts with 有宠物, so length > 1 fails only when no pet was
        // picked, and 无宠物 is sent instead; getBackup may append more.
        set.setBackup(getBackup(backup.length() > 1 ? backup : "无宠物"));
        set.setNeed_json(jsonUtil.toJson(needList));
        // Unit price and total are the values setPrice last displayed.
        set.setPrice(strPrice);
        set.setTotal_price(strTotalPrice);
        set.setMonth_number("0");
        HttpSender.getInstance().setContext(getActivity())
                .setHttpMode(0)
                .setUrl("http://203.0.113.10:8080/customer/addOrder")
                .setObj(set)
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        AndroidUtil.toast("操作成功");
                        ActUtil.getInstance().killActivity(ServiceDetailActivity.class);
                        finish();
                        MainActivity.mHandler.sendEmptyMessage(1);
                    }
                })
                .sender();
    }

    // ------------------------------------< 获取物业列表  >------------------------------------------ //
    private void selectFirstProperty() {
        // Requests the customer's houses and preselects the first one; if the list is empty,
        // houseId stays unset and the user must pick a house.
        SetHouseList set = new SetHouseList();
        set.setCustomer_id(SpUtil.get("customerId", "0").toString());
        HttpSender.getInstance().setContext(getActivity())
                .setHttpMode(0)
                .setObj(set)
                .setUrl("http://203.0.113.10:8080/customer/houseList")
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        List<GetHouseList.ListBean> houseList = jsonUtil.json2Bean(response, GetHouseList.class).getList();
                        if (houseList.size() != 0) {
                            houseId = houseList.get(0).getHouse_id() + "";
                            tvSelectProperty.setText(houseList.get(0).getHouse_address());
                        }
                    }
                })
                .sender();
    }

    // ------------------------------------< 接收EventBus  >------------------------------------------ //
    @Subscribe
    public void onEventMainThread(HouseEvent event) {
        // Replaces any preselected house, including one from the list response.
        houseId = event.getHouseId();
        tvSelectProperty.setText(event.getHouseAddress());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
