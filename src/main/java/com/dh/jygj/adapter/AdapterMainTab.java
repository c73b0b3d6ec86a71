/*
 * Feeds a tabbed indicator pager, giving each tab a label and icon view and each page a prebuilt
 * LazyFragment. Three parallel arrays are indexed by the same position. getCount follows the label
 * array, so the icon and fragment arrays need at least that many entries or indexing throws.
 * setTabIcon swaps the icon array and notifies the adapter.
 */
package com.dh.jygj.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dh.jygj.R;
import com.shizhefei.fragment.LazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * 主页ViewPagerIndicator适配器
 */
public class AdapterMainTab extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private String[] tabText;
    private int[] tabIcon;
    private LazyFragment[] tabFrg;
    private Context context;
    private ViewHolder viewHolder;

    public AdapterMainTab(FragmentManager fragmentManager, Context context, String[] tabText, int[] tabIcon, LazyFragment[] tabFrg) {
        super(fragmentManager);
        this.tabText = tabText;
        this.tabIcon = tabIcon;
        this.tabFrg = tabFrg;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Tab count comes from the label array alone.
        return tabText.length;
    }

    @Override
    public View getViewForTab(int i, View view, ViewGroup viewGroup) {

        viewHolder = null;
        // A new tab view is inflated with its holder; a recycled one reuses the holder in its tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_tab_item, viewGroup, false);
            viewHolder = new ViewHolder();

            viewHolder.tv = (TextView) view.findViewById(R.id.tv_tab);
            viewHolder.iv = (ImageView) view.findViewById(R.id.iv_tab);

            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tv.setText(tabText[i]);
        viewHolder.iv.setImageResource(tabIcon[i]);

        return view;
    }

    @Override
    public Fragment getFragmentForPage(int i) {
        // Returns the prebuilt instance each time rather than creating a new fragment.
        return tabFrg[i];
    }


    /**
     * Replaces only the icons, with labels and fragments kept, then notifies observers so tabs
     * bind again from the new array.
     */
    public void setTabIcon(int[] tabIcon) {
        this.tabIcon = tabIcon;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv;
        private ImageView iv;
    }

}
