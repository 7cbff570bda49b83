/*
 * Wires a GoodDetailShopView to its layout. The constructor looks up each annotated view by id and
 * stores it in the target's fields. It also attaches debounced click listeners to the other-shops
 * text and the shop layout, and both forward to onViewClicked. The binding keeps the target and
 * the two clickable views so unbind can clear fields and detach listeners. unbind may run only
 * once, because a second call finds the target null and throws.
 */
package com.lorvitix.goods.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodDetailShopView_ViewBinding implements Unbinder {
  public GoodDetailShopView target;

  public View shopOtherTxtView;

  /**
   * Kept only so unbind can detach its listener, since the target has no field for the shop
   * layout.
   */
  public View shopLayoutView;

  @UiThread
  public GoodDetailShopView_ViewBinding(GoodDetailShopView target) {
    // Uses the view itself as the root under which its child ids are searched.
    this(target, target);
  }

  @UiThread
  public GoodDetailShopView_ViewBinding(final GoodDetailShopView target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.goodsDetailShopIconImg = Utils.findRequiredViewAsType(source, R.id.goods_detail_shop_icon_img, "field 'goodsDetailShopIconImg'", ImageView.class);
    target.goodsDetailShopNameTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_shop_name_txt, "field 'goodsDetailShopNameTxt'", TextView.class);
    target.goodsDetailShopTipTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_shop_tip_txt, "field 'goodsDetailShopTipTxt'", TextView.class);
    target.goodsDetailShopLevelDescTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_shop_level_desc_txt, "field 'goodsDetailShopLevelDescTxt'", TextView.class);
    target.goodsDetailShopLevelSellerTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_shop_level_seller_txt, "field 'goodsDetailShopLevelSellerTxt'", TextView.class);
    target.goodsDetailShopLevelExpressTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_shop_level_express_txt, "field 'goodsDetailShopLevelExpressTxt'", TextView.class);
    // The other-shops text is both a field and a click source, so it is found once, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.goods_detail_shop_other_txt, "field 'goodsDetailShopOtherTxt' and method 'onViewClicked'");
    target.goodsDetailShopOtherTxt = Utils.castView(view, R.id.goods_detail_shop_other_txt, "field 'goodsDetailShopOtherTxt'", TextView.class);
    shopOtherTxtView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap does not
    // send two shop requests or start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detail_shop_layout, "method 'onViewClicked'");
    shopLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailShopView target = this.target;
    // Clearing the target first makes a second unbind throw instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsDetailShopIconImg = null;
    target.goodsDetailShopNameTxt = null;
    target.goodsDetailShopTipTxt = null;
    target.goodsDetailShopLevelDescTxt = null;
    target.goodsDetailShopLevelSellerTxt = null;
    target.goodsDetailShopLevelExpressTxt = null;
    target.goodsDetailShopOtherTxt = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which in turn
    // hold the target.
    shopOtherTxtView.setOnClickListener(null);
    shopOtherTxtView = null;
    shopLayoutView.setOnClickListener(null);
    shopLayoutView = null;
  }
}
