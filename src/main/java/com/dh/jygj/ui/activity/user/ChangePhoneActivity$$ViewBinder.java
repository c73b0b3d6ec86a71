/*
 * Binds the change-phone screen's views into a ChangePhoneActivity and releases them. bind casts
 * each required view into its field. It gives the get-code button and the commit button each a
 * debounced listener that passes the tapped view to the activity's single onClick(View), which
 * branches on the view id. Both clickable views are kept on InnerUnbinder, so unbind can remove
 * their listeners before clearing the fields.
 */
package com.dh.jygj.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups so each clickable view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.et_change_phone, "field 'etChangePhone'");
    target.etChangePhone = finder.castView(view, R.id.et_change_phone, "field 'etChangePhone'");
    view = finder.findRequiredView(source, R.id.tv_change_get_code_btn, "field 'tvChangeGetCodeBtn' and method 'onClick'");
    target.tvChangeGetCodeBtn = finder.castView(view, R.id.tv_change_get_code_btn, "field 'tvChangeGetCodeBtn'");
    // Kept so unbind can clear this listener without going through the activity field it is about
    // to null.
    unbinder.tvChangeGetCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the shared onClick tell the two buttons apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_change_code, "field 'etChangeCode'");
    target.etChangeCode = finder.castView(view, R.id.et_change_code, "field 'etChangeCode'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    // Same pattern as the get-code button: the commit view is stored so its listener can be
    // detached later.
    unbinder.tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChangePhoneActivity> implements Unbinder {
    private T target;

    View tvChangeGetCodeBtnView;

    View tvCommitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // One-shot guard: once target is nulled, a repeated unbind throws instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are detached before the matching fields are nulled, so neither view keeps a
     * reference back to the activity.
     */
    protected void unbind(T target) {
      target.bar = null;
      target.etChangePhone = null;

      tvChangeGetCodeBtnView.setOnClickListener(null);
      target.tvChangeGetCodeBtn = null;
      target.etChangeCode = null;

      tvCommitView.setOnClickListener(null);
      target.tvCommit = null;
    }
  }
}
