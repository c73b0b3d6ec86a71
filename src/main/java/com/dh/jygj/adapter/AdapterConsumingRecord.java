/*
 * Binds consumption records to list rows, reusing recycled rows through a ViewHolder kept in the
 * row's tag. Each row shows the formatted creation time, the balance and the remark. The remark is
 * first passed through Util.backupBlank.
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
import com.dh.jygj.bean.GetConsumingRecordList;

import java.util.List;

public class AdapterConsumingRecord extends BaseAdapter {
    private Context context;
    private List<GetConsumingRecordList.ListBean> dataList;
    private ViewHolder mHolder;

    public AdapterConsumingRecord(Context context, List<GetConsumingRecordList.ListBean> dataList) {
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
            // A new row is only inflated when the AdapterView has no recycled one to offer.
            // Otherwise the cached holder is read back from the tag.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_consuming_record_item, viewGroup, false);
            mHolder = new ViewHolder();
            mHolder.tvDate = view.findViewById(R.id.tv_consuming_date);
            mHolder.tvPrice = view.findViewById(R.id.tv_consuming_price);
            mHolder.tvBackup = view.findViewById(R.id.tv_consuming_backup);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        // The creation time is converted to a string by concatenation before Util.dateToStringAll
        // formats it.
        mHolder.tvDate.setText(Util.dateToStringAll(dataList.get(i).getCreatetime()+""));

        mHolder.tvPrice.setText(dataList.get(i).getBalance());
        // The remark goes through Util.backupBlank rather than being shown as stored.
        mHolder.tvBackup.setText(Util.backupBlank(dataList.get(i).getBackup()));
        return view;
    }

    /**
     * Caches the row's views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        private TextView tvDate;
        private TextView tvTime;
        private TextView tvPrice;
        private TextView tvBackup;
    }
}
