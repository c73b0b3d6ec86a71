/*
 * Fills the four view fields of MyHouseActivity from its layout and returns an Unbinder that
 * clears them. Each view is looked up with findRequiredView, which requires it to exist, then cast
 * to the field's type. The Unbinder holds the activity only until its first unbind call.
 */
package com.dh.jygj.ui.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.jygj.R;

public class MyHouseActivity$$ViewBinder<T extends com.dh.jygj.ui.activity.user.MyHouseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can supply its own InnerUnbinder before the
    // fields are filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The string names the field so a missing or mistyped view produces a readable error.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.pulltorefresh, "field 'pulltorefresh'");
    target.pulltorefresh = finder.castView(view, R.id.pulltorefresh, "field 'pulltorefresh'");
    view = finder.findRequiredView(source, R.id.ll_no, "field 'llNo'");
    target.llNo = finder.castView(view, R.id.ll_no, "field 'llNo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.dh.jygj.ui.activity.user.MyHouseActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call makes a second unbind throw instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields that bind set; it is a separate hook so a subclass can clear
     * more.
     */
    protected void unbind(T target) {
      target.bar = null;
      target.listView = null;
      target.pulltorefresh = null;
      target.llNo = null;
    }
  }
}
