/*
 * Binds the order-detail screen's view fields to views found by id and clears them again on
 * request. bind looks up each required view in the source, casts it to the field's type and stores
 * it on the target, then returns the unbinder made by createUnbinder. That unbinder's unbind nulls
 * the same fields, so it runs after a successful bind and only once per bind.
 */
package com.dh.jygj.ui.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.cheesestrip.Widget.ListViewInScrollView;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.dh.jygj.Widget.pullview.AbPullToRefreshView;

/**
 * The type parameter lets subclasses of the activity reuse these bindings; every field written
 * here has to stay non-private in ReceiverOrderDetail.
 */
public class ReceiverOrderDetail$$ViewBinder<T extends ReceiverOrderDetail> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first but only handed back after every field is set, so if a lookup
    // throws, the caller gets no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that error; castView then fails if the view is not of the field's declared type.
    // The same lookup-then-cast pair repeats for each field below.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'");
    target.tvCustomerPhone = finder.castView(view, R.id.tv_customer_phone, "field 'tvCustomerPhone'");
    view = finder.findRequiredView(source, R.id.tv_house_address, "field 'tvHouseAddress'");
    target.tvHouseAddress = finder.castView(view, R.id.tv_house_address, "field 'tvHouseAddress'");
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'");
    target.tvOrderType = finder.castView(view, R.id.tv_order_type, "field 'tvOrderType'");
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType'");
    target.tvServiceType = finder.castView(view, R.id.tv_service_type, "field 'tvServiceType'");
    view = finder.findRequiredView(source, R.id.tv_service_kind, "field 'tvServiceKind'");
    target.tvServiceKind = finder.castView(view, R.id.tv_service_kind, "field 'tvServiceKind'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view = finder.findRequiredView(source, R.id.tv_train_name, "field 'tvTrainName'");
    target.tvTrainName = finder.castView(view, R.id.tv_train_name, "field 'tvTrainName'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_backup, "field 'tvBackup'");
    target.tvBackup = finder.castView(view, R.id.tv_backup, "field 'tvBackup'");
    view = finder.findRequiredView(source, R.id.tv_mission_count, "field 'tvMissionCount'");
    target.tvMissionCount = finder.castView(view, R.id.tv_mission_count, "field 'tvMissionCount'");
    view = finder.findRequiredView(source, R.id.ll_mission_count, "field 'llMissionCount'");
    target.llMissionCount = finder.castView(view, R.id.ll_mission_count, "field 'llMissionCount'");
    view = finder.findRequiredView(source, R.id.lvi_order_detail_list, "field 'lviList'");
    target.lviList = finder.castView(view, R.id.lvi_order_detail_list, "field 'lviList'");
    view = finder.findRequiredView(source, R.id.pulltorefresh, "field 'pulltorefresh'");
    target.pulltorefresh = finder.castView(view, R.id.pulltorefresh, "field 'pulltorefresh'");
    view = finder.findRequiredView(source, R.id.ll_service_kind, "field 'llServiceKind'");
    target.llServiceKind = finder.castView(view, R.id.ll_service_kind, "field 'llServiceKind'");
    // The caller keeps this unbinder and calls unbind when the views go away.
    return unbinder;
  }

  /**
   * Overridable hook so a subclass can return its own InnerUnbinder, for example one that also
   * clears extra fields it binds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ReceiverOrderDetail> implements Unbinder {
    /**
     * Held only until unbind runs; null marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind on the same unbinder throws here instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference keeps this unbinder from holding on to the activity after its views
      // are released.
      target = null;
    }

    /**
     * Clears exactly the fields that bind sets; a field added to bind needs a matching line here
     * or it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.bar = null;
      target.tvOrderStatus = null;
      target.tvCustomerName = null;
      target.tvCustomerPhone = null;
      target.tvHouseAddress = null;
      target.tvOrderType = null;
      target.tvServiceType = null;
      target.tvServiceKind = null;
      target.tvStartDate = null;
      target.tvEndDate = null;
      target.tvTrainName = null;
      target.tvShopName = null;
      target.tvBackup = null;
      target.tvMissionCount = null;
      target.llMissionCount = null;
      target.lviList = null;
      target.pulltorefresh = null;
      target.llServiceKind = null;
    }
  }
}
