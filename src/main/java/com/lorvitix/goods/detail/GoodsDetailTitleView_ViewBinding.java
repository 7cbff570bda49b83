/*
 * Connects the sixteen child views that GoodsDetailTitleView uses to the ids in its layout, and
 * clears them again. The constructor looks up each id in the source view and writes the typed
 * result into the target's public field; unbind sets all of those fields back to null.
 * GoodsDetailTitleView's initView and setData read these fields, so they depend on this binding
 * having run and on unbind not having run yet.
 */
package com.lorvitix.goods.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsDetailTitleView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; it also tells unbind whether the bindings are still
     * live.
     */
    public GoodsDetailTitleView target;

    @UiThread
    public GoodsDetailTitleView_ViewBinding(GoodsDetailTitleView target) {
        // With one argument, the target view is also the root searched for ids, which suits a
        // layout whose children are inflated into the view itself.
        this(target, target);
    }

    @UiThread
    public GoodsDetailTitleView_ViewBinding(GoodsDetailTitleView target, View source) {
        // Every lookup below throws IllegalStateException naming the field if its id is missing or
        // the view has another type, so a layout change that drops or retypes one of these views
        // fails at bind time rather than in setData.
        this.target = target;

        target.goodsDetailTitleTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_title_txt, "field 'goodsDetailTitleTxt'", TextView.class);
        target.goodsDetailExpressTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_express_txt, "field 'goodsDetailExpressTxt'", TextView.class);
        target.goodsDetailVolumeTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_volume_txt, "field 'goodsDetailVolumeTxt'", TextView.class);
        target.goodsDetailLocationTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_location_txt, "field 'goodsDetailLocationTxt'", TextView.class);
        target.goodsDetailTitleCouponTipTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_title_coupon_tip_txt, "field 'goodsDetailTitleCouponTipTxt'", TextView.class);
        target.goodsDetailTitlePriceTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_title_price_txt, "field 'goodsDetailTitlePriceTxt'", TextView.class);
        target.goodsDetailTitleOldPriceTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_title_old_price_txt, "field 'goodsDetailTitleOldPriceTxt'", TextView.class);
        target.goodsDetailTitlePriceLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_title_price_layout, "field 'goodsDetailTitlePriceLayout'", LinearLayout.class);
        // The VIP view is cast to the custom GoodsDetailVipView class, so the layout must declare
        // that class for this id.
        target.goodsDetailVipView = Utils.findRequiredViewAsType(source, R.id.goods_detail_vip_view, "field 'goodsDetailVipView'", GoodsDetailVipView.class);
        target.goodsDetailTitlePriceLowLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_title_price_low_layout, "field 'goodsDetailTitlePriceLowLayout'", LinearLayout.class);
        target.goodsDetailTitlePriceLowTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_title_price_low_txt, "field 'goodsDetailTitlePriceLowTxt'", TextView.class);
        target.goodsDetailTitleFullMinusTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_title_full_minus_txt, "field 'goodsDetailTitleFullMinusTxt'", TextView.class);
        target.goodsDetailPriceLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_price_layout, "field 'goodsDetailPriceLayout'", LinearLayout.class);
        target.goodsDetailPricePresaleLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_price_presale_layout, "field 'goodsDetailPricePresaleLayout'", LinearLayout.class);
        target.goodsDetailTitlePricePresaleTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_title_price_presale_txt, "field 'goodsDetailTitlePricePresaleTxt'", TextView.class);
        target.goodsDetailTitleOldPricePresaleTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_title_old_price_presale_txt, "field 'goodsDetailTitleOldPricePresaleTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailTitleView target = this.target;
        // Copying target into a local first lets the fields below be cleared after this.target is
        // nulled; a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the target's references to its children; setData called after
        // this would find these fields null.
        target.goodsDetailTitleTxt = null;
        target.goodsDetailExpressTxt = null;
        target.goodsDetailVolumeTxt = null;
        target.goodsDetailLocationTxt = null;
        target.goodsDetailTitleCouponTipTxt = null;
        target.goodsDetailTitlePriceTxt = null;
        target.goodsDetailTitleOldPriceTxt = null;
        target.goodsDetailTitlePriceLayout = null;
        target.goodsDetailVipView = null;
        target.goodsDetailTitlePriceLowLayout = null;
        target.goodsDetailTitlePriceLowTxt = null;
        target.goodsDetailTitleFullMinusTxt = null;
        target.goodsDetailPriceLayout = null;
        target.goodsDetailPricePresaleLayout = null;
        target.goodsDetailTitlePricePresaleTxt = null;
        target.goodsDetailTitleOldPricePresaleTxt = null;
    }
}
