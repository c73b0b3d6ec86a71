/*
 * Binds the detail activity's views by resource id, wires up the comment link's click, and later
 * undoes that binding. bind looks up each required view in source, casts it into the matching
 * field on the target, and records the clickable view on an InnerUnbinder. It then returns that
 * unbinder. Calling unbind on it nulls every field bind set and detaches the click listener. A
 * second call throws, so each bind pairs with exactly one successful unbind.
 */
package com.dh.jygj.ui.activity.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.jygj.R;

/**
 * Generic over subclasses of the activity, so the same field assignments apply to any of them.
 */
public class ReceiverServiceDetailActivity$$ViewBinder<T extends ReceiverServiceDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so the clickable view can be recorded on it during the lookups
    // below.
    ReceiverServiceDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from source, and the description string names the
    // field in that error; castView then converts to the field's declared type. Every pair below
    // follows this pattern.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_comment_null, "field 'tvCommentNull'");
    target.tvCommentNull = finder.castView(view, R.id.tv_comment_null, "field 'tvCommentNull'");
    view = finder.findRequiredView(source, R.id.iv_star1, "field 'ivStar1'");
    target.ivStar1 = finder.castView(view, R.id.iv_star1, "field 'ivStar1'");
    view = finder.findRequiredView(source, R.id.iv_star2, "field 'ivStar2'");
    target.ivStar2 = finder.castView(view, R.id.iv_star2, "field 'ivStar2'");
    view = finder.findRequiredView(source, R.id.iv_star3, "field 'ivStar3'");
    target.ivStar3 = finder.castView(view, R.id.iv_star3, "field 'ivStar3'");
    view = finder.findRequiredView(source, R.id.iv_star4, "field 'ivStar4'");
    target.ivStar4 = finder.castView(view, R.id.iv_star4, "field 'ivStar4'");
    view = finder.findRequiredView(source, R.id.iv_star5, "field 'ivStar5'");
    target.ivStar5 = finder.castView(view, R.id.iv_star5, "field 'ivStar5'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_hour, "field 'tvHour'");
    target.tvHour = finder.castView(view, R.id.tv_hour, "field 'tvHour'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_train_name, "field 'tvTrainName'");
    target.tvTrainName = finder.castView(view, R.id.tv_train_name, "field 'tvTrainName'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType'");
    target.tvServiceType = finder.castView(view, R.id.tv_service_type, "field 'tvServiceType'");
    view = finder.findRequiredView(source, R.id.tv_service_kind, "field 'tvServiceKind'");
    target.tvServiceKind = finder.castView(view, R.id.tv_service_kind, "field 'tvServiceKind'");
    view = finder.findRequiredView(source, R.id.tv_backup, "field 'tvBackup'");
    target.tvBackup = finder.castView(view, R.id.tv_backup, "field 'tvBackup'");
    view = finder.findRequiredView(source, R.id.lvi_order_service_list, "field 'lviList'");
    target.lviList = finder.castView(view, R.id.lvi_order_service_list, "field 'lviList'");
    // This view backs both a field and the activity's click handler, so its description mentions
    // both.
    view = finder.findRequiredView(source, R.id.tv_goto_comment, "field 'tvGotoComment' and method 'onClick'");
    target.tvGotoComment = finder.castView(view, R.id.tv_goto_comment, "field 'tvGotoComment'");
    // Stored on the unbinder so unbind can detach the listener from this exact view without
    // reading target's field.
    unbinder.tvGotoCommentView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so one tap opens
    // one comment screen; it forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_total_pay, "field 'llTotalPay'");
    target.llTotalPay = finder.castView(view, R.id.ll_total_pay, "field 'llTotalPay'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs; a null target afterward marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends ReceiverServiceDetailActivity> implements Unbinder {
    private T target;

    /**
     * Package-visible so bind can assign it directly.
     */
    View tvGotoCommentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields are reset, so the unbinder no longer holds the activity.
      target = null;
    }

    protected void unbind(T target) {
      target.bar = null;
      target.tvStatus = null;
      target.tvCommentNull = null;
      target.ivStar1 = null;
      target.ivStar2 = null;
      target.ivStar3 = null;
      target.ivStar4 = null;
      target.ivStar5 = null;
      target.tvName = null;
      target.tvPhone = null;
      target.tvAddress = null;
      target.tvDate = null;
      target.tvTime = null;
      target.tvHour = null;
      target.tvPrice = null;
      target.tvTrainName = null;
      target.tvShopName = null;
      target.tvServiceType = null;
      target.tvServiceKind = null;
      target.tvBackup = null;
      target.lviList = null;
      // The listener is removed before the field is nulled, so the view stops calling back into
      // the activity.
      tvGotoCommentView.setOnClickListener(null);
      target.tvGotoComment = null;
      target.llTotalPay = null;
    }
  }
}
