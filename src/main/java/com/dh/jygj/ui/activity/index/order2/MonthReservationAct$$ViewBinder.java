/*
 * Connects the reservation activity's fields to the views in its layout and sends taps on seven of
 * those views to the activity's single onClick method. bind looks up each view by id and casts it
 * to the field's type. For every clickable view it stores the view in an InnerUnbinder and
 * attaches a listener. The activity keeps the returned unbinder. Calling unbind once removes the
 * listeners and clears every field. Calling it a second time throws.
 */
package com.dh.jygj.ui.activity.index.order2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;

/**
 * T is the activity type, so bind can write the activity's package-private view fields and call
 * its onClick directly.
 */
public class MonthReservationAct$$ViewBinder<T extends MonthReservationAct>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be stored in
        // it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // A temporary that is reused for every lookup; after each assignment it holds the view
        // most recently found.
        View view;
        // findRequiredView fails with the given description if the id is missing from the source,
        // and castView then converts the view to the field's type.
        target.bar = finder
                .castView(view = finder.findRequiredView(source, R.id.bar, "field 'bar'"), R.id.bar,
                        "field 'bar'");
        // The view goes into the unbinder as well as into the target's field, because unbind has
        // to reach the view again to remove its click listener.
        unbinder.selectPropertyView = view = finder
                .findRequiredView(source, R.id.tv_select_property, "field 'tvSelectProperty' and " +
                        "method 'onClick'");
        target.tvSelectProperty = finder.castView(view, R.id.tv_select_property, "field " +
                "'tvSelectProperty'");
        // The debouncing listener filters out rapid repeated taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same method, which decides what to do by switching
                // on the tapped view's id.
                target.onClick(p0);
            }
        });
        // This container has no listener, so only the field is set and the unbinder keeps no copy
        // of it.
        target.llSelectProperty = finder
                .castView(view = finder.findRequiredView(source, R.id.ll_select_property, "field " +
                                "'llSelectProperty'"), R.id.ll_select_property,
                        "field 'llSelectProperty'");
        unbinder.startDateView = view = finder
                .findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method " +
                        "'onClick'");
        target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.serviceCycleView = view = finder
                .findRequiredView(source, R.id.tv_service_cycle, "field 'tvServiceCycle' and " +
                        "method 'onClick'");
        target.tvServiceCycle = finder.castView(view, R.id.tv_service_cycle, "field " +
                "'tvServiceCycle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.heartPriceView = view = finder
                .findRequiredView(source, R.id.tv_heart_price, "field 'tvHeartPrice' and method " +
                        "'onClick'");
        target.tvHeartPrice = finder.castView(view, R.id.tv_heart_price, "field 'tvHeartPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.serviceKindView = view = finder
                .findRequiredView(source, R.id.tv_service_kind, "field 'tvServiceKind' and method" +
                        " 'onClick'");
        target.tvServiceKind = finder.castView(view, R.id.tv_service_kind, "field 'tvServiceKind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.petView = view = finder
                .findRequiredView(source, R.id.tv_pet, "field 'tvPet' and method 'onClick'");
        target.tvPet = finder.castView(view, R.id.tv_pet, "field 'tvPet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llPet = finder
                .castView(view = finder.findRequiredView(source, R.id.ll_pet, "field 'llPet'"), R
                        .id.ll_pet, "field 'llPet'");
        // The commit button is wired the same way, and its tap is what starts the order submission
        // in the activity.
        unbinder.commitView = view = finder
                .findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // None of the last four fields gets a listener, so each is only looked up and cast.
        target.etMonthNum = finder
                .castView(view = finder.findRequiredView(source, R.id.et_month_num, "field " +
                                "'etMonthNum'"), R.id.et_month_num,
                        "field 'etMonthNum'");
        target.tvPrice = finder
                .castView(view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"),
                        R.id.tv_price, "field 'tvPrice'");
        target.tvContacts = finder
                .castView(view = finder.findRequiredView(source, R.id.tv_contacts, "field " +
                                "'tvContacts'"), R.id.tv_contacts,
                        "field 'tvContacts'");
        target.tvPhone = finder
                .castView(view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"),
                        R.id.tv_phone, "field 'tvPhone'");
        // The caller must keep this object and call unbind when the views go away, or the target
        // keeps its listeners and view references.
        return unbinder;
    }

    /**
     * An overridable factory, so a subclass can return an InnerUnbinder subclass with extra
     * cleanup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the seven views that carry listeners, which is exactly what unbind
     * needs to undo bind.
     */
    protected static class InnerUnbinder<T extends MonthReservationAct> implements Unbinder {
        View commitView;
        View heartPriceView;
        private T target;
        View selectPropertyView;
        View petView;
        View startDateView;
        View serviceKindView;
        View serviceCycleView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already cleared, so a second unbind call fails
            // instead of silently doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Cleanup runs while the target is still set, and the target is nulled only
                // afterwards, so the null check above reflects completed cleanup.
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Removes each listener before clearing the matching field. It relies on bind having
         * completed, because every stored view is dereferenced without a null check.
         */
        protected void unbind(T target) {
            target.bar = null;
            selectPropertyView.setOnClickListener(null);
            target.tvSelectProperty = null;
            target.llSelectProperty = null;
            startDateView.setOnClickListener(null);
            target.tvStartDate = null;
            serviceCycleView.setOnClickListener(null);
            target.tvServiceCycle = null;
            heartPriceView.setOnClickListener(null);
            target.tvHeartPrice = null;
            serviceKindView.setOnClickListener(null);
            target.tvServiceKind = null;
            petView.setOnClickListener(null);
            target.tvPet = null;
            target.llPet = null;
            commitView.setOnClickListener(null);
            target.tvCommit = null;
            target.etMonthNum = null;
            target.tvPrice = null;
            target.tvContacts = null;
            target.tvPhone = null;
        }
    }
}
