/*
 * Shows a customer's bill entries in list rows, one recycled row per entry, with its views cached
 * in a ViewHolder tag. The string type code picks the entry label and decides whether the amount
 * gets a minus sign. For recharges it also hides the order-type, nanny and hours columns. The
 * order_type code picks an order label. Each row also shows the date, the resulting balance and a
 * remark line.
 */
package com.dh.jygj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dh.cheesestrip.Util.DateUtil;
import com.dh.jygj.R;
import com.dh.jygj.bean.GetCustomerBill;

import java.util.List;

public class AdapterCustomerBill extends BaseAdapter {
    private Context context;
    private List<GetCustomerBill.ListBean> dataList;
    private ViewHolder mHolder;

    public AdapterCustomerBill(Context context, List<GetCustomerBill.ListBean> dataList) {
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        mHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_customer_bill, viewGroup, false);
            mHolder = new ViewHolder();
            mHolder.tvOutType = view.findViewById(R.id.tv_out_type);
            mHolder.tvDate = view.findViewById(R.id.tv_date);
            mHolder.tvUsedPrice = view.findViewById(R.id.tv_used_price);
            mHolder.tvOrderType = view.findViewById(R.id.tv_order_type);
            mHolder.tvNanny = view.findViewById(R.id.tv_nanny);
            mHolder.tvHour = view.findViewById(R.id.tv_hour);
            mHolder.tvResultPrice = view.findViewById(R.id.tv_result_price);
            mHolder.tvBackup = view.findViewById(R.id.tv_backup);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        // recycled rows may have been hidden by a previous recharge entry
        mHolder.tvOrderType.setVisibility(View.VISIBLE);
        mHolder.tvNanny.setVisibility(View.VISIBLE);
        mHolder.tvHour.setVisibility(View.VISIBLE);

        // A switch on a String throws NullPointerException when the type is null. The same value
        // is compared again with equals further down.
        switch (dataList.get(i).getType()) {
            case "0":
                mHolder.tvOutType.setText("全部");
                break;
            case "1":
                mHolder.tvOutType.setText("支出");
                break;
            case "2":
                mHolder.tvOutType.setText("充值");
                // Recharges have no order, nanny or hours, so those columns are hidden. INVISIBLE
                // rather than GONE keeps their space, so the row's layout does not shift between
                // entry types.
                mHolder.tvOrderType.setVisibility(View.INVISIBLE);
                mHolder.tvNanny.setVisibility(View.INVISIBLE);
                mHolder.tvHour.setVisibility(View.INVISIBLE);
                break;
            case "3":
                mHolder.tvOutType.setText("退款");
                break;
            case "4":
                mHolder.tvOutType.setText("红冲");
                break;
        }

        // The creation time goes to DateUtil.dateToString with a year-month-day pattern written in
        // Chinese characters.
        mHolder.tvDate.setText(DateUtil.dateToString("yyyy年MM月dd日", dataList.get(i).getCreatetime()));

        // Types "1" and "4" get a leading minus. Type "1" with charge_money 50 displays "-50元";
        // type "2" with 50 displays "50元".
        if (dataList.get(i).getType().equals("1") || dataList.get(i).getType().equals("4")) {
            mHolder.tvUsedPrice.setText("-" + dataList.get(i).getCharge_money() + "元");
        } else {
            mHolder.tvUsedPrice.setText(dataList.get(i).getCharge_money() + "元");
        }

        // Codes "0" to "5" each map to a fixed order-type label. For type "2" rows the label is
        // still set, but it stays hidden.
        switch (dataList.get(i).getOrder_type()) {
            case "0":
                mHolder.tvOrderType.setText("全部订单");
                break;
            case "1":
                mHolder.tvOrderType.setText("合同订单");
                break;
            case "2":
                mHolder.tvOrderType.setText("包月订单");
                break;
            case "3":
                mHolder.tvOrderType.setText("一次性订单");
                break;
            case "4":
                mHolder.tvOrderType.setText("免费订单");
                break;
            case "5":
                mHolder.tvOrderType.setText("试工订单");
                break;
        }
        mHolder.tvNanny.setText(dataList.get(i).getNanny_name());
        // The mission hours get a fixed unit suffix. For recharge rows this text is set but
        // invisible.
        mHolder.tvHour.setText(dataList.get(i).getMission_hour() + "小时");

        mHolder.tvResultPrice.setText(dataList.get(i).getBalance() + "元");
        // String concatenation shows a null remark as the text "null" after the label.
        mHolder.tvBackup.setText("备注: " + dataList.get(i).getBackup());
        return view;
    }

    class ViewHolder {
        private TextView tvOutType;
        private TextView tvDate;
        private TextView tvUsedPrice;
        private TextView tvOrderType;
        private TextView tvNanny;
        private TextView tvHour;
        private TextView tvResultPrice;
        private TextView tvBackup;
    }
}
