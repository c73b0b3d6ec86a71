/*
 * Connects FrgUser to its inflated layout. bind looks up the login panel, content panel, name and
 * phone views and stores them in the fragment's fields. It then attaches a debouncing listener
 * that forwards to onClick to each id in CLICK_IDS. The unbinder keeps each clickable view so
 * unbind can remove every listener and clear the fields, and it throws if called twice.
 */
package com.dh.jygj.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.jygj.R;

/**
 * Binds FrgUser's views and sends clicks on the login button and every row to its onClick.
 */
public class FrgUser$$ViewBinder<T extends FrgUser> implements ViewBinder<T> {
  private static final int[] CLICK_IDS = {R.id.tv_fragment_login_btn, R.id.ll_user_data, R.id.ll_user_wallet,
      R.id.ll_user_charge, R.id.ll_user_consume, R.id.ll_user_bill, R.id.ll_user_discount, R.id.ll_user_house,
      R.id.ll_user_homework, R.id.ll_user_message, R.id.ll_user_store, R.id.ll_user_about};

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_frg_login, "field 'llFrgLogin'");
    target.llFrgLogin = finder.castView(view, R.id.ll_frg_login, "field 'llFrgLogin'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    for (int i = 0; i < CLICK_IDS.length; i++) {
      view = finder.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
      // Slot i pairs with CLICK_IDS[i], because the array is sized from the same constant.
      unbinder.views[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FrgUser> implements Unbinder {
    private T target;

    /**
     * Sized from CLICK_IDS, so adding an id there also adds a slot here.
     */
    View[] views = new View[CLICK_IDS.length];

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so unbinding twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Every stored view loses its listener before the fields are cleared.
      for (View view : views) {
        view.setOnClickListener(null);
      }
      target.llFrgLogin = null;
      target.llContent = null;
      target.tvUserName = null;
      target.tvUserPhone = null;
    }
  }
}
