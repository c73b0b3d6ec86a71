/*
 * Builds and submits a booking order for a service billed by the month. onCreate binds the views
 * and registers with EventBus. initData then reads the intent extras to fill the choice lists and
 * defaults, selectFirstPropertyDialog fetches the customer's houses and picks the first one, and
 * initDialog builds one list dialog that is reused for the pet, price and service-kind choices.
 * dialogType tells the shared item listener which of these three choices is showing. The monthly
 * price strPrice times the month count gives strTotalPrice; start and end dates are kept as
 * millisecond values and recomputed whenever the date or the month count changes, and a HouseEvent
 * from the house screen replaces the chosen house.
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

public class YueSaoResActivity extends BaseActivity {

    private boolean is5261 = false;

    @BindView(R.id.bar)
    TitleBar bar;
    @BindView(R.id.tv_select_property)
    TextView tvSelectProperty;
    @BindView(R.id.ll_select_property)
    LinearLayout llSelectProperty;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.et_month_num)
    EditText etMonthNum;
    @BindView(R.id.tv_service_cycle)
    TextView tvServiceCycle;
    @BindView(R.id.tv_service_kind)
    TextView tvServiceKind;
    @BindView(R.id.tv_heart_price)
    TextView tvHeartPrice;
    @BindView(R.id.tv_pet)
    TextView tvPet;
    @BindView(R.id.ll_pet)
    LinearLayout llPet;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private DatePickerDialog mDatePickerDialogStart;
    private DatePickerDialog mDatePickerDialogEnd;
    /**
     * Earliest start day the picker allows. It is recomputed on each open of the picker because it
     * depends on the current hour.
     */
    private Date minStartDate = new Date();


    private List<String> serviceTypeList = new ArrayList<>();
    private List<String> dialogHouseList = new ArrayList<>();
    /**
     * heartPriceList and priceList run in parallel: entry i of one is the label and entry i of the
     * other is the numeric string for the same monthly price, so the price dialog's position
     * indexes both.
     */
    private List<String> heartPriceList = new ArrayList<>();
    private List<String> priceList = new ArrayList<>();
    private List<String> petList = new ArrayList<>();


    /**
     * onClick sets this just before dialog.show(), so the shared item listener knows which list
     * the tapped position belongs to.
     */
    private int dialogType = 1;

    /**
     * dialog
     */
    private AlertDialog dialog;
    private View dialogView;
    private ListView lv_dialog;
    private AdapterDialog dialogAdapter;

    private List<GetServiceDetail.ListBean> dataList;
    private List<GetHouseList.ListBean> houseList;

    private String houseId;
    private String service_category_two;
    private String category_two_name;
    private String order_type;
    private String service_category_one;
    /**
     * The pet note sent with the order. It starts as the no-pet label, becomes an empty string
     * when the first pet entry is picked, and setOrderBig maps that empty string back to the
     * no-pet label.
     */
    private String backup;


    /**
     * strStartDate and strEndDate are millisecond timestamps. The end value is the start date
     * moved forward by the month count.
     */
    private long strEndDate;
    private long strStartDate;
    private String strPrice;
    private String strTotalPrice;

    private List<SetNeedJson> needList = new ArrayList<>();

    /**
     * heartPrice starts at the minimum price but also serves as the step counter in initData, so
     * afterwards it holds the last step tried, not the chosen price; the chosen price lives in
     * strPrice.
     */
    private int heartPrice = 0;

    private int serviceCycle = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yue_sao_res);
        // Binding must come before anything below touches a view field.
        ButterKnife.bind(this);
        // The activity is registered before the user can open the house screen, so a HouseEvent
        // posted from there is received. onDestroy undoes the registration.
        EventBus.getDefault().register(this);
        init(this);
        bar.initBar(getActivity(), "预约订单");
        initData();
        // The house request is asynchronous, so houseId and dialogHouseList stay empty until its
        // response arrives.
        selectFirstPropertyDialog();
        initDialog();

    }

    private void initData() {
        // Only the first character of the order_type extra is kept, so the extra must be present
        // and non-empty.
        order_type = getIntent().getExtras().getString("order_type").substring(0, 1);
        service_category_one = getIntent().getExtras().getString("service_category_one");
        LogUtil.i("service_category_one: " + service_category_one);
        // The service-kind list arrives as JSON in the extras. It must hold at least one entry,
        // because entry 0 supplies every default below.
        dataList = jsonUtil.json2List(getIntent().getExtras().getString("serviceKindList"), GetServiceDetail.ListBean.class);

        for (int i = 0; i < dataList.size(); i++) {
            serviceTypeList.add(dataList.get(i).getCategory_two_name());
            LogUtil.i("serviceTypeList: " + serviceTypeList.toString());
        }
        category_two_name = dataList.get(0).getCategory_two_name();
        tvServiceKind.setText(serviceTypeList.get(0) + "");
        service_category_two = dataList.get(0).getService_category_two() + "";
        LogUtil.i("service_category_two: " + service_category_two);
        tvContacts.setText(SpUtil.get("customerName", "") + "");
        tvPhone.setText(SpUtil.get("customerPhone", "") + "");


        // Start-date cutoff: before 20:00 the earliest start is tomorrow; at 20:00 or later it
        // moves to the day after tomorrow.
        if (StringUtil.parseInt(DateUtil.dateToString("HH", new Date())) >= 20) {
            minStartDate = DateUtil.stringToDate("yyyy-MM-dd", DateUtil.getDayN(2));
        } else {
            minStartDate = DateUtil.stringToDate("yyyy-MM-dd", DateUtil.getDayN(1));
        }
        String showDate = DateUtil.dateToString("yyyy年MM月dd日", minStartDate);
        tvStartDate.setText(showDate);
        strStartDate = DateUtil.Date2Long(minStartDate);
        // The initial end date uses whatever month count the field holds when the screen is
        // created.
        strEndDate = DateUtil.stringToDate("yyyy-MM-dd", Util.getMonthN(minStartDate, StringUtil.parseInt(StringUtil.getEditText(etMonthNum)))).getTime();
        heartPrice = StringUtil.parseInt(dataList.get(0).getMin_price());

        tvHeartPrice.setText(heartPrice + "元/月");
        strPrice = heartPrice + "";
        heartPriceList.add(dataList.get(0).getMin_price() + "元/月");

        priceList.add(dataList.get(0).getMin_price());
        // Builds price choices from the minimum up to the maximum in steps of 1000, at most 21
        // entries. With a minimum of 5000 and a maximum of 8000, the loop adds 6000, 7000 and
        // 8000, then stops at 9000.
        for (int i = 0; i < 20; i++) {
            heartPrice += 1000;

            if (heartPrice > StringUtil.parseInt(dataList.get(0).getMax_price())) {
                break;
            } else {
                heartPriceList.add(heartPrice + "元/月");
                priceList.add(heartPrice + "");
            }
        }

        // The order matters: index 0 is the no-pet entry, which the dialog handler treats
        // differently from the rest.
        petList.add("无宠物");
        petList.add("大型犬");
        petList.add("小型犬");
        petList.add("猫");

        backup = "无宠物";
        tvPet.setText(petList.get(0));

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
                strEndDate = DateUtil.stringToDate("yyyy-MM-dd", Util.getMonthN(new Date(strStartDate), StringUtil.parseInt(StringUtil.getEditText(etMonthNum)))).getTime();
            }
        });

        // Shows an initial total using the default price and the starting month count.
        setPrice();
    }

    /**
     * 查询默认房屋地址
     */
    private void selectFirstPropertyDialog() {
        // Sends the stored customer id, or "0" if none is stored, and reads back the house list.
        // The first house becomes the default only if the list is non-empty. Otherwise houseId
        // stays null and setOrderBig refuses to submit until a HouseEvent supplies a house.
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
                    public void onResponse(String s) {
                        GetHouseList get = jsonUtil.json2Bean(s, GetHouseList.class);
                        houseList = get.getList();
                        if (houseList.size() != 0) {
                            houseId = houseList.get(0).getHouse_id() + "";
                            LogUtil.i("houseId: " + houseId);
                            tvSelectProperty.setText(houseList.get(0).getHouse_address());
                        }
                        // Addresses are appended without clearing first, which works because this
                        // request runs once, from onCreate.
                        for (int i = 0; i < houseList.size(); i++) {
                            dialogHouseList.add(houseList.get(i).getHouse_address());
                        }
                    }
                }).sender();
    }

    /**
     * Creates one AlertDialog with a list that onClick refills before each use; the adapter starts
     * with the house addresses.
     */
    private void initDialog() {
        dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_reservation, null, false);
        dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setView(dialogView);

        lv_dialog = (ListView) dialogView.findViewById(R.id.lv_dialog_reservation);
        dialogAdapter = new AdapterDialog(getActivity(), dialogHouseList);
        lv_dialog.setAdapter(dialogAdapter);
        // Position i indexes the list last given to setDataList, so each case must read the same
        // list that onClick showed for that dialogType.
        lv_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // dialogType: 1 house, 2 pet, 4 price, 5 service kind
                switch (dialogType) {
                    case 1:
                        Intent intent = new Intent(getActivity(), MyHouseActivity.class);
                        intent.putExtra("reservation", true);
                        startActivity(intent);
                        break;
                    case 2:
                        tvPet.setText(petList.get(i));
                        // The first pet entry stores an empty string; any other entry stores a
                        // has-pet prefix followed by the pet label.
                        backup = i == 0 ? "" : "有宠物," + petList.get(i);
                        break;
                    case 4:
                        tvHeartPrice.setText(heartPriceList.get(i));
                        // The chosen label and the numeric price come from the same index of the
                        // two parallel lists, and the total is then recomputed.
                        strPrice = priceList.get(i);
                        setPrice();
                        break;
                    case 5:
                        tvServiceKind.setText(dataList.get(i).getCategory_two_name());
                        // Both the category id and its name are stored, because SetNeed copies
                        // both into every need entry.
                        service_category_two = dataList.get(i).getService_category_two() + "";
                        category_two_name = dataList.get(i).getCategory_two_name();
                        LogUtil.i("service_category_two: " + service_category_two);

                        break;
                }
                // The dialog closes after any choice, whatever its type.
                dialog.dismiss();
            }
        });
    }

    @OnClick({R.id.tv_select_property, R.id.tv_service_kind, R.id.tv_pet, R.id.tv_heart_price, R.id.tv_start_date, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_property:
                // The house is chosen on another screen. The result comes back through
                // onEventMainThread as a HouseEvent, not through an activity result.
                Intent i = new Intent(getActivity(), MyHouseActivity.class);
                i.putExtra("reservation", true);
                startActivity(i);
                break;
            case R.id.tv_start_date:
                datePickerStartDate();
                break;
            case R.id.tv_pet:
                dialogType = 2;
                // The shared adapter is refilled with this list before showing, and dialogType was
                // set just above to match.
                dialogAdapter.setDataList(petList);
                dialog.show();
                break;
            case R.id.tv_service_kind:
                dialogType = 5;
                dialogAdapter.setDataList(serviceTypeList);
                dialog.show();
                break;
            case R.id.tv_heart_price:
                dialogType = 4;
                dialogAdapter.setDataList(heartPriceList);
                dialog.show();
                break;
            case R.id.tv_commit:
                setOrderBig();
                break;
        }
    }

    /**
     * Splits the shown date text on its year, month and day characters to get the three numbers
     * that seed the picker. The month is reduced by 1 because DatePicker months count from zero.
     */
    private void datePickerStartDate() {
        String[] date1 = StringUtil.getTextView(tvStartDate).split("年");
        String[] date2 = date1[1].split("月");
        String[] date3 = date2[1].split("日");
        if (StringUtil.parseInt(DateUtil.dateToString("HH", new Date())) >= 20) {
            minStartDate = DateUtil.stringToDate("yyyy-MM-dd", DateUtil.getDayN(2));
        } else {
            minStartDate = DateUtil.stringToDate("yyyy-MM-dd", DateUtil.getDayN(1));
        }

        // The picker is created only once, so its seed date comes from the first open; later opens
        // keep the picker's own state.
        if (null == mDatePickerDialogStart) {
            mDatePickerDialogStart = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String month = null;
                    String day = null;
                    // Month and day are zero-padded so the string fits the yyyy-MM-dd pattern; for
                    // example monthOfYear 2 gives "03".
                    if ((monthOfYear + 1) < 10) {
                        month = "0" + (monthOfYear + 1);
                    } else {
                        month = (monthOfYear + 1) + "";
                    }
                    if (dayOfMonth < 10) {
                        day = "0" + dayOfMonth;
                    } else {
                        day = dayOfMonth + "";
                    }
                    tvStartDate.setText(year + "年" + month + "月" + day + "日");

                    strStartDate = DateUtil.Date2Long(DateUtil.stringToDate("yyyy-MM-dd", year + "-" + month + "-" + day));
                    // Choosing a new start also moves the end date, using the current month count.
                    strEndDate = DateUtil.stringToDate("yyyy-MM-dd", Util.getMonthN(DateUtil.stringToDate("yyyy-MM-dd", year + "-" + month + "-" + day), StringUtil.parseInt(StringUtil.getEditText(etMonthNum)))).getTime();

                    LogUtil.i("开始时间:" + strStartDate);
                    LogUtil.i("结束时间:" + strEndDate);
                }
            }, StringUtil.parseInt(date1[0]), StringUtil.parseInt(date2[0]) - 1, StringUtil.parseInt(date3[0]));
        }
        // The minimum date is set again on every open, so the 20:00 cutoff reflects the time the
        // picker is opened.
        mDatePickerDialogStart.getDatePicker().setMinDate(minStartDate.getTime());
        mDatePickerDialogStart.show();
    }


    /**
     * 设置价格
     */
    private void setPrice() {
        // The total is the monthly price times the month count, both parsed from text; a price of
        // 6000 and 3 months give "18000".
        strTotalPrice = StringUtil.parseInt(strPrice) * StringUtil.parseInt(StringUtil.getEditText(etMonthNum)) + "";
        tvPrice.setText("¥ " + strTotalPrice + "元");
        LogUtil.i("setPrice: ¥" + strPrice + "元");
    }

    /**
     * Rebuilds needList with seven entries, one per week day numbered 1 to 7, each with the
     * selected category and the same fixed times. The list is cleared first so repeated submits do
     * not pile up entries.
     */
    private void SetNeed() {
        LogUtil.i("SetNeed: service_category_one: " + service_category_one);
        needList.clear();
        for (int i = 0; i < 7; i++) {
            SetNeedJson setJson = new SetNeedJson();
            setJson.setNeed_week((i + 1) + "");
            setJson.setNeed_back(Util.backupBlank(""));
            setJson.setService_category_one(service_category_one);
            setJson.setService_category_two(service_category_two);
            // The level-one category name always comes from the first service kind, whichever kind
            // is selected.
            setJson.setCategory_one_name(dataList.get(0).getCategory_one_name());
            setJson.setCategory_two_name(category_two_name);
            setJson.setNumber("1");
            setJson.setStart_time_value("5:00");
            setJson.setStart_time("11");
            setJson.setEnd_time("43");
            setJson.setEnd_time_value("21:00");
            needList.add(setJson);
        }
    }

    private void setOrderBig() {


        // The month count must be neither "0" nor blank, and a house must be selected, before the
        // request is built.
        if (StringUtil.getEditText(etMonthNum).equals("0") || StringUtil.isBlank(StringUtil.getEditText(etMonthNum))) {
            AndroidUtil.toast("月数不能为0或空");
        } else if (StringUtil.isBlank(houseId)) {
            AndroidUtil.toast("请选择服务地址");
        } else {
            SetNeed();
            LogUtil.i("startDate: " + StringUtil.getTextView(tvStartDate));
            LogUtil.i("EndDate: " + DateUtil.dateToString("yyyy-MM-dd", strEndDate));

            SetAddOrder set = new SetAddOrder();
            set.setOrder_start_date(strStartDate + "");
            // The end timestamp moves to the last second of the end day: adding 86,400,000 ms (one
            // day) minus 1,000 ms turns midnight into 23:59:59 of that day.
            set.setOrder_end_date((strEndDate + 86400000 - 1000) + "");
            set.setHouse_id(houseId);
            set.setOrder_type(order_type);
            set.setService_cycle("3");
            // An empty pet note, meaning the first entry was picked, is replaced by the no-pet
            // label, so this field is never sent empty.
            if (backup.length() > 1) {
                set.setBackup(backup);
            } else {
                set.setBackup("无宠物");
            }

            set.setNeed_json(jsonUtil.toJson(needList));
            set.setPrice(strPrice);
            set.setTotal_price(strTotalPrice);
            set.setMonth_number(StringUtil.getEditText(etMonthNum));
            HttpSender.getInstance()
                    .setContext(getActivity())
                    .setHttpMode(0)
                    .setUrl("http://203.0.113.1:8080/customer/addOrder")
                    .setObj(set)
                    .setCallback(new StringCallback() {
                        @Override
                        public void onResponse(String s) {
                            AndroidUtil.toast("操作成功");
                            ActUtil.getInstance().killActivity(ServiceDetailActivity.class);
                            finish();

                            MainActivity.mHandler.sendEmptyMessage(1);
                        }
                    }).sender();
        }
    }


    @Subscribe
    public void onEventMainThread(HouseEvent event) {
        houseId = event.getHouseId();
        tvSelectProperty.setText(event.getHouseAddress());
        LogUtil.i("EventHouseId: " + houseId);
        LogUtil.i("EventAddress: " + event.getHouseAddress());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the EventBus registration made in onCreate, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
