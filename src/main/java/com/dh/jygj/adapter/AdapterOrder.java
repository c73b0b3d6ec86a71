/*
 * Binds a list of customer orders to list rows, one reused row layout per order. getView inflates
 * or reuses a row, caches its child views in a ViewHolder stored as the row's tag, fills id, type,
 * dates and address, and passes the type-specific part to setStatus. setStatus reaches the row's
 * views through the shared mHolder field and reads the parsed needList and the two colour fields,
 * so getView must set all of them before calling it. Tapping the charge view opens PayActivity.
 */
package com.dh.jygj.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dh.cheesestrip.Util.AndroidUtil;
import com.dh.cheesestrip.Util.jsonUtil;
import com.dh.jygj.R;
import com.dh.jygj.app.Util;
import com.dh.jygj.bean.GetCustomerOrderList;
import com.dh.jygj.bean.SetNeedJson;
import com.dh.jygj.ui.activity.user.PayActivity;

import java.util.ArrayList;
import java.util.List;

public class AdapterOrder extends BaseAdapter {
    /**
     * Holder of the row being bound; getView replaces it on every call and setStatus writes
     * through it, so it only refers to the right row during one getView call.
     */
    private ViewHolder mHolder;
    private Context context;

    /**
     * Requirement entries parsed from the current row's need_json; reassigned in each getView
     * call, and only the type 3 branch of setStatus reads it.
     */
    private List<SetNeedJson> needList = new ArrayList<>();

    private int number;
    private boolean emptyJson;
    /**
     * Held by reference as passed to the constructor; getCount, getItem and every bound row read
     * it directly, so it must be non-null.
     */
    private List<GetCustomerOrderList.ListBean> dataList;
    private Resources resources;
    /**
     * Colour lists for the status badge, reloaded from resources on each getView before setStatus
     * uses them.
     */
    private ColorStateList cslRed;
    private ColorStateList cslGreen;

