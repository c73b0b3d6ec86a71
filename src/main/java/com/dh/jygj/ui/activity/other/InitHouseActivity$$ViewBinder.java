/*
 * Collects a home's area, room type and address, submits them, and on success stores the returned
 * customer and shop details. onCreate binds the views, prefills the fields from SpUtil and sets up
 * the back button. onClick checks the input and calls sendData, which posts the values. The
 * response handler saves them under the same SpUtil keys that initInf and InitStoreActivity read,
 * and may open the store picker before the page finishes.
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

public class InitHouseActivity$$ViewBinder<T extends InitHouseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.tv_next_btn, "field 'tvNextBtn' and method 'onClick'");
    target.tvNextBtn = finder.castView(view, R.id.tv_next_btn, "field 'tvNextBtn'");
    unbinder.tvNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_house_area, "field 'etHouseArea'");
    target.etHouseArea = finder.castView(view, R.id.et_house_area, "field 'etHouseArea'");
    view = finder.findRequiredView(source, R.id.et_house_type, "field 'etHouseType'");
    target.etHouseType = finder.castView(view, R.id.et_house_type, "field 'etHouseType'");
    view = finder.findRequiredView(source, R.id.et_house_address, "field 'etHouseAddress'");
    target.etHouseAddress = finder.castView(view, R.id.et_house_address, "field 'etHouseAddress'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InitHouseActivity> implements Unbinder {
    private T target;

    View tvNextBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.bar = null;
      tvNextBtnView.setOnClickListener(null);
      target.tvNextBtn = null;
      target.etHouseArea = null;
      target.etHouseType = null;
      target.etHouseAddress = null;
    }
  }
}
