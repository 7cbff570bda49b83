/*
 * Connects HWSCommodityView's eight annotated fields to their child views by id and clears them
 * again through the Unbinder contract. The two-argument constructor does the lookups, and unbind
 * releases the target and every field.
 */
package com.lorvitix.widget.hws;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.RebateValueView;
import com.lorvitix.widget.ShareView;
import com.lorvitix.widget.SquaredImageView;

public class HWSCommodityView_ViewBinding implements Unbinder {
  private HWSCommodityView target;

  @UiThread
  public HWSCommodityView_ViewBinding(HWSCommodityView target) {
    // With no separate source view, the target view itself is searched for the ids.
    this(target, target);
  }

  @UiThread
  public HWSCommodityView_ViewBinding(HWSCommodityView target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type, and
    // the quoted field name is used in that message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SquaredImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.couponTipTxt = Utils.findRequiredViewAsType(source, R.id.coupon_tip_txt, "field 'couponTipTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.price_txt, "field 'priceTxt'", TextView.class);
    target.typeTxt = Utils.findRequiredViewAsType(source, R.id.type_txt, "field 'typeTxt'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", LinearLayout.class);
    target.hwsRebateValueView = Utils.findRequiredViewAsType(source, R.id.hws_rebate_value_view, "field 'hwsRebateValueView'", RebateValueView.class);
    target.goodsShareView = Utils.findRequiredViewAsType(source, R.id.goods_share_view, "field 'goodsShareView'", ShareView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HWSCommodityView target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so this binding no longer holds the view
    // after unbinding.
    this.target = null;

    // Nulling each field drops the view's references to its children.
    target.img = null;
    target.titleTxt = null;
    target.couponTipTxt = null;
    target.priceTxt = null;
    target.typeTxt = null;
    target.containerLayout = null;
    target.hwsRebateValueView = null;
    target.goodsShareView = null;
  }
}
