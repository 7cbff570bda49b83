/*
 * Looks up the eight section views of GoodsDetailHeadView by id inside the source hierarchy and
 * stores each in its matching field after checking its type. Unlike the coupon bindings, it
 * registers no click listeners. unbind clears all eight fields once; a second call throws because
 * target has already been set to null.
 */
package com.lorvitix.goods.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsDetailHeadView_ViewBinding implements Unbinder {
  public GoodsDetailHeadView target;

  @UiThread
  public GoodsDetailHeadView_ViewBinding(GoodsDetailHeadView target) {
    // Using the target as its own source means these ids must belong to the head view's inflated
    // layout.
    this(target, target);
  }

  @UiThread
  public GoodsDetailHeadView_ViewBinding(GoodsDetailHeadView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout and these field types must stay in step.
    target.goodsDetailBannerView = Utils.findRequiredViewAsType(source, R.id.goods_detail_banner_view, "field 'goodsDetailBannerView'", GoodsDetailBannerView.class);
    target.goodsDetailAdView = Utils.findRequiredViewAsType(source, R.id.goods_detail_ad_view, "field 'goodsDetailAdView'", GoodsDetailAdView.class);
    target.goodsDetailPromoteView = Utils.findRequiredViewAsType(source, R.id.goods_detail_promote_view, "field 'goodsDetailPromoteView'", GoodsDetailPromoteView.class);
    target.goodsDetailTitleView = Utils.findRequiredViewAsType(source, R.id.goods_detail_title_view, "field 'goodsDetailTitleView'", GoodsDetailTitleView.class);
    target.goodsDetailCouponView = Utils.findRequiredViewAsType(source, R.id.goods_detail_coupon_view, "field 'goodsDetailCouponView'", GoodsDetailCouponView.class);
    target.goodsDetailCouponPresaleView = Utils.findRequiredViewAsType(source, R.id.goods_detail_coupon_presale_view, "field 'goodsDetailCouponPresaleView'", GoodsDetailCouponPresaleView.class);
    // The shop field's type is GoodDetailShopView, so the view at this id must be of that class.
    target.goodsDetailShopView = Utils.findRequiredViewAsType(source, R.id.goods_detail_shop_view, "field 'goodsDetailShopView'", GoodDetailShopView.class);
    target.goodsDetailRankView = Utils.findRequiredViewAsType(source, R.id.goods_detail_rank_view, "field 'goodsDetailRankView'", GoodsDetailRankView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailHeadView target = this.target;
    // One-shot guard: target is set to null straight after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsDetailBannerView = null;
    target.goodsDetailAdView = null;
    target.goodsDetailPromoteView = null;
    target.goodsDetailTitleView = null;
    target.goodsDetailCouponView = null;
    target.goodsDetailCouponPresaleView = null;
    target.goodsDetailShopView = null;
    target.goodsDetailRankView = null;
  }
}
