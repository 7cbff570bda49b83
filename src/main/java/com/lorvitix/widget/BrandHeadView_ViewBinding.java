/*
 * Attaches BrandHeadView's grid field to R.id.brand_cate_grid_view found in a source view, failing
 * through findRequiredViewAsType if the view is absent or of another type, and nulls the field
 * again on unbind.
 */
package com.lorvitix.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class BrandHeadView_ViewBinding implements Unbinder {
  private BrandHeadView target;

  @UiThread
  public BrandHeadView_ViewBinding(BrandHeadView target) {
    // Searches the target view itself for the child views.
    this(target, target);
  }

  @UiThread
  public BrandHeadView_ViewBinding(BrandHeadView target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.brand_cate_grid_view, "field 'mGridView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandHeadView target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
  }
}
