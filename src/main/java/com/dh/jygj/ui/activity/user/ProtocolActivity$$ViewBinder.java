/*
 * Fills ProtocolActivity's title bar and content text view from its layout, and returns an
 * unbinder that clears them again. bind looks up each view by id in the source, casts it to the
 * field's type and assigns it; the returned InnerUnbinder keeps the target so that unbind can
 * later null the same two fields, and it can do so only once.
 */
package com.dh.jygj.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;

public class ProtocolActivity$$ViewBinder<T extends com.dh.jygj.ui.activity.user.ProtocolActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error reported when no view with this id exists in
    // the source.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.<TitleBar>castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.<TextView>castView(view, R.id.tv_content, "field 'tvContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.dh.jygj.ui.activity.user.ProtocolActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields assigned in bind.
     */
    protected void unbind(T target) {
      target.bar = null;
      target.tvContent = null;
    }
  }
}
