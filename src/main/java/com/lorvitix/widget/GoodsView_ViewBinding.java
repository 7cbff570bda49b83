/*
 * Finds each of GoodsView's fourteen annotated child views by id in a source view, assigns them to
 * the target's public fields, and clears them on unbind. ButterKnife.bind(target, view) in
 * GoodsView.init reaches the two-argument constructor, which passes the inflated child as the
 * source. The required lookups throw an exception naming the field when an id is missing or has
 * the wrong type. unbind works once; a second call throws.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsView_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private GoodsView target;

    @UiThread
    public GoodsView_ViewBinding(GoodsView target) {
        // Uses the target itself as the root to search.
        this(target, target);
    }

    @UiThread
    public GoodsView_ViewBinding(GoodsView target, View source) {
        this.target = target;

        target.nameText = Utils.findRequiredViewAsType(source, R.id.goods_item_name, "field 'nameText'", TextView.class);
        target.buyImg = Utils.findRequiredViewAsType(source, R.id.goods_item_from_logo, "field 'buyImg'", ImageView.class);
        target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_item_pic, "field 'mGoodsImg'", ImageView.class);
        target.newImg = Utils.findRequiredViewAsType(source, R.id.goods_item_new_tag, "field 'newImg'", ImageView.class);
        // This field and couponLayout are declared as plain View, so they are looked up without a
        // type check.
        target.takenChangePriceLayout = Utils.findRequiredView(source, R.id.goods_item_taken_change_price_layout, "field 'takenChangePriceLayout'");
        target.couponLayout = Utils.findRequiredView(source, R.id.goods_item_coupon, "field 'couponLayout'");
        target.couponTxt = Utils.findRequiredViewAsType(source, R.id.goods_item_coupon_txt, "field 'couponTxt'", TextView.class);
        target.menuView = Utils.findRequiredViewAsType(source, R.id.goods_item_menu_view, "field 'menuView'", CoverMenuView.class);
        target.goodsRebateValueView = Utils.findRequiredViewAsType(source, R.id.goods_rebate_value_view, "field 'goodsRebateValueView'", RebateValueView.class);
        target.goodsShareView = Utils.findRequiredViewAsType(source, R.id.goods_share_view, "field 'goodsShareView'", ShareView.class);
        target.goodsRebateValueLayout = Utils.findRequiredViewAsType(source, R.id.goods_rebate_value_layout, "field 'goodsRebateValueLayout'", LinearLayout.class);
        target.goodsItemPicLayout = Utils.findRequiredViewAsType(source, R.id.goods_item_pic_layout, "field 'goodsItemPicLayout'", RelativeLayout.class);
        target.goodsItemDicountView = Utils.findRequiredViewAsType(source, R.id.goods_item_discount_view, "field 'goodsItemDicountView'", DiscountView.class);
        target.goodsPriceView = Utils.findRequiredViewAsType(source, R.id.goods_price_view, "field 'goodsPriceView'", PriceView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsView target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so an exception partway through still marks the
        // binding as released.
        this.target = null;

        target.nameText = null;
        target.buyImg = null;
        target.mGoodsImg = null;
        target.newImg = null;
        target.takenChangePriceLayout = null;
        target.couponLayout = null;
        target.couponTxt = null;
        target.menuView = null;
        target.goodsRebateValueView = null;
        target.goodsShareView = null;
        target.goodsRebateValueLayout = null;
        target.goodsItemPicLayout = null;
        target.goodsItemDicountView = null;
        target.goodsPriceView = null;
    }
}
