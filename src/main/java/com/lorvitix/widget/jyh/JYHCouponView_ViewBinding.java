/*
 * Binds and clears JYHCouponView's only field, couponTxt. The constructor requires coupon_txt to
 * exist as a TextView under source, and unbind nulls the field.
 */
package com.lorvitix.widget.jyh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JYHCouponView_ViewBinding implements Unbinder {
  private JYHCouponView target;

  @UiThread
  public JYHCouponView_ViewBinding(JYHCouponView target) {
    // Searches the target's own hierarchy when no other source is given.
    this(target, target);
  }

  @UiThread
  public JYHCouponView_ViewBinding(JYHCouponView target, View source) {
    this.target = target;

    target.couponTxt = Utils.findRequiredViewAsType(source, R.id.coupon_txt, "field 'couponTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHCouponView target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponTxt = null;
  }
}
