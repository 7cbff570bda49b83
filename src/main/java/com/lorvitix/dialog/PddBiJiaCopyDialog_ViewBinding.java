/*
 * Connects each annotated view field of PddBiJiaCopyDialog to its view in the inflated layout, and
 * disconnects them again. The constructor looks up every id in the source view and assigns the
 * result to the dialog's public field. unbind() clears all of those fields and the target
 * reference. A second call fails instead of repeating the work.
 */
package com.lorvitix.dialog;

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

/**
 * Implements the Butter Knife Unbinder contract, so the owner holds this object to release its
 * views later.
 */
public class PddBiJiaCopyDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which marks the bindings as cleared.
   */
  public PddBiJiaCopyDialog target;

  /**
   * View lookups must run on the UI thread. Each lookup fails at once if its id is missing from
   * the layout or has the wrong view type.
   */
  @UiThread
  public PddBiJiaCopyDialog_ViewBinding(PddBiJiaCopyDialog target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.pdd_bi_jia_pic_close_img, "field 'closeImg'", ImageView.class);
    target.closeLayout = Utils.findRequiredViewAsType(source, R.id.pdd_bi_jia_pic_close_layout, "field 'closeLayout'", RelativeLayout.class);
    target.picImg = Utils.findRequiredViewAsType(source, R.id.pdd_bi_jia_pic_img, "field 'picImg'", ImageView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.pdd_bi_jia_price_txt, "field 'priceTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.pdd_bi_jia_time_txt, "field 'timeTxt'", TextView.class);
    target.buyTxt = Utils.findRequiredViewAsType(source, R.id.pdd_bi_jia_buy_txt, "field 'buyTxt'", TextView.class);
    target.remindLayout = Utils.findRequiredViewAsType(source, R.id.pdd_bi_jia_remind_layout, "field 'remindLayout'", LinearLayout.class);
    target.remindTxt = Utils.findRequiredViewAsType(source, R.id.pdd_bi_jia_remind_txt, "field 'remindTxt'", TextView.class);
    target.commodityGoodsIcon = Utils.findRequiredViewAsType(source, R.id.dialog_copy_tip_commodity_type_img, "field 'commodityGoodsIcon'", ImageView.class);
    target.commodityPresaleIcon = Utils.findRequiredViewAsType(source, R.id.dialog_copy_tip_commodity_presale_img, "field 'commodityPresaleIcon'", ImageView.class);
    target.commodityPresaleText = Utils.findRequiredViewAsType(source, R.id.dialog_copy_tip_commodity_presale_money_txt, "field 'commodityPresaleText'", TextView.class);
    target.commodityPresaleCoupon = Utils.findRequiredViewAsType(source, R.id.dialog_copy_tip_commodity_presale_coupon_txt, "field 'commodityPresaleCoupon'", TextView.class);
    target.commodityGoodsTitle = Utils.findRequiredViewAsType(source, R.id.dialog_copy_tip_commodity_title_txt, "field 'commodityGoodsTitle'", TextView.class);
    target.commodityShopTitle = Utils.findRequiredViewAsType(source, R.id.dialog_copy_tip_commodity_shop_text, "field 'commodityShopTitle'", TextView.class);
    // The coupon layout field is typed as a plain View, so this lookup has no type check or cast.
    target.commodityCouponLayout = Utils.findRequiredView(source, R.id.dialog_copy_tip_commodity_coupon_layout, "field 'commodityCouponLayout'");
    target.commodityCouponText = Utils.findRequiredViewAsType(source, R.id.dialog_copy_tip_commodity_coupon_txt, "field 'commodityCouponText'", TextView.class);
    target.commodityPriceCouponText = Utils.findRequiredViewAsType(source, R.id.dialog_copy_tip_commodity_price_coupon_txt, "field 'commodityPriceCouponText'", TextView.class);
    target.commodityPriceCoupon = Utils.findRequiredViewAsType(source, R.id.dialog_copy_tip_commodity_price_txt, "field 'commodityPriceCoupon'", TextView.class);
    target.commodityPriceOldTxt = Utils.findRequiredViewAsType(source, R.id.dialog_copy_tip_commodity_price_old_txt, "field 'commodityPriceOldTxt'", TextView.class);
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.pdd_bi_jia_tip_txt, "field 'tipTxt'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.pdd_bi_jia_time_layout, "field 'timeLayout'", LinearLayout.class);
    target.timeTipTxt = Utils.findRequiredViewAsType(source, R.id.pdd_bi_jia_time_tip_txt, "field 'timeTipTxt'", TextView.class);
  }

  /**
   * Subclasses that override this must call through, so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PddBiJiaCopyDialog target = this.target;
    // Guards against a second unbind, which would otherwise silently repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so an exception below still leaves this
    // binding marked as used.
    this.target = null;

    // Every bound field is set back to null, so the dialog no longer holds references to its
    // views.
    target.closeImg = null;
    target.closeLayout = null;
    target.picImg = null;
    target.priceTxt = null;
    target.timeTxt = null;
    target.buyTxt = null;
    target.remindLayout = null;
    target.remindTxt = null;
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
    target.tipTxt = null;
    target.timeLayout = null;
    target.timeTipTxt = null;
  }
}
