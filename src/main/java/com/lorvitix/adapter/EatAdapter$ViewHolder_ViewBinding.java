/*
 * Binds the single GoodsItemView of an eat row into EatAdapter.ViewHolder.goodsItemView and nulls
 * it again on unbind. unbind also clears target, so a second call throws IllegalStateException.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.GoodsItemView;

public class EatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EatAdapter.ViewHolder target;

  @UiThread
  public EatAdapter$ViewHolder_ViewBinding(EatAdapter.ViewHolder target, View source) {
    this.target = target;

    target.goodsItemView = Utils.findRequiredViewAsType(source, R.id.coupon_goods_item_view, "field 'goodsItemView'", GoodsItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EatAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsItemView = null;
  }
}
