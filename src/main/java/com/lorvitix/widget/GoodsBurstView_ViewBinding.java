/*
 * Connects GoodsBurstView's public fields to the views in its inflated layout. The constructor
 * looks up each id under the source view and assigns it to the target, failing with an exception
 * that names the field if a view is missing or has the wrong type. unbind nulls the same fields
 * and may run only once per binding.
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

public class GoodsBurstView_ViewBinding implements Unbinder {
  /**
   * This holds the view being bound until unbind; null means the bindings were already cleared.
   */
  private GoodsBurstView target;

  @UiThread
  public GoodsBurstView_ViewBinding(GoodsBurstView target) {
    // The custom view is its own lookup root, so its ids are searched among its own descendants.
    this(target, target);
  }

  @UiThread
  public GoodsBurstView_ViewBinding(GoodsBurstView target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and checks its class, so a layout edit that
    // renames an id or changes a view type breaks here at bind time rather than later.
    target.goodsBurstImg = Utils.findRequiredViewAsType(source, R.id.goods_burst_img, "field 'goodsBurstImg'", ImageView.class);
    target.goodsBurstTitleTxt = Utils.findRequiredViewAsType(source, R.id.goods_burst_title_txt, "field 'goodsBurstTitleTxt'", TextView.class);
    target.goodsBurstDescTxt = Utils.findRequiredViewAsType(source, R.id.goods_burst_desc_txt, "field 'goodsBurstDescTxt'", TextView.class);
    target.goodsBurstVolumeTxt = Utils.findRequiredViewAsType(source, R.id.goods_burst_volume_txt, "field 'goodsBurstVolumeTxt'", TextView.class);
    target.rebateValueView = Utils.findRequiredViewAsType(source, R.id.rebate_value_view, "field 'rebateValueView'", RebateValueView.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'shareView'", ShareView.class);
    // The coupon ids carry the goods_item prefix, so view_goods_burst must define them under those
    // exact names.
    target.goodsBurstCouponTxt = Utils.findRequiredViewAsType(source, R.id.goods_item_coupon_txt, "field 'goodsBurstCouponTxt'", TextView.class);
    target.goodsBurstCouponLayout = Utils.findRequiredViewAsType(source, R.id.goods_item_coupon, "field 'goodsBurstCouponLayout'", RelativeLayout.class);
    target.goodsBurstTypeTxt = Utils.findRequiredViewAsType(source, R.id.goods_burst_type_txt, "field 'goodsBurstTypeTxt'", ImageView.class);
    target.goodsBurstOverLayout = Utils.findRequiredViewAsType(source, R.id.goods_burst_over_layout, "field 'goodsBurstOverLayout'", RelativeLayout.class);
    target.goodsBurstContentLayout = Utils.findRequiredViewAsType(source, R.id.goods_burst_content_layout, "field 'goodsBurstContentLayout'", LinearLayout.class);
    target.goodsPriceView = Utils.findRequiredViewAsType(source, R.id.goods_price_view, "field 'goodsPriceView'", PriceView.class);
    target.listVipView = Utils.findRequiredViewAsType(source, R.id.list_vip_view, "field 'listVipView'", ListVipView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsBurstView target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the check above catches any later call.
    this.target = null;

    // Dropping each reference lets the bound views be released with the layout.
    target.goodsBurstImg = null;
    target.goodsBurstTitleTxt = null;
    target.goodsBurstDescTxt = null;
    target.goodsBurstVolumeTxt = null;
    target.rebateValueView = null;
    target.shareView = null;
    target.goodsBurstCouponTxt = null;
    target.goodsBurstCouponLayout = null;
    target.goodsBurstTypeTxt = null;
    target.goodsBurstOverLayout = null;
    target.goodsBurstContentLayout = null;
    target.goodsPriceView = null;
    target.listVipView = null;
  }
}
