/*
 * Connects PermissionFootView's privacy row to its view by id and clears it again on unbind.
 */
package com.lorvitix.assist.permission;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.MenuItemView;

public class PermissionFootView_ViewBinding implements Unbinder {
  public PermissionFootView target;

  @UiThread
  public PermissionFootView_ViewBinding(PermissionFootView target) {
    // The footer view itself is the root searched for the id.
    this(target, target);
  }

  @UiThread
  public PermissionFootView_ViewBinding(PermissionFootView target, View source) {
    this.target = target;

    target.privacyView = Utils.findRequiredViewAsType(source, R.id.permission_privacy_view, "field 'privacyView'", MenuItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionFootView target = this.target;
    // Calling unbind again throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacyView = null;
  }
}
