/*
 * Fills the fragment's two grid fields from views found under the given root, and nulls them on
 * unbind. The binding keeps a reference to the fragment until unbind clears it.
 */
package com.lorvitix.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollGridView;

public class GiftWhoAllFragment_ViewBinding implements Unbinder {
  private GiftWhoAllFragment target;

  @UiThread
  public GiftWhoAllFragment_ViewBinding(GiftWhoAllFragment target, View source) {
    this.target = target;

    // Throws if an id is missing or its view is not a NoScrollGridView; the message names the
    // field.
    target.mWomanGridView =
        Utils.findRequiredViewAsType(source, R.id.gift_who_woman_grid_view, "field 'mWomanGridView'",
            NoScrollGridView.class);
    target.mManGridView =
        Utils.findRequiredViewAsType(source, R.id.gift_who_man_grid_view, "field 'mManGridView'",
            NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftWhoAllFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mWomanGridView = null;
    target.mManGridView = null;
  }
}
