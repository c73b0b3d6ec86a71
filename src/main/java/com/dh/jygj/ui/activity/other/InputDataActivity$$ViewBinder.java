/*
 * Binds the views of InputDataActivity's layout to its fields and wires four of them to its
 * onClick. bind looks up each id in the source, casts the view to the field's type and assigns it.
 * The four clickable views are also kept on an InnerUnbinder, which later removes their click
 * listeners and nulls every bound field. bind needs a source that already holds the layout, since
 * every lookup is required, and unbind may run only once.
 */
package com.dh.jygj.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dh.cheesestrip.Widget.TitleBar;
import com.dh.jygj.R;

public class InputDataActivity$$ViewBinder<T extends InputDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as it is
    // found. createUnbinder is a protected hook that a subclass can override to supply its own
    // unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source and puts the description
    // string in the message, so a layout missing any of these eight ids fails at bind time instead
    // of later.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_change_name, "field 'llChangeName' and method 'onClick'");
    target.llChangeName = finder.castView(view, R.id.ll_change_name, "field 'llChangeName'");
    unbinder.llChangeNameView = view;
    // All four listeners forward to the same target.onClick, which tells the views apart by id.
    // The debouncing base filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_gender, "field 'llChangeGender' and method 'onClick'");
    target.llChangeGender = finder.castView(view, R.id.ll_change_gender, "field 'llChangeGender'");
    unbinder.llChangeGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_contact, "field 'llContact' and method 'onClick'");
    target.llContact = finder.castView(view, R.id.ll_contact, "field 'llContact'");
    unbinder.llContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next_btn, "field 'tvNextBtn' and method 'onClick'");
    target.tvNextBtn = finder.castView(view, R.id.tv_next_btn, "field 'tvNextBtn'");
    unbinder.tvNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
    target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InputDataActivity> implements Unbinder {
    private T target;

    View llChangeNameView;

    View llChangeGenderView;

    View llContactView;

    View tvNextBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so the bindings are cleared exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the view references kept on this unbinder, so clearing does
     * not depend on the target's fields, which this same pass sets to null.
     */
    protected void unbind(T target) {
      target.bar = null;
      target.tvName = null;
      llChangeNameView.setOnClickListener(null);
      target.llChangeName = null;
      llChangeGenderView.setOnClickListener(null);
      target.llChangeGender = null;
      llContactView.setOnClickListener(null);
      target.llContact = null;
      tvNextBtnView.setOnClickListener(null);
      target.tvNextBtn = null;
      target.tvGender = null;
      target.tvPhone = null;
    }
  }
}
