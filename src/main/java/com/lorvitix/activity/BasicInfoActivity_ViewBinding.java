/*
 * Connects BasicInfoActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's fields, and routes clicks on the sex text, the birthday text and the toolbar
 * button to the activity's handler methods. unbind reverses this and may be called only once per
 * binding.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.DatePickerView;

public class BasicInfoActivity_ViewBinding implements Unbinder {
  public BasicInfoActivity target;

  /**
   * These view references are kept only so unbind can detach their click listeners.
   */
  public View sexView;

  public View birthdayView;

  public View saveView;

  @UiThread
  public BasicInfoActivity_ViewBinding(BasicInfoActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicInfoActivity_ViewBinding(final BasicInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.basic_info_sex, "field 'mSexText' and method 'showSexPopupWindow'");
    target.mSexText = Utils.castView(view, R.id.basic_info_sex, "field 'mSexText'", TextView.class);
    sexView = view;
    // DebouncingOnClickListener drops a second click arriving in quick succession, so one tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSexPopupWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.basic_info_birthday, "field 'mBirthdayText' and method 'birthdayClick'");
    target.mBirthdayText = Utils.castView(view, R.id.basic_info_birthday, "field 'mBirthdayText'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthdayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_toolbar_right_btn, "field 'saveBtn' and method 'saveAction'");
    target.saveBtn = Utils.castView(view, R.id.custom_toolbar_right_btn, "field 'saveBtn'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAction();
      }
    });
    // The picker has no click handler, so it is looked up and cast in a single call.
    target.mPickerView = Utils.findRequiredViewAsType(source, R.id.basic_info_date_picker_view, "field 'mPickerView'", DatePickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.mSexText = null;
    target.mBirthdayText = null;
    target.saveBtn = null;
    target.mPickerView = null;

    sexView.setOnClickListener(null);
    sexView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
