// Stand-in for com.shizhefei's Indicator (library not served): a row of tab views fed by an adapter,
// one of them current. Only what IndicatorViewPager needs; FixedIndicatorView implements it.
package com.shizhefei.view.indicator;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface Indicator {

    /** Lays out one tab view per adapter item and follows the adapter's changes. */
    void setAdapter(IndicatorAdapter adapter);

    /** Marks the tab at item as the current one (selected). */
    void setCurrentItem(int item);

    /** Told when the user taps a tab. */
    void setOnItemSelectListener(OnItemSelectedListener listener);

    interface OnItemSelectedListener {
        void onItemSelected(int select);
    }

    abstract class IndicatorAdapter {
        private final DataSetObservable observable = new DataSetObservable();

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        public void registerDataSetObserver(DataSetObserver observer) {
            observable.registerObserver(observer);
        }

        public void unregisterDataSetObserver(DataSetObserver observer) {
            observable.unregisterObserver(observer);
        }

        /** Has every indicator showing this adapter ask for its tab views again. */
        public void notifyDataSetChanged() {
            observable.notifyChanged();
        }
    }
}
