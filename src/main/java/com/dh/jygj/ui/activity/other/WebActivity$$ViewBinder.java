/*
 * Binds WebActivity's web view and title bar by id when bind is called, and returns an unbinder
 * that nulls both fields. The unbinder keeps the target until unbind runs and then drops it, so a
 * second unbind call throws because the target is already null.
 */
package com.dh.jygj.ui.activity.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.jygj.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both views are required, so a layout missing either id makes bind throw.
    view = finder.findRequiredView(source, R.id.wv_web, "field 'webView'");
    target.webView = finder.castView(view, R.id.wv_web, "field 'webView'");
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WebActivity> implements Unbinder {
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
      target.webView = null;
      target.bar = null;
    }
  }
}
