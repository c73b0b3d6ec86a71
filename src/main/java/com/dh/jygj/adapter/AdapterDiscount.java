/*
 * Lists discount coupons, one recycled row per coupon, with views bound by ButterKnife into a
 * ViewHolder kept in the row's tag. Each row shows the name, the amount and an end date. A status
 * badge takes its text, colour and background from the coupon status code. For status "1" the
 * badge depends on where the current time falls relative to the coupon's createtime and
 * modifytime. Both colour lists are re-read from resources on every getView call.
 */
package com.dh.jygj.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dh.cheesestrip.Util.DateUtil;
import com.dh.cheesestrip.Util.LogUtil;
import com.dh.jygj.R;
import com.dh.jygj.bean.GetDiscount;

import java.util.Date;
import java.util.List;

public class AdapterDiscount extends BaseAdapter {
    private Context context;
    private List<GetDiscount.ListBean> dataList;
    private ViewHolder mHolder;
    private Resources resources;
    /**
     * Holds the AppTitleBlue colour, used for the unused badge.
     */
    private ColorStateList cslGreen;
    /**
     * Used for the expired, used and inactive badges.
     */
    private ColorStateList cslRed;

    public AdapterDiscount(Context context, List<GetDiscount.ListBean> dataList) {
        LogUtil.i("AdapterDiscount");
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
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        mHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_discount, null);
            // The holder's constructor fills its annotated fields through ButterKnife.
            mHolder = new ViewHolder(view);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        resources = context.getResources();
        cslGreen = resources.getColorStateList(R.color.AppTitleBlue);
        cslRed = resources.getColorStateList(R.color.AppFontRed);

        mHolder.tvName.setText(dataList.get(i).getCouponname());
        mHolder.tvPrice.setText(dataList.get(i).getCouponprice() + "元优惠券");
        // The end date shown is modifytime, the same value used below as the upper bound of the
        // validity window.
        mHolder.tvDate.setText("截止日期: " + DateUtil.dateToString("yyyy-MM-dd", dataList.get(i).getModifytime()));

        switch (dataList.get(i).getCouponstatus()) {
            case "1":
                // The current time in milliseconds is compared directly with createtime and
                // modifytime. With createtime 1000 and modifytime 5000, a time of 3000 gives the
                // unused badge and 6000 gives the expired one; both bounds count as unused.
                long nowDate = new Date().getTime();

                LogUtil.i("当前时间: " + nowDate);

                if (nowDate >= dataList.get(i).getCreatetime() &&
                        nowDate <= dataList.get(i).getModifytime()) {
                    mHolder.tvStatus.setText("未使用");
                    mHolder.tvStatus.setTextColor(cslGreen);
                    mHolder.tvStatus.setBackgroundResource(R.drawable.round_textview_status_green_white);
                }
                // Strictly after modifytime, so the two checks cannot both match.
                if (nowDate > dataList.get(i).getModifytime()) {
                    mHolder.tvStatus.setText("已过期");
                    mHolder.tvStatus.setTextColor(cslRed);
                    mHolder.tvStatus.setBackgroundResource(R.drawable.round_textview_status_red_white);
                }
                break;
            // Used and inactive coupons both get the red badge style, differing only in text.
            case "2":
                mHolder.tvStatus.setText("已使用");
                mHolder.tvStatus.setTextColor(cslRed);
                mHolder.tvStatus.setBackgroundResource(R.drawable.round_textview_status_red_white);
                break;
            case "3":
                mHolder.tvStatus.setText("未激活");
                mHolder.tvStatus.setTextColor(cslRed);
                mHolder.tvStatus.setBackgroundResource(R.drawable.round_textview_status_red_white);
                break;
        }
        return view;
    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_date)
        TextView tvDate;

        /**
         * ButterKnife.bind fills the annotated fields through
         * AdapterDiscount$ViewHolder$$ViewBinder, which is why those fields are not private.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
