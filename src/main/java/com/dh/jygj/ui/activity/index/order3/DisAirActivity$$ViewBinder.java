/*
 * Connects the DisAirActivity screen's layout views to its fields and click handling, then undoes
 * that wiring on request, using ButterKnife's Finder and Unbinder types. bind looks up each view
 * by resource id, casts it into the matching field of the target, and gives seven row and button
 * views a debounced listener that forwards to target.onClick. It records those seven views in an
 * InnerUnbinder, which is returned to the caller. A later single call to unbind detaches the
 * listeners and nulls every field that bind assigned.
 */
package com.dh.jygj.ui.activity.index.order3;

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

public class DisAirActivity$$ViewBinder<T extends DisAirActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookups so that each clickable view can be stored on it
    // as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that error. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.tv_select_property, "field 'tvSelectProperty'");
    target.tvSelectProperty = finder.castView(view, R.id.tv_select_property, "field 'tvSelectProperty'");
    // The description names both the field and onClick because this view also gets a listener, so
    // a missing view is reported against both.
    view = finder.findRequiredView(source, R.id.ll_select_property, "field 'llSelectProperty' and method 'onClick'");
    target.llSelectProperty = finder.castView(view, R.id.ll_select_property, "field 'llSelectProperty'");
    // The raw view is kept on the unbinder so its listener can still be removed after the target's
    // field has been nulled.
    unbinder.llSelectPropertyView = view;
    // Every clickable view forwards to the same target.onClick, so that method has to tell the
    // sources apart by the view it receives. The debouncing base class drops rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view = finder.findRequiredView(source, R.id.ll_start_date, "field 'llStartDate' and method 'onClick'");
    target.llStartDate = finder.castView(view, R.id.ll_start_date, "field 'llStartDate'");
    unbinder.llStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onClick'");
    target.llStartTime = finder.castView(view, R.id.ll_start_time, "field 'llStartTime'");
    unbinder.llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onClick'");
    target.llEndTime = finder.castView(view, R.id.ll_end_time, "field 'llEndTime'");
    unbinder.llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvHour is only a display field and gets no listener.
    view = finder.findRequiredView(source, R.id.tv_hour, "field 'tvHour'");
    target.tvHour = finder.castView(view, R.id.tv_hour, "field 'tvHour'");
    view = finder.findRequiredView(source, R.id.tv_pet, "field 'tvPet'");
    target.tvPet = finder.castView(view, R.id.tv_pet, "field 'tvPet'");
    view = finder.findRequiredView(source, R.id.ll_pet, "field 'llPet' and method 'onClick'");
    target.llPet = finder.castView(view, R.id.ll_pet, "field 'llPet'");
    unbinder.llPetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service_kind, "field 'llServiceKind' and method 'onClick'");
    target.llServiceKind = finder.castView(view, R.id.ll_service_kind, "field 'llServiceKind'");
    unbinder.llServiceKindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCommit is the only TextView with a listener, and it is bound the same way as the clickable
    // rows.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    unbinder.tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_service_kind, "field 'tvServiceKind'");
    target.tvServiceKind = finder.castView(view, R.id.tv_service_kind, "field 'tvServiceKind'");
    // etAirNum and etBackup are input fields. llAirNum is bound as a field but gets no listener.
    view = finder.findRequiredView(source, R.id.et_air_num, "field 'etAirNum'");
    target.etAirNum = finder.castView(view, R.id.et_air_num, "field 'etAirNum'");
    view = finder.findRequiredView(source, R.id.ll_air_num, "field 'llAirNum'");
    target.llAirNum = finder.castView(view, R.id.ll_air_num, "field 'llAirNum'");
    view = finder.findRequiredView(source, R.id.et_backup, "field 'etBackup'");
    target.etBackup = finder.castView(view, R.id.et_backup, "field 'etBackup'");
    view = finder.findRequiredView(source, R.id.tv_contacts, "field 'tvContacts'");
    target.tvContacts = finder.castView(view, R.id.tv_contacts, "field 'tvContacts'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // The caller must keep this unbinder and call unbind once when the views should be released.
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can return its own InnerUnbinder that overrides
   * unbind(T) to clear extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * It holds the target plus the seven views that received listeners, and these are exactly the
   * ones whose listeners unbind clears.
   */
  protected static class InnerUnbinder<T extends DisAirActivity> implements Unbinder {
    private T target;

    View llSelectPropertyView;

    View llStartDateView;

    View llStartTimeView;

    View llEndTimeView;

    View llPetView;

    View llServiceKindView;

    View tvCommitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind call throws
      // instead of dereferencing nulls.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target reference is dropped only after the per-field clearing has finished.
      target = null;
    }

    /**
     * Each stored view has its listener removed before the matching target field is nulled. All
     * seven stored views are dereferenced here, so this assumes bind finished normally.
     */
    protected void unbind(T target) {
      target.bar = null;
      target.tvSelectProperty = null;
      llSelectPropertyView.setOnClickListener(null);
      target.llSelectProperty = null;
      target.tvStartDate = null;
      llStartDateView.setOnClickListener(null);
      target.llStartDate = null;
      target.tvStartTime = null;
      llStartTimeView.setOnClickListener(null);
      target.llStartTime = null;
      target.tvEndTime = null;
      llEndTimeView.setOnClickListener(null);
      target.llEndTime = null;
      target.tvHour = null;
      target.tvPet = null;
      llPetView.setOnClickListener(null);
      target.llPet = null;
      llServiceKindView.setOnClickListener(null);
      target.llServiceKind = null;
      tvCommitView.setOnClickListener(null);
      target.tvCommit = null;
      target.tvPrice = null;
      target.tvServiceKind = null;
      target.etAirNum = null;
      target.llAirNum = null;
      target.etBackup = null;
      target.tvContacts = null;
      // tvPhone is the last field cleared, which matches the last view looked up in bind.
      target.tvPhone = null;
    }
  }
}
