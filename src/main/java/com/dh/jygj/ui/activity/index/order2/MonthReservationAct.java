/*
 * Drives a monthly service reservation form. It fills the option lists from intent extras, loads
 * the customer's houses from the server, and submits the order. onCreate binds the views and
 * registers with EventBus before initData writes to those views and fetches the houses. One
 * AlertDialog with one list adapter serves every picker. onClick swaps the adapter's list and sets
 * dialogType, and the item listener reads the tapped position according to dialogType. The commit
 * button validates the form, builds one need entry per working day and posts the order. A
 * HouseEvent replaces the selected house.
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

public class MonthReservationAct extends BaseActivity
{
	@BindView(R.id.bar)
	TitleBar bar;
	@BindView(R.id.tv_select_property)
	TextView tvSelectProperty;

	@BindView(R.id.ll_select_property)
	LinearLayout llSelectProperty;

	@BindView(R.id.tv_start_date)
	TextView tvStartDate;

	@BindView(R.id.et_month_num)
	EditText etMonthNum;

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

	@BindView(R.id.tv_price)
	TextView tvPrice;

	@BindView(R.id.tv_contacts)
	TextView tvContacts;

	@BindView(R.id.tv_phone)
	TextView tvPhone;

	/**
	 * A single selection dialog whose contents change with dialogType.
	 */
	private AlertDialog dialog;
	private ListView lv_dialog;
	private List<String> serviceTypeList = new ArrayList<>();
	/**
	 * Service kinds from the intent. Index 0 supplies the default kind and the category-one name
	 * sent with every need entry.
	 */
	private List<GetServiceDetail.ListBean> dataList;
	private List<GetHouseList.ListBean> houseList;
	/**
	 * House addresses shown in the dialog, filled by the house list response.
	 */
	private List<String> dialogHouseList = new ArrayList<>();
	private DatePickerDialog mDatePickerDialogStart;
	private DatePickerDialog mDatePickerDialogEnd;
	/**
	 * Holds two cycles. The tapped index plus one becomes serviceCycle.
	 */
	private List<String> serviceCycleList = new ArrayList<>();
	private List<String> heartPriceList = new ArrayList<>();
	/**
	 * Runs in step with heartPriceList, holding the same amounts without the unit suffix, so one
	 * position indexes both lists.
	 */
	private List<String> priceList = new ArrayList<>();
	private List<String> petList = new ArrayList<>();
	private AdapterDialog dialogAdapter;
	private View dialogView;
	/**
	 * Says which list the shared dialog shows: 1 is houses, 2 pets, 3 cycles, 4 prices and 5
	 * service kinds.
	 */
	private int dialogType = 1;
	private boolean is5261 = false;
	private Date minStartDate = new Date();
	private List<SetNeedJson> needList = new ArrayList<>();
	/**
	 * Either 1 or 2, matching the tapped cycle position plus one. SetNeed turns it into 5 or 6
	 * working days.
	 */
	private int serviceCycle = 1;
	private int limit;
	private String service_category_one;
	private String service_category_two;
	/**
	 * Starts as the minimum price and then serves as the counter while initData builds the price
	 * options.
	 */
	private int heartPrice = 0;
	private String strPrice;
	private String strTotalPrice;
	/**
	 * Despite the "str" prefix, both dates are epoch milliseconds.
	 */
	private long strEndDate;
	private long strStartDate;
	/**
	 * The pet note sent with the order.
	 */
	private String backup;
	private String order_type;
	private String houseId;
	private String category_two_name;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_month_reservation);
		ButterKnife.bind(this);
		// Registration happens before the house picker can post a HouseEvent, and onDestroy undoes
		// it.
		EventBus.getDefault().register(this);

		init(this);

		bar.initBar(getActivity(), "预约订单");

		initData();

		selectFirstPropertyDialog();
		initDialog();

	}

	/**
	 * Reads the order type, the category and the serialized kind list from the extras. It then
	 * sets a default for every field: date, cycle, price, pet and contacts.
	 */
	private void initData()
	{
		order_type = getIntent().getExtras().getString("order_type");
		// Only the first character of order_type is kept.
		order_type = order_type.substring(0, 1);
		service_category_one = getIntent().getExtras().getString("service_category_one");

		LogUtil.i("service_category_one: " + service_category_one);

		// An empty kind list would make the get(0) calls below throw, so at least one kind is
		// required.
		dataList = jsonUtil
				.json2List(getIntent().getExtras().getString("serviceKindList"), GetServiceDetail.ListBean.class);
		for (int i = 0;i < dataList.size();i++)
		{
			serviceTypeList.add(dataList.get(i).getCategory_two_name());
			LogUtil.i("serviceTypeList: " + serviceTypeList.toString());
		}

		category_two_name = dataList.get(0).getCategory_two_name();

		tvServiceKind.setText(serviceTypeList.get(0) + "");

		service_category_two = dataList.get(0).getService_category_two() + "";

		LogUtil.i("service_category_two: " + service_category_two);

		tvContacts.setText(SpUtil.get("customerName", "") + "");
		tvPhone.setText(SpUtil.get("customerPhone", "") + "");

		// From 20:00 on, the earliest start date moves to the day after tomorrow
		if (StringUtil.parseInt(DateUtil.dateToString("HH", new Date())) >= 20)
		{
			minStartDate = DateUtil.stringToDate("yyyy-MM-dd", DateUtil.getDayN(2));
		}
		else
		{
			minStartDate = DateUtil.stringToDate("yyyy-MM-dd", DateUtil.getDayN(1));
		}

		// This display format is parsed back in datePickerStartDate by splitting on the year,
		// month and day characters, so the two places must stay in agreement.
		String showDate = DateUtil.dateToString("yyyy年MM月dd日", minStartDate);
		tvStartDate.setText(showDate);
		strStartDate = DateUtil.Date2Long(minStartDate);
		// The end date is the start date moved forward by the month count currently typed in the
		// edit text.
		strEndDate = (DateUtil.stringToDate("yyyy-MM-dd", Util.getMonthN(minStartDate, StringUtil
				.parseInt(StringUtil.getEditText(etMonthNum))))).getTime();

		serviceCycleList.add("做五休二");
		serviceCycleList.add("做六休一");
		tvServiceCycle.setText(serviceCycleList.get(0));

		// Price options go from the minimum price up in steps of 1000 until the maximum price
		heartPrice = StringUtil.parseInt(dataList.get(0).getMin_price());
		tvHeartPrice.setText(heartPrice + "元/月");
		strPrice = heartPrice + "";
		heartPriceList.add(dataList.get(0).getMin_price() + "元/月");
		priceList.add(dataList.get(0).getMin_price());
		for (int i = 0;i < 20;i++)
		{
			heartPrice += 1000;
			if (heartPrice > StringUtil.parseInt(dataList.get(0).getMax_price()))
			{
				break;
			}
			heartPriceList.add(heartPrice + "元/月");
			priceList.add(heartPrice + "");
		}
		petList.add("无宠物");
		petList.add("大型犬");
		petList.add("小型犬");
		petList.add("猫");
		backup = "无宠物";
		tvPet.setText(petList.get(0));

		// Every edit to the month count recalculates the total price and the end date from the
		// stored start date.
		etMonthNum.addTextChangedListener(new TextWatcher()
		{
			@Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{

			}

			@Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{

			}

			@Override public void afterTextChanged(Editable editable)
			{
				setPrice();

				strEndDate = (DateUtil.stringToDate("yyyy-MM-dd", Util.getMonthN(
						new Date(strStartDate),
						StringUtil.parseInt(StringUtil.getEditText(etMonthNum))))).getTime();

			}
		});
		setPrice();
	}

	/**
	 * Sends the customer id to the house list endpoint. The response picks the first house as the
	 * default and appends every address to the dialog's list.
	 */
	private void selectFirstPropertyDialog()
	{
		LogUtil.i("selectFirstPropertyDialog");
		SetHouseList set = new SetHouseList();
		set.setCustomer_id(SpUtil.get("customerId", "0").toString());
		HttpSender.getInstance().setContext(getActivity()).setHttpMode(
				0).setObj(set).setUrl(
				"http://203.0.113.10:8080/customer/houseList").setCallback(
				new StringCallback()
				{
					@Override public void onResponse(String response)
					{
						GetHouseList get = jsonUtil.json2Bean(response, GetHouseList.class);
						houseList = get.getList();

						// With no houses, houseId stays unset, and submitting the order then stops
						// at the address check.
						if (houseList.size() != 0)
						{
							houseId = houseList.get(0).getHouse_id() + "";
							LogUtil.i("houseId: " + houseId);
							tvSelectProperty.setText(houseList.get(0).getHouse_address());
						}

						for (int x = 0;x < houseList.size();x++)
						{
							dialogHouseList.add(houseList.get(x).getHouse_address());
						}
					}
				}).sender();
	}

	/**
	 * Builds the dialog once. Its adapter starts on the house list, and each opening in onClick
	 * replaces the list it shows.
	 */
	private void initDialog()
	{
		dialogView = LayoutInflater.from(getActivity()).inflate(
				R.layout.dialog_reservation, null, false);
		dialog = new AlertDialog.Builder(getActivity()).create();
		dialog.setView(dialogView);
		lv_dialog = (ListView)dialogView.findViewById(R.id.lv_dialog_reservation);

		dialogAdapter = new AdapterDialog(getActivity(), dialogHouseList);
		lv_dialog.setAdapter(dialogAdapter);
		lv_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				switch (dialogType)
				{
					case 1:
						Intent intent = new Intent(
								getActivity(), MyHouseActivity.class);
						intent.putExtra("reservation", true);
						startActivity(intent);
						break;
					case 2:
						tvPet.setText(petList.get(position));
						// Position 0 stores an empty note. setOrderBig turns any note of one
						// character or fewer into the no-pet text.
						backup = position == 0 ? "" : "有宠物," + petList.get(position);
						break;
					case 3:
						tvServiceCycle.setText(serviceCycleList.get(position));
						serviceCycle = position + 1;
						break;
					case 4:
						tvHeartPrice.setText(heartPriceList.get(position));
						// The price comes from the parallel list without the unit. setPrice then
						// uses it to recompute the total.
						strPrice = priceList.get(position);
						setPrice();
						break;
					case 5:
						tvServiceKind.setText(dataList.get(position).getCategory_two_name());
						service_category_two = dataList.get(position).getService_category_two() + "";
						category_two_name = dataList.get(position).getCategory_two_name();
						LogUtil.i("service_category_two: " + service_category_two);
						break;

				}

				// The dialog closes after every tap, whatever the dialogType.
				dialog.dismiss();
			}
		});
	}

	@OnClick({R.id.tv_select_property, R.id.tv_start_date, R.id.tv_service_cycle, R.id.tv_heart_price, R.id.tv_service_kind, R.id.tv_pet, R.id.tv_commit})
	public void onClick(View view)
	{
		switch (view.getId())
		{
			// The house picker activity reports the chosen house back through a HouseEvent rather
			// than through an activity result.
			case R.id.tv_select_property:
				Intent intent = new Intent(
						getActivity(), MyHouseActivity.class);
				intent.putExtra("reservation", true);
				startActivity(intent);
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
	 * Opens a date picker with the current label as the initial date. The minimum date is
	 * recalculated each time because the hour may have passed 20:00 since the screen opened.
	 */
	private void datePickerStartDate()
	{
		String[] date1 = StringUtil.getTextView(tvStartDate).split("年");
		String[] date2 = date1[1].split("月");
		String[] date3 = date2[1].split("日");

		if (StringUtil.parseInt(DateUtil.dateToString("HH", new Date())) >= 20)
		{
			minStartDate = DateUtil.stringToDate("yyyy-MM-dd", DateUtil.getDayN(2));
		}
		else
		{
			minStartDate = DateUtil.stringToDate("yyyy-MM-dd", DateUtil.getDayN(1));
		}

		// The dialog is created only once, so its initial date comes from the label as it was on
		// the first opening.
		if (mDatePickerDialogStart == null)
		{
			mDatePickerDialogStart = new DatePickerDialog(
					getActivity(), new DatePickerDialog.OnDateSetListener()
			{
				// i is the year, i1 the zero-based month and i2 the day. For example, month index
				// 2 becomes "03" and day 7 becomes "07", which matches yyyy-MM-dd.
				@Override public void onDateSet(DatePicker datePicker, int i, int i1, int i2)
				{
					String month = "";
					String day = "";

					if (i1 + 1 < 10)
					{
						month = "0" + String.valueOf(i1 + 1);
					}
					else
					{
						month = "" + String.valueOf(i1 + 1);
					}

					if (i2 < 10)
					{
						day = "0" + i2;
					}
					else
					{
						day = "" + i2;
					}

					tvStartDate.setText(i + "年" + month + "月" + day + "日");

					strStartDate = DateUtil
							.Date2Long(DateUtil.stringToDate(
									"yyyy-MM-dd",
									i + "-" + month + "-" + day));

					strEndDate = (DateUtil.stringToDate("yyyy-MM-dd", Util.getMonthN(
							DateUtil.stringToDate("yyyy-MM-dd", i + "-" + month + "-" + day),
							StringUtil.parseInt(StringUtil.getEditText(etMonthNum))))).getTime();

					LogUtil.i("开始时间:" + strStartDate);
					LogUtil.i("结束时间:" + strEndDate);

				}
			}, StringUtil.parseInt(date1[0]), StringUtil.parseInt(date2[0]) - 1, StringUtil
					.parseInt(date3[0]));
		}

		// The minimum date is applied on every opening, so a picker that was created earlier still
		// follows the current cutoff.
		mDatePickerDialogStart.getDatePicker().setMinDate(minStartDate.getTime());
		mDatePickerDialogStart.show();
	}

	private void setPrice()
	{
		// Total is the monthly price times the months, e.g. 4000 × 3 = 12000. The label shows the
		// total.
		strTotalPrice = (StringUtil.parseInt(strPrice) * StringUtil
				.parseInt(StringUtil.getEditText(etMonthNum))) + "";
		tvPrice.setText("¥ " + strTotalPrice + "元");
		LogUtil.i("setPrice: ¥" + strPrice + "元");
	}

	/**
	 * Rebuilds needList with one entry per working day. need_week runs from "1" to limit, so cycle
	 * 2 produces six entries numbered "1" to "6". The start and end time fields depend on the
	 * service categories.
	 */
	private void SetNeed()
	{
		// Clearing first stops repeated commit taps from piling up duplicate entries.
		needList.clear();

		// Working days per week follow the chosen service cycle
		switch (serviceCycle)
		{
			case 1:
				limit = 5;
				break;
			case 2:
				limit = 6;
				break;
		}

		LogUtil.i("SetNeed: limit: " + limit);
		LogUtil.i("SetNeed: service_category_one: " + service_category_one);

		for (int i = 0;i < limit;i++)
		{
			SetNeedJson setJson = new SetNeedJson();
			setJson.setNeed_week((i + 1) + "");
			setJson.setNeed_back(Util.backupBlank(""));
			setJson.setService_category_one(service_category_one);
			setJson.setService_category_two(service_category_two);
			setJson.setCategory_one_name(dataList.get(0).getCategory_one_name());
			setJson.setCategory_two_name(category_two_name);
			setJson.setNumber("1");
			if (service_category_one.equals("4")
					|| service_category_one.equals("19"))
			{
				setJson.setStart_time_value("5:00");
				setJson.setStart_time("11");
			}
			else
			{
				setJson.setStart_time_value("7:00");
				setJson.setStart_time("15");
			}
			// Category "2" picks the end time by category_two, categories "4" and "19" share one
			// end time, and every other category uses the default.
			switch (service_category_one)
			{
				case "2":
					switch (service_category_two)
					{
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

					break;
				case "4":
				case "19":
					setJson.setEnd_time("43");
					setJson.setEnd_time_value("21:00");
					break;
				default:
					setJson.setEnd_time("31");
					setJson.setEnd_time_value("15:00");
					break;
			}

			needList.add(setJson);
		}
	}

	/**
	 * Checks the month count first and the house second, shows a toast for the first check that
	 * fails, and otherwise builds and posts the order.
	 */
	private void setOrderBig()
	{
		if (StringUtil.getEditText(etMonthNum).equals("0") || StringUtil.isBlank(StringUtil.getEditText(etMonthNum)))
		{
			AndroidUtil.toast("月数不能为0或空");
		}
		else if (StringUtil.isBlank(houseId))
		{
			AndroidUtil.toast("请选择服务地址");
		}
		else
		{
			SetNeed();
			LogUtil.i("startDate: " + StringUtil.getTextView(tvStartDate));
			LogUtil.i("EndDate: " + DateUtil.dateToString("yyyy-MM-dd", strEndDate));

			SetAddOrder set = new SetAddOrder();
			// Both dates are sent as epoch-millisecond strings.
			set.setOrder_start_date(strStartDate + "");
			// End of the last day: one day minus one second after the end date
			set.setOrder_end_date((strEndDate + (24 * 60 * 60 * 1000) - 1000) + "");
			set.setHouse_id(houseId);
			set.setOrder_type(order_type);
			set.setService_cycle(serviceCycle + "");
			if (backup.length() > 1)
			{
				set.setBackup(backup);
			}
			else
			{
				set.setBackup("无宠物");
			}
			// needList was filled by SetNeed just above and is sent as a JSON string.
			set.setNeed_json(jsonUtil.toJson(needList));
			set.setPrice(strPrice);
			set.setTotal_price(strTotalPrice);
			set.setMonth_number(StringUtil.getEditText(etMonthNum));

			HttpSender.getInstance().setContext(getActivity()).setHttpMode(
					0).setUrl("http://203.0.113.10:8080/customer/addOrder")
					.setObj(set).setCallback(new StringCallback()
			{
				// After a response, closes this screen and the service detail screen and sends
				// message 1 to the main activity's handler.
				@Override public void onResponse(String response)
				{
					AndroidUtil.toast("操作成功");
					ActUtil.getInstance().killActivity(ServiceDetailActivity.class);
					finish();
					MainActivity.mHandler.sendEmptyMessage(1);
				}
			}).sender();
		}
	}

	/**
	 * Sent when a house is chosen in the house picker. It replaces the default house taken from
	 * the first list entry.
	 */
	@Subscribe public void onEventMainThread(HouseEvent event)
	{
		houseId = event.getHouseId();
		tvSelectProperty.setText(event.getHouseAddress());

		LogUtil.i("EventHouseId: " + houseId);
		LogUtil.i("EventAddress: " + event.getHouseAddress());
	}

	@Override protected void onDestroy()
	{
		super.onDestroy();
		// Balances the registration in onCreate, so a destroyed activity gets no more HouseEvents.
		EventBus.getDefault().unregister(this);
	}
}
