/*
 * Binds charge records to rows of an Android AdapterView. The caller supplies a context and the
 * record list once, at construction. getView inflates a row or reuses a recycled one, caching its
 * three text views in a ViewHolder stored as the row's tag. Each row shows the formatted recharge
 * date, a payment-method label picked from an integer code, and the charged amount.
 */
package com.dh.jygj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dh.jygj.R;
import com.dh.jygj.app.Util;
import com.dh.jygj.bean.GetChargeList;

import java.util.List;

public class AdapterChargeRecord extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, not copied, so the caller's later edits to this list are what getCount
     * and getView see.
     */
    private List<GetChargeList.ListBean> dataList;
    private ViewHolder mHolder;

    public AdapterChargeRecord(Context context, List<GetChargeList.ListBean> dataList) {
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
        // The id is just the position, so it does not follow a record if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        mHolder = null;
        // A null view means no recycled row is available. A new row is inflated with attachToRoot
        // false, since the AdapterView adds it itself, and its views are looked up once. A
        // recycled row already carries its holder in the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_charge_record_item, viewGroup, false);
            mHolder = new ViewHolder();
            mHolder.tvDate = view.findViewById(R.id.tv_adapter_charge_date);
            mHolder.tvPayWay = view.findViewById(R.id.tv_adapter_charge_pay_way);
            mHolder.tvPrice = view.findViewById(R.id.tv_adapter_charge_price);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        // Concatenating with an empty string turns the recharge date into its string form before
        // Util.dateToStringAll formats it.
        mHolder.tvDate.setText(Util.dateToStringAll(dataList.get(i).getRecharge_date() + ""));

        // Codes 1 to 5 each select a fixed payment-method label; other codes set no label here.
        switch (dataList.get(i).getCharge_way()) {
            case 1:
                mHolder.tvPayWay.setText("支付宝");
                break;
            case 2:
                mHolder.tvPayWay.setText("微信");
                break;
            case 3:
                mHolder.tvPayWay.setText("银行卡");
                break;
            case 4:
                mHolder.tvPayWay.setText("现金");
                break;
            case 5:
                mHolder.tvPayWay.setText("其他");
                break;
        }
        // The amount is turned into text so setText receives a CharSequence; a bare int would be
        // read as a string resource id.
        mHolder.tvPrice.setText(dataList.get(i).getCharge_money() + "");
        return view;
    }

    class ViewHolder {
        private TextView tvDate;
        private TextView tvPayWay;
        private TextView tvPrice;
    }
}
