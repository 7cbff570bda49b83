/*
 * Connects each field of a cart row's ViewHolder to its view in the row layout, and later releases
 * those references. The constructor looks up eleven views in the source view by id and type and
 * stores them in the holder. unbind drops the stored holder first and then nulls each field, so
 * the holder no longer keeps the row's views alive. Each binding can be unbound only once, because
 * a second call throws.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.RebateValueView;

public class CartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  public CartAdapter.ViewHolder target;

  @UiThread
  public CartAdapter$ViewHolder_ViewBinding(CartAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name appears in that error. The row layout must therefore contain all
    // eleven ids with matching view types.
    target.cartShopTypeImg = Utils.findRequiredViewAsType(source, R.id.cart_shop_type_img, "field 'cartShopTypeImg'", ImageView.class);
    target.cartShopTxt = Utils.findRequiredViewAsType(source, R.id.cart_shop_txt, "field 'cartShopTxt'", TextView.class);
    target.cartImg = Utils.findRequiredViewAsType(source, R.id.cart_img, "field 'cartImg'", ImageView.class);
    target.cartTitleTxt = Utils.findRequiredViewAsType(source, R.id.cart_title_txt, "field 'cartTitleTxt'", TextView.class);
    target.cartPriceTxt = Utils.findRequiredViewAsType(source, R.id.cart_price_txt, "field 'cartPriceTxt'", TextView.class);
    target.cartCouponValueTxt = Utils.findRequiredViewAsType(source, R.id.cart_coupon_value_txt, "field 'cartCouponValueTxt'", TextView.class);
    target.cartCouponGetTxt = Utils.findRequiredViewAsType(source, R.id.cart_coupon_get_txt, "field 'cartCouponGetTxt'", TextView.class);
    target.cartCouponLayout = Utils.findRequiredViewAsType(source, R.id.cart_coupon_layout, "field 'cartCouponLayout'", LinearLayout.class);
    target.cartLayout = Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'cartLayout'", LinearLayout.class);
    target.cartRebateValueView = Utils.findRequiredViewAsType(source, R.id.cart_rebate_value_view, "field 'cartRebateValueView'", RebateValueView.class);
    target.cartPriceCouponTipTxt = Utils.findRequiredViewAsType(source, R.id.cart_price_coupon_tip_txt, "field 'cartPriceCouponTipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so this binding stops holding the
    // holder even though the local copy is still used below.
    this.target = null;

    target.cartShopTypeImg = null;
    target.cartShopTxt = null;
    target.cartImg = null;
    target.cartTitleTxt = null;
    target.cartPriceTxt = null;
    target.cartCouponValueTxt = null;
    target.cartCouponGetTxt = null;
    target.cartCouponLayout = null;
    target.cartLayout = null;
    target.cartRebateValueView = null;
    target.cartPriceCouponTipTxt = null;
  }
}
