/*
 * Wires the three number pickers of a DatePickerView from its view tree by id and clears them
 * again on unbind. The one-argument constructor searches the target's own views, while the
 * two-argument form takes a separate root view.
 */
package com.lorvitix.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class DatePickerView_ViewBinding implements Unbinder {
  private DatePickerView target;

  @UiThread
  public DatePickerView_ViewBinding(DatePickerView target) {
    this(target, target);
  }

  @UiThread
  public DatePickerView_ViewBinding(DatePickerView target, View source) {
    this.target = target;

    target.mDayPicker = Utils.findRequiredViewAsType(source, R.id.date_day_picker, "field 'mDayPicker'", XNumberPicker.class);
    target.mMonthPicker = Utils.findRequiredViewAsType(source, R.id.date_mouth_picker, "field 'mMonthPicker'", XNumberPicker.class);
    target.mYearPicker = Utils.findRequiredViewAsType(source, R.id.date_year_picker, "field 'mYearPicker'", XNumberPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickerView target = this.target;
    // A second unbind call finds target already null and throws here, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDayPicker = null;
    target.mMonthPicker = null;
    target.mYearPicker = null;
  }
}
