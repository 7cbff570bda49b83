/*
 * Looks up the red-package view's two image views in a source view by resource id and stores them
 * in the target's fields. Each must exist and be an ImageView. unbind clears those fields again
 * and may run only once after construction.
 */
package com.lorvitix.main.index.first;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class FirstIndexRedPackageView_ViewBinding implements Unbinder {
  public FirstIndexRedPackageView target;

  @UiThread
  public FirstIndexRedPackageView_ViewBinding(FirstIndexRedPackageView target) {
    this(target, target);
  }

  @UiThread
  public FirstIndexRedPackageView_ViewBinding(FirstIndexRedPackageView target, View source) {
    this.target = target;

    target.firstIndexRedpackageImg = Utils.findRequiredViewAsType(source, R.id.first_index_redpackage_img, "field 'firstIndexRedpackageImg'", ImageView.class);
    target.firstIndexRedpackageCloseImg = Utils.findRequiredViewAsType(source, R.id.first_index_redpackage_close_img, "field 'firstIndexRedpackageCloseImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstIndexRedPackageView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstIndexRedpackageImg = null;
    target.firstIndexRedpackageCloseImg = null;
  }
}
