/*
 * Binds the two commodity card views of one row to a GiftFilterCommodityAdapter.ViewHolder, and
 * later releases them. The constructor looks up each view by id inside the row's source view and
 * casts it to GiftCommodityView. unbind nulls both holder fields and the target reference, so it
 * can succeed only once per binding.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.gift.GiftCommodityView;

public class GiftFilterCommodityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftFilterCommodityAdapter.ViewHolder target;

  @UiThread
  public GiftFilterCommodityAdapter$ViewHolder_ViewBinding(GiftFilterCommodityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookup: if the layout lacks this id or the view is another type, binding fails at
    // once rather than leaving a null field.
    target.leftView = Utils.findRequiredViewAsType(source, R.id.gift_filter_commodity_item_left_view, "field 'leftView'", GiftCommodityView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.gift_filter_commodity_item_right_view, "field 'rightView'", GiftCommodityView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftFilterCommodityAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftView = null;
    target.rightView = null;
  }
}
