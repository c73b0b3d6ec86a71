package com.dh.jygj.ui.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.dh.cheesestrip.HttpUtil.callback.StringCallback;
import com.dh.cheesestrip.Util.AndroidUtil;
import com.dh.cheesestrip.Util.SpUtil;
import com.dh.cheesestrip.Util.StringUtil;
import com.dh.cheesestrip.Util.jsonUtil;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.app.BaseActivity;
import com.dh.jygj.bean.GetUpDateData;
import com.dh.jygj.bean.SetAddHouse;

// 初始化房间信息
public class InitHouseActivity extends BaseActivity {

	/**
	 * These fields are filled by ButterKnife.bind in onCreate, so they are null before that call
	 * and again after the unbinder clears them.
	 */
	@BindView(R.id.bar)
	TitleBar bar;
	@BindView(R.id.et_house_area)
	EditText etHouseArea;
	@BindView(R.id.et_house_type)
	EditText etHouseType;
	@BindView(R.id.et_house_address)
	EditText etHouseAddress;
	@BindView(R.id.tv_next_btn)
	TextView tvNextBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_init_house);
		// This must follow setContentView, because every binding is required and the lookup fails
		// if the view is not in the layout yet.
		ButterKnife.bind(this);
		init(this);
		bar.setCenterText("录入地址");
		bar.setLeftImage(R.mipmap.arrow_left_white_light);
		bar.setLeftClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaving by the back arrow empties the three stored house values, so the next
				// visit prefills blank fields. Only a successful submit in sendData writes them
				// back.
				SpUtil.put("houseArea", "");
				SpUtil.put("roomType", "");
				SpUtil.put("houseAddress", "");
				InitHouseActivity.this.finish();
			}
		});
		// initInf writes into the bound EditTexts, so it has to run after ButterKnife.bind.
		initInf();
	}

	private void initInf() {
		etHouseArea.setText(SpUtil.get("houseArea", "").toString());
		etHouseType.setText(SpUtil.get("roomType", "").toString());
		etHouseAddress.setText(SpUtil.get("houseAddress", "").toString());
	}

	private void sendData() {
		SetAddHouse set = new SetAddHouse();
		// The stored customer id is sent as text, with "0" used when none has been saved yet.
		set.setCustomer_id(SpUtil.get("customerId", "0").toString());
		set.setHouse_area(StringUtil.getEditText(etHouseArea));
		set.setRoom_type(StringUtil.getEditText(etHouseType));
		set.setHouse_address(StringUtil.getEditText(etHouseAddress));
		HttpSender.getInstance()
				.setContext(getActivity())
				.setHttpMode(0)
				.setObj(set)
				.setUrl("http://203.0.113.10:8080/customer/addHouse")
				.setCallback(new StringCallback() {
					@Override
					public void onResponse(String response) {
						// After the customer and shop fields from the reply are stored, the values
						// typed here are saved under houseArea, roomType and houseAddress.
						// InitStoreActivity reads them back from these keys when it loads shops.
						GetUpDateData get = jsonUtil.json2Bean(response, GetUpDateData.class);
						SpUtil.put("isLogin", 1);
						SpUtil.put("customerId", get.getCustomer_id());
						SpUtil.put("customerName", get.getCustomer_name());
						SpUtil.put("customerType", get.getCustomer_type());
						SpUtil.put("customerPhone", get.getCustomer_phone());
						SpUtil.put("customerSex", get.getCustomer_sex() + "");
						SpUtil.put("shopId", get.getShop_id());
						SpUtil.put("shopName", get.getShop_name());
						SpUtil.put("shopPhone", get.getShop_phone());
						SpUtil.put("houseArea", StringUtil.getEditText(etHouseArea));
						SpUtil.put("roomType", StringUtil.getEditText(etHouseType));
						SpUtil.put("houseAddress", StringUtil.getEditText(etHouseAddress));
						AndroidUtil.toast("操作成功");
						// 从录入资料来时, 接着选择门店
						if (getIntent().getBooleanExtra("fromInputData", false)) {
							AndroidUtil.intentAct(getActivity(), InitStoreActivity.class);
						}
						// finish runs in both branches, so this page leaves the back stack whether
						// or not the store picker opens.
						finish();
					}
				}).sender();
	}

	@OnClick(R.id.tv_next_btn)
	public void onClick() {
		// Only area and address must be non-blank. Room type may stay empty and is sent as typed.
		if (StringUtil.isBlank(StringUtil.getEditText(etHouseArea)) ||
				StringUtil.isBlank(StringUtil.getEditText(etHouseAddress))) {
			AndroidUtil.toast("上述信息不能为空, 请重新填写");
			return;
		}
		sendData();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
