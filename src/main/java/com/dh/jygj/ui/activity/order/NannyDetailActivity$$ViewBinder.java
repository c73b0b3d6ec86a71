/*
 * Connects a NannyDetailActivity's fields to the views in its layout by id and returns an unbinder
 * that nulls those fields. bind performs a required lookup and a cast for each field in turn and
 * attaches no listeners. The returned unbinder keeps the target until unbind runs once, and a
 * second call throws IllegalStateException.
 */
package com.dh.jygj.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class NannyDetailActivity$$ViewBinder<T extends NannyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // No views are stored in this unbinder, because nothing here needs a listener removed later.
    NannyDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    // castView places the found view in the SimpleDraweeView-typed field, so the layout's view at
    // this id must be of that type.
    view = finder.findRequiredView(source, R.id.iv_nanny_icon, "field 'ivNannyIcon'");
    target.ivNannyIcon = finder.castView(view, R.id.iv_nanny_icon, "field 'ivNannyIcon'");
    view = finder.findRequiredView(source, R.id.tv_nanny_name, "field 'tvNannyName'");
    target.tvNannyName = finder.castView(view, R.id.tv_nanny_name, "field 'tvNannyName'");
    view = finder.findRequiredView(source, R.id.tv_nanny_store, "field 'tvNannyStore'");
    target.tvNannyStore = finder.castView(view, R.id.tv_nanny_store, "field 'tvNannyStore'");
    // The five stars are bound only as fields here. The activity shows or hides them later and
    // never handles taps on them.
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
    view = finder.findRequiredView(source, R.id.tv_nanny_home, "field 'tvNannyHome'");
    target.tvNannyHome = finder.castView(view, R.id.tv_nanny_home, "field 'tvNannyHome'");
    view = finder.findRequiredView(source, R.id.tv_nanny_year, "field 'tvNannyYear'");
    target.tvNannyYear = finder.castView(view, R.id.tv_nanny_year, "field 'tvNannyYear'");
    view = finder.findRequiredView(source, R.id.tv_nanny_introduce, "field 'tvNannyIntroduce'");
    target.tvNannyIntroduce = finder.castView(view, R.id.tv_nanny_introduce, "field 'tvNannyIntroduce'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NannyDetailActivity> implements Unbinder {
    /**
     * A null target marks bindings that were already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind after the target was released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only field references are dropped, because no listeners were attached in bind.
     */
    protected void unbind(T target) {
      target.bar = null;
      target.ivNannyIcon = null;
      target.tvNannyName = null;
      target.tvNannyStore = null;
      target.ivStar1 = null;
      target.ivStar2 = null;
      target.ivStar3 = null;
      target.ivStar4 = null;
      target.ivStar5 = null;
      target.tvNannyHome = null;
      target.tvNannyYear = null;
      target.tvNannyIntroduce = null;
    }
  }
}
