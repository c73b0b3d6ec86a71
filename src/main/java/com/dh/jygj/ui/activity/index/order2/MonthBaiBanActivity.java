/*
 * Screen for booking a monthly service order. It reads the order type, top category and a JSON
 * list of service kinds from the launching intent, and fetches the customer's houses. The user
 * then picks house, start date, work cycle, monthly price, kind and pet, and the order is posted.
 * One shared AlertDialog serves every picker: dialogType records which picker opened it, and the
 * item-click handler uses it to update the matching fields. The total shown is the chosen monthly
 * price times the month count, recomputed by setPrice after either changes. House choices arrive
 * as HouseEvent messages on the default EventBus, which is registered in onCreate and unregistered
 * in onDestroy.
 */
package com.dh.jygj.ui.activity.index.order2;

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
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import static com.dh.cheesestrip.Util.StringUtil.getEditText;
import static com.dh.cheesestrip.Util.StringUtil.getTextView;
import static com.dh.cheesestrip.Util.StringUtil.isBlank;
import static com.dh.cheesestrip.Util.StringUtil.parseInt;

public class MonthBaiBanActivity extends BaseActivity {


    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.tv_select_property)
    TextView tvSelectProperty;
    @BindView(R.id.ll_select_property)
    LinearLayout llSelectProperty;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_service_cycle)
    TextView tvServiceCycle;
    @BindView(R.id.tv_heart_price)
    TextView tvHeartPrice;
    @BindView(R.id.tv_service_kind)
    TextView tvServiceKind;
    @BindView(R.id.tv_pet)
    TextView tvPet;
    @BindView(R.id.ll_pet)
    LinearLayout llPet;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_month_num)
    EditText etMonthNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_phone)
    TextView tvPhone;


    /**
     * Houses returned by the house-list request; stays null until that response arrives.
     */
    private List<GetHouseList.ListBean> houseList;
    /**
     * Id of the house the order is for. It is set from the first fetched house or from a
     * HouseEvent, and setOrderBig refuses to submit while it is blank.
     */
    private String houseId;
    /**
     * Service kinds parsed from the serviceKindList extra. Entry 0 supplies every initial default,
     * and the price code also reads the fixed entries 2 and 3.
     */
    private List<GetServiceDetail.ListBean> dataList;
    private String service_category_one;
    private String service_category_two;
    /**
     * First character of the order_type extra, sent unchanged with the order.
     */
    private String order_type;


    private DatePickerDialog mDatePickerDialogStart;
    private DatePickerDialog mDatePickerDialogEnd;
    /**
     * Epoch milliseconds of the chosen start day and of the day the month count ends on. The end
     * is recomputed whenever the start day or the month count changes.
     */
    private long strStartDate, strEndDate;
    /**
     * Total as a decimal string; it is written only by setPrice and sent with the order.
     */
    private String strTotalPrice;
    /**
     * Monthly price as a decimal string, set by the pickers and multiplied by the month count in
     * setPrice.
     */
    private String strPrice;


    private AlertDialog dialog;
    private ListView lv_dialog;
    private AdapterDialog dialogAdapter;
    private List<String> serviceTypeList = new ArrayList<>();
    private List<String> dialogHouseList = new ArrayList<>();
    private List<String> serviceCycleList = new ArrayList<>();
    /**
     * heartPriceList and priceList are parallel lists. Entry i of the first is the label shown in
     * the dialog; entry i of the second is the bare number that becomes strPrice when row i is
     * tapped.
     */
    private List<String> heartPriceList = new ArrayList<>();
    private List<String> EightTenPriceList = new ArrayList<>();
    private List<String> priceList = new ArrayList<>();
    private List<String> petList = new ArrayList<>();
    /**
     * Which picker the shared dialog is showing: 1 house, 2 pet, 3 cycle, 4 price, 5 service kind.
     */
    private int dialogType = 1;
    private View dialogView;
    private boolean is5261 = false;
    /**
     * Earliest day the start picker allows, recomputed from the clock before each date dialog
     * opens.
     */
    private Date minStartDate = new Date();
    private String category_two_name;
    /**
     * Pet note sent as the order's backup field; it is empty after the user picks the first pet
     * row.
     */
    private String backup;
    private List<SetNeedJson> needList = new ArrayList<>();
    /**
     * Days per week written into needList: 5 for the first cycle, 6 for the second.
     */
    private int limit;
    /**
     * 1-based index of the chosen service cycle, that is, the tapped row plus one; sent with the
     * order and read by SetNeed.
     */
    private int serviceCycle = 1;

    /**
     * Views must be bound before initData writes to them. The EventBus registration made here is
     * paired with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_reservation);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init(this);

        bar.initBar(getActivity(), "预约订单");

        initData();
        selectFirstPropertyDialog();
        initDialog();
    }

    /**
     * Working price in yuan per month, also used as the running step value while the price ladders
     * are built.
     */
    private int heartPrice = 0;

    /**
     * Fills every default from the intent extras and dataList entry 0: kind, start date, cycle,
     * price ladder and pet. It then attaches the month-count watcher and computes the first total.
     * It throws if the intent has no extras, if order_type is empty, or if serviceKindList yields
     * no entries.
     */
    private void initData() {
        order_type = getIntent().getExtras().getString("order_type").substring(0, 1);
        service_category_one = getIntent().getExtras().getString("service_category_one");
        LogUtil.i("service_category_one: " + service_category_one);
        dataList = jsonUtil.json2List(getIntent().getExtras().getString("serviceKindList"), GetServiceDetail.ListBean.class);
        for (int i = 0; i < dataList.size(); i++) {
            serviceTypeList.add(dataList.get(i).getCategory_two_name());
            LogUtil.i("serviceTypeList: " + serviceTypeList.toString());
        }
        category_two_name = dataList.get(0).getCategory_two_name();
        tvServiceKind.setText(serviceTypeList.get(0) + "");
        service_category_two = dataList.get(0).getService_category_two() + "";
        LogUtil.i("service_category_two: " + service_category_two);

        // Contact name and phone come from stored preferences and default to empty text.
        tvContacts.setText(SpUtil.get("customerName", "") + "");
        tvPhone.setText(SpUtil.get("customerPhone", "") + "");
        // from 20:00 on, the earliest start is the day after tomorrow
        if (parseInt(DateUtil.dateToString("HH", new Date())) >= 20)
            minStartDate = DateUtil.stringToDate("yyyy-MM-dd", DateUtil.getDayN(2));
        else
            minStartDate = DateUtil.stringToDate("yyyy-MM-dd", DateUtil.getDayN(1));

        // datePickerStartDate later splits this yyyy年MM月dd日 text back into year, month and day, so
        // the two must keep the same format.
        String showDate = DateUtil.dateToString("yyyy年MM月dd日", minStartDate);
        tvStartDate.setText(showDate);
        strStartDate = DateUtil.Date2Long(minStartDate);
        // The end day is the start day moved forward by the month count typed in etMonthNum;
        // Util.getMonthN's result is parsed back with the yyyy-MM-dd pattern.
        strEndDate = DateUtil.stringToDate("yyyy-MM-dd",
                Util.getMonthN(minStartDate, parseInt(getEditText(etMonthNum)))).getTime();


        // Row 0 and row 1 become serviceCycle 1 and 2 when picked.
        serviceCycleList.add("做五休二");
        serviceCycleList.add("做六休一");
        tvServiceCycle.setText(serviceCycleList.get(0));

        // Price ladder: it starts at min_price and climbs in steps of 1000 while not above
        // max_price, giving at most 21 entries. For example, min 3000 and max 5500 give 3000, 4000
        // and 5000.
        heartPrice = parseInt(dataList.get(0).getMin_price());
        tvHeartPrice.setText(heartPrice + "元/月");
        strPrice =heartPrice+"";
        heartPriceList.add(dataList.get(0).getMin_price() + "元/月");
        priceList.add(dataList.get(0).getMin_price());
        for (int i = 0; i < 20; i++) {
            heartPrice = heartPrice + 1000;
            if (heartPrice > parseInt(dataList.get(0).getMax_price())) {
                break;
            } else {
                heartPriceList.add(heartPrice + "元/月");
                priceList.add(heartPrice + "");
            }
        }

        petList.add("无宠物");
        petList.add("大型犬");
        petList.add("小型犬");
        petList.add("猫");
        backup = "无宠物";
        tvPet.setText(petList.get(0));
        // Any edit to the month count recomputes both the total and the end day, so they follow
        // typing with no confirm step.
        etMonthNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setPrice();
                strEndDate = DateUtil.stringToDate("yyyy-MM-dd",
                        Util.getMonthN(new Date(strStartDate), parseInt(getEditText(etMonthNum)))).getTime();
            }
        });
        // First total, from the default price and the month field's initial text.
        setPrice();
    }

    /**
     * Asks the server for the customer's houses, using the customer id from preferences (default
     * "0"). When the list is not empty, it preselects the first house's id and address.
     */
    private void selectFirstPropertyDialog() {
        LogUtil.i("selectFirstPropertyDialog");
        SetHouseList set = new SetHouseList();
        set.setCustomer_id(SpUtil.get("customerId", "0").toString());
        HttpSender.getInstance()
                .setContext(getActivity())
                .setHttpMode(0)
                .setObj(set)
                .setUrl("http://203.0.113.1:8080/customer/houseList")
                .setCallback(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        GetHouseList get = jsonUtil.json2Bean(response, GetHouseList.class);

                        houseList = get.getList();
                        if (houseList.size() != 0) {
                            houseId = houseList.get(0).getHouse_id() + "";
                            LogUtil.i("houseId: " + houseId);
                            tvSelectProperty.setText(houseList.get(0).getHouse_address());
                        }
                        // Address labels for the house mode of the shared dialog, in the order the
                        // server returned them.
                        for (int x = 0; x < houseList.size(); x++)
                            dialogHouseList.add(houseList.get(x).getHouse_address());
                    }
                })
                .sender();
    }

    /**
     * Builds the single reused dialog and its list once. Each picker swaps the adapter's rows with
     * setDataList, and the click handler maps the tapped position back through dialogType into the
     * matching state.
     */
    private void initDialog() {
        dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_reservation, null, false);
        dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setView(dialogView);

        lv_dialog = (ListView) dialogView.findViewById(R.id.lv_dialog_reservation);
        dialogAdapter = new AdapterDialog(getActivity(), dialogHouseList);
        lv_dialog.setAdapter(dialogAdapter);
        lv_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                switch (dialogType) {
                    // House mode opens the house screen instead of storing a choice; this screen
                    // only learns of a new house through onEventMainThread.
                    case 1:
                        Intent intent = new Intent(getActivity(), MyHouseActivity.class);
                        intent.putExtra("reservation", true);
                        startActivity(intent);
                        break;
                    case 2:
                        tvPet.setText(petList.get(position));
                        // Row 0 clears the note, so setOrderBig falls back to the default pet
                        // text; any other row stores the prefix plus the pet name.
                        backup = position == 0 ? "" : "有宠物," + petList.get(position);
                        break;
                    case 3:
                        // serviceCycle is the row plus one. For kinds 1 and 2 the cycle label
                        // selects a single fixed price, so the ladder shrinks to one entry.
                        tvServiceCycle.setText(serviceCycleList.get(position));
                        serviceCycle = position+1;
                        // Matched on the kind's code string, not on a row. Codes 3 and 4 rebuild
                        // the ladder from dataList entries 2 and 3 with the same 1000 step as
                        // initData.
                        switch (service_category_two) {
                            case "1":
                                if (getTextView(tvServiceCycle).equals("做五休二")) {
                                    heartPrice = 3100;
                                } else {
                                    heartPrice = 3600;
                                }
                                tvHeartPrice.setText(heartPrice + "元/月");
                                strPrice = heartPrice+"";
                                heartPriceList.clear();
                                heartPriceList.add(heartPrice + "元/月");
                                priceList.clear();
                                priceList.add(heartPrice + "");
                                break;
                            case "2":
                                if (getTextView(tvServiceCycle).equals("做五休二")) {
                                    heartPrice = 3700;
                                } else {
                                    heartPrice = 4300;
                                }
                                tvHeartPrice.setText(heartPrice + "元/月");
                                strPrice = heartPrice+"";
                                heartPriceList.clear();
                                heartPriceList.add(heartPrice + "元/月");
                                priceList.clear();
                                priceList.add(heartPrice + "");
                                break;
                            case "3":
                                heartPrice = parseInt(dataList.get(2).getMin_price());
                                tvHeartPrice.setText(heartPrice + "元/月");
                                strPrice = heartPrice+"";
                                heartPriceList.clear();
                                heartPriceList.add(dataList.get(2).getMin_price() + "元/月");
                                priceList.clear();
                                priceList.add(dataList.get(2).getMin_price());
                                for (int x = 0; x < 20; x++) {
                                    heartPrice = heartPrice + 1000;
                                    if (heartPrice > parseInt(dataList.get(2).getMax_price())) {
                                        break;
                                    } else {
                                        heartPriceList.add(heartPrice + "元/月");
                                        priceList.add(heartPrice + "");
                                    }
                                }
                                break;
                            case "4":
                                heartPrice = parseInt(dataList.get(3).getMin_price());
                                tvHeartPrice.setText(heartPrice + "元/月");
                                strPrice = heartPrice+"";
                                heartPriceList.clear();
                                heartPriceList.add(dataList.get(3).getMin_price() + "元/月");
                                priceList.clear();
                                priceList.add(dataList.get(3).getMin_price());
                                for (int x = 0; x < 20; x++) {
                                    heartPrice = heartPrice + 1000;
                                    if (heartPrice > parseInt(dataList.get(3).getMax_price())) {
                                        break;
                                    } else {
                                        heartPriceList.add(heartPrice + "元/月");
                                        priceList.add(heartPrice + "");
                                    }
                                }
                                break;
                        }
                        // Recomputed after every cycle change, even when the current kind's price
                        // does not depend on the cycle.
                        setPrice();
                        break;
                    case 4:
                        // Label and raw price are taken from the same index of the two parallel
                        // lists.
                        tvHeartPrice.setText(heartPriceList.get(position));
                        strPrice = priceList.get(position);
                        setPrice();
                        break;
                    case 5:
                        // A kind change is keyed by row position, unlike the cycle branch, which
                        // switches on the code. The row's code, name and price ladder replace the
                        // old ones.
                        tvServiceKind.setText(dataList.get(position).getCategory_two_name());
                        service_category_two = dataList.get(position).getService_category_two() + "";
                        category_two_name = dataList.get(position).getCategory_two_name();
                        LogUtil.i("service_category_two: " + service_category_two);
                        switch (position) {
                            case 0:
                                if (getTextView(tvServiceCycle).equals("做五休二")) {
                                    heartPrice = 3100;
                                } else {
                                    heartPrice = 3600;
                                }
                                tvHeartPrice.setText(heartPrice + "元/月");
                                strPrice = heartPrice+"";
                                heartPriceList.clear();
                                heartPriceList.add(heartPrice + "元/月");
                                priceList.clear();
                                priceList.add(heartPrice + "");
                                // Each branch leaves the dialog in price mode with the new ladder.
                                // Any later opening through onClick sets the mode and the rows
                                // again first.
                                dialogType = 4;
                                dialogAdapter.setDataList(heartPriceList);
                                setPrice();
                                break;
                            case 1:
                                if (getTextView(tvServiceCycle).equals("做五休二")) {
                                    heartPrice = 3700;
                                } else {
                                    heartPrice = 4300;
                                }
                                tvHeartPrice.setText(heartPrice + "元/月");
                                strPrice = heartPrice+"";
                                heartPriceList.clear();
                                heartPriceList.add(heartPrice + "元/月");
                                priceList.clear();
                                priceList.add(heartPrice + "");
                                dialogType = 4;
                                dialogAdapter.setDataList(heartPriceList);
                                setPrice();
                                break;
                            case 2:
                                heartPrice = parseInt(dataList.get(2).getMin_price());
                                tvHeartPrice.setText(heartPrice + "元/月");
                                strPrice = heartPrice+"";
                                heartPriceList.clear();
                                heartPriceList.add(dataList.get(2).getMin_price() + "元/月");
                                priceList.clear();
                                priceList.add(dataList.get(2).getMin_price());
                                for (int x = 0; x < 20; x++) {
                                    heartPrice = heartPrice + 1000;
                                    if (heartPrice > parseInt(dataList.get(2).getMax_price())) {
                                        break;
                                    } else {
                                        heartPriceList.add(heartPrice + "元/月");
                                        priceList.add(heartPrice + "");
                                    }
                                }
                                dialogType = 4;
                                dialogAdapter.setDataList(heartPriceList);
                                setPrice();
                                break;
                            case 3:
                                heartPrice = parseInt(dataList.get(3).getMin_price());
                                tvHeartPrice.setText(heartPrice + "元/月");
                                strPrice = heartPrice+"";
                                heartPriceList.clear();
                                heartPriceList.add(dataList.get(3).getMin_price() + "元/月");
                                priceList.clear();
                                priceList.add(dataList.get(3).getMin_price());
                                for (int x = 0; x < 20; x++) {
                                    heartPrice = heartPrice + 1000;
                                    if (heartPrice > parseInt(dataList.get(3).getMax_price())) {
                                        break;
                                    } else {
                                        heartPriceList.add(heartPrice + "元/月");
                                        priceList.add(heartPrice + "");
                                    }
                                }
                                dialogType = 4;
                                dialogAdapter.setDataList(heartPriceList);
                                setPrice();
                                break;
                        }
                        break;
                }
                // Runs for every mode, so one tap both applies the choice and closes the dialog.
                dialog.dismiss();
            }
        });
    }

    /**
     * Single handler for the seven clickable views. Each picker branch sets dialogType and the
     * adapter rows before show, so the item handler reads the right list.
     */
    @OnClick({R.id.tv_select_property, R.id.tv_start_date, R.id.tv_service_cycle, R.id.tv_heart_price, R.id.tv_service_kind, R.id.tv_pet, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_property:
                // Opens the same house screen as the dialog's house mode, with the reservation
                // flag set.
                Intent i = new Intent(getActivity(), MyHouseActivity.class);
                i.putExtra("reservation", true);
                startActivity(i);
                break;
            case R.id.tv_start_date:
                datePickerStartDate();
                break;
            case R.id.tv_service_cycle:
                dialogType = 3;
                dialogAdapter.setDataList(serviceCycleList);
                dialog.show();
                break;
            case R.id.tv_heart_price:
                dialogType = 4;
                dialogAdapter.setDataList(heartPriceList);
                dialog.show();
                break;
            case R.id.tv_service_kind:
                dialogType = 5;
                dialogAdapter.setDataList(serviceTypeList);
                dialog.show();
                break;
            case R.id.tv_pet:
                dialogType = 2;
                dialogAdapter.setDataList(petList);
                dialog.show();
                break;
            case R.id.tv_commit:
                setOrderBig();
                break;
        }
    }

    /**
     * Parses the shown start text back into numbers by splitting on 年, 月 and 日, and seeds the
     * picker with them. The month is reduced by one because DatePicker months count from 0. The
     * dialog is created, and so seeded, only on the first opening; after that only its minimum
     * date is refreshed.
     */
    private void datePickerStartDate() {
        String[] date1 = StringUtil.getTextView(tvStartDate).split("年");
        String[] date2 = date1[1].split("月");
        String[] date3 = date2[1].split("日");
        // Recomputed on every opening, so passing 20:00 while the screen stays open moves the
        // earliest day forward.
        if (parseInt(DateUtil.dateToString("HH", new Date())) >= 20)
            minStartDate = DateUtil.stringToDate("yyyy-MM-dd", DateUtil.getDayN(2));
        else
            minStartDate = DateUtil.stringToDate("yyyy-MM-dd", DateUtil.getDayN(1));
        if (mDatePickerDialogStart == null) {
            mDatePickerDialogStart = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    String strMonth, strDay;
                    // The picker's month is 0-based: month index 2 with day 5 becomes "03" and
                    // "05". That matches both the yyyy年MM月dd日 text and the yyyy-MM-dd string
                    // parsed below.
                    if ((month + 1) < 10) {
                        strMonth = "0" + (month + 1);
                    } else
                        strMonth = (month + 1) + "";

                    if (day < 10) {
                        strDay = "0" + day;
                    } else
                        strDay = day + "";

                    tvStartDate.setText(year + "年" + strMonth + "月" + strDay + "日");
                    strStartDate = DateUtil.Date2Long(DateUtil.stringToDate("yyyy-MM-dd", year + "-" + strMonth + "-" + strDay));
                    // End day is recomputed from the new start with the current month count, the
                    // same way the text watcher does it.
                    strEndDate = DateUtil.stringToDate("yyyy-MM-dd",
                            Util.getMonthN(DateUtil.stringToDate("yyyy-MM-dd", year + "-" + strMonth + "-" + strDay), parseInt(getEditText(etMonthNum)))).getTime();
                    LogUtil.i("开始时间:" + strStartDate);
                    LogUtil.i("结束时间:" + strEndDate);
                }
            }, parseInt(date1[0]), parseInt(date2[0]) - 1, parseInt(date3[0]));
        }
        // The minimum is applied before show, so days before minStartDate cannot be picked.
        mDatePickerDialogStart.getDatePicker().setMinDate(minStartDate.getTime());
        mDatePickerDialogStart.show();

    }

    /**
     * Total is the monthly price times the month count; for example, strPrice "3100" and a month
     * field of "3" give "9300".
     */
    private void setPrice() {
        strTotalPrice = (parseInt(strPrice) * parseInt(getEditText(etMonthNum)))+"";
        tvPrice.setText("¥ " + strTotalPrice + "元");
        LogUtil.i("setPrice: ¥" + strPrice + "元");
    }

    /**
     * Rebuilds needList with one entry per working day of the week: entries "1" to "5" for cycle
     * 1, and "1" to "6" for cycle 2. Every entry shares the kind, the category names and a 7:00
     * start. The end code and label depend on service_category_two, and any other code leaves both
     * unset.
     */
    private void SetNeed() {
        switch (serviceCycle) {
            case 1:
                limit = 5;
                break;
            case 2:
                limit = 6;
                break;
        }
        LogUtil.i("SetNeed: limit: "+ limit);
        LogUtil.i("SetNeed: service_category_one: " + service_category_one);
        // Cleared first so a repeated submit does not append a second set of days.
        needList.clear();
        for (int i = 0; i < limit; i++) {
            SetNeedJson setJson = new SetNeedJson();
            setJson.setNeed_week((i + 1)+"");
            setJson.setNeed_back(Util.backupBlank(""));
            setJson.setService_category_one(service_category_one);
            setJson.setService_category_two(service_category_two);
            // The top category name comes from the first dataList entry, while the second name
            // follows the currently chosen kind.
            setJson.setCategory_one_name(dataList.get(0).getCategory_one_name());
            setJson.setCategory_two_name(category_two_name);
            setJson.setNumber("1");
            setJson.setStart_time_value("7:00");
            setJson.setStart_time("15");
            switch (service_category_two) {
                case "1":
                    setJson.setEnd_time("25");
                    setJson.setEnd_time_value("12:00");
                    break;
                case "2":
                    setJson.setEnd_time("27");
                    setJson.setEnd_time_value("13:00");
                    break;
                case "3":
                    setJson.setEnd_time("31");
                    setJson.setEnd_time_value("15:00");
                    break;
                case "4":
                    setJson.setEnd_time("35");
                    setJson.setEnd_time_value("17:00");
                    break;
            }
            needList.add(setJson);
        }
    }

    /**
     * Checks the month count and the house, builds the day entries, then posts the order. On
     * response it shows a toast, closes the service detail screen and this one, and sends message
     * 1 to MainActivity's handler.
     */
    private void setOrderBig() {
        // Text that is exactly "0", or blank, is rejected; any other value goes into the request
        // as typed.
        if (getEditText(etMonthNum).equals("0") || isBlank(getEditText(etMonthNum))) {
            AndroidUtil.toast("月数不能为0或空");
            return;
        }
        if (isBlank(houseId)) {
            AndroidUtil.toast("请选择服务地址");
            return;
        }
        SetNeed();
        LogUtil.i("startDate: " + getTextView(tvStartDate));
        LogUtil.i("EndDate: " + DateUtil.dateToString("yyyy-MM-dd", strEndDate));
        SetAddOrder set = new SetAddOrder();
        // Start and end are sent as epoch-millisecond strings.
        set.setOrder_start_date(strStartDate + "");
        // last second of the end day
        set.setOrder_end_date(strEndDate + 24 * 3600 * 1000 - 1000 + "");
        set.setHouse_id(houseId);
        set.setOrder_type(order_type);
        set.setService_cycle(serviceCycle+"");
        // The length check maps the empty note left by pet row 0 to the default pet text.
        if (backup.length() > 1)
            set.setBackup(backup);
        else
            set.setBackup("无宠物");
        set.setNeed_json(jsonUtil.toJson(needList));
        set.setPrice(strPrice);
        set.setTotal_price(strTotalPrice);
        set.setMonth_number(getEditText(etMonthNum));
        HttpSender.getInstance()
                .setContext(getActivity())
                .setHttpMode(0)
                .setUrl("http://203.0.113.1:8080/customer/addOrder")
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


    /**
     * Receives HouseEvents posted on the default bus and replaces the chosen house id and address,
     * which also satisfies the house check in setOrderBig.
     */
    @Subscribe
    public void onEventMainThread(HouseEvent event) {
        houseId = event.getHouseId();
        tvSelectProperty.setText(event.getHouseAddress());
        LogUtil.i("EventHouseId: " + houseId);
        LogUtil.i("EventAddress: " + event.getHouseAddress());
    }


    /**
     * Unregisters the subscription made in onCreate, so the bus stops delivering HouseEvents to
     * this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
