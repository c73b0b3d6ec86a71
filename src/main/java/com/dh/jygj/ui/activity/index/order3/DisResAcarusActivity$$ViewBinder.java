/*
 * Wires the views of a DisResAcarusActivity layout into the activity's fields, sends clicks from
 * seven of them to the activity's single onClick method, and undoes all of this on unbind. bind
 * looks up each view by resource id through the Finder and casts it into the matching target
 * field. For each clickable view it also keeps the raw View in an InnerUnbinder, so the listener
 * can be detached later. The returned Unbinder holds the activity until unbind is called once; a
 * second call throws. bind needs the layout to be in place first, because every lookup is
 * required.
 */
package com.dh.jygj.ui.activity.index.order3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;

public class DisResAcarusActivity$$ViewBinder<T extends DisResAcarusActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as that view is bound. The method is protected, so a subclass can supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup throws when the id is absent from source, and the quoted text names the
    // field in the error message.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.tv_select_property, "field 'tvSelectProperty'");
    target.tvSelectProperty = finder.castView(view, R.id.tv_select_property, "field 'tvSelectProperty'");
    // The description names both the field and the click method, because this one view backs both
    // of them.
    view = finder.findRequiredView(source, R.id.ll_select_property, "field 'llSelectProperty' and method 'onClick'");
    target.llSelectProperty = finder.castView(view, R.id.ll_select_property, "field 'llSelectProperty'");
    // The view is kept on the unbinder so that unbind can clear its listener through a reference
    // of its own, not through the activity's field.
    unbinder.llSelectPropertyView = view;
    // Butter Knife's debouncing listener drops a repeat click that lands before the previous one
    // has been reset, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick, so the activity must tell the sources apart
        // by the id of p0.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view = finder.findRequiredView(source, R.id.ll_start_date, "field 'llStartDate' and method 'onClick'");
    target.llStartDate = finder.castView(view, R.id.ll_start_date, "field 'llStartDate'");
    unbinder.llStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onClick'");
    target.llStartTime = finder.castView(view, R.id.ll_start_time, "field 'llStartTime'");
    unbinder.llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onClick'");
    target.llEndTime = finder.castView(view, R.id.ll_end_time, "field 'llEndTime'");
    unbinder.llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvHour is display-only: it gets no container view and no listener.
    view = finder.findRequiredView(source, R.id.tv_hour, "field 'tvHour'");
    target.tvHour = finder.castView(view, R.id.tv_hour, "field 'tvHour'");
    view = finder.findRequiredView(source, R.id.tv_pet, "field 'tvPet'");
    target.tvPet = finder.castView(view, R.id.tv_pet, "field 'tvPet'");
    view = finder.findRequiredView(source, R.id.ll_pet, "field 'llPet' and method 'onClick'");
    target.llPet = finder.castView(view, R.id.ll_pet, "field 'llPet'");
    unbinder.llPetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service_kind, "field 'llServiceKind' and method 'onClick'");
    target.llServiceKind = finder.castView(view, R.id.ll_service_kind, "field 'llServiceKind'");
    unbinder.llServiceKindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the TextView itself is the clickable view, not a surrounding container.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    unbinder.tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_service_kind, "field 'tvServiceKind'");
    target.tvServiceKind = finder.castView(view, R.id.tv_service_kind, "field 'tvServiceKind'");
    view = finder.findRequiredView(source, R.id.tv_contacts, "field 'tvContacts'");
    target.tvContacts = finder.castView(view, R.id.tv_contacts, "field 'tvContacts'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // The caller owns this unbinder and must call unbind exactly once when the views go away.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DisResAcarusActivity> implements Unbinder {
    /**
     * The target stays non-null until unbind runs, so it doubles as the flag that shows the
     * bindings are still live.
     */
    private T target;

    View llSelectPropertyView;

    View llStartDateView;

    View llStartTimeView;

    View llEndTimeView;

    View llPetView;

    View llServiceKindView;

    View tvCommitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing things twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is nulled only after unbind(target) has run, so an overriding unbind(T) still
      // receives the live activity.
      target = null;
    }

    /**
     * Nulls every field that bind set and removes the listener from each of the seven stored
     * views. Each listener is removed before the matching field is cleared.
     */
    protected void unbind(T target) {
      target.bar = null;
      target.tvSelectProperty = null;


      // Removing the listener drops the anonymous listener's hold on the activity through the
      // captured target.
      llSelectPropertyView.setOnClickListener(null);

      target.llSelectProperty = null;
      target.tvStartDate = null;


      llStartDateView.setOnClickListener(null);

      target.llStartDate = null;
      target.tvStartTime = null;


      llStartTimeView.setOnClickListener(null);

      target.llStartTime = null;
      target.tvEndTime = null;


      llEndTimeView.setOnClickListener(null);

      target.llEndTime = null;
      target.tvHour = null;
      target.tvPet = null;


      llPetView.setOnClickListener(null);

      target.llPet = null;



      llServiceKindView.setOnClickListener(null);

      target.llServiceKind = null;



      tvCommitView.setOnClickListener(null);

      target.tvCommit = null;
      target.tvPrice = null;
      target.tvServiceKind = null;
      target.tvContacts = null;
      target.tvPhone = null;
    }
  }
}
