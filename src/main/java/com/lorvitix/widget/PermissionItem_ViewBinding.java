/*
 * ButterKnife binding that finds the permission icon, message and tip views under source and
 * assigns them to PermissionItem's public fields. unbind nulls those fields. A second unbind
 * throws.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class PermissionItem_ViewBinding implements Unbinder {
  private PermissionItem target;

  @UiThread
  public PermissionItem_ViewBinding(PermissionItem target) {
    this(target, target);
  }

  @UiThread
  public PermissionItem_ViewBinding(PermissionItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent under source or its view has a different
    // type. All three ids must therefore exist in the inflated item layout.
    target.permissionImg =
        Utils.findRequiredViewAsType(source, R.id.permission_img, "field 'permissionImg'",
            ImageView.class);
    target.permissionTxt =
        Utils.findRequiredViewAsType(source, R.id.permission_txt, "field 'permissionTxt'",
            TextView.class);
    target.permissionTipTxt =
        Utils.findRequiredViewAsType(source, R.id.permission_tip_txt, "field 'permissionTipTxt'",
            TextView.class);
  }

  @Override @CallSuper public void unbind() {
    PermissionItem target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind fails here and never
    // reaches them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.permissionImg = null;
    target.permissionTxt = null;
    target.permissionTipTxt = null;
  }
}
