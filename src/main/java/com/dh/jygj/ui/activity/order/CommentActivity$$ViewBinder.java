/*
 * Connects a CommentActivity's fields to the views in its layout and routes taps on the five star
 * images to the activity's onClick. bind looks up each required view by id in the source, casts it
 * into the matching target field, and for each star also records the view in the unbinder it
 * returns. That unbinder keeps the target until unbind runs once. It then clears the star
 * listeners through the recorded views and nulls every bound field, and a second call throws
 * IllegalStateException.
 */
package com.dh.jygj.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each star view can be stored in it as soon as
    // it is bound.
    CommentActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, and the star entries also name the method, so the
    // error raised when the id is missing from the layout points at the right binding.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.et_comment_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_comment_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.iv_star1, "field 'ivStar1' and method 'onClick'");
    target.ivStar1 = finder.castView(view, R.id.iv_star1, "field 'ivStar1'");
    // The view is kept here so unbind can clear its listener without reading the target field,
    // which unbind nulls.
    unbinder.ivStar1View = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until it
    // re-enables. All five stars forward to the same target.onClick, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_star2, "field 'ivStar2' and method 'onClick'");
    target.ivStar2 = finder.castView(view, R.id.iv_star2, "field 'ivStar2'");
    unbinder.ivStar2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_star3, "field 'ivStar3' and method 'onClick'");
    target.ivStar3 = finder.castView(view, R.id.iv_star3, "field 'ivStar3'");
    unbinder.ivStar3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_star4, "field 'ivStar4' and method 'onClick'");
    target.ivStar4 = finder.castView(view, R.id.iv_star4, "field 'ivStar4'");
    unbinder.ivStar4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_star5, "field 'ivStar5' and method 'onClick'");
    target.ivStar5 = finder.castView(view, R.id.iv_star5, "field 'ivStar5'");
    unbinder.ivStar5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CommentActivity> implements Unbinder {
    private T target;

    View ivStar1View;

    View ivStar2View;

    View ivStar3View;

    View ivStar4View;

    View ivStar5View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, so unbind can succeed only once
      // per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views, so this relies on bind having set all five
     * star views.
     */
    protected void unbind(T target) {
      target.bar = null;
      target.etContent = null;
      ivStar1View.setOnClickListener(null);
      target.ivStar1 = null;
      ivStar2View.setOnClickListener(null);
      target.ivStar2 = null;
      ivStar3View.setOnClickListener(null);
      target.ivStar3 = null;
      ivStar4View.setOnClickListener(null);
      target.ivStar4 = null;
      ivStar5View.setOnClickListener(null);
      target.ivStar5 = null;
    }
  }
}
