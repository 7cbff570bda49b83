/*
 * Binds the two commodity cells of a commodity row to the holder's left and right fields, and
 * nulls them on unbind. A second unbind call throws.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.hws.HWSCommodityView;

public class HWSCommodityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HWSCommodityAdapter.ViewHolder target;

  @UiThread
  public HWSCommodityAdapter$ViewHolder_ViewBinding(HWSCommodityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing from the row or the view is not an HWSCommodityView.
    target.left = Utils.findRequiredViewAsType(source, R.id.commodity_left, "field 'left'", HWSCommodityView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.commodity_right, "field 'right'", HWSCommodityView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HWSCommodityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.right = null;
  }
}
