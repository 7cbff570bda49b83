/*
 * Looks up the eight child views of a GiftCommodityView card by id in the given root, checks each
 * against its expected type and stores it in the matching field. unbind sets those same eight
 * fields to null once and throws on a second call.
 */
package com.lorvitix.widget.gift;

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

public class GiftCommodityView_ViewBinding implements Unbinder {
  private GiftCommodityView target;

  @UiThread
  public GiftCommodityView_ViewBinding(GiftCommodityView target) {
    // With only the card given, the card itself is the root searched, and the lookup reaches the
    // views in the layout it holds as a child.
    this(target, target);
  }

  @UiThread
  public GiftCommodityView_ViewBinding(GiftCommodityView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, so once construction returns, every
    // bound field is non-null until unbind.
    target.picImg = Utils.findRequiredViewAsType(source, R.id.gift_commodity_pic_img, "field 'picImg'", ImageView.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.gift_commodity_pic_top_img, "field 'topImg'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.gift_commodity_title_txt, "field 'titleTxt'", TextView.class);
    target.promotionPriceTxt = Utils.findRequiredViewAsType(source, R.id.gift_commodity_promotion_price_txt, "field 'promotionPriceTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.gift_commodity_price_txt, "field 'priceTxt'", TextView.class);
    target.fromTxt = Utils.findRequiredViewAsType(source, R.id.gift_commodity_from_txt, "field 'fromTxt'", TextView.class);
    target.jfbView = Utils.findRequiredViewAsType(source, R.id.gift_commodity_sjv, "field 'jfbView'", ShareJfbView.class);
    target.jfbLayout = Utils.findRequiredViewAsType(source, R.id.gift_jfb_layout, "field 'jfbLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCommodityView target = this.target;
    // The target is cleared before the fields, so a second call hits this check and throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picImg = null;
    target.topImg = null;
    target.titleTxt = null;
    target.promotionPriceTxt = null;
    target.priceTxt = null;
    target.fromTxt = null;
    target.jfbView = null;
    target.jfbLayout = null;
  }
}
