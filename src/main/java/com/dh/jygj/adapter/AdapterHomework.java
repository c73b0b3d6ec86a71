/*
 * Shows suggestion entries in list rows, reusing recycled rows through a ViewHolder kept in the
 * row's tag. Each row shows the formatted creation time and a status label taken from
 * suggest_status. It also shows the suggestion content, or a fixed placeholder when the content is
 * empty.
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
import com.dh.jygj.bean.GetHomeworkList;

import java.util.List;

public class AdapterHomework extends BaseAdapter {
    private Context context;
    private List<GetHomeworkList.ListBean> dataList;
    private ViewHolder mHolder;

    public AdapterHomework(Context context, List<GetHomeworkList.ListBean> dataList) {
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
            view = LayoutInflater.from(context).inflate(R.layout.adapter_homework_item, viewGroup, false);
            mHolder = new ViewHolder();
            mHolder.tvDate = view.findViewById(R.id.tv_homework_date);
            mHolder.tvStatus = view.findViewById(R.id.tv_homework_status);
            mHolder.tvBackup = view.findViewById(R.id.tv_homework_backup);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        // The creation time is turned into a string by concatenation before Util.dateToStringAll
        // formats it.
        mHolder.tvDate.setText(Util.dateToStringAll(dataList.get(i).getCreatetime() + ""));

        // Codes 0 to 2 each select a fixed status label; other codes set no label here.
        switch (dataList.get(i).getSuggest_status()) {
            case 0:
                mHolder.tvStatus.setText("全部");
                break;
            case 1:
                mHolder.tvStatus.setText("未处理");
                break;
            case 2:
                mHolder.tvStatus.setText("已处理");
                break;
        }

        // Only an exactly empty string gets the placeholder; whitespace-only content is shown as
        // is. A null content throws NullPointerException on this call.
        if (dataList.get(i).getSuggest_content().equals("")) {
            mHolder.tvBackup.setText("无备注");
        } else {
            mHolder.tvBackup.setText(dataList.get(i).getSuggest_content());
        }

        return view;
    }

    /**
     * Caches the row's three text views so they are looked up only when the row is first inflated.
     */
    class ViewHolder {
        private TextView tvDate;
        private TextView tvStatus;
        private TextView tvBackup;
    }
}
