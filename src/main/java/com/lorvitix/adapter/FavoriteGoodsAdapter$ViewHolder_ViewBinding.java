/*
 * Binds the favorite-goods row holder's divider and goods view to the views with those ids inside
 * the item view, and clears both again on unbind.
 */
package com.lorvitix.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.GoodsItemView;

public class FavoriteGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FavoriteGoodsAdapter.ViewHolder holder;

  @UiThread
  public FavoriteGoodsAdapter$ViewHolder_ViewBinding(FavoriteGoodsAdapter.ViewHolder target,
      View source) {
    // The holder stays referenced until unbind, which nulls this field first, so a second unbind
    // finds null and throws instead of clearing twice.
    this.holder = target;

    target.topDivider = Utils.findRequiredView(source, R.id.favorite_goods_item_divider_view, "field 'topDivider'");
    target.goodsView = Utils.findRequiredViewAsType(source, R.id.favorite_goods_item_goods_view, "field 'goodsView'", GoodsItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteGoodsAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.topDivider = null;
    holder.goodsView = null;
  }
}
