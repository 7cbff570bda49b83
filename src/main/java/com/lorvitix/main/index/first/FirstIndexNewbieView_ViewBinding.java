/*
 * Fills FirstIndexNewbieView's four view fields by id under a source view, which defaults to the
 * view itself, and clears them on unbind. Each lookup throws if its id is missing or if the view
 * has another type. The first unbind sets target to null, so a second one throws
 * IllegalStateException.
 */
package com.lorvitix.main.index.first;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class FirstIndexNewbieView_ViewBinding implements Unbinder {
  public FirstIndexNewbieView target;

  @UiThread
  public FirstIndexNewbieView_ViewBinding(FirstIndexNewbieView target) {
    this(target, target);
  }

  @UiThread
  public FirstIndexNewbieView_ViewBinding(FirstIndexNewbieView target, View source) {
    this.target = target;

    // The red packet image and close button must be found under the source, because initView in
    // FirstIndexNewbieView dereferences both.
    target.firstIndexRedpackageLayout = Utils.findRequiredViewAsType(source, R.id.first_index_redpackage_layout, "field 'firstIndexRedpackageLayout'", RelativeLayout.class);
    target.firstIndexRedpackageImg = Utils.findRequiredViewAsType(source, R.id.first_index_redpackage_img, "field 'firstIndexRedpackageImg'", ImageView.class);
    target.firstIndexRedpackageCloseImg = Utils.findRequiredViewAsType(source, R.id.first_index_redpackage_close_img, "field 'firstIndexRedpackageCloseImg'", ImageView.class);
    target.freeOrderView = Utils.findRequiredViewAsType(source, R.id.first_index_free_order_view, "field 'freeOrderView'", FreeOrderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstIndexNewbieView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstIndexRedpackageLayout = null;
    target.firstIndexRedpackageImg = null;
    target.firstIndexRedpackageCloseImg = null;
    target.freeOrderView = null;
  }
}
