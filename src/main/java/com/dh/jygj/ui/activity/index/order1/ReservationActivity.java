/*
 * Drives a single order form whose shared fields all feed one price calculation and one
 * submission. onCreate binds the views and registers for bus events. initData then reads the
 * service list and order type from the intent and sets the earliest start date, an end date and
 * the pet list. The house list is fetched asynchronously and its first entry is preselected. Start
 * date, month count, pet choice and need-list changes each rerun setPrice, which rebuilds the
 * monthly and total price strings from weekday counts and need hours. Needs are edited in AddNeed
 * and come back as bus events, where the position field decides between appending and replacing.
 * setOrderBig validates the form and posts the order.
 */
package com.dh.jygj.ui.activity.index.order1;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.dh.cheesestrip.HttpUtil.callback.StringCallback;
import com.dh.cheesestrip.Util.ActUtil;
import com.dh.cheesestrip.Util.AndroidUtil;
import com.dh.cheesestrip.Util.DateUtil;
import com.dh.cheesestrip.Util.DialogUtil;
import com.dh.cheesestrip.Util.LogUtil;
import com.dh.cheesestrip.Util.SpUtil;
import com.dh.cheesestrip.Util.StringUtil;
import com.dh.cheesestrip.Util.jsonUtil;
import com.dh.cheesestrip.Widget.ListViewInScrollView;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.adapter.AdapterDialog;
import com.dh.jygj.adapter.AdapterReservationList;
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
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Order booking screen. It collects a property, a start date, a pet option, a month count and a
 * list of weekly service needs. It shows the total price and posts the order. House picks and need
 * edits come back through EventBus.
 */
