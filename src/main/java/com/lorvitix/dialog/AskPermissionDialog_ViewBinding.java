/*
 * Binds the dialog's two TextView fields by id from the given view, and nulls them again on
 * unbind.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class AskPermissionDialog_ViewBinding implements Unbinder {
  public AskPermissionDialog target;

  @UiThread
  public AskPermissionDialog_ViewBinding(AskPermissionDialog target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, raises an exception naming the field instead
    // of leaving it null.
    target.askPermissionMsgTxt = Utils.findRequiredViewAsType(source, R.id.ask_permission_msg_txt, "field 'askPermissionMsgTxt'", TextView.class);
    target.askPermissionTitleTxt = Utils.findRequiredViewAsType(source, R.id.ask_permission_title_txt, "field 'askPermissionTitleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskPermissionDialog target = this.target;
    // Nulling target first makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.askPermissionMsgTxt = null;
    target.askPermissionTitleTxt = null;
  }
}
