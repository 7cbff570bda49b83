/*
 * Binds a BrandListAdapter.ViewHolder to the views of one inflated row and later releases them.
 * The constructor finds each child of the row by its resource id and stores it in the holder's
 * matching field. unbind sets those same fields back to null, so the holder no longer points at
 * the row's views. The constructor must run first, and unbind may run only once per binding
 * because it drops its own reference to the holder.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class BrandListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null once unbind has run, which is how a second unbind
   * call is detected.
   */
  private BrandListAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. ButterKnife's findRequiredViewAsType throws an
   * IllegalStateException naming the quoted field when an id is missing from source or the view is
   * not of the requested class, so a layout lacking any of these ids stops construction before the
   * holder is fully filled.
   */
  @UiThread
  public BrandListAdapter$ViewHolder_ViewBinding(BrandListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.brand_logo, "field 'logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'name'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.brand_discount, "field 'discount'", TextView.class);
    // goodsCount is bound to the view with id brand_pattern; the quoted text only feeds the error
    // message.
    target.goodsCount = Utils.findRequiredViewAsType(source, R.id.brand_pattern, "field 'goodsCount'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.brand_endtime, "field 'endTime'", TextView.class);
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.brand_img_left, "field 'leftImg'", ImageView.class);
    target.leftPriceNew = Utils.findRequiredViewAsType(source, R.id.brand_pricenew_left, "field 'leftPriceNew'", TextView.class);
    target.leftPriceOld = Utils.findRequiredViewAsType(source, R.id.brand_priceold_left, "field 'leftPriceOld'", TextView.class);
    target.leftProductLayout = Utils.findRequiredViewAsType(source, R.id.brand_product_left, "field 'leftProductLayout'", RelativeLayout.class);
    target.middleImg = Utils.findRequiredViewAsType(source, R.id.brand_img_middle, "field 'middleImg'", ImageView.class);
    target.middlePriceNew = Utils.findRequiredViewAsType(source, R.id.brand_pricenew_middle, "field 'middlePriceNew'", TextView.class);
    target.middlePriceOld = Utils.findRequiredViewAsType(source, R.id.brand_priceold_middle, "field 'middlePriceOld'", TextView.class);
    target.middleProductLayout = Utils.findRequiredViewAsType(source, R.id.brand_product_middle, "field 'middleProductLayout'", RelativeLayout.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.brand_img_right, "field 'rightImg'", ImageView.class);
    target.rightPriceNew = Utils.findRequiredViewAsType(source, R.id.brand_pricenew_right, "field 'rightPriceNew'", TextView.class);
    // The field is spelled righttPriceOld in the holder, and this assignment and the one in unbind
    // must use that same name.
    target.righttPriceOld = Utils.findRequiredViewAsType(source, R.id.brand_priceold_right, "field 'righttPriceOld'", TextView.class);
    target.rightProductLayout = Utils.findRequiredViewAsType(source, R.id.brand_product_right, "field 'rightProductLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.name = null;
    target.discount = null;
    target.goodsCount = null;
    target.endTime = null;
    target.leftImg = null;
    target.leftPriceNew = null;
    target.leftPriceOld = null;
    target.leftProductLayout = null;
    target.middleImg = null;
    target.middlePriceNew = null;
    target.middlePriceOld = null;
    target.middleProductLayout = null;
    target.rightImg = null;
    target.rightPriceNew = null;
    target.righttPriceOld = null;
    target.rightProductLayout = null;
  }
}
