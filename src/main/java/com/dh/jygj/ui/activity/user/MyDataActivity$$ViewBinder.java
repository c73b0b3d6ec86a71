/*
 * Connects MyDataActivity's view fields to the views in its layout and clears them again. bind
 * looks up each required view by id, casts it to the field's type and stores it on the target. The
 * three row containers also get click listeners that forward to target.onClick, and those row
 * views are kept in the InnerUnbinder so the listeners can be removed later. unbind may run once
 * per bind: it detaches the listeners, nulls every field and drops the target.
 */
package com.dh.jygj.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;

public class MyDataActivity$$ViewBinder<T extends com.dh.jygj.ui.activity.user.MyDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each row view can be recorded on it as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onClick'");
    target.llName = finder.castView(view, R.id.ll_name, "field 'llName'");
    unbinder.llNameView = view;
    // DebouncingOnClickListener drops a click that arrives right after another. All three rows
    // route to the same target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gender, "field 'llGender' and method 'onClick'");
    target.llGender = finder.castView(view, R.id.ll_gender, "field 'llGender'");
    unbinder.llGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_contact, "field 'llContact' and method 'onClick'");
    target.llContact = finder.castView(view, R.id.ll_contact, "field 'llContact'");
    unbinder.llContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
    target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop'");
    target.tvShop = finder.castView(view, R.id.tv_shop, "field 'tvShop'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own InnerUnbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.dh.jygj.ui.activity.user.MyDataActivity> implements Unbinder {
    private T target;

    /**
     * Kept here because the target's own fields are nulled during unbind, and the listener still
     * has to be removed from the real view.
     */
    View llNameView;

    View llGenderView;

    View llContactView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so unbinding twice is reported instead of
      // silently ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed before each clickable field is nulled; views without listeners only
     * need their field reset.
     */
    protected void unbind(T target) {
      target.bar = null;
      llNameView.setOnClickListener(null);
      target.llName = null;
      llGenderView.setOnClickListener(null);
      target.llGender = null;
      llContactView.setOnClickListener(null);
      target.llContact = null;
      target.tvName = null;
      target.tvGender = null;
      target.tvPhone = null;
      target.tvType = null;
      target.tvShop = null;
    }
  }
}
