/*
 * Fills PriceView's four price text fields from views with matching ids under a source view, and
 * nulls them on unbind. The one-argument constructor uses the view itself as the search root.
 * Every id is required, so a custom layout supplied through the PriceView attribute that lacks one
 * of them fails at bind time.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class PriceView_ViewBinding implements Unbinder {
  private PriceView target;

  @UiThread
  public PriceView_ViewBinding(PriceView target) {
    this(target, target);
  }

  @UiThread
  public PriceView_ViewBinding(PriceView target, View source) {
    this.target = target;

    target.priceCouponTxt = Utils.findRequiredViewAsType(source, R.id.price_coupon_txt, "field 'priceCouponTxt'", TextView.class);
    target.priceNowLeftTxt = Utils.findRequiredViewAsType(source, R.id.price_now_left_txt, "field 'priceNowLeftTxt'", TextView.class);
    target.priceNowRightTxt = Utils.findRequiredViewAsType(source, R.id.price_now_right_txt, "field 'priceNowRightTxt'", TextView.class);
    target.priceOldTxt = Utils.findRequiredViewAsType(source, R.id.price_old_txt, "field 'priceOldTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceView target = this.target;
    // Throws on a second unbind, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceCouponTxt = null;
    target.priceNowLeftTxt = null;
    target.priceNowRightTxt = null;
    target.priceOldTxt = null;
  }
}
