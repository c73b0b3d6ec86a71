/*
 * Binds home-page service entries (name, description and image) into list rows. ArrayAdapter
 * supplies the count and items from the list given to the constructor. getView inflates
 * adapter_index only when no recycled row is offered and caches its views in a ViewHolderIndex
 * kept as the row's tag.
 */
package com.dh.jygj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dh.jygj.R;
import com.dh.jygj.bean.GetIndexService;

import java.util.List;

/**
 * 首页listview适配器
 */
public class AdapterIndex extends ArrayAdapter<GetIndexService> {

    /**
     * The same list passed to the superclass, read here by position inside getView.
     */
    private List<GetIndexService> list;
    private Context context;
    private ViewHolderIndex mViewHolderIndex;

    public AdapterIndex(Context context, List<GetIndexService> objects) {
        super(context, R.layout.adapter_index, objects);
        this.context = context;
        this.list = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        mViewHolderIndex = null;


        // Only a fresh row needs inflating and a new holder; a recycled one already carries its
        // holder as its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_index, parent, false);

            mViewHolderIndex = new ViewHolderIndex(convertView);

            convertView.setTag(mViewHolderIndex);

        } else {
            mViewHolderIndex = (ViewHolderIndex) convertView.getTag();
        }

        mViewHolderIndex.tv_name.setText(list.get(position).getName());
        mViewHolderIndex.tv_content.setText(list.get(position).getContent());
        // getImgRes is used directly as a drawable resource id.
        mViewHolderIndex.iv_img.setImageResource(list.get(position).getImgRes());

        return convertView;
    }

    class ViewHolderIndex {
        private TextView tv_name;
        private TextView tv_content;
        private ImageView iv_img;
        private LinearLayout ll_click;

        /**
         * Looks each child view up once per inflated row, so rebinding costs no further lookups.
         */
        public ViewHolderIndex(View itemView) {
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            ll_click = (LinearLayout) itemView.findViewById(R.id.ll_click);
        }
    }

}
