/*
 * Binds a list of missions to rows showing date, time, weekday, status, a backup note and, for
 * finished missions, a comment button. getView inflates or reuses a row with a ViewHolder tag,
 * maps the numeric weekday and status to labels and colours, and for a finished mission not yet
 * commented on wires the button to open CommentActivity with the mission id. The shared mHolder
 * field refers to the right row only during a single getView call.
 */
package com.dh.jygj.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dh.jygj.R;
import com.dh.jygj.app.Util;
import com.dh.jygj.bean.GetMissionList;
import com.dh.jygj.ui.activity.order.CommentActivity;

import java.util.List;

public class AdapterOrderDetail extends BaseAdapter {

    private Context context;
    private List<GetMissionList.ListBean> dataList;
    private ViewHolder mHolder;
    /**
     * Colour lists reloaded from resources on each getView; they colour both the status text and
     * the comment button.
     */
    private ColorStateList cslGreen, cslRed;
    private String strTotal = "";
    private Resources resource;

    public AdapterOrderDetail(Context context, List<GetMissionList.ListBean> dataList) {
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

        return position;
    }

    /**
     * Covers the single-argument Resources.getColorStateList calls below, which the platform marks
     * deprecated.
     */
    @SuppressWarnings("deprecation")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reset, then assigned by exactly one of the two branches below.
        mHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_order_detail_item, parent, false);
            mHolder = new ViewHolder();
            mHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_adapter_order_detail_date);
            mHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_adapter_order_detail_time);
            mHolder.tvWeek = (TextView) convertView.findViewById(R.id.tv_adapter_order_detail_week);
            mHolder.tvStatus = (TextView) convertView.findViewById(R.id.tv_adapter_order_detail_status);
            mHolder.tvItem = (TextView) convertView.findViewById(R.id.tv_adapter_order_detail_item1);
            mHolder.tvComment = (TextView) convertView.findViewById(R.id.tv_adapter_comment);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.tvDate.setText(Util.dateToStringNoHMS(dataList.get(position).getMission_date()));
        mHolder.tvTime.setText(dataList.get(position).getMission_time());
        // Weekday numbers 1 to 7 map Monday to Sunday; any other value writes nothing, so a reused
        // row keeps its previous weekday label.
        switch (dataList.get(position).getMission_week()) {
            case 1:
                mHolder.tvWeek.setText("周一");
                break;
            case 2:
                mHolder.tvWeek.setText("周二");
                break;
            case 3:
                mHolder.tvWeek.setText("周三");
                break;
            case 4:
                mHolder.tvWeek.setText("周四");
                break;
            case 5:
                mHolder.tvWeek.setText("周五");
                break;
            case 6:
                mHolder.tvWeek.setText("周六");
                break;
            case 7:
                mHolder.tvWeek.setText("周日");
                break;

        }
        resource = context.getResources();
        cslGreen = resource.getColorStateList(R.color.AppTitleBlue);
        cslRed = resource.getColorStateList(R.color.AppStateRed);

        // Hidden on every bind because rows are reused: without it, a row that last showed a
        // finished mission would keep its comment button under a different status.
        mHolder.tvComment.setVisibility(View.GONE);
        switch (dataList.get(position).getMission_status()) {
            //对于已完工的进行评价
            case 1:
                // The null checks guard only the text colour; the status label below is set either
                // way.
                if (cslRed != null) {
                    mHolder.tvStatus.setTextColor(cslRed);
                }
                mHolder.tvStatus.setText("未开工");
                break;
            case 2:
                if (cslGreen != null) {
                    mHolder.tvStatus.setTextColor(cslGreen);
                }
                mHolder.tvStatus.setText("已完工");
                // Only the finished status makes the comment view visible; it is hidden above for
                // the other statuses.
                mHolder.tvComment.setVisibility(View.VISIBLE);
                // getMission_score must be non-null, since equals is called on it; any score other
                // than the string "6" takes the already-commented branch.
                if (dataList.get(position).getMission_score().equals("6")) {//6代表未评价
                    mHolder.tvComment.setText("去评价");
                    mHolder.tvComment.setTextColor(cslGreen);
                    mHolder.tvComment.setBackgroundResource(R.drawable.round_textview_status_green_white);
                    mHolder.tvComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(context, CommentActivity.class);
                            // The mission id is read from dataList at click time through the
                            // captured position, not copied when the row is bound.
                            intent.putExtra("mission_id", dataList.get(position).getMission_id());
                            context.startActivity(intent);
                        }
                    });
                } else {
                    mHolder.tvComment.setText("已评价");
                    // Clearing the listener stops a reused row from keeping an earlier row's
                    // handler that opens CommentActivity.
                    mHolder.tvComment.setOnClickListener(null);
                    mHolder.tvComment.setTextColor(cslRed);
                    mHolder.tvComment.setBackgroundResource(R.drawable.round_textview_status_red_white);
                }

                break;
            case 3:
                if (cslRed != null) {
                    mHolder.tvStatus.setTextColor(cslRed);
                }
                mHolder.tvStatus.setText("已暂停");
                break;
            case 4:
                if (cslRed != null) {
                    mHolder.tvStatus.setTextColor(cslRed);
                }
                mHolder.tvStatus.setText("已取消");
                break;

        }

        // The raw backup note goes through Util.backupBlank, and the item view shows whatever that
        // returns.
        mHolder.tvItem.setText(Util.backupBlank(dataList.get(position).getMission_backup()));
        return convertView;
    }

    /**
     * Caches each row's child views once per inflation, stored as the row's tag for reuse.
     */
    class ViewHolder {

        private TextView tvDate;
        private TextView tvTime;
        private TextView tvPeople1;
        private TextView tvWeek;
        private TextView tvItem;
        private TextView tvStatus;
        private TextView tvComment;

    }
}
