/*
 * Connects the fragment's layout to its fields. bind looks up seventeen clickable views plus the
 * banner in the source, stores each one in the matching field of the target, and routes every
 * click to the target's single onClick handler. Each clickable view is also recorded in an
 * InnerUnbinder, which unbind later uses to detach the listeners and null the target's fields.
 * bind must run after the layout exists, and unbind may be called only once per bind.
 */
package com.dh.jygj.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.jygj.R;
import com.youth.banner.Banner;

/**
 * Generic over T so that subclasses of FrgService can reuse the same binder. The bound fields are
 * written directly, so they must stay non-private and in this package.
 */
public class FrgService$$ViewBinder<T extends com.dh.jygj.ui.fragment.FrgService> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view can be recorded in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if no view with this id exists under source, and the description text
    // names the field and handler in that error so it points to what needed the view.
    view = finder.findRequiredView(source, R.id.ll_s01, "field 'llS01' and method 'onClick'");
    // castView converts to the field's declared type, LinearLayout here, so a view of another type
    // in the layout fails at bind time instead of leaving a wrong reference.
    target.llS01 = finder.castView(view, R.id.ll_s01, "field 'llS01'");
    // The unbinder keeps its own reference because the target field is cleared during unbind, yet
    // the listener still has to be removed from this view.
    unbinder.viewLlS01 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one from any bound
    // view is still being handled, so a fast double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every tile and both ad images share this one handler, and the fragment tells them apart
        // by view id.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_s02, "field 'llS02' and method 'onClick'");
    target.llS02 = finder.castView(view, R.id.ll_s02, "field 'llS02'");
    unbinder.viewLlS02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_s03, "field 'llS03' and method 'onClick'");
    target.llS03 = finder.castView(view, R.id.ll_s03, "field 'llS03'");
    unbinder.viewLlS03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_s04, "field 'llS04' and method 'onClick'");
    target.llS04 = finder.castView(view, R.id.ll_s04, "field 'llS04'");
    unbinder.viewLlS04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_s05, "field 'llS05' and method 'onClick'");
    target.llS05 = finder.castView(view, R.id.ll_s05, "field 'llS05'");
    unbinder.viewLlS05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_s06, "field 'llS06' and method 'onClick'");
    target.llS06 = finder.castView(view, R.id.ll_s06, "field 'llS06'");
    unbinder.viewLlS06 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_s07, "field 'llS07' and method 'onClick'");
    target.llS07 = finder.castView(view, R.id.ll_s07, "field 'llS07'");
    unbinder.viewLlS07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_s08, "field 'llS08' and method 'onClick'");
    target.llS08 = finder.castView(view, R.id.ll_s08, "field 'llS08'");
    unbinder.viewLlS08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_s09, "field 'llS09' and method 'onClick'");
    target.llS09 = finder.castView(view, R.id.ll_s09, "field 'llS09'");
    unbinder.viewLlS09 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_s10, "field 'llS10' and method 'onClick'");
    target.llS10 = finder.castView(view, R.id.ll_s10, "field 'llS10'");
    unbinder.viewLlS10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_s11, "field 'llS11' and method 'onClick'");
    target.llS11 = finder.castView(view, R.id.ll_s11, "field 'llS11'");
    unbinder.viewLlS11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_s12, "field 'llS12' and method 'onClick'");
    target.llS12 = finder.castView(view, R.id.ll_s12, "field 'llS12'");
    unbinder.viewLlS12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_s13, "field 'llS13' and method 'onClick'");
    target.llS13 = finder.castView(view, R.id.ll_s13, "field 'llS13'");
    unbinder.viewLlS13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_s14, "field 'llS14' and method 'onClick'");
    target.llS14 = finder.castView(view, R.id.ll_s14, "field 'llS14'");
    unbinder.viewLlS14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_s15, "field 'llS15' and method 'onClick'");
    target.llS15 = finder.castView(view, R.id.ll_s15, "field 'llS15'");
    unbinder.viewLlS15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two image views follow the same pattern, with castView checking for ImageView instead.
    view = finder.findRequiredView(source, R.id.iv_ad1, "field 'ivAd1' and method 'onClick'");
    target.ivAd1 = finder.castView(view, R.id.iv_ad1, "field 'ivAd1'");
    unbinder.viewIvAd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ad2, "field 'ivAd2' and method 'onClick'");
    target.ivAd2 = finder.castView(view, R.id.iv_ad2, "field 'ivAd2'");
    unbinder.viewIvAd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The banner is bound without a click listener, so it is not stored in the unbinder; its taps
    // are handled by the fragment itself.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    // The returned unbinder is the caller's only handle for releasing these bindings.
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears their own bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every clickable view so the bindings can be undone exactly once.
   */
  protected static class InnerUnbinder<T extends com.dh.jygj.ui.fragment.FrgService> implements Unbinder {
    /**
     * Set to null after the first unbind, so a non-null value means the bindings are still active.
     */
    private T target;

    /**
     * Each view field here mirrors one clickable view from bind and is read only by unbind(T).
     */
    View viewLlS01;

    View viewLlS02;

    View viewLlS03;

    View viewLlS04;

    View viewLlS05;

    View viewLlS06;

    View viewLlS07;

    View viewLlS08;

    View viewLlS09;

    View viewLlS10;

    View viewLlS11;

    View viewLlS12;

    View viewLlS13;

    View viewLlS14;

    View viewLlS15;

    View viewIvAd1;

    View viewIvAd2;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so callers must unbind exactly once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The clearing runs before target is dropped because unbind(T) needs the target to null its
      // fields.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed before the matching field is nulled; the view itself stays
      // reachable through this unbinder's own field.
      viewLlS01.setOnClickListener(null);
      target.llS01 = null;
      viewLlS02.setOnClickListener(null);
      target.llS02 = null;
      viewLlS03.setOnClickListener(null);
      target.llS03 = null;
      viewLlS04.setOnClickListener(null);
      target.llS04 = null;
      viewLlS05.setOnClickListener(null);
      target.llS05 = null;
      viewLlS06.setOnClickListener(null);
      target.llS06 = null;
      viewLlS07.setOnClickListener(null);
      target.llS07 = null;
      viewLlS08.setOnClickListener(null);
      target.llS08 = null;
      viewLlS09.setOnClickListener(null);
      target.llS09 = null;
      viewLlS10.setOnClickListener(null);
      target.llS10 = null;
      viewLlS11.setOnClickListener(null);
      target.llS11 = null;
      viewLlS12.setOnClickListener(null);
      target.llS12 = null;
      viewLlS13.setOnClickListener(null);
      target.llS13 = null;
      viewLlS14.setOnClickListener(null);
      target.llS14 = null;
      viewLlS15.setOnClickListener(null);
      target.llS15 = null;
      viewIvAd1.setOnClickListener(null);
      target.ivAd1 = null;
      viewIvAd2.setOnClickListener(null);
      target.ivAd2 = null;
      // Only the field is cleared for the banner, since bind set no listener on it.
      target.banner = null;
    }
  }
}
