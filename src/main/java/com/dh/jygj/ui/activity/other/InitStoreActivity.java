/*
 * Lists the shops that serve the stored house address and lets the user pick one to finish setting
 * up the account. getList reads the customer and house values from SpUtil, checks them, and
 * requests shops for that address. The reply either fills the list or shows the no-service layout.
 * An item click posts the stored values with the chosen shop id. Its reply saves the customer and
 * shop details, sets the push alias, and closes this page along with the earlier input pages.
 */
package com.dh.jygj.ui.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.dh.cheesestrip.HttpUtil.callback.StringCallback;
import com.dh.cheesestrip.Util.ActUtil;
import com.dh.cheesestrip.Util.AndroidUtil;
import com.dh.cheesestrip.Util.LogUtil;
import com.dh.cheesestrip.Util.SpUtil;
import com.dh.cheesestrip.Util.StringUtil;
import com.dh.cheesestrip.Util.jsonUtil;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.adapter.AdapterInitStore;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.bean.GetShopList;
import com.dh.jygj.bean.GetUpDateData;
import com.dh.jygj.bean.SetShopList;
import com.dh.jygj.bean.SetUpdateData;

import java.util.List;
import java.util.Set;

// 选择门店的页面
public class InitStoreActivity extends BaseActivity {

	@BindView(R.id.bar)
	TitleBar bar;
	@BindView(R.id.listView)
	ListView listView;
	@BindView(R.id.ll_no_service)
	LinearLayout llNoService;
	/**
	 * dataList is replaced by each shop-list reply and read by the item click listener. The
	 * adapter wraps the same list, so position i in a click is the shop shown in that row.
	 */
	private AdapterInitStore adapter;
	private List<GetShopList.ListBean> dataList;
	private GetUpDateData get;
	/**
	 * These are copied from SpUtil in getList, and the item click sends them later.
	 */
	private String strCustomerName, strCustomerPhone;
	private String strRoomType, strHouseAddress, strHouseArea;
	private int intCustomerSex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_init_store);
		ButterKnife.bind(this);
		init(this);
		bar.initBar(this, "选择门店服务");
		// getList only starts the request, and dataList is set later in its callback. The click
		// listener registered below reads dataList only when a row is tapped, and rows exist only
		// after that callback ran.
		getList();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
				SetUpdateData set = new SetUpdateData();
				set.setCustomer_id(SpUtil.get("customerId", "").toString());
				set.setCustomer_phone(strCustomerPhone);
				set.setRoom_type(strRoomType);
				set.setHouse_address(strHouseAddress);
				set.setHouse_area(strHouseArea);
				// Adding "" turns the shop id into the string that the request object takes.
				set.setShop_id(dataList.get(i).getShop_id() + "");
				LogUtil.i("set.setCustomer_id" + SpUtil.get("customerId", "").toString());
				LogUtil.i("set.setCustomer_phone" + strCustomerPhone);
				LogUtil.i("set.setRoom_type" + strRoomType);
				LogUtil.i("set.setHouse_address" + strHouseAddress);
				LogUtil.i("set.setHouse_area" + strHouseArea);
				LogUtil.i("set.setShop_id" + dataList.get(i).getShop_id());
				HttpSender.getInstance()
						.setContext(getActivity())
						.setHttpMode(0)
						.setUrl("http://203.0.113.10:8080/customer/updateData")
						.setObj(set)
						.setCallback(new StringCallback() {
							@Override
							public void onResponse(String response) {
								AndroidUtil.toast("信息初始化成功");
								// The result is kept in a field, not a local variable, so that the
								// alias callback below can still read the phone after onResponse
								// returns.
								get = jsonUtil.json2Bean(response, GetUpDateData.class);
								SpUtil.put("isLogin", 1);
								SpUtil.put("customerId", get.getCustomer_id());
								SpUtil.put("customerName", get.getCustomer_name());
								SpUtil.put("customerType", get.getCustomer_type());
								SpUtil.put("customerPhone", get.getCustomer_phone());
								SpUtil.put("customerSex", get.getCustomer_sex() + "");
								SpUtil.put("shopId", get.getShop_id());
								SpUtil.put("shopName", get.getShop_name());
								SpUtil.put("shopPhone", get.getShop_phone());

								// The customer phone from the reply becomes the JPush alias. The
								// callback logs the same line whatever result code i it receives.
								JPushInterface.setAlias(
										InitStoreActivity.this.getActivity(),
										get.getCustomer_phone(),
										new TagAliasCallback() {
											@Override
											public void gotResult(int i, String s, Set<String> set) {
												LogUtil.i("极光注册成功: " + get.getCustomer_phone());
											}
										});

								// Closing the input and house pages means that finishing this one
								// does not return the user to them.
								ActUtil.getInstance().killActivity(InputDataActivity.class);
								ActUtil.getInstance().killActivity(InitHouseActivity.class);
								finish();
							}
						}).sender();
			}
		});
	}

	private void getList() {
		strCustomerName = SpUtil.get("customerName", "").toString();
		// Sex is stored as text. For example, "1" parses to 1 and passes the check below, while
		// the default "0", used when nothing is stored, gives 0 and fails it.
		intCustomerSex = StringUtil.parseInt(SpUtil.get("customerSex", "0").toString());
		strCustomerPhone = SpUtil.get("customerPhone", "").toString();
		strRoomType = SpUtil.get("roomType", "").toString();
		strHouseAddress = SpUtil.get("houseAddress", "").toString();
		strHouseArea = SpUtil.get("houseArea", "").toString();

		LogUtil.i("Customer_name: " + strCustomerName);
		LogUtil.i("Customer_sex: " + intCustomerSex);
		LogUtil.i("Customer_phone: " + strCustomerPhone);
		LogUtil.i("Room_type: " + strRoomType);
		LogUtil.i("House_address: " + strHouseAddress);
		LogUtil.i("House_area: " + strHouseArea);

		// Name, sex, phone, address and area must all be present, but room type is not checked,
		// matching InitHouseActivity where it may be blank. Only the address goes into this
		// request.
		if (!StringUtil.isBlank(strCustomerName) && intCustomerSex != 0 &&
				!StringUtil.isBlank(strCustomerPhone) && !StringUtil.isBlank(strHouseAddress) &&
				!StringUtil.isBlank(strHouseArea)) {
			SetShopList set = new SetShopList();
			set.setHouse_address(strHouseAddress);
			HttpSender.getInstance()
					.setContext(getActivity())
					.setHttpMode(0)
					.setObj(set)
					.setUrl("http://203.0.113.10:8080/customer/shopListByAddress")
					.setCallback(new StringCallback() {
						@Override
						public void onResponse(String response) {
							GetShopList get = jsonUtil.json2Bean(response, GetShopList.class);
							dataList = get.getList();
							// An empty list hides the ListView and shows the no-service layout.
							// Otherwise the reverse happens, and a new adapter is built over the
							// fresh list.
							if (dataList.size() == 0) {
								listView.setVisibility(View.GONE);
								llNoService.setVisibility(View.VISIBLE);
							} else {
								listView.setVisibility(View.VISIBLE);
								llNoService.setVisibility(View.GONE);
								adapter = new AdapterInitStore(getActivity(), dataList);
								listView.setDividerHeight(0);
								listView.setAdapter(adapter);
							}
						}
					}).sender();
		} else {
			// If any required value is missing, no request is sent and the layout keeps its
			// initial visibility.
			AndroidUtil.toast("信息有误, 请重新输入信息");
		}
	}
}
