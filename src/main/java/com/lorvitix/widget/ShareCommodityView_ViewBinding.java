/*
 * Butter Knife view binding for ShareCommodityView: the constructor looks up all fourteen
 * annotated views under a source view and writes them into the target's public fields, and unbind
 * clears them again. Every lookup is required, so whichever layout gets inflated, including an
 * override chosen in onCreateView, must contain each id with a compatible view type. Binding must
 * happen before ShareCommodityView.initView or setData touch these fields, and after unbind those
 * fields are null.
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

public class ShareCommodityView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind; null marks bindings that were already cleared.
   */
  private ShareCommodityView target;

  @UiThread
  public ShareCommodityView_ViewBinding(ShareCommodityView target) {
    // Uses the target itself as the search root, so its child views must already be in place when
    // this runs.
    this(target, target);
  }

  @UiThread
  public ShareCommodityView_ViewBinding(ShareCommodityView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view cannot be cast to the expected type, so a layout lacking any of these ids fails
    // at bind time rather than later with a NullPointerException.
    target.shareCommodityImgLayout = Utils.findRequiredViewAsType(source, R.id.share_commodity_img_layout, "field 'shareCommodityImgLayout'", RelativeLayout.class);
    target.shareCommodityImg = Utils.findRequiredViewAsType(source, R.id.share_commodity_img, "field 'shareCommodityImg'", ImageView.class);
    target.shareCommodityQrcodeImg = Utils.findRequiredViewAsType(source, R.id.share_commodity_qrcode_img, "field 'shareCommodityQrcodeImg'", ImageView.class);
    target.shareCommoditySiteTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_site_txt, "field 'shareCommoditySiteTxt'", TextView.class);
    target.shareCommodityTitleTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_title_txt, "field 'shareCommodityTitleTxt'", TextView.class);
    target.shareCommodityCouponTipTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_coupon_tip_txt, "field 'shareCommodityCouponTipTxt'", TextView.class);
    target.shareCommodityCouponPriceTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_coupon_price_txt, "field 'shareCommodityCouponPriceTxt'", TextView.class);
    target.shareCommodityPriceTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_price_txt, "field 'shareCommodityPriceTxt'", TextView.class);
    target.shareCommodityCouponValueTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_coupon_value_txt, "field 'shareCommodityCouponValueTxt'", TextView.class);
    target.shareCommodityCouponLayout = Utils.findRequiredViewAsType(source, R.id.share_commodity_coupon_layout, "field 'shareCommodityCouponLayout'", LinearLayout.class);
    target.shareCommodityVolumeTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_volume_txt, "field 'shareCommodityVolumeTxt'", TextView.class);
    target.shareCommoidtyImgPriceTxt = Utils.findRequiredViewAsType(source, R.id.share_commoidty_img_price_txt, "field 'shareCommoidtyImgPriceTxt'", TextView.class);
    target.shareCommodityLayout = Utils.findRequiredViewAsType(source, R.id.share_commodity_layout, "field 'shareCommodityLayout'", RelativeLayout.class);
    target.shareCommoidtyImgPriceTipTxt = Utils.findRequiredViewAsType(source, R.id.share_commoidty_img_price_tip_txt, "field 'shareCommoidtyImgPriceTipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCommodityView target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareCommodityImgLayout = null;
    target.shareCommodityImg = null;
    target.shareCommodityQrcodeImg = null;
    target.shareCommoditySiteTxt = null;
    target.shareCommodityTitleTxt = null;
    target.shareCommodityCouponTipTxt = null;
    target.shareCommodityCouponPriceTxt = null;
    target.shareCommodityPriceTxt = null;
    target.shareCommodityCouponValueTxt = null;
    target.shareCommodityCouponLayout = null;
    target.shareCommodityVolumeTxt = null;
    target.shareCommoidtyImgPriceTxt = null;
    target.shareCommodityLayout = null;
    target.shareCommoidtyImgPriceTipTxt = null;
  }
}
