/*
 * Looks up the six views of a bought-commodity row by resource id and stores them in the fields of
 * CommunityShareBoughtCommodityAdapter.ViewHolder. unbind later nulls those fields again. The
 * constructor has to finish before any holder field is read. unbind works only once: a second call
 * finds target already null and throws IllegalStateException.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShareJfbView;

public class CommunityShareBoughtCommodityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private CommunityShareBoughtCommodityAdapter.ViewHolder target;

  @UiThread
  public CommunityShareBoughtCommodityAdapter$ViewHolder_ViewBinding(
      CommunityShareBoughtCommodityAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // type; the quoted field name is only used in that error message.
    target.img = Utils.findRequiredViewAsType(source, R.id.commodity_img, "field 'img'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.commodity_title, "field 'titleTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.commodity_price, "field 'priceTxt'", TextView.class);
    target.oldPriceTxt = Utils.findRequiredViewAsType(source, R.id.commodity_oldprice, "field 'oldPriceTxt'", TextView.class);
    target.shareJfbView = Utils.findRequiredViewAsType(source, R.id.sjv, "field 'shareJfbView'", ShareJfbView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityShareBoughtCommodityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind fails at the null check
    // instead of clearing the fields again.
    this.target = null;

    target.img = null;
    target.titleTxt = null;
    target.priceTxt = null;
    target.oldPriceTxt = null;
    target.shareJfbView = null;
    target.containerLayout = null;
  }
}
