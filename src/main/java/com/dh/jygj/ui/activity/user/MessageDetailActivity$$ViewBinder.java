/*
 * Connects the title bar and the date and content text views of MessageDetailActivity to its
 * fields using ButterKnife. bind finds each id in source, casts the view, assigns it, and returns
 * an InnerUnbinder over the target. That unbinder's unbind nulls the three fields and drops the
 * target, so a later call throws.
 */
package com.dh.jygj.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    MessageDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    // The layout id and the field name differ here, so the id passed must stay in step with the
    // annotation on tvDate.
    view = finder.findRequiredView(source, R.id.tv_msg_detail_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_msg_detail_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_msg_detail_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_msg_detail_content, "field 'tvContent'");
    return unbinder;
  }

  protected MessageDetailActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new MessageDetailActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Because target is nulled after the first unbind, a repeated call fails here instead of
      // repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.bar = null;
      target.tvDate = null;
      target.tvContent = null;
    }
  }
}
