/*
 * Puts MyWalletActivity's seven views into its fields by id, and returns an unbinder that clears
 * them. The seven are the title bar, four text views, the charge button and the pull-to-refresh
 * container. bind looks up each id in the source with findRequiredView and casts the view to the
 * field's type through castView. It then returns the InnerUnbinder created by createUnbinder. That
 * unbinder keeps the target only until unbind, nulls the same seven fields in unbind(T), and then
 * drops its reference.
 */
package com.dh.jygj.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.Widget.pullview.AbPullToRefreshView;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView throw a message naming the field, instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_all_hour, "field 'tvAllHour'");
    target.tvAllHour = finder.castView(view, R.id.tv_all_hour, "field 'tvAllHour'");
    view = finder.findRequiredView(source, R.id.tv_all_out, "field 'tvAllOut'");
    target.tvAllOut = finder.castView(view, R.id.tv_all_out, "field 'tvAllOut'");
    view = finder.findRequiredView(source, R.id.tv_all_pay, "field 'tvAllPay'");
    target.tvAllPay = finder.castView(view, R.id.tv_all_pay, "field 'tvAllPay'");
    view = finder.findRequiredView(source, R.id.ll_charge_btn, "field 'llChargeBtn'");
    target.llChargeBtn = finder.castView(view, R.id.ll_charge_btn, "field 'llChargeBtn'");
    view = finder.findRequiredView(source, R.id.pulltorefresh, "field 'pulltorefresh'");
    target.pulltorefresh = finder.castView(view, R.id.pulltorefresh, "field 'pulltorefresh'");
    return unbinder;
  }

  /**
   * This is protected so that a subclass binder can return an unbinder that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyWalletActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call sets target to null, so any later call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must list every field that bind assigns. A field set in bind but left out here would
     * keep its view after unbind.
     */
    protected void unbind(T target) {
      target.bar = null;
      target.tvBalance = null;
      target.tvAllHour = null;
      target.tvAllOut = null;
      target.tvAllPay = null;
      target.llChargeBtn = null;
      target.pulltorefresh = null;
    }
  }
}
