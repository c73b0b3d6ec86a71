/*
 * Shows a list of messages, each with a formatted creation time, a status badge and the message
 * content. getView reuses rows through a ViewHolder held in the view tag. It picks the badge text
 * and background from the message's status code.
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
import com.dh.jygj.bean.GetMessageList;

import java.util.List;

public class AdapterMyMessage extends BaseAdapter {

    private Context context;
    private List<GetMessageList.ListBean> dataList;
    private ViewHolder mHolder;

    public AdapterMyMessage(Context context, List<GetMessageList.ListBean> dataList) {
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
        // The id is just the position.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // Cleared and then either built for a new row or read back from a recycled row's tag.
        mHolder = null;
        // Inflation and view lookups happen only when no recycled row is supplied.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_my_message_item, viewGroup, false);
            mHolder = new ViewHolder();

            mHolder.tvDate = (TextView) view.findViewById(R.id.tv_msg_item_date);
            mHolder.tvStatus = (TextView) view.findViewById(R.id.tv_msg_item_status);
            mHolder.tvOrderId = (TextView) view.findViewById(R.id.tv_msg_item_order_id);

            view.setTag(mHolder);

        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        // The creation time is made a String by concatenation before Util.dateToStringAll formats
        // it.
        mHolder.tvDate.setText(Util.dateToStringAll(dataList.get(i).getCreatetime() + ""));

        // Status codes: "0" is all and "2" is read, both with a green badge; "1" is unread with a
        // red badge. Any other value leaves the status view untouched. A null status throws
        // NullPointerException in a string switch.
        switch (dataList.get(i).getMsg_status()) {
            case "0":
                mHolder.tvStatus.setText("全部");
                mHolder.tvStatus.setBackgroundResource(R.drawable.round_textview_status_green);
                break;
            case "1":
                mHolder.tvStatus.setText("未读");
                mHolder.tvStatus.setBackgroundResource(R.drawable.round_textview_status_red);
                break;
            case "2":
                mHolder.tvStatus.setText("已读");
                mHolder.tvStatus.setBackgroundResource(R.drawable.round_textview_status_green);
                break;
            default:
                break;
        }
        // The view named for the order id is filled with the message content.
        mHolder.tvOrderId.setText(dataList.get(i).getMsg_content());
        return view;
    }

    class ViewHolder {
        private TextView tvOrderId, tvStatus, tvDate;
    }
}
