/*
 * Binds the views of a DisResDeepActivity layout to its fields through ButterKnife's Finder, and
 * sends clicks on seven of those views to the activity's single onClick method. bind looks up each
 * view by id and casts it into the matching field. For the clickable views it also stores the view
 * in an InnerUnbinder and attaches a listener. The returned unbinder holds the target and those
 * seven views. Its unbind nulls every bound field and removes the listeners, and it may be called
 * only once.
 */
package com.dh.jygj.ui.activity.index.order3;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.jygj.R;

public class DisResDeepActivity$$ViewBinder<T extends DisResDeepActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found. createUnbinder is protected so a subclass binder can supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not found in source, and the quoted description names
    // the field in that error. A layout missing any of these ids therefore stops binding at the
    // first missing one.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.tv_select_property, "field 'tvSelectProperty'");
    target.tvSelectProperty = finder.castView(view, R.id.tv_select_property, "field 'tvSelectProperty'");
    view = finder.findRequiredView(source, R.id.ll_select_property, "field 'llSelectProperty' and method 'onClick'");
    target.llSelectProperty = finder.castView(view, R.id.ll_select_property, "field 'llSelectProperty'");
    // The raw view is kept on the unbinder only so unbind can remove its click listener later. The
    // same pattern repeats for the other six clickable views.
    unbinder.llSelectPropertyView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one has been
    // delivered, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target.onClick with the clicked view, so the activity
        // has to tell the sources apart by that view's id.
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
    // Here the commit text view itself is the click target, rather than a wrapping layout as with
    // the other clickable rows.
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
    view = finder.findRequiredView(source, R.id.tv_contacts, "field 'tvContacts'");
    target.tvContacts = finder.castView(view, R.id.tv_contacts, "field 'tvContacts'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // The caller must keep this unbinder, because it is the only object able to release these
    // references and listeners.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DisResDeepActivity> implements Unbinder {
    /**
     * The target is non-null from construction until the first unbind, and null afterwards marks
     * the bindings as cleared.
     */
    private T target;

    /**
     * The seven click views are assigned during bind and read only in unbind(T) to clear their
     * listeners.
     */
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
      // Unbinding works only once, because target is set to null below, so a second call throws
      // instead of touching a detached activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This method is protected so a subclass unbinder can clear extra bindings. Nulling the fields
     * drops the activity's references to the views. Clearing each listener releases the anonymous
     * listener, which holds target.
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
      target.tvContacts = null;
      target.tvPhone = null;
    }
  }
}
