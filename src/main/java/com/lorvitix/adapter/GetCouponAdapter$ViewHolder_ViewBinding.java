/*
 * Binds the coupon list row's holder to its layout by looking up the required goods item view by
 * id and storing it on the holder. unbind clears that field and may run only once per binding.
 */
package com.lorvitix.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.GoodsItemView;

public class GetCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GetCouponAdapter.ViewHolder target;

  @UiThread
  public GetCouponAdapter$ViewHolder_ViewBinding(GetCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    target.goodsItemView = Utils.findRequiredViewAsType(source, R.id.coupon_goods_item_view, "field 'goodsItemView'", GoodsItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCouponAdapter.ViewHolder target = this.target;
    // A second unbind call reaches this throw, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsItemView = null;
  }
}
