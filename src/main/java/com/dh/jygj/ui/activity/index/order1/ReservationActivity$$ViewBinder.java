/*
 * Binds the booking activity's view fields to its layout and routes its click handling to one
 * shared method. bind looks up each required view by resource id on the source and casts it into
 * the matching field of the target. For the five clickable views it also attaches a listener that
 * forwards to target.onClick, and it records those views on an InnerUnbinder. The unbinder it
 * returns later nulls every field and detaches those listeners, and it can be used only once.
 */
package com.dh.jygj.ui.activity.index.order1;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.cheesestrip.Widget.ListViewInScrollView;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;

public class ReservationActivity$$ViewBinder<T extends ReservationActivity> implements ViewBinder<T> {
  /**
   * Each required lookup fails with the quoted field description when the id is absent from the
   * source. So a layout that drops one of these ids fails at bind time instead of leaving a null
   * field behind.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it while binding
    // proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.tv_select_property, "field 'tvSelectProperty'");
    target.tvSelectProperty = finder.castView(view, R.id.tv_select_property, "field 'tvSelectProperty'");
    view = finder.findRequiredView(source, R.id.ll_select_property, "field 'llSelectProperty' and method 'onClick'");
    target.llSelectProperty = finder.castView(view, R.id.ll_select_property, "field 'llSelectProperty'");
    // The view is stored on the unbinder so that unbind can remove the listener from this exact
    // view after the target's fields are reset.
    unbinder.llSelectPropertyView = view;
    // All five listeners forward to the same target.onClick, which tells them apart by view id.
    // The debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    unbinder.tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pet, "field 'mTvPet'");
    target.mTvPet = finder.castView(view, R.id.tv_pet, "field 'mTvPet'");
    view = finder.findRequiredView(source, R.id.ll_pet, "field 'mLlPet' and method 'onClick'");
    target.mLlPet = finder.castView(view, R.id.ll_pet, "field 'mLlPet'");
    unbinder.llPetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_need, "field 'tvAddNeed' and method 'onClick'");
    target.tvAddNeed = finder.castView(view, R.id.tv_add_need, "field 'tvAddNeed'");
    unbinder.tvAddNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the field is bound here; the activity attaches this list's item click and long-click
    // listeners itself.
    view = finder.findRequiredView(source, R.id.lvi_order_list, "field 'lviOrderList'");
    target.lviOrderList = finder.castView(view, R.id.lvi_order_list, "field 'lviOrderList'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'mCommit' and method 'onClick'");
    target.mCommit = finder.castView(view, R.id.tv_commit, "field 'mCommit'");
    unbinder.tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.et_month_num, "field 'etMonthNum'");
    target.etMonthNum = finder.castView(view, R.id.et_month_num, "field 'etMonthNum'");
    view = finder.findRequiredView(source, R.id.tv_contacts, "field 'tvContacts'");
    target.tvContacts = finder.castView(view, R.id.tv_contacts, "field 'tvContacts'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the listener-bearing views from bind until unbind.
   */
  protected static class InnerUnbinder<T extends ReservationActivity> implements Unbinder {
    View llSelectPropertyView;

    View tvStartDateView;

    View llPetView;

    View tvAddNeedView;

    View tvCommitView;

    /**
     * Nulled after the first unbind, which is how a repeated call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind on the same instance throws instead of touching an already-cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets every bound field on the target to null and removes the five click listeners, so
     * those views no longer hold listeners that reach the activity. The listeners are removed
     * through the stored views, not through the target fields being nulled here.
     */
    protected void unbind(T target) {
      target.bar = null;
      target.tvSelectProperty = null;
      llSelectPropertyView.setOnClickListener(null);
      target.llSelectProperty = null;
      tvStartDateView.setOnClickListener(null);
      target.tvStartDate = null;
      target.mTvPet = null;
      llPetView.setOnClickListener(null);
      target.mLlPet = null;
      tvAddNeedView.setOnClickListener(null);
      target.tvAddNeed = null;
      target.lviOrderList = null;
      tvCommitView.setOnClickListener(null);
      target.mCommit = null;
      target.tvPrice = null;
      target.etMonthNum = null;
      target.tvContacts = null;
      target.tvPhone = null;
    }
  }
}
