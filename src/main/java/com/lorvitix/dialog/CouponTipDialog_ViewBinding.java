/*
 * Connects a CouponTipDialog to its inflated layout by finding four required views by id and
 * storing them in the dialog's fields. There are no click listeners to attach. unbind nulls those
 * fields and may run only once.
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

public class CouponTipDialog_ViewBinding implements Unbinder {
  public CouponTipDialog target;

  @UiThread
  public CouponTipDialog_ViewBinding(CouponTipDialog target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given type.
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.price_txt, "field 'priceTxt'", TextView.class);
    target.promotionPriceTxt = Utils.findRequiredViewAsType(source, R.id.promotion_price_txt, "field 'promotionPriceTxt'", TextView.class);
    target.couponPriceTxt = Utils.findRequiredViewAsType(source, R.id.coupon_price_txt, "field 'couponPriceTxt'", TextView.class);
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponTipDialog target = this.target;
    // A second call throws, because the first cleared target.
    if (target ==null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.priceTxt = null;
    target.promotionPriceTxt = null;
    target.couponPriceTxt = null;
    target.typeImg = null;
  }
}
