/*
 * Adapter for a dialog's single-line choice list. It starts with the caller's list of strings. It
 * can later be refilled either from another string list or from price entries, keeping only each
 * entry's name. Both refill methods build a fresh ArrayList and call notifyDataSetChanged so the
 * attached view redraws.
 */
package com.dh.jygj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dh.cheesestrip.Util.LogUtil;
import com.dh.jygj.R;
import com.dh.jygj.bean.GetPriceList;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog选择时的适配器
 */
public class AdapterDialog extends BaseAdapter {
    private Context context;
    private List<String> dataList;
    private ViewHolder mHolder;

    public AdapterDialog(Context context, List<String> dataList) {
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
            view = LayoutInflater.from(context).inflate(R.layout.adapter_dialog_item, viewGroup, false);
            mHolder = new ViewHolder();
            mHolder.tvContent = view.findViewById(R.id.tv_dialog_item);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        mHolder.tvContent.setText(dataList.get(i));
        return view;
    }

    public void setDataList(List<String> dataList) {
        // Logging calls toString on the argument, so a null list throws here before the adapter's
        // state changes.
        LogUtil.d(dataList.toString());
        // Copies element by element into a new list. Later changes to the caller's list therefore
        // do not reach the adapter, unlike the list kept by the constructor.
        this.dataList = new ArrayList<>();
        for (int x = 0; x < dataList.size(); x++) {
            this.dataList.add(dataList.get(x));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents with the entry names in their original order, so dialog position i
     * matches serviceList index i.
     */
    public void setServiceList(List<GetPriceList.ListBean> serviceList) {
        dataList = new ArrayList<>();
        for (int x = 0; x < serviceList.size(); x++) {
            dataList.add(serviceList.get(x).getName());
        }
        notifyDataSetChanged();
    }


    class ViewHolder {
        private TextView tvContent;
    }
}
