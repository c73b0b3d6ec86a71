/*
 * Connects a MonthBaiBanActivity to its layout. bind looks up each required view by resource id
 * and casts it into the matching activity field. It gives the seven clickable views a debounced
 * listener that forwards to the activity's single onClick. It returns an InnerUnbinder that keeps
 * those seven views so their listeners can be detached later. Calling unbind once nulls every
 * bound field and removes the listeners; a second call fails.
 */
package com.dh.jygj.ui.activity.index.order2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.jygj.R;

public class MonthBaiBanActivity$$ViewBinder<T extends MonthBaiBanActivity> implements ViewBinder<T> {
    /**
     * Assignments run in layout order, and source is the object the Finder searches. The first
     * missing or mistyped view stops binding with an exception, so every field after it stays
     * unset.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so each clickable view can be recorded on it as soon as that view is
        // bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted description only feeds the error message when the id cannot be found; it has
        // no effect on a successful lookup.
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        target.bar = finder.castView(view, R.id.bar, "field 'bar'");
        view = finder.findRequiredView(source, R.id.tv_select_property, "field 'tvSelectProperty' and method 'onClick'");
        target.tvSelectProperty = finder.castView(view, R.id.tv_select_property, "field 'tvSelectProperty'");
        // Kept on the unbinder so unbind can detach the listener from this exact view, whatever
        // the activity field holds by then.
        unbinder.tvSelectPropertyView = view;
        // The debouncing base class ignores any click, on this or another debounced view, until a
        // runnable it posts after the previous click has run. A fast double tap therefore reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              // Every listener passes the clicked view through, so onClick tells the seven sources
              // apart only by view id.
              target.onClick(p0);
            }
        });
        // Views with no click handler are only found and cast; nothing is stored on the unbinder
        // for them.
        view = finder.findRequiredView(source, R.id.ll_select_property, "field 'llSelectProperty'");
        target.llSelectProperty = finder.castView(view, R.id.ll_select_property, "field 'llSelectProperty'");
        view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
        target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
        unbinder.tvStartDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_service_cycle, "field 'tvServiceCycle' and method 'onClick'");
        target.tvServiceCycle = finder.castView(view, R.id.tv_service_cycle, "field 'tvServiceCycle'");
        unbinder.tvServiceCycleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_heart_price, "field 'tvHeartPrice' and method 'onClick'");
        target.tvHeartPrice = finder.castView(view, R.id.tv_heart_price, "field 'tvHeartPrice'");
        unbinder.tvHeartPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_service_kind, "field 'tvServiceKind' and method 'onClick'");
        target.tvServiceKind = finder.castView(view, R.id.tv_service_kind, "field 'tvServiceKind'");
        unbinder.tvServiceKindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pet, "field 'tvPet' and method 'onClick'");
        target.tvPet = finder.castView(view, R.id.tv_pet, "field 'tvPet'");
        unbinder.tvPetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_pet, "field 'llPet'");
        target.llPet = finder.castView(view, R.id.ll_pet, "field 'llPet'");
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
        unbinder.tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_month_num, "field 'etMonthNum'");
        target.etMonthNum = finder.castView(view, R.id.et_month_num, "field 'etMonthNum'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_contacts, "field 'tvContacts'");
        target.tvContacts = finder.castView(view, R.id.tv_contacts, "field 'tvContacts'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        return unbinder;
    }

    /**
     * Protected hook, so a subclass binder can return its own unbinder that clears extra fields
     * through the protected unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbinding, plus the seven views that carry click listeners.
     */
    protected static class InnerUnbinder<T extends MonthBaiBanActivity> implements Unbinder {
        private T target;

        View tvSelectPropertyView;

        View tvStartDateView;

        View tvServiceCycleView;

        View tvHeartPriceView;

        View tvServiceKindView;

        View tvPetView;

        View tvCommitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so the one-shot guard cannot be skipped. Clearing happens in unbind(T), then
         * target is nulled, so a second call throws IllegalStateException.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Each listener is set to null on the saved view before the matching field is cleared; the
         * saved View fields themselves are left as they are.
         */
        protected void unbind(T target) {
            target.bar = null;
            tvSelectPropertyView.setOnClickListener(null);
            target.tvSelectProperty = null;
            target.llSelectProperty = null;
            tvStartDateView.setOnClickListener(null);
            target.tvStartDate = null;
            tvServiceCycleView.setOnClickListener(null);
            target.tvServiceCycle = null;
            tvHeartPriceView.setOnClickListener(null);
            target.tvHeartPrice = null;
            tvServiceKindView.setOnClickListener(null);
            target.tvServiceKind = null;
            tvPetView.setOnClickListener(null);
            target.tvPet = null;
            target.llPet = null;
            tvCommitView.setOnClickListener(null);
            target.tvCommit = null;
            target.etMonthNum = null;
            target.tvPrice = null;
            target.tvContacts = null;
            target.tvPhone = null;
        }
    }
}
