/*
 * Binds the notification settings screen's three checkboxes and one clickable view into its public
 * fields, and sends clicks on that view to onBlackView through a debouncing listener. The
 * one-argument constructor searches the whole window. unbind nulls every field, detaches the
 * listener and may run only once.
 */
package com.lorvitix.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class NotificationSettingActivity_ViewBinding implements Unbinder {
  public NotificationSettingActivity target;

  /**
   * A separate reference is kept so that unbind can still remove the click listener after the
   * target's own fields have been nulled.
   */
  public View blackView;

  @UiThread
  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target) {
    // The decor view is the root of the whole window, so each bound id may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSettingActivity_ViewBinding(final NotificationSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mWxCB = Utils.findRequiredViewAsType(source, R.id.wxremind_checkbox, "field 'mWxCB'", CheckBox.class);
    target.mCommendCB = Utils.findRequiredViewAsType(source, R.id.commend_checkbox, "field 'mCommendCB'", CheckBox.class);
    target.mImCB = Utils.findRequiredViewAsType(source, R.id.im_checkbox, "field 'mImCB'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.black_view, "field 'mBlackView' and method 'onBlackView'");
    target.mBlackView = view;
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBlackView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingActivity target = this.target;
    // Calling unbind a second time fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxCB = null;
    target.mCommendCB = null;
    target.mImCB = null;
    target.mBlackView = null;

    blackView.setOnClickListener(null);
    blackView = null;
  }
}
