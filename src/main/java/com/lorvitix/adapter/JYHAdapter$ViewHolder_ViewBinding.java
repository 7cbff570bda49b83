/*
 * Binds the eight widget fields of a JYHAdapter.ViewHolder to views inside an inflated row, and
 * clears them on unbind. Each lookup checks both the id and the widget class, so the row layout
 * has to provide every id with the matching custom view type. unbind is single-use and fails if
 * called again.
 */
package com.lorvitix.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.CoverMenuView;
import com.lorvitix.widget.LongClickLayout;
import com.lorvitix.widget.jyh.JYHCommodityView;
import com.lorvitix.widget.jyh.JYHCoverView;
import com.lorvitix.widget.jyh.JYHItemBottomView;
import com.lorvitix.widget.jyh.JYHPromotionView;
import com.lorvitix.widget.jyh.JYHReasonView;
import com.lorvitix.widget.jyh.JYHShopView;

public class JYHAdapter$ViewHolder_ViewBinding implements Unbinder {
  public JYHAdapter.ViewHolder target;

  @UiThread
  public JYHAdapter$ViewHolder_ViewBinding(JYHAdapter.ViewHolder target, View source) {
    this.target = target;

    target.commodityView = Utils.findRequiredViewAsType(source, R.id.jyh_item_commodityview, "field 'commodityView'", JYHCommodityView.class);
    target.shopView = Utils.findRequiredViewAsType(source, R.id.jyh_item_shopview, "field 'shopView'", JYHShopView.class);
    target.promotionView = Utils.findRequiredViewAsType(source, R.id.jyh_item_promotionview, "field 'promotionView'", JYHPromotionView.class);
    target.mItemBottomView = Utils.findRequiredViewAsType(source, R.id.jyh_item_jyhItemBottomView, "field 'mItemBottomView'", JYHItemBottomView.class);
    target.mReasonView = Utils.findRequiredViewAsType(source, R.id.jyh_item_reason_view, "field 'mReasonView'", JYHReasonView.class);
    // The field names cross over the ids: jyhCoverView comes from jyh_item_cover_menu_view and
    // coverMenuView from jyh_item_cover_goods_view, matching the @BindView annotations in the
    // holder.
    target.jyhCoverView = Utils.findRequiredViewAsType(source, R.id.jyh_item_cover_menu_view, "field 'jyhCoverView'", JYHCoverView.class);
    target.coverMenuView = Utils.findRequiredViewAsType(source, R.id.jyh_item_cover_goods_view, "field 'coverMenuView'", CoverMenuView.class);
    // longClickLayout is looked up by the bare id longClickLayout, not by one with the jyh_item_
    // prefix.
    target.longClickLayout = Utils.findRequiredViewAsType(source, R.id.longClickLayout, "field 'longClickLayout'", LongClickLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before nulling the fields makes any later unbind hit the check above.
    this.target = null;

    target.commodityView = null;
    target.shopView = null;
    target.promotionView = null;
    target.mItemBottomView = null;
    target.mReasonView = null;
    target.jyhCoverView = null;
    target.coverMenuView = null;
    target.longClickLayout = null;
  }
}