public class ReservationActivity extends BaseActivity {
    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.tv_select_property)
    TextView tvSelectProperty;
    @BindView(R.id.ll_select_property)
    LinearLayout llSelectProperty;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_pet)
    TextView mTvPet;
    @BindView(R.id.ll_pet)
    LinearLayout mLlPet;
    @BindView(R.id.tv_add_need)
    LinearLayout tvAddNeed;
    @BindView(R.id.lvi_order_list)
    ListViewInScrollView lviOrderList;
    @BindView(R.id.tv_commit)
    TextView mCommit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_month_num)
    EditText etMonthNum;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    private AlertDialog dialog;
    /**
     * Filled by the house-list response; it stays null until that response arrives.
     */
    private List<GetHouseList.ListBean> houseList;
    private List<String> dialogHouseList = new ArrayList<>();
    private List<String> petList = new ArrayList<>();
    private ListView lv_dialog;
    private AdapterDialog dialogAdapter;
    private String houseId;
    private int dialogType = 1; //dialog种类: 1.物业列表 2.宠物
    private DatePickerDialog mDatePickerDialogStart;
    private DatePickerDialog mDatePickerDialogEnd;
    private Date minStartDate = new Date();

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    private View dialogView;
    private List<GetServiceDetail.ListBean> dataList;
    /**
     * Needs shown in the list and serialized into the order. It is changed by the bus handlers and
     * by delete confirmation.
     */
    private List<SetNeedJson> needList = new ArrayList<>();
    private AdapterReservationList adapterNeed;
    private String strPrice;
    /**
     * Start of the order as epoch milliseconds, parsed from a yyyy-MM-dd string, so it falls on
     * the start of that day.
     */
    private long strStartDate;
    /**
     * End day as epoch milliseconds at the start of that day; setOrderBig extends it to the day's
     * last second.
     */
    private long strEndDate;
    /**
     * Monthly and total prices as strings, written only by setPrice and sent unchanged with the
     * order.
     */
    private String strMonthPrice;
    private String strTotalPrice;
    private String order_type;
    /**
     * Pet note sent with the order. An empty value or a single character is replaced by the no-pet
     * text when submitting.
     */
    private String backup = "";
    private int allHour = 0;
    private TextView tvConfirm;
    private TextView tvCancel;
    /**
     * -1 means needs coming back from AddNeed are appended; any other value is the list index of
     * the need being edited.
     */
    private int position = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation);
        ButterKnife.bind(this);
        // init and the bus registration run before any screen setup, so the Subscribe handlers can
        // receive events from here on.
        init(getActivity());
        EventBus.getDefault().register(getActivity());

        bar.initBar(getActivity(), "预约订单");
        // initData calls setPrice, which reads dataList and needList, so it must run after
        // dataList is parsed and while needList is still empty.
        initData();

        adapterNeed = new AdapterReservationList(getActivity(), needList);
        lviOrderList.setDividerHeight(0);
        lviOrderList.setAdapter(adapterNeed);
        lviOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Any open AddNeed is closed first so only one editor is alive at a time.
                ActUtil.getInstance().killActivity(AddNeed.class);
                // Switches to edit mode, so the SetNeedJson that AddNeed posts back replaces this
                // row instead of adding one.
                position = i;
                Intent intent = new Intent(getActivity(), AddNeed.class);
                intent.putExtra("dataList", jsonUtil.toJson(dataList));
                intent.putExtra("jsonEvent", jsonUtil.toJson(needList.get(i)));
                startActivity(intent);
            }
        });
        lviOrderList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int i, long id) {
                // The long press only opens a confirmation; returning true consumes it so the item
                // click does not also fire.
                dialogDelete(i);
                return true;
            }
        });
        etMonthNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The price is recomputed first. setPrice depends on the month count but not on
                // the end date, so this order does not affect the result.
                setPrice();

                // The end date is the start date moved forward by the typed month count through
                // Util.getMonthN, then reparsed as yyyy-MM-dd.
                strEndDate = DateUtil.stringToDate("yyyy-MM-dd", Util.getMonthN(new Date(strStartDate)
                        , StringUtil.parseInt(StringUtil.getEditText(etMonthNum)))).getTime();
            }
        });
        // The house request is asynchronous, so the dialog is built next before any addresses
        // exist. The response later fills dialogHouseList.
        selectFirstPropertyDialog();
        initDialog();
    }

    private void initData() {
        // Both serviceKindList and order_type must be present in the extras: getString returns
        // null for a missing key, and the calls on it then throw.
        LogUtil.i("dataList: " + getIntent().getExtras().getString("serviceKindList").toString());
        dataList = jsonUtil.json2List(getIntent().getExtras().getString("serviceKindList")
                , GetServiceDetail.ListBean.class);
        // Only the first character of order_type is kept and sent with the order.
        order_type = getIntent().getExtras().getString("order_type").substring(0, 1);
        tvContacts.setText(SpUtil.get("customerName", "") + "");
        tvPhone.setText(SpUtil.get("customerPhone", "") + "");

        // At hour 20 or later the earliest start moves from one day ahead to two days ahead.
        // datePickerStartDate repeats the same rule each time it opens.
        if (StringUtil.parseInt(DateUtil.dateToString("HH", new Date())) >= 20) {

            minStartDate = DateUtil.stringToDate("yyyy-MM-dd"
                    , DateUtil.getDayN(2));
        } else {
            minStartDate = DateUtil.stringToDate("yyyy-MM-dd"
                    , DateUtil.getDayN(1));
        }

        // The displayed format must stay yyyy年MM月dd日, because datePickerStartDate splits this text
        // on 年, 月 and 日 to seed the picker.
        String showDate = DateUtil.dateToString("yyyy年MM月dd日", minStartDate);
        tvStartDate.setText(showDate);
        strStartDate = DateUtil.Date2Long(minStartDate);
        // The end date is derived from whatever the month field holds at this point, using the
        // same getMonthN rule as the text watcher.
        strEndDate = DateUtil.stringToDate("yyyy-MM-dd", Util.getMonthN(minStartDate
                , StringUtil.parseInt(StringUtil.getEditText(etMonthNum)))).getTime();

        // Order matters: the pet dialog treats index 0 as the no-pet choice when it builds backup.
        petList.add("无宠物");
        petList.add("大型犬");
        petList.add("小型犬");
        petList.add("猫");

        backup = "无宠物";

        setPrice();
    }

    private void initDialog() {

        // 填充布局
        dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_reservation, null, false);
        // One dialog and adapter are reused for the list choices; the data shown depends on what
        // was loaded into the adapter before show.
        dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setView(dialogView);
        // 初始化列表
        lv_dialog = (ListView) dialogView.findViewById(R.id.lv_dialog_reservation);
        dialogAdapter = new AdapterDialog(getActivity(), dialogHouseList);
        lv_dialog.setAdapter(dialogAdapter);

        lv_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                switch (dialogType) {
                    case 1:
                        houseId = houseList.get(i).getHouse_id() + "";

                        LogUtil.i("houseId: " + houseId);
                        tvSelectProperty.setText(houseList.get(i).getHouse_address());
                        break;
                    case 2:
                        mTvPet.setText(petList.get(i));
                        // Index 0 clears backup. Any other pet becomes 有宠物 followed by a comma and
                        // the name, for example index 3 gives 有宠物,猫.
                        backup = i == 0 ? "" : "有宠物," + petList.get(i);
                        break;
                }
                // The dialog closes after every pick, so each open yields one choice.
                dialog.dismiss();
            }
        });
    }

    @OnClick({R.id.ll_select_property, R.id.tv_add_need, R.id.tv_start_date, R.id.tv_commit, R.id.ll_pet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_property:
                // The choice made in MyHouseActivity comes back as a HouseEvent rather than an
                // activity result.
                Intent i = new Intent(getActivity(), MyHouseActivity.class);
                i.putExtra("reservation", true);
                startActivity(i);
                break;
            case R.id.tv_add_need:
                ActUtil.getInstance().killActivity(AddNeed.class);
                // A new need is allowed only once a start date is displayed.
                if (StringUtil.isBlank(StringUtil.getTextView(tvStartDate))) {
                    AndroidUtil.toast("请完善上方基本信息");
                    return;
                }
                Intent intent = new Intent(getActivity(), AddNeed.class);
                intent.putExtra("dataList", jsonUtil.toJson(dataList));
                // An empty seed need is attached only while the list is empty. position = -1 makes
                // the returned list append.
                if (needList.size() == 0) {
                    intent.putExtra("jsonEvent", jsonUtil.toJson(new SetNeedJson()));
                }
                position = -1;
                startActivity(intent);
                break;
            case R.id.tv_start_date:
                // The picker does not block, so this setPrice still uses the current start date.
                // The date listener recomputes after a pick.
                datePickerStartDate();
                setPrice();
                break;
            case R.id.ll_pet:
                // The adapter data switches to the pet list. dialogType is set right after show,
                // which is still before any item can be tapped.
                dialogAdapter.setDataList(petList);
                dialog.show();
                dialogType = 2;
                break;
            case R.id.tv_commit:

                setOrderBig();

                break;
        }
    }

    private void setOrderBig() {

        // Checks run in a fixed order (needs, month count, house), and the first failure shows a
        // toast and stops the order.
        if (needList.size() < 1) {

            AndroidUtil.toast("需求列表不能为空, 请添加后下单");
            return;
        }
        // Only the exact text 0 or a blank field is rejected here.
        if (StringUtil.getEditText(etMonthNum).equals("0") || StringUtil.isBlank(StringUtil.getEditText(etMonthNum))) {

            AndroidUtil.toast("月数不能为0或空");
            return;
        }
        if (StringUtil.isBlank(houseId)) {
            AndroidUtil.toast("请选择服务地址");
            return;
        }

        LogUtil.i("startDate: " + StringUtil.getTextView(tvStartDate));
        LogUtil.i("EndDate: " + DateUtil.dateToString("yyyy-MM-dd", strEndDate));

        SetAddOrder set = new SetAddOrder();
        set.setOrder_start_date(strStartDate + "");
        // One day minus one second is added, so the end falls on the last second of the end day: a
        // midnight value plus 86,399,000 ms gives 23:59:59.
        set.setOrder_end_date((strEndDate + 86_400_000 - 1000) + "");
        set.setHouse_id(houseId);
        set.setOrder_type(order_type);
        // The service cycle is always sent as 1.
        set.setService_cycle("1");
        if (backup.length() > 1) {
            set.setBackup(backup);
        } else {
            set.setBackup("无宠物");
        }
        set.setNeed_json(jsonUtil.toJson(needList));
        // Both prices come from the latest setPrice run, so every input that changes them must
        // call setPrice before submission.
        set.setPrice(strMonthPrice);
        set.setTotal_price(strTotalPrice);
        set.setMonth_number(StringUtil.getEditText(etMonthNum));
        HttpSender.getInstance().setContext(getActivity())
                .setHttpMode(0)
                .setUrl("http://203.0.113.10:8080/customer/addOrder")
                .setObj(set)
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        // On success the service detail screen and this screen are closed, and
                        // message 1 is sent to MainActivity's handler. Only a success callback is
                        // supplied here.
                        AndroidUtil.toast("操作成功");
                        ActUtil.getInstance().killActivity(ServiceDetailActivity.class);
                        finish();
                        MainActivity.mHandler.sendEmptyMessage(1);
                    }
                })
                .sender();
    }

    // ------------------------------------< 获取物业列表  >------------------------------------------ //
    private void selectFirstPropertyDialog() {
        SetHouseList set = new SetHouseList();
        // The customer id comes from shared preferences, defaulting to 0 when absent.
        set.setCustomer_id(SpUtil.get("customerId", "0").toString());
        HttpSender.getInstance().setContext(getActivity())
                .setHttpMode(0)
                .setObj(set)
                .setUrl("http://203.0.113.10:8080/customer/houseList")
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        GetHouseList get = jsonUtil.json2Bean(response, GetHouseList.class);
                        // The first house is preselected so an order can be placed without opening
                        // the house screen.
                        houseList = get.getList();
                        if (houseList.size() != 0) {
                            houseId = houseList.get(0).getHouse_id() + "";
                            LogUtil.i("houseId: " + houseId);
                            tvSelectProperty.setText(houseList.get(0).getHouse_address());
                        }
                        // Addresses are appended in the same order as houseList, so a dialog index
                        // maps to the same house.
                        for (int x = 0; x < houseList.size(); x++) {
                            dialogHouseList.add(houseList.get(x).getHouse_address());
                        }
                    }
                })
                .sender();
    }

    /**
     * 开始时间选择器
     */
    private void datePickerStartDate() {
        // The displayed start date is split back into parts. For text ending 年03月05日, date1[0] is
        // the year, date2[0] is 03 and date3[0] is 05.
        String[] date1 = StringUtil.getTextView(tvStartDate).split("年");
        String[] date2 = date1[1].split("月");
        String[] date3 = date2[1].split("日");


        if (StringUtil.parseInt(DateUtil.dateToString("HH", new Date())) >= 20) {

            minStartDate = DateUtil.stringToDate("yyyy-MM-dd"
                    , DateUtil.getDayN(2));
        } else {
            minStartDate = DateUtil.stringToDate("yyyy-MM-dd"
                    , DateUtil.getDayN(1));
        }

        // The picker is built only once, so the text parse above seeds it on the first open only.
        // Later opens keep the picker's own last date.
        if (mDatePickerDialogStart == null) {
            mDatePickerDialogStart = new DatePickerDialog(
                    getActivity(),
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker dp, int i, int i1, int i2) {

                            // DatePicker months are zero-based, so i1 = 2 becomes 03, and day 5
                            // becomes 05. This keeps the text parseable by the split above.
                            String month = i1 + 1 < 10 ? "0" + (i1 + 1) : (i1 + 1) + "";
                            String day = i2 < 10 ? "0" + i2 : i2 + "";
                            LogUtil.i("time i: " + i);
                            LogUtil.i("time i1: " + i1);
                            LogUtil.i("time i2: " + i2);
                            LogUtil.i("time month: " + month);
                            LogUtil.i("time day: " + day);
                            tvStartDate.setText(i + "年" + month + "月" + day + "日");
                            // Start and end are rebuilt from the same padded yyyy-MM-dd string,
                            // and the price is then recomputed for the new month.
                            strStartDate = DateUtil.Date2Long(DateUtil.stringToDate("yyyy-MM-dd", i + "-" + month + "-" + day));
                            strEndDate = DateUtil.stringToDate("yyyy-MM-dd", Util.getMonthN(DateUtil.stringToDate("yyyy-MM-dd", i + "-" + month + "-" + day)
                                    , StringUtil.parseInt(StringUtil.getEditText(etMonthNum)))).getTime();
                            LogUtil.i("开始时间:" + strStartDate);
                            LogUtil.i("结束时间:" + strEndDate);
                            setPrice();
                        }
                    },
                    StringUtil.parseInt(date1[0]),
                    StringUtil.parseInt(date2[0]) - 1,
                    StringUtil.parseInt(date3[0]));
        }
        // The minimum is reapplied on every open, because the hour-20 rule can move it while the
        // picker instance is kept.
        mDatePickerDialogStart.getDatePicker().setMinDate(minStartDate.getTime());
        mDatePickerDialogStart.show();
    }

    private void setPrice() {
        String dateNow;
        String month = "";
        String year = "";
        int w1Num = 0;
        int w2Num = 0;
        int w3Num = 0;
        int w4Num = 0;
        int w5Num = 0;
        int w6Num = 0;
        int w7Num = 0;

        // The weekday count covers the whole calendar month of the start date, not the order's
        // date range; monthDay is that month's length, 28 to 31.
        Calendar aCalendar = Calendar.getInstance(Locale.CHINA);
        aCalendar.setTimeInMillis(strStartDate);
        int monthDay = aCalendar.getActualMaximum(Calendar.DATE);

        dateNow = DateUtil.dateToString("yyyy-MM-dd", strStartDate);
        year = DateUtil.getYearByFomatDate(dateNow) + "";

        LogUtil.i("日期年份: " + year);

        // The month is zero-padded so the strings built below parse as yyyy-MM-dd.
        if (DateUtil.getMonthByFomatDate(dateNow) < 10) {
            month = "0" + DateUtil.getMonthByFomatDate(dateNow);
            LogUtil.i("日期月份: " + month);
        } else {
            month = DateUtil.getMonthByFomatDate(dateNow) + "";
            LogUtil.i("日期月份: " + month);
        }

        // Every day of the month is visited. Day numbers below 10 get a leading zero: x = 4 builds
        // day 05, and x = 9 builds day 10.
        for (int x = 0; x < monthDay; x++) {
            //判断是否是小于10天
            if (x < 9) {
                dateNow = year + "-" + month + "-" + "0" + (x + 1);
                try {
                    // Each day is tallied by the 1–7 code from getWeekDate. If parsing throws, the
                    // trace is printed and that day is not counted.
                    switch (DateUtil.getWeekDate(dateNow)) {
                        case 1:
                            w1Num++;
                            break;
                        case 2:
                            w2Num++;
                            break;
                        case 3:
                            w3Num++;
                            break;
                        case 4:
                            w4Num++;
                            break;
                        case 5:
                            w5Num++;
                            break;
                        case 6:
                            w6Num++;
                            break;
                        case 7:
                            w7Num++;
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                dateNow = year + "-" + month + "-" + (x + 1);
                try {
                    switch (DateUtil.getWeekDate(dateNow)) {
                        case 1:
                            w1Num++;
                            break;
                        case 2:
                            w2Num++;
                            break;
                        case 3:
                            w3Num++;
                            break;
                        case 4:
                            w4Num++;
                            break;
                        case 5:
                            w5Num++;
                            break;
                        case 6:
                            w6Num++;
                            break;
                        case 7:
                            w7Num++;
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        LogUtil.i("该月 周一: " + w1Num + "天");
        LogUtil.i("该月 周二: " + w2Num + "天");
        LogUtil.i("该月 周三: " + w3Num + "天");
        LogUtil.i("该月 周四: " + w4Num + "天");
        LogUtil.i("该月 周五: " + w5Num + "天");
        LogUtil.i("该月 周六: " + w6Num + "天");
        LogUtil.i("该月 周日: " + w7Num + "天");

        int w1Hour = 0;
        int w2Hour = 0;
        int w3Hour = 0;
        int w4Hour = 0;
        int w5Hour = 0;
        int w6Hour = 0;
        int w7Hour = 0;


        // Each need adds its hours to the bucket of its need_week code. The " 小时" suffix is
        // removed first, so "2 小时" contributes 2.
        for (int x = 0; x < needList.size(); x++) {
            switch (needList.get(x).getNeed_week()) {
                case "1":
                    w1Hour += StringUtil.parseInt(needList.get(x).getHour().replace(" 小时", ""));
                    break;
                case "2":
                    w2Hour += StringUtil.parseInt(needList.get(x).getHour().replace(" 小时", ""));
                    break;
                case "3":
                    w3Hour += StringUtil.parseInt(needList.get(x).getHour().replace(" 小时", ""));
                    break;
                case "4":
                    w4Hour += StringUtil.parseInt(needList.get(x).getHour().replace(" 小时", ""));
                    break;
                case "5":
                    w5Hour += StringUtil.parseInt(needList.get(x).getHour().replace(" 小时", ""));
                    break;
                case "6":
                    w6Hour += StringUtil.parseInt(needList.get(x).getHour().replace(" 小时", ""));
                    break;
                case "7":
                    w7Hour += StringUtil.parseInt(needList.get(x).getHour().replace(" 小时", ""));
                    break;
            }

        }
        LogUtil.i("需求内工时 周一: " + w1Hour + " 小时");
        LogUtil.i("需求内工时 周二: " + w2Hour + " 小时");
        LogUtil.i("需求内工时 周三: " + w3Hour + " 小时");
        LogUtil.i("需求内工时 周四: " + w4Hour + " 小时");
        LogUtil.i("需求内工时 周五: " + w5Hour + " 小时");
        LogUtil.i("需求内工时 周六: " + w6Hour + " 小时");
        LogUtil.i("需求内工时 周日: " + w7Hour + " 小时");

        // allHour is reset because it is a field that keeps the previous run's total.
        allHour = 0;

        if (w1Num != 0) {
            allHour = w1Hour * w1Num;
        }
        LogUtil.i("allHour周一: " + allHour);

        if (w2Num != 0) {
            allHour += w2Hour * w2Num;
        }
        LogUtil.i("allHour周二后: " + allHour);

        if (w3Num != 0) {
            allHour += w3Hour * w3Num;
        }
        LogUtil.i("allHour周三后: " + allHour);
        if (w4Num != 0) {
            allHour += w4Hour * w4Num;
        }
        LogUtil.i("allHour周四后: " + allHour);
        if (w5Num != 0) {

            allHour += w5Hour * w5Num;
        }
        LogUtil.i("allHour周五后: " + allHour);
        if (w6Num != 0) {

            allHour += w6Hour * w6Num;
        }
        LogUtil.i("allHour周六后: " + allHour);
        if (w7Num != 0) {

            allHour += w7Hour * w7Num;
        }
        LogUtil.i("allHour总清算: " + allHour);

        // The loop overwrites strPrice on each pass, so it ends with the price of the last entry
        // in dataList.
        for (int x = 0; x < dataList.size(); x++) {

            strPrice = dataList.get(x).getPrice_money() + "";
        }
        LogUtil.i("每小时单价: " + strPrice);

        // Example: one need with code 1 and 2 hours, in a month with five code-1 days, gives
        // allHour 10; at price 30 the monthly price is 300, and with the month field at 3 the
        // total below is 900.
        strMonthPrice = allHour * StringUtil.parseInt(strPrice) + "";

        LogUtil.i("每月单价 = " + strMonthPrice + "(" + allHour + "小时 * " + strPrice + "元)");

        // Total is the monthly price times the month count, and it is displayed.
        strTotalPrice = allHour * StringUtil.parseInt(strPrice)
                * StringUtil.parseInt(StringUtil.getEditText(etMonthNum)) + "";
        tvPrice.setText("¥ " + strTotalPrice + "元");
    }

    /**
     * The position parameter is the row to delete; the position field used for edit mode is left
     * unchanged.
     */
    private void dialogDelete(int position) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_need_delete, null, false);
        // Fresh views are inflated on each call, and the two button fields are overwritten each
        // time.
        tvConfirm = (TextView) dialogView.findViewById(R.id.tv_dialog_need_confirm);
        tvCancel = (TextView) dialogView.findViewById(R.id.tv_dialog_need_cancel);

        DialogUtil.getInstance().showDialog(getActivity(), dialogView);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // After removal the list is refreshed and the price recomputed, so the total
                // matches the shorter list.
                needList.remove(position);
                adapterNeed.notifyDataSetChanged();
                setPrice();
                DialogUtil.getInstance().dismissDialog();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.getInstance().dismissDialog();
            }
        });
    }

    // ------------------------------------< 接收EventBus  >------------------------------------------ //
    @Subscribe
    public void onEventMainThread(HouseEvent event) {

        // A HouseEvent replaces the selected house id and its displayed address. With the default
        // Subscribe thread mode, these handlers run on the thread that posts the event.
        houseId = event.getHouseId();
        tvSelectProperty.setText(event.getHouseAddress());
        LogUtil.i("EventHouseId: " + houseId);
        LogUtil.i("EventAddress: " + event.getHouseAddress());
    }

    @Subscribe
    public void onEventMainThread(List<SetNeedJson> event) {

        // A list event is appended only in add mode. In edit mode it is ignored, but the price is
        // still recomputed and the toast still shows.
        if (position == -1) {
            needList.addAll(event);
        }

        setPrice();

        adapterNeed.notifyDataSetChanged();
        AndroidUtil.toast("服务需求已添加");
    }

    @Subscribe
    public void onEventMainThread(SetNeedJson event) {
        // A single need replaces the row at position only in edit mode. position is not reset
        // here, so later single-need events also target that row until tv_add_need sets it back to
        // -1.
        if (position != -1) {
            needList.set(position, event);
        }
        setPrice();
        adapterNeed.notifyDataSetChanged();
        AndroidUtil.toast("服务需求已添加");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy stops the bus from delivering events to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
