/*
 * Binds seven FrgOrder views by resource id through ButterKnife's Finder and returns an Unbinder
 * that later clears them. bind looks up each required view in source, casts it into the matching
 * field of the target, and takes its unbinder from createUnbinder. InnerUnbinder keeps the target
 * until unbind nulls the same seven fields and then drops the target, so the unbinder works only
 * once.
 */
package com.dh.jygj.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.jygj.R;

public class FrgOrder$$ViewBinder<T extends FrgOrder> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, and the quoted text names the field
   * in that error. Each cast then converts the found View to the declared type of the field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_frg_login, "field 'llFrgLogin'");
    target.llFrgLogin = finder.castView(view, R.id.ll_frg_login, "field 'llFrgLogin'");
    view = finder.findRequiredView(source, R.id.tv_fragment_login_btn, "field 'tvFragmentLoginBtn'");
    target.tvFragmentLoginBtn = finder.castView(view, R.id.tv_fragment_login_btn, "field 'tvFragmentLoginBtn'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.pulltorefresh, "field 'pulltorefresh'");
    target.pulltorefresh = finder.castView(view, R.id.pulltorefresh, "field 'pulltorefresh'");
    view = finder.findRequiredView(source, R.id.ll_no, "field 'llNo'");
    target.llNo = finder.castView(view, R.id.ll_no, "field 'llNo'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears their own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FrgOrder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check makes unbinding one-shot: the first call clears the fields and sets target to
     * null, and a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the fragment holds no views after unbinding.
     */
    protected void unbind(T target) {
      target.llFrgLogin = null;
      target.tvFragmentLoginBtn = null;
      target.llContent = null;
      target.bar = null;
      target.listView = null;
      target.pulltorefresh = null;
      target.llNo = null;
    }
  }
}
