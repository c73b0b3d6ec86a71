/*
 * Binds MainActivity's view pager and tab indicator from its layout and returns an unbinder that
 * clears them again. bind must run after the content view is set, because each view is looked up
 * by id in the source, and the returned unbinder may be used once only.
 */
package com.dh.jygj.ui.activity.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.jygj.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup throws an exception naming the field when the id is absent, so a layout
    // without this view stops binding here.
    view = finder.findRequiredView(source, R.id.tabmain_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.tabmain_viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabmain_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.tabmain_indicator, "field 'indicator'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.viewPager = null;
      target.indicator = null;
    }
  }
}
