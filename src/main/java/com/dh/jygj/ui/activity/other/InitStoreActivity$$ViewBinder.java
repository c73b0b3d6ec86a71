/*
 * Attaches the title bar, list and no-service layout of an InitStoreActivity to its fields,
 * looking each one up by id as a required view. The returned unbinder only sets those three fields
 * back to null, because no listeners are attached here.
 */
package com.dh.jygj.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;

public class InitStoreActivity$$ViewBinder<T extends InitStoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_no_service, "field 'llNoService'");
    target.llNoService = finder.castView(view, R.id.ll_no_service, "field 'llNoService'");
    return unbinder;
  }

  /**
   * This is protected so that a subclass binder can return its own unbinder with extra clearing
   * steps.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InitStoreActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws here instead of touching
      // a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.bar = null;
      target.listView = null;
      target.llNoService = null;
    }
  }
}
