/*
 * Lists shops with name, phone, address and distance, and can open a map page for a shop's
 * address. getView reuses rows through a ViewHolder held in the view tag. On every bind it
 * attaches a click handler to the map label, which builds a geocoder query for the shop's address
 * and hands it to the system as an ACTION_VIEW intent.
 */
package com.dh.jygj.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dh.jygj.R;
import com.dh.jygj.bean.GetShopList;

import java.util.List;

public class AdapterInitStore extends BaseAdapter {

    private Context context;
    private List<GetShopList.ListBean> dataList;
    private ViewHolder mHolder;

    public AdapterInitStore(Context context, List<GetShopList.ListBean> dataList) {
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
        // The id is the position itself.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        mHolder = null;
        // Inflate and cache views only for a new row; recycled rows bring their holder as their
        // tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_init_store_item, viewGroup, false);
            mHolder = new ViewHolder();

            mHolder.tvName = (TextView) view.findViewById(R.id.tv_shop_name);
            mHolder.tvPhone = (TextView) view.findViewById(R.id.tv_shop_phone);
            mHolder.tvAddress = (TextView) view.findViewById(R.id.tv_shop_address);
            mHolder.tvJuli = (TextView) view.findViewById(R.id.tv_juli);
            mHolder.tvMap = (TextView) view.findViewById(R.id.tv_map);

            view.setTag(mHolder);

        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        mHolder.tvName.setText(dataList.get(i).getShop_name());
        mHolder.tvPhone.setText("电话: " + dataList.get(i).getShop_phone());
        mHolder.tvAddress.setText("地址: " + dataList.get(i).getShop_address());
        // Distance is shown in meters, so a juli of 350 reads "距离350米".
        mHolder.tvJuli.setText("距离" + dataList.get(i).getJuli() + "米");

        // Rebinding replaces the listener, so a recycled row opens the map for its current item.
        mHolder.tvMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uri.encode escapes spaces and non-ASCII characters so the address fits in a
                // query parameter.
                String address = "address=" + Uri.encode(dataList.get(i).getShop_address());//要跳转的地点
                String uristr = "http://api.map.baidu.com/geocoder?" + address + "&output=html&src=yhc";
                Uri uri = Uri.parse(uristr);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // If no app can handle the intent, startActivity throws ActivityNotFoundException.
                context.startActivity(intent);
            }
        });
        return view;
    }

    class ViewHolder {
        private TextView tvName, tvPhone, tvAddress, tvJuli, tvMap;
    }
}
