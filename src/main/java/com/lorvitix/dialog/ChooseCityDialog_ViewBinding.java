/*
 * Connects a ChooseCityDialog to its inflated layout. The constructor looks up both number pickers
 * by id and stores them in the dialog's fields, then attaches debounced click listeners that send
 * OK and cancel taps to onViewClicked. It keeps both button views so that unbind can detach their
 * listeners, and unbind also clears the picker fields.
 */
package com.lorvitix.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.XNumberPicker;

public class ChooseCityDialog_ViewBinding implements Unbinder {
  private ChooseCityDialog target;

  private View viewOkBtn;
  private View viewCancelBtn;

  @UiThread
  public ChooseCityDialog_ViewBinding(final ChooseCityDialog target, View source) {
    this.target = target;

    View view;
    target.mProvincePicker = Utils.findRequiredViewAsType(source, R.id.choose_city_province, "field 'mProvincePicker'", XNumberPicker.class);
    target.mCityPicker = Utils.findRequiredViewAsType(source, R.id.choose_city_city, "field 'mCityPicker'", XNumberPicker.class);
    // All four lookups are required, so the constructor fails when any of these ids is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.choose_city_ok_btn, "method 'onViewClicked'");
    viewOkBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_city_cancel_btn, "method 'onViewClicked'");
    viewCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityDialog target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of working on
    // views it has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProvincePicker = null;
    target.mCityPicker = null;

    viewOkBtn.setOnClickListener(null);
    viewOkBtn = null;
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
  }
}
