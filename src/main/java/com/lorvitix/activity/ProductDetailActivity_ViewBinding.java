/*
 * Binds the seven @BindView fields of ProductDetailActivity to views looked up by id in a source
 * view, and clears them again on unbind.
 */
package com.lorvitix.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    target.mProductDetailImg = Utils.findRequiredViewAsType(source, R.id.productdetail_img, "field 'mProductDetailImg'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.productdetail_title, "field 'mTitleText'", TextView.class);
    target.mExchangeText = Utils.findRequiredViewAsType(source, R.id.productdetail_exchange, "field 'mExchangeText'", TextView.class);
    target.mPriceText = Utils.findRequiredViewAsType(source, R.id.productdetail_price, "field 'mPriceText'", TextView.class);
    target.remainTxt = Utils.findRequiredViewAsType(source, R.id.productdetail_remain, "field 'remainTxt'", TextView.class);
    target.attributeTxt = Utils.findRequiredViewAsType(source, R.id.productdetail_attribute, "field 'attributeTxt'", TextView.class);
    target.cashBtn = Utils.findRequiredViewAsType(source, R.id.productdetail_cash, "field 'cashBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields, so a second unbind call hits the null check and throws
    // IllegalStateException.
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductDetailImg = null;
    target.mTitleText = null;
    target.mExchangeText = null;
    target.mPriceText = null;
    target.remainTxt = null;
    target.attributeTxt = null;
    target.cashBtn = null;
  }
}
