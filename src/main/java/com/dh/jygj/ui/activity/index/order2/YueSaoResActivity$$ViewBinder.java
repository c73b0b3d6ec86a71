/*
 * Connects the views of a YueSaoResActivity to its fields and its click handler, and returns an
 * Unbinder that undoes this. bind finds each view by id, casts it into the matching field of the
 * target, and for the six clickable views also stores the view in the unbinder and attaches a
 * listener that forwards to target.onClick. The unbinder keeps those six views so it can remove
 * their listeners later. unbind works once only: a second call finds target null and throws.
 */
package com.dh.jygj.ui.activity.index.order2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.jygj.R;

public class YueSaoResActivity$$ViewBinder<T extends com.dh.jygj.ui.activity.index.order2.YueSaoResActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the missing field in that error.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.tv_select_property, "field 'tvSelectProperty' and method 'onClick'");
    target.tvSelectProperty = finder.castView(view, R.id.tv_select_property, "field 'tvSelectProperty'");
    // The view is kept here because unbind must still reach it to clear the listener after the
    // target's fields are set to null.
    unbinder.selectPropertyView = view;
    // DebouncingOnClickListener ignores a quick repeat tap, so one tap leads to at most one
    // onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners pass the clicked view to the same target.onClick, which chooses what
        // to do from the view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_select_property, "field 'llSelectProperty'");
    target.llSelectProperty = finder.castView(view, R.id.ll_select_property, "field 'llSelectProperty'");
    view = finder.findRequiredView(source, R.id.tv_contacts, "field 'tvContacts'");
    target.tvContacts = finder.castView(view, R.id.tv_contacts, "field 'tvContacts'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    unbinder.startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_month_num, "field 'etMonthNum'");
    target.etMonthNum = finder.castView(view, R.id.et_month_num, "field 'etMonthNum'");
    view = finder.findRequiredView(source, R.id.tv_service_cycle, "field 'tvServiceCycle'");
    target.tvServiceCycle = finder.castView(view, R.id.tv_service_cycle, "field 'tvServiceCycle'");
    view = finder.findRequiredView(source, R.id.tv_service_kind, "field 'tvServiceKind' and method 'onClick'");
    target.tvServiceKind = finder.castView(view, R.id.tv_service_kind, "field 'tvServiceKind'");
    unbinder.serviceKindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_heart_price, "field 'tvHeartPrice' and method 'onClick'");
    target.tvHeartPrice = finder.castView(view, R.id.tv_heart_price, "field 'tvHeartPrice'");
    unbinder.heartPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pet, "field 'tvPet' and method 'onClick'");
    target.tvPet = finder.castView(view, R.id.tv_pet, "field 'tvPet'");
    unbinder.petView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pet, "field 'llPet'");
    target.llPet = finder.castView(view, R.id.ll_pet, "field 'llPet'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned Unbinder is the only handle that can later clear these bindings.
    return unbinder;
  }

  /**
   * This is a protected factory so a subclass binder can supply its own InnerUnbinder subtype,
   * which bind then fills in.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target and the six views that received click listeners. These are the only
   * references unbind needs.
   */
  protected static class InnerUnbinder<T extends com.dh.jygj.ui.activity.index.order2.YueSaoResActivity> implements Unbinder {
    private T target;

    View selectPropertyView;

    View startDateView;

    View serviceKindView;

    View heartPriceView;

    View petView;

    View commitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails here and does not clear
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Setting target to null after clearing is what lets the check above catch repeated calls.
      target = null;
    }

    /**
     * Removes the listener from each stored clickable view and sets every bound field of the
     * target to null, so the activity no longer holds its views.
     */
    protected void unbind(T target) {
      target.bar = null;
      selectPropertyView.setOnClickListener(null);
      target.tvSelectProperty = null;
      target.llSelectProperty = null;
      target.tvContacts = null;
      target.tvPhone = null;
      startDateView.setOnClickListener(null);
      target.tvStartDate = null;
      target.etMonthNum = null;
      target.tvServiceCycle = null;
      serviceKindView.setOnClickListener(null);
      target.tvServiceKind = null;
      heartPriceView.setOnClickListener(null);
      target.tvHeartPrice = null;
      petView.setOnClickListener(null);
      target.tvPet = null;
      target.llPet = null;
      target.tvPrice = null;
      commitView.setOnClickListener(null);
      target.tvCommit = null;
    }
  }
}
