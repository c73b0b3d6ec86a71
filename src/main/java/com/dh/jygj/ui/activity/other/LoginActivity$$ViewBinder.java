/*
 * Binds LoginActivity's title bar, its two buttons and its two input fields by id, and sends
 * clicks on the login and get-code buttons to the activity's onClick. The two clickable views are
 * kept on an InnerUnbinder so that unbind can remove their listeners before every bound field is
 * nulled. unbind throws if it is called a second time.
 */
package com.dh.jygj.ui.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    // Required lookups throw when an id is missing from the source, so a login layout that lacks
    // either button or either field fails during bind.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    unbinder.tvLoginView = view;
    // Both listeners call the same onClick, which switches on the view id to choose between
    // requesting a code and logging in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get_code_btn, "field 'tvGetCodeBtn' and method 'onClick'");
    target.tvGetCodeBtn = finder.castView(view, R.id.tv_get_code_btn, "field 'tvGetCodeBtn'");
    unbinder.tvGetCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_login_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_login_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View tvLoginView;

    View tvGetCodeBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the views held on this unbinder, since the target's matching
     * fields are set to null in this same pass.
     */
    protected void unbind(T target) {
      target.bar = null;
      tvLoginView.setOnClickListener(null);
      target.tvLogin = null;
      tvGetCodeBtnView.setOnClickListener(null);
      target.tvGetCodeBtn = null;
      target.etPhone = null;
      target.etCode = null;
    }
  }
}
