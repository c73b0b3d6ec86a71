/*
 * Binds each SetNeedJson in the caller's list to one row and reuses inflated rows through a
 * ViewHolder stored as the view's tag. Week numbers become Chinese weekday names, the time column
 * joins start and end values with a dash, and the kind column prefers the second-level category
 * name.
 */
package com.dh.jygj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dh.cheesestrip.Util.StringUtil;
import com.dh.jygj.R;
import com.dh.jygj.bean.SetNeedJson;

import java.util.List;

/**
 * 服务需求列表: 星期, 时间段, 时长和服务类型. 列表由调用方持有并修改, 改后调用 notifyDataSetChanged.
 */
public class AdapterReservationList extends BaseAdapter {
    private Context context;
    private List<SetNeedJson> dataList;
    /**
     * Only a scratch reference, reset at the start of every getView; it carries nothing from one
     * row to the next.
     */
    private ViewHolder mHolder;

    public AdapterReservationList(Context context, List<SetNeedJson> dataList) {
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
        // The position doubles as the id, so ids change when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        mHolder = null;
        if (view == null) {
            // Passing the parent with attachToRoot false gives the row layout params from the
            // parent without adding it to the parent here.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_reservation_list_item, viewGroup, false);
            mHolder = new ViewHolder();
            mHolder.tvWeek = (TextView) view.findViewById(R.id.tv_need_week);
            mHolder.tvTime = (TextView) view.findViewById(R.id.tv_need_time);
            mHolder.tvHour = (TextView) view.findViewById(R.id.tv_need_hour);
            mHolder.tvKind = (TextView) view.findViewById(R.id.tv_need_kind);
            // Storing the holder as the tag lets a recycled view skip the findViewById calls.
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }
        SetNeedJson need = dataList.get(i);
        mHolder.tvWeek.setText(weekName(need.getNeed_week()));
        mHolder.tvTime.setText(need.getStart_time_value() + "-" + need.getEnd_time_value());
        mHolder.tvHour.setText(need.getHour());
        // 没有二级类型名时显示一级类型名
        mHolder.tvKind.setText(StringUtil.isBlank(need.getCategory_two_name())
                ? need.getCategory_one_name() : need.getCategory_two_name());
        return view;
    }

    /**
     * need_week "1".."7" → 周一..周日
     */
    private String weekName(String week) {
        // parseInt gives 0 for blank or non-numeric text, so such values, like numbers outside 1
        // to 7, show as ""; "3" shows as 周三.
        switch (StringUtil.parseInt(week)) {
            case 1:
                return "周一";
            case 2:
                return "周二";
            case 3:
                return "周三";
            case 4:
                return "周四";
            case 5:
                return "周五";
            case 6:
                return "周六";
            case 7:
                return "周日";
        }
        return "";
    }

    class ViewHolder {
        private TextView tvWeek;
        private TextView tvTime;
        private TextView tvHour;
        private TextView tvKind;
    }
}
