/*
 * Connects ServiceDetailActivity's views for ButterKnife. bind looks up the title bar, the
 * reservation layout and the web view by id, casts them into the target's fields, and gives the
 * reservation layout a debounced click listener that forwards to target.onClick. The returned
 * InnerUnbinder keeps the reservation view so that unbind can later detach that listener and null
 * the three fields.
 */
package com.dh.jygj.ui.activity.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.jygj.R;

public class ServiceDetailActivity$$ViewBinder<T extends ServiceDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ServiceDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id, so the layout must contain all three ids; the
    // message text names the field that was being bound.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.ll_service_detail_reservation, "field 'llReservation' and method 'onClick'");
    target.llReservation = finder.castView(view, R.id.ll_service_detail_reservation, "field 'llReservation'");
    // Kept on the unbinder so the listener can be removed in unbind even after
    // target.llReservation has been set to null.
    unbinder.llReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wv_web, "field 'wvWeb'");
    target.wvWeb = finder.castView(view, R.id.wv_web, "field 'wvWeb'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ServiceDetailActivity> implements Unbinder {
    private T target;

    View llReservationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching a
      // cleared activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.bar = null;
      // The listener is cleared through the saved view, so the activity's field is no longer
      // needed here.
      llReservationView.setOnClickListener(null);
      target.llReservation = null;
      target.wvWeb = null;
    }
  }
}