    /**
     * Keeps the context for inflating rows, reading resources and starting activities, and the
     * list every row is read from.
     */
    public AdapterOrder(Context context, List<GetCustomerOrderList.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so an id follows the slot, not the order, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Cleared first so a holder from an earlier row is never reused by mistake; both branches
        // below assign it.
        mHolder = null;
        if (convertView == null) {
            // Inflated against parent without attaching, so the parent's layout params apply while
            // the list view adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_order_item, parent, false);
            mHolder = new ViewHolder();
            mHolder.tvOrderId = (TextView) convertView.findViewById(R.id.tv_adapter_order_id);
            mHolder.tvOrderType = (TextView) convertView.findViewById(R.id.tv_adapter_order_type);
            mHolder.tvDateStart = (TextView) convertView.findViewById(R.id.tv_adapter_order_date_start);
            mHolder.tvDateEnd = (TextView) convertView.findViewById(R.id.tv_adapter_order_date_end);
            mHolder.tvAddress = (TextView) convertView.findViewById(R.id.tv_adapter_order_address);
            mHolder.tvState = (TextView) convertView.findViewById(R.id.tv_adapter_order_status);
            mHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_adapter_order_price);
            mHolder.tvCharge = (TextView) convertView.findViewById(R.id.tv_charge);
            mHolder.llPrice = (LinearLayout) convertView.findViewById(R.id.ll_price);
            // Tagging the row with its holder lets the else branch recover the cached views when
            // the list view hands this row back for reuse.
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // Resources and both colour lists are fetched again for every row; setStatus depends on
        // cslRed and cslGreen being set before it runs.
        resources = context.getResources();
        cslGreen = resources.getColorStateList(R.color.AppTitleBlue);
        cslRed = resources.getColorStateList(R.color.AppFontRed);

        // Appending an empty string makes a String, so the CharSequence overload of setText is
        // chosen and the id shows as its text.
        mHolder.tvOrderId.setText(dataList.get(position).getOrder_id() + "");

        // A new listener replaces any earlier one on a reused row; it ignores position and only
        // hands this adapter's context and PayActivity to AndroidUtil.intentAct.
        mHolder.tvCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtil.intentAct(context, PayActivity.class);

            }
        });

        // Parsed on every bind for every order type, although only the type 3 branch of setStatus
        // reads the result.
        needList = jsonUtil.json2List(dataList.get(position).getNeed_json(), SetNeedJson.class);

        // A free order hides the price area; every other row shows it again.
        mHolder.llPrice.setVisibility(View.VISIBLE);
        // order type: 1 contract, 2 monthly, 3 one-time, 4 free
        switch (dataList.get(position).getOrder_type()) {
            // setStatus's outer cases follow the same numbering.
            case 1:
                // Each case sets the type label, then passes the same type number with the row's
                // status to setStatus; a type outside 1 to 4 matches no case, so a reused row
                // keeps the previous row's type label and status views.
                mHolder.tvOrderType.setText("合同订单");
                setStatus(1, dataList.get(position).getOrder_status(), position);
                break;
            case 2:
                mHolder.tvOrderType.setText("包月订单");
                setStatus(2, dataList.get(position).getOrder_status(), position);
                break;
            case 3:
                mHolder.tvOrderType.setText("一次性订单");
                setStatus(3, dataList.get(position).getOrder_status(), position);
                break;
            case 4:
                mHolder.tvOrderType.setText("免费订单");
                // For example type 4 with status 2 shows the free-order label here, then setStatus
                // hides the price area and shows the green matched badge.
                setStatus(4, dataList.get(position).getOrder_status(), position);
                break;
        }

        // Both dates go through Util.dateToStringNoHMS, the same way for every order type.
        mHolder.tvDateStart.setText(Util.dateToStringNoHMS(dataList.get(position).getOrder_start_date()));
        mHolder.tvDateEnd.setText(Util.dateToStringNoHMS(dataList.get(position).getOrder_end_date()));
        mHolder.tvAddress.setText(dataList.get(position).getHouse_address());
        // Returns the new or reused row, now holding this position's data.
        return convertView;
    }

    /**
     * Sets the status badge text, background and colour, the price line and the charge visibility
     * for one row. orderType is 1 to 4 and status is the order status (1 to 7); a
     * value outside those ranges leaves the views untouched. Call it only from getView, after
     * mHolder, cslRed, cslGreen and needList are set.
     */
    private void setStatus(int orderType, int status, final int position) {
        // The outer switch picks the price wording per order type and the inner one the badge; in
        // every branch status 1 gets the red badge with cslRed, and each other matched status the
        // green badge with cslGreen.
        switch (orderType) {
            case 1:
                switch (status) {
                    case 1:
                        mHolder.tvState.setText("预约中");
                        mHolder.tvState.setBackgroundResource(R.drawable.round_textview_status_red_white);
                        mHolder.tvState.setTextColor(cslRed);
                        // A booking type 1 order shows the hourly rate from getPrice; for example
                        // a price of 50 gives 每小时金额50/元.
                        mHolder.tvPrice.setText("每小时金额" + dataList.get(position).getPrice() + "/" + "元");
                        mHolder.tvCharge.setVisibility(View.GONE);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        // Statuses 2, 3 and 4 fall through to one trial display that still uses
                        // getPrice, whereas statuses 5 to 7 switch to getTotal_price.
                        mHolder.tvState.setText("试工中");
                        mHolder.tvState.setBackgroundResource(R.drawable.round_textview_status_green_white);
                        mHolder.tvState.setTextColor(cslGreen);
                        mHolder.tvPrice.setText("试工金额" + dataList.get(position).getPrice() + "元");
                        mHolder.tvCharge.setVisibility(View.GONE);
                        break;
                    case 5:
                        mHolder.tvState.setText("已开工");
                        mHolder.tvState.setBackgroundResource(R.drawable.round_textview_status_green_white);
                        mHolder.tvState.setTextColor(cslGreen);
                        mHolder.tvPrice.setText("每月金额" + dataList.get(position).getTotal_price() + "元");
                        mHolder.tvCharge.setVisibility(View.GONE);
                        break;
                    case 6:
                        mHolder.tvState.setText("已完工");
                        mHolder.tvState.setBackgroundResource(R.drawable.round_textview_status_green_white);
                        mHolder.tvState.setTextColor(cslGreen);
                        mHolder.tvPrice.setText("每月金额" + dataList.get(position).getTotal_price() + "元");
                        mHolder.tvCharge.setVisibility(View.GONE);
                        break;
                    case 7:
                        mHolder.tvState.setText("已终止");
                        mHolder.tvState.setBackgroundResource(R.drawable.round_textview_status_green_white);
                        mHolder.tvState.setTextColor(cslGreen);
                        mHolder.tvPrice.setText("每月金额" + dataList.get(position).getTotal_price() + "元");
                        mHolder.tvCharge.setVisibility(View.GONE);
                        break;
                }
                break;
            case 2:
                mHolder.tvOrderType.setText("包月订单");
                // Default price line for type 2; each status case 1 to 7 overwrites it, so it only
                // stays when the status matches none of them.
                mHolder.tvPrice.setText("每月" + dataList.get(position).getPrice() + "元");
                switch (status) {
                    case 1:
                        mHolder.tvState.setText("预约中");
                        mHolder.tvState.setBackgroundResource(R.drawable.round_textview_status_red_white);
                        mHolder.tvPrice.setText("每月金额" + dataList.get(position).getPrice() + "元");
                        mHolder.tvState.setTextColor(cslRed);
                        mHolder.tvCharge.setVisibility(View.GONE);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        mHolder.tvState.setText("试工中");
                        mHolder.tvState.setBackgroundResource(R.drawable.round_textview_status_green_white);
                        mHolder.tvState.setTextColor(cslGreen);
                        // Unlike the other type 2 statuses, the trial statuses 2 to 4 read
                        // getTotal_price rather than getPrice.
                        mHolder.tvPrice.setText("试工金额" + dataList.get(position).getTotal_price() + "元");
                        mHolder.tvCharge.setVisibility(View.GONE);
                        break;
                    case 5:
                        mHolder.tvState.setText("已开工");
                        mHolder.tvState.setBackgroundResource(R.drawable.round_textview_status_green_white);
                        mHolder.tvState.setTextColor(cslGreen);
                        mHolder.tvPrice.setText("每月金额" + dataList.get(position).getPrice() + "元");
                        mHolder.tvCharge.setVisibility(View.GONE);
                        break;
                    case 6:
                        mHolder.tvState.setText("已完工");
                        mHolder.tvState.setBackgroundResource(R.drawable.round_textview_status_green_white);
                        mHolder.tvState.setTextColor(cslGreen);
                        mHolder.tvPrice.setText("每月金额" + dataList.get(position).getPrice() + "元");
                        mHolder.tvCharge.setVisibility(View.GONE);
                        break;
                    case 7:
                        mHolder.tvState.setText("已终止");
                        mHolder.tvState.setBackgroundResource(R.drawable.round_textview_status_green_white);
                        mHolder.tvState.setTextColor(cslGreen);
                        mHolder.tvPrice.setText("每月金额" + dataList.get(position).getPrice() + "元");
                        mHolder.tvCharge.setVisibility(View.GONE);
                        break;
                }
                break;
            case 3:
                // hourly temporary work is priced per hour
                boolean isZDG = needList.get(0).getCategory_one_name().equals("临时钟点工");
                // Default total-price line for type 3; it remains only when the status is outside
                // 1 to 7.
                mHolder.tvPrice.setText("总价" + dataList.get(position).getTotal_price() + "元");
                switch (status) {
                    case 1:
                        mHolder.tvState.setText("预约中");
                        mHolder.tvState.setBackgroundResource(R.drawable.round_textview_status_red_white);
                        mHolder.tvState.setTextColor(cslRed);
                        // Only the booking status depends on the category: a category equal to the
                        // hourly-work label with a price of 30 gives 每小时金额30/元, any other category
                        // shows getTotal_price with the order-amount wording.
                        if (isZDG) {
                            mHolder.tvPrice.setText("每小时金额" + dataList.get(position).getPrice() + "/" + "元");
                        }else{
                            mHolder.tvPrice.setText("订单金额" + dataList.get(position).getTotal_price() + "元");
                        }
                        mHolder.tvCharge.setVisibility(View.GONE);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        // Statuses 2 to 5 all show the same badge text and total price for type 3;
                        // 5 is a separate case with identical content.
                        mHolder.tvState.setText("已配单");
                        mHolder.tvState.setBackgroundResource(R.drawable.round_textview_status_green_white);
                        mHolder.tvState.setTextColor(cslGreen);
                        mHolder.tvPrice.setText("订单金额" + dataList.get(position).getTotal_price() + "元");
                        mHolder.tvCharge.setVisibility(View.GONE);
                        break;
                    case 5:
                        mHolder.tvState.setText("已配单");
                        mHolder.tvState.setBackgroundResource(R.drawable.round_textview_status_green_white);
                        mHolder.tvState.setTextColor(cslGreen);
                        mHolder.tvPrice.setText("订单金额" + dataList.get(position).getTotal_price() + "元");
                        mHolder.tvCharge.setVisibility(View.GONE);
                        break;
                    case 6:
                        mHolder.tvState.setText("已完工");
                        mHolder.tvState.setBackgroundResource(R.drawable.round_textview_status_green_white);
                        mHolder.tvState.setTextColor(cslGreen);
                        mHolder.tvPrice.setText("订单金额" + dataList.get(position).getTotal_price() + "元");
                        mHolder.tvCharge.setVisibility(View.GONE);
                        break;
                    case 7:
                        mHolder.tvState.setText("已终止");
                        mHolder.tvState.setBackgroundResource(R.drawable.round_textview_status_green_white);
                        mHolder.tvState.setTextColor(cslGreen);
                        mHolder.tvPrice.setText("订单金额" + dataList.get(position).getTotal_price() + "元");
                        mHolder.tvCharge.setVisibility(View.GONE);
                        break;
                }
                break;
            case 4:
                // Hiding the whole price container means no price text is written for type 4 rows.
                mHolder.llPrice.setVisibility(View.GONE);
                switch (status) {
                    case 1:
                        mHolder.tvState.setText("预约中");
                        mHolder.tvState.setBackgroundResource(R.drawable.round_textview_status_red_white);
                        mHolder.tvState.setTextColor(cslRed);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        mHolder.tvState.setText("已配单");
                        mHolder.tvState.setBackgroundResource(R.drawable.round_textview_status_green_white);
                        mHolder.tvState.setTextColor(cslGreen);
                        mHolder.tvCharge.setVisibility(View.GONE);
                        break;
                    case 5:
                        mHolder.tvState.setText("已开工");
                        mHolder.tvState.setBackgroundResource(R.drawable.round_textview_status_green_white);
                        mHolder.tvState.setTextColor(cslGreen);
                        mHolder.tvCharge.setVisibility(View.GONE);
                        break;
                    case 6:
                        mHolder.tvState.setText("已完工");
                        mHolder.tvState.setBackgroundResource(R.drawable.round_textview_status_green_white);
                        mHolder.tvState.setTextColor(cslGreen);
                        mHolder.tvCharge.setVisibility(View.GONE);
                        break;
                    case 7:
                        mHolder.tvState.setText("已终止");
                        mHolder.tvState.setBackgroundResource(R.drawable.round_textview_status_green_white);
                        mHolder.tvState.setTextColor(cslGreen);
                        mHolder.tvCharge.setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }

    /**
     * Caches each row's child views, looked up once at inflation and stored as the row's tag, so
     * reused rows skip findViewById.
     */
    class ViewHolder {
        private TextView tvOrderId;
        private TextView tvOrderType;
        private TextView tvDateStart;
        private TextView tvDateEnd;
        private TextView tvAddress;
        private TextView tvBackup;
        private TextView tvPrice;
        private TextView tvPriceType;
        private TextView tvState;
        private TextView tvOrderStatus;
        private TextView tvCharge;
        private LinearLayout llPrice;

    }
}
