/*
 * Binds the four parts of a favorite JYH row, the commodity, shop, promotion and bottom views, to
 * views found by id and checked by type in the item view. Unbind nulls all four so the holder no
 * longer references them.
 */
package com.lorvitix.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.jyh.JYHCommodityView;
import com.lorvitix.widget.jyh.JYHItemBottomView;
import com.lorvitix.widget.jyh.JYHPromotionView;
import com.lorvitix.widget.jyh.JYHShopView;

public class FavoriteJYHAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FavoriteJYHAdapter.ViewHolder holder;

  @UiThread
  public FavoriteJYHAdapter$ViewHolder_ViewBinding(FavoriteJYHAdapter.ViewHolder target,
      View source) {
    this.holder = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout and these fields must change together.
    target.commodityView = Utils.findRequiredViewAsType(source, R.id.jyh_item_commodityview, "field 'commodityView'", JYHCommodityView.class);
    target.shopView = Utils.findRequiredViewAsType(source, R.id.jyh_item_shopview, "field 'shopView'", JYHShopView.class);
    target.promotionView = Utils.findRequiredViewAsType(source, R.id.jyh_item_promotionview, "field 'promotionView'", JYHPromotionView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.jyh_item_jyhItemBottomView, "field 'bottomView'", JYHItemBottomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteJYHAdapter.ViewHolder holder = this.holder;
    // Unbind works once; after the first call the holder reference is null, so a repeat call
    // throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.commodityView = null;
    holder.shopView = null;
    holder.promotionView = null;
    holder.bottomView = null;
  }
}
