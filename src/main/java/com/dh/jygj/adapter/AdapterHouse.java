/*
 * Shows a customer's houses in a list and lets each row be edited through a dialog. getView fills
 * one ListBean into each row, keeping the row's views in a ViewHolder stored as the view's tag. A
 * row's edit button opens a dialog through DialogUtil, and the dialog's save button posts a
 * SetEditHouse with HttpSender. On response, the matching ListBean is overwritten with the
 * dialog's text, the list is redrawn and the dialog closes. The dialog's views live in fields
 * shared by every row, and they are replaced each time a dialog opens.
 */
package com.dh.jygj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.dh.cheesestrip.HttpUtil.HttpSender;
import com.dh.cheesestrip.HttpUtil.callback.StringCallback;
import com.dh.cheesestrip.Util.AndroidUtil;
import com.dh.cheesestrip.Util.DialogUtil;
import com.dh.cheesestrip.Util.SpUtil;
import com.dh.cheesestrip.Util.StringUtil;
import com.dh.jygj.R;
import com.dh.jygj.bean.GetHouseList;
import com.dh.jygj.bean.SetEditHouse;

import java.util.List;

/**
 * 房屋列表适配器
 */
public class AdapterHouse extends BaseAdapter {

    private Context context;
    private View view;
    /**
     * Held by reference, not copied, so edits written after a save land in the caller's own beans.
     */
    private List<GetHouseList.ListBean> dataList;
    /**
     * Reset at the start of each getView call and then either built or read from the tag.
     */
    private ViewHolder mHolder;
    private TextView tvTitle, tvAddSave;
    private TextView tvAddDelete;
    /**
     * Set by the most recent edit click and read later by its save and response handlers.
     */
    private EditText etArea, etType, etAddress;

    public AdapterHouse(Context context, List<GetHouseList.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        mHolder = null;
        // A null view means no recycled row is available: inflate one and cache its views in the
        // tag so later binds skip findViewById.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_house_item, viewGroup, false);
            mHolder = new ViewHolder();

            mHolder.tvType = (TextView) view.findViewById(R.id.tv_house_type);
            mHolder.tvArea = (TextView) view.findViewById(R.id.tv_house_area);
            mHolder.tvAddress = (TextView) view.findViewById(R.id.tv_house_address);
            mHolder.tvEdit = (TextView) view.findViewById(R.id.tv_adapter_house_edit_btn);

            view.setTag(mHolder);

        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        // The area gets a unit suffix, so an area of 120 shows as "120平米".
        mHolder.tvArea.setText(dataList.get(i).getHouse_area() + "平米");
        mHolder.tvType.setText(dataList.get(i).getRoom_type());
        mHolder.tvAddress.setText(dataList.get(i).getHouse_address());

        // Set on every bind, replacing the previous listener, so a recycled row's button always
        // edits the item at the current position i.
        mHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Inflated without a parent because the view is handed to the dialog rather than
                // attached here.
                View addView = LayoutInflater.from(context).inflate(R.layout.dialog_add_house, null, false);
                tvTitle = (TextView) addView.findViewById(R.id.tv_title);
                etArea = (EditText) addView.findViewById(R.id.et_room_area);
                etType = (EditText) addView.findViewById(R.id.et_room_type);
                etAddress = (EditText) addView.findViewById(R.id.et_address);
                tvAddSave = (TextView) addView.findViewById(R.id.tv_dialog_add_house_save);
                tvAddDelete = (TextView) addView.findViewById(R.id.tv_dialog_add_house_delete);
                tvTitle.setText("编辑地址");

                DialogUtil.getInstance().showDialog(context, addView);

                //保存信息到服务器
                tvAddSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SetEditHouse set = new SetEditHouse();
                        // Customer id comes from SpUtil, with "0" passed as the default value.
                        set.setCustomer_id(SpUtil.get("customerId", "0").toString());
                        // House id is turned into a String by concatenation.
                        set.setHouse_id("" + dataList.get(i).getHouse_id());
                        set.setHouse_area(StringUtil.getEditText(etArea));
                        set.setRoom_type(StringUtil.getEditText(etType));
                        set.setHouse_address(StringUtil.getEditText(etAddress));

                        HttpSender.getInstance().setContext(context)
                                .setHttpMode(0)
                                .setUrl("http://203.0.113.10:8080/customer/updateHouse")
                                .setObj(set)
                                .setCallback(new StringCallback() {
                                    @Override
                                    public void onResponse(String response) {
                                        // The response body is never inspected, so any response
                                        // counts as success. The local item is refreshed from the
                                        // edit fields as they read now, not from the request
                                        // object.
                                        dataList.get(i).setHouse_address(StringUtil.getEditText(etAddress));
                                        dataList.get(i).setHouse_area(StringUtil.getEditText(etArea));
                                        dataList.get(i).setRoom_type(StringUtil.getEditText(etType));
                                        // Triggers a rebind so the edited row shows the new
                                        // values.
                                        notifyDataSetChanged();

                                        DialogUtil.getInstance().dismissDialog();
                                        AndroidUtil.toast("操作成功");
                                    }
                                }).sender();
                    }
                });

                tvAddDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This button only closes the dialog; no request is sent.
                        DialogUtil.getInstance().dismissDialog();
                    }
                });
            }
        });
        return view;
    }

    class ViewHolder {
        private TextView tvType, tvAddress, tvArea, tvEdit;
    }

}
