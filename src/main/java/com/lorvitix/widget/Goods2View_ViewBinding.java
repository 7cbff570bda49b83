/*
 * Looks up each of a Goods2View's fifteen views by id, assigns them to its package-visible fields,
 * and nulls all of them again in unbind. unbind may be called only once per instance.
 */
package com.lorvitix.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class Goods2View_ViewBinding implements Unbinder {
  private Goods2View target;

  @UiThread
  public Goods2View_ViewBinding(Goods2View target) {
    // Uses the Goods2View itself as the search root, so each id must exist within its own
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public Goods2View_ViewBinding(Goods2View target, View source) {
    // Kept so that unbind can reach the fields; setting it to null later marks the bindings as
    // cleared.
    this.target = target;

    // A missing id throws with the field name in the message and leaves the later fields
    // unassigned.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.goods_item_name, "field 'nameText'", TextView.class);
    target.oldPriceText = Utils.findRequiredViewAsType(source, R.id.goods_item_price_old_text, "field 'oldPriceText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.goods_item_price_now_text, "field 'priceText'", TextView.class);
    target.buyImg = Utils.findRequiredViewAsType(source, R.id.goods_item_from_logo, "field 'buyImg'", ImageView.class);
    target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_item_pic, "field 'mGoodsImg'", SquaredImageView.class);
    target.newImg = Utils.findRequiredViewAsType(source, R.id.goods_item_new_tag, "field 'newImg'", ImageView.class);
    // Three layouts are looked up as plain View with no cast, so their layout type can change
    // without touching this class. The others must be castable to the named class, or the lookup
    // throws.
    target.takenChangePriceLayout = Utils.findRequiredView(source, R.id.goods_item_taken_change_price_layout, "field 'takenChangePriceLayout'");
    target.couponLayout = Utils.findRequiredView(source, R.id.goods_item_coupon, "field 'couponLayout'");
    target.couponTxt = Utils.findRequiredViewAsType(source, R.id.goods_item_coupon_txt, "field 'couponTxt'", TextView.class);
    target.couponTxtLayout = Utils.findRequiredView(source, R.id.goods_item_coupon_text_layout, "field 'couponTxtLayout'");
    target.menuView = Utils.findRequiredViewAsType(source, R.id.goods_item_menu_view, "field 'menuView'", CoverMenuView.class);
    target.goodsRebateValueView = Utils.findRequiredViewAsType(source, R.id.goods_rebate_value_view, "field 'goodsRebateValueView'", RebateValueView.class);
    target.goodsShareView = Utils.findRequiredViewAsType(source, R.id.goods_share_view, "field 'goodsShareView'", ShareView.class);
    target.goodsRebateValueLayout = Utils.findRequiredViewAsType(source, R.id.goods_rebate_value_layout, "field 'goodsRebateValueLayout'", LinearLayout.class);
    target.goodsItemTopTxt = Utils.findRequiredViewAsType(source, R.id.goods_item_top_txt, "field 'goodsItemTopTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Goods2View target = this.target;
    // A second unbind call throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards each field is null, so Goods2View methods such as setData that use these views
    // will fail if called after unbind.
    target.nameText = null;
    target.oldPriceText = null;
    target.priceText = null;
    target.buyImg = null;
    target.mGoodsImg = null;
    target.newImg = null;
    target.takenChangePriceLayout = null;
    target.couponLayout = null;
    target.couponTxt = null;
    target.couponTxtLayout = null;
    target.menuView = null;
    target.goodsRebateValueView = null;
    target.goodsShareView = null;
    target.goodsRebateValueLayout = null;
    target.goodsItemTopTxt = null;
  }
}
