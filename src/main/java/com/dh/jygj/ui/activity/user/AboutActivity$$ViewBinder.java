/*
 * Binds the about screen's views into an AboutActivity and releases them again. bind looks up each
 * required view by id and casts it into the matching activity field. It gives the protocol text a
 * debounced click listener that calls the activity's onClick. The returned InnerUnbinder keeps
 * that view so unbind can detach the listener and clear every field.
 */
package com.dh.jygj.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the protocol view can be stored on it while binding
    // proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
    // Held on the unbinder rather than read back from the activity, so unbind can reach it to
    // remove the listener.
    unbinder.protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AboutActivity> implements Unbinder {
    private T target;

    View protocolView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes any second call fail here, so each bind allows
      // exactly one unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.bar = null;

      // The listener is removed before the field is nulled, because it captures the activity and
      // would otherwise keep it reachable from the view.
      protocolView.setOnClickListener(null);
      target.tvProtocol = null;
      target.tvVersion = null;
    }
  }
}
