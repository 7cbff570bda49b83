/*
 * Connects the dialog's public view fields to views found by id in a given root view, and clears
 * them again on unbind. The constructor looks up each id, casting to ImageView or TextView where
 * the field has that type. unbind nulls its own target reference and every view field, so it can
 * succeed only once per binding.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class TaoBaoBiJiaCopyDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled; it is held until unbind, and null afterwards marks the binding
   * as cleared.
   */
  public TaoBaoBiJiaCopyDialog target;

  @UiThread
  public TaoBaoBiJiaCopyDialog_ViewBinding(TaoBaoBiJiaCopyDialog target, View source) {
    this.target = target;

    // Fields declared as plain View (the close icon, the share and buy layouts, and the coupon
    // layout) need no cast, because the dialog only sets click listeners or visibility on them.
    target.closeIcon = Utils.findRequiredView(source, R.id.taobao_bi_jia_pic_close, "field 'closeIcon'");
    target.picImg = Utils.findRequiredViewAsType(source, R.id.taobao_bi_jia_pic_img, "field 'picImg'", ImageView.class);
    target.curPriceTipTxt = Utils.findRequiredViewAsType(source, R.id.taobao_bi_jia_current_tip_txt, "field 'curPriceTipTxt'", TextView.class);
    target.curPriceTxt = Utils.findRequiredViewAsType(source, R.id.taobao_bi_jia_current_price_txt, "field 'curPriceTxt'", TextView.class);
    target.curPriceIcon = Utils.findRequiredViewAsType(source, R.id.taobao_bi_jia_current_price_icon, "field 'curPriceIcon'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.taobao_bi_jia_time_txt, "field 'timeTxt'", TextView.class);
    target.timeTipTxt = Utils.findRequiredViewAsType(source, R.id.taobao_bi_jia_time_tip_txt, "field 'timeTipTxt'", TextView.class);
    target.timePriceTxt = Utils.findRequiredViewAsType(source, R.id.taobao_bi_jia_price_txt, "field 'timePriceTxt'", TextView.class);
    target.shareLayout = Utils.findRequiredView(source, R.id.taobao_bi_jia_share_layout, "field 'shareLayout'");
    target.sharePrice = Utils.findRequiredViewAsType(source, R.id.taobao_bi_jia_share_value, "field 'sharePrice'", TextView.class);
    target.buyLayout = Utils.findRequiredView(source, R.id.taobao_bi_jia_buy_layout, "field 'buyLayout'");
    target.buyPrice = Utils.findRequiredViewAsType(source, R.id.taobao_bi_jia_buy_value, "field 'buyPrice'", TextView.class);
    target.commodityGoodsIcon = Utils.findRequiredViewAsType(source, R.id.dialog_copy_tip_commodity_type_img, "field 'commodityGoodsIcon'", ImageView.class);
    target.commodityPresaleIcon = Utils.findRequiredViewAsType(source, R.id.dialog_copy_tip_commodity_presale_img, "field 'commodityPresaleIcon'", ImageView.class);
    target.commodityPresaleText = Utils.findRequiredViewAsType(source, R.id.dialog_copy_tip_commodity_presale_money_txt, "field 'commodityPresaleText'", TextView.class);
    target.commodityPresaleCoupon = Utils.findRequiredViewAsType(source, R.id.dialog_copy_tip_commodity_presale_coupon_txt, "field 'commodityPresaleCoupon'", TextView.class);
    target.commodityGoodsTitle = Utils.findRequiredViewAsType(source, R.id.dialog_copy_tip_commodity_title_txt, "field 'commodityGoodsTitle'", TextView.class);
    target.commodityShopTitle = Utils.findRequiredViewAsType(source, R.id.dialog_copy_tip_commodity_shop_text, "field 'commodityShopTitle'", TextView.class);
    target.commodityCouponLayout = Utils.findRequiredView(source, R.id.dialog_copy_tip_commodity_coupon_layout, "field 'commodityCouponLayout'");
    target.commodityCouponText = Utils.findRequiredViewAsType(source, R.id.dialog_copy_tip_commodity_coupon_txt, "field 'commodityCouponText'", TextView.class);
    target.commodityPriceCouponText = Utils.findRequiredViewAsType(source, R.id.dialog_copy_tip_commodity_price_coupon_txt, "field 'commodityPriceCouponText'", TextView.class);
    target.commodityPriceCoupon = Utils.findRequiredViewAsType(source, R.id.dialog_copy_tip_commodity_price_txt, "field 'commodityPriceCoupon'", TextView.class);
    target.commodityPriceOldTxt = Utils.findRequiredViewAsType(source, R.id.dialog_copy_tip_commodity_price_old_txt, "field 'commodityPriceOldTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before clearing the field lets a second call be detected: the
    // field is already null, and the exception is thrown before any view field is touched.
    TaoBaoBiJiaCopyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the dialog's references to the views found in the constructor.
    target.closeIcon = null;
    target.picImg = null;
    target.curPriceTipTxt = null;
    target.curPriceTxt = null;
    target.curPriceIcon = null;
    target.timeTxt = null;
    target.timeTipTxt = null;
    target.timePriceTxt = null;
    target.shareLayout = null;
    target.sharePrice = null;
    target.buyLayout = null;
    target.buyPrice = null;
    target.commodityGoodsIcon = null;
    target.commodityPresaleIcon = null;
    target.commodityPresaleText = null;
    target.commodityPresaleCoupon = null;
    target.commodityGoodsTitle = null;
    target.commodityShopTitle = null;
    target.commodityCouponLayout = null;
    target.commodityCouponText = null;
    target.commodityPriceCouponText = null;
    target.commodityPriceCoupon = null;
    target.commodityPriceOldTxt = null;
  }
}
