/*
 * Binds the left and right GoodsView cells of a CommodityListFromShareRecommendAdapter.ViewHolder
 * by id when constructed. In unbind it nulls both fields and the target, so a repeated unbind
 * throws IllegalStateException.
 */
package com.lorvitix.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.GoodsView;

public class CommodityListFromShareRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CommodityListFromShareRecommendAdapter.ViewHolder target;

  @UiThread
  public CommodityListFromShareRecommendAdapter$ViewHolder_ViewBinding(CommodityListFromShareRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws and names the quoted field if the id is absent from the layout or is not
    // a GoodsView.
    target.leftView = Utils.findRequiredViewAsType(source, R.id.commodity_item_left_view, "field 'leftView'", GoodsView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.commodity_item_right_view, "field 'rightView'", GoodsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityListFromShareRecommendAdapter.ViewHolder target = this.target;
    // Clearing target first marks the binding as released before the fields are dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftView = null;
    target.rightView = null;
  }
}
