/*
 * Fills the fragment's single grid field from the view found under the given root, and nulls it on
 * unbind.
 */
package com.lorvitix.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollGridView;

public class GiftWhoOtherFragment_ViewBinding implements Unbinder {
  private GiftWhoOtherFragment target;

  @UiThread
  public GiftWhoOtherFragment_ViewBinding(GiftWhoOtherFragment target, View source) {
    this.target = target;

    target.mGridView =
        Utils.findRequiredViewAsType(source, R.id.gift_who_grid_view, "field 'mGridView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftWhoOtherFragment target = this.target;
    // Unbind runs once; after that target is null and any further call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mGridView = null;
  }
}
