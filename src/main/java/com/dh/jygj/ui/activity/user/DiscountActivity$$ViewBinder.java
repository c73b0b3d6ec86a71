/*
 * Connects the title bar, the ListView and the two XRefreshView containers of DiscountActivity to
 * its fields with ButterKnife. bind looks up each id in source, casts the view and assigns it,
 * then returns an InnerUnbinder holding the target. The unbinder's unbind nulls those four fields
 * and clears its target, so a second call throws instead of running twice.
 */
package com.dh.jygj.ui.activity.user;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;

public class DiscountActivity$$ViewBinder<T extends DiscountActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    DiscountActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView stops binding with an error when the id is absent. The quoted field name is
    // only used in that message.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.refreshViewNone, "field 'refreshViewNone'");
    target.refreshViewNone = finder.castView(view, R.id.refreshViewNone, "field 'refreshViewNone'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
    return unbinder;
  }

  protected DiscountActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new DiscountActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DiscountActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target becomes null right after the first unbind, which is what this check relies on.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same four fields that bind set, so both lists must change together.
     */
    protected void unbind(T target) {
      target.bar = null;
      target.refreshViewNone = null;
      target.listview = null;
      target.refreshView = null;
    }
  }
}
