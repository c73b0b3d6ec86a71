/*
 * Binds a list of service staff to rows showing name, phone and one to five star images. getView
 * inflates or reuses a row, caches its views in a ViewHolder stored as the row's tag, sets the two
 * texts and shows as many stars as the staff level number.
 */
package com.dh.jygj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dh.jygj.R;
import com.dh.jygj.bean.GetOrderService;

import java.util.List;

public class AdapterOrderServiceDetail extends BaseAdapter {

    private Context context;
    /**
     * Held by reference as passed to the constructor; getCount and getView read it directly, so it
     * must be non-null.
     */
    private List<GetOrderService.MissionNannyBean> dataList;
    private ViewHolder mHolder;

    public AdapterOrderServiceDetail(Context context, List<GetOrderService.MissionNannyBean> dataList) {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reset, then filled from a new holder or from the reused row's tag.
        mHolder = null;
        if (convertView == null) {
            // Inflated against parent without attaching, so the parent's layout params apply while
            // the list view adds the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_order_service_item, parent, false);
            mHolder = new ViewHolder();
            mHolder.tvName = (TextView) convertView.findViewById(R.id.tv_people_name);
            mHolder.tvPhone = (TextView) convertView.findViewById(R.id.tv_people_phone);
            mHolder.ivStar1 = (ImageView) convertView.findViewById(R.id.iv_star1);
            mHolder.ivStar2 = (ImageView) convertView.findViewById(R.id.iv_star2);
            mHolder.ivStar3 = (ImageView) convertView.findViewById(R.id.iv_star3);
            mHolder.ivStar4 = (ImageView) convertView.findViewById(R.id.iv_star4);
            mHolder.ivStar5 = (ImageView) convertView.findViewById(R.id.iv_star5);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Name and phone are shown exactly as returned, with no formatting.
        mHolder.tvName.setText(dataList.get(position).getNanny_name());
        mHolder.tvPhone.setText(dataList.get(position).getNanny_phone());
        // nanny level decides how many stars are shown
        switch (dataList.get(position).getNanny_level()) {
            // Each case sets all five stars, visible up to the level and gone after it, so a
            // reused row never keeps stars from its previous person; for example level 3 shows
            // stars 1 to 3 and hides 4 and 5. A level outside 1 to 5 writes nothing, leaving the
            // stars as the reused row or the layout had them.
            case 1:
                mHolder.ivStar1.setVisibility(View.VISIBLE);
                mHolder.ivStar2.setVisibility(View.GONE);
                mHolder.ivStar3.setVisibility(View.GONE);
                mHolder.ivStar4.setVisibility(View.GONE);
                mHolder.ivStar5.setVisibility(View.GONE);
                break;
            case 2:
                mHolder.ivStar1.setVisibility(View.VISIBLE);
                mHolder.ivStar2.setVisibility(View.VISIBLE);
                mHolder.ivStar3.setVisibility(View.GONE);
                mHolder.ivStar4.setVisibility(View.GONE);
                mHolder.ivStar5.setVisibility(View.GONE);
                break;
            case 3:
                mHolder.ivStar1.setVisibility(View.VISIBLE);
                mHolder.ivStar2.setVisibility(View.VISIBLE);
                mHolder.ivStar3.setVisibility(View.VISIBLE);
                mHolder.ivStar4.setVisibility(View.GONE);
                mHolder.ivStar5.setVisibility(View.GONE);
                break;
            case 4:
                mHolder.ivStar1.setVisibility(View.VISIBLE);
                mHolder.ivStar2.setVisibility(View.VISIBLE);
                mHolder.ivStar3.setVisibility(View.VISIBLE);
                mHolder.ivStar4.setVisibility(View.VISIBLE);
                mHolder.ivStar5.setVisibility(View.GONE);
                break;
            case 5:
                mHolder.ivStar1.setVisibility(View.VISIBLE);
                mHolder.ivStar2.setVisibility(View.VISIBLE);
                mHolder.ivStar3.setVisibility(View.VISIBLE);
                mHolder.ivStar4.setVisibility(View.VISIBLE);
                mHolder.ivStar5.setVisibility(View.VISIBLE);
                break;


        }

        // Returns the row with name, phone and stars set for this position.
        return convertView;
    }

    /**
     * Caches the name, phone and five star views once per inflated row, stored as the row's tag.
     */
    class ViewHolder {

        private TextView tvName;
        private TextView tvPhone;
        private ImageView ivStar1;
        private ImageView ivStar2;
        private ImageView ivStar3;
        private ImageView ivStar4;
        private ImageView ivStar5;

    }
}
