/*
 * Connects GoodsItemView's public fields to views found by id under a source view, failing with an
 * exception that names the field when a view is absent or of the wrong type. unbind nulls all
 * fields and is allowed once. Because the ids come from whatever layout onCreateView inflated, a
 * custom layout must define every one of them.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsItemView_ViewBinding implements Unbinder {
  /**
   * The bound row is kept here until unbind, and null marks cleared bindings.
   */
  private GoodsItemView target;

  @UiThread
  public GoodsItemView_ViewBinding(GoodsItemView target) {
    // The row itself is the root that its child ids are searched from.
    this(target, target);
  }

  @UiThread
  public GoodsItemView_ViewBinding(GoodsItemView target, View source) {
    this.target = target;

    // Each typed lookup checks the class too, so changing a view's type in the layout fails here.
    target.buyText = Utils.findRequiredViewAsType(source, R.id.goods_item_from_name, "field 'buyText'", TextView.class);
    target.goodPic = Utils.findRequiredViewAsType(source, R.id.goods_item_pic, "field 'goodPic'", ImageView.class);
    target.newImg = Utils.findRequiredViewAsType(source, R.id.goods_item_new_tag, "field 'newImg'", ImageView.class);
    // findRequiredView skips the class check, matching this field's plain View type, so any view
    // kind with this id is accepted.
    target.tokenChangePriceLayout = Utils.findRequiredView(source, R.id.goods_item_taken_change_price_layout, "field 'tokenChangePriceLayout'");
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.goods_item_count_text, "field 'countTxt'", TextView.class);
    // The coupon container is also bound as a plain View without a type check.
    target.couponLayout = Utils.findRequiredView(source, R.id.goods_item_coupon, "field 'couponLayout'");
    target.couponYuanTxt = Utils.findRequiredViewAsType(source, R.id.goods_item_coupon_txt, "field 'couponYuanTxt'", TextView.class);
    target.goodsItemRebateValueView = Utils.findRequiredViewAsType(source, R.id.goods_item_rebate_value_view, "field 'goodsItemRebateValueView'", RebateValueView.class);
    target.goodsItemShareView = Utils.findRequiredViewAsType(source, R.id.goods_item_share_view, "field 'goodsItemShareView'", ShareView.class);
    target.priceRelativeView = Utils.findRequiredViewAsType(source, R.id.goods_item_price_relative_view, "field 'priceRelativeView'", PriceRelativeView.class);
    target.goodsItemDicountView = Utils.findRequiredViewAsType(source, R.id.goods_item_discount_view, "field 'goodsItemDicountView'", DiscountView.class);
    target.goodsPriceView = Utils.findRequiredViewAsType(source, R.id.goods_price_view, "field 'goodsPriceView'", PriceView.class);
    target.goodsItemListVipView = Utils.findRequiredViewAsType(source, R.id.goods_item_list_vip_view, "field 'goodsItemListVipView'", ListVipView.class);
    target.goodsItemPresaleView = Utils.findRequiredViewAsType(source, R.id.goods_item_presale_view, "field 'goodsItemPresaleView'", GoodsPresaleView.class);
    // The title view is a nested custom view; GoodsItemView.getNameText reads its name text
    // through this field.
    target.goodsItemTitleView = Utils.findRequiredViewAsType(source, R.id.goods_item_title_view, "field 'goodsItemTitleView'", GoodsTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsItemView target = this.target;
    // Repeating unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be released after unbinding.
    target.buyText = null;
    target.goodPic = null;
    target.newImg = null;
    target.tokenChangePriceLayout = null;
    target.countTxt = null;
    target.couponLayout = null;
    target.couponYuanTxt = null;
    target.goodsItemRebateValueView = null;
    target.goodsItemShareView = null;
    target.priceRelativeView = null;
    target.goodsItemDicountView = null;
    target.goodsPriceView = null;
    target.goodsItemListVipView = null;
    target.goodsItemPresaleView = null;
    target.goodsItemTitleView = null;
  }
}
