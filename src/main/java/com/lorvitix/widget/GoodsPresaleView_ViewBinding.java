/*
 * Binds GoodsPresaleView's two text fields to their ids under the source view, throwing when
 * either is missing or not a TextView. unbind nulls both fields and throws if called again.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsPresaleView_ViewBinding implements Unbinder {
  private GoodsPresaleView target;

  @UiThread
  public GoodsPresaleView_ViewBinding(GoodsPresaleView target) {
    // The presale view is its own lookup root.
    this(target, target);
  }

  @UiThread
  public GoodsPresaleView_ViewBinding(GoodsPresaleView target, View source) {
    this.target = target;

    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.presale_money_txt, "field 'moneyTxt'", TextView.class);
    target.couponTxt = Utils.findRequiredViewAsType(source, R.id.presale_coupon_txt, "field 'couponTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPresaleView target = this.target;
    // A second unbind is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTxt = null;
    target.couponTxt = null;
  }
}
