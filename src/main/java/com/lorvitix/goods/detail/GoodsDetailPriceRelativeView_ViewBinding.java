/*
 * Wires GoodsDetailPriceRelativeView to its layout. The constructor looks up each required child
 * by id, stores it in the view's public fields and attaches debounced click listeners that call
 * the view's three click handlers; unbind undoes all of this. The one-argument constructor
 * searches inside the view itself.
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

public class GoodsDetailPriceRelativeView_ViewBinding implements Unbinder {
  public GoodsDetailPriceRelativeView target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners.
   */
  public View closeImgView;

  public View priceLayoutView;

  public View titleIconView;

  @UiThread
  public GoodsDetailPriceRelativeView_ViewBinding(GoodsDetailPriceRelativeView target) {
    this(target, target);
  }

  @UiThread
  public GoodsDetailPriceRelativeView_ViewBinding(final GoodsDetailPriceRelativeView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the child has another type. The quoted
    // text names the field in that error.
    target.goodsDetailPriceRelativeImg = Utils.findRequiredViewAsType(source, R.id.goods_detail_price_relative_img, "field 'goodsDetailPriceRelativeImg'", ImageView.class);
    target.goodsDetailTimeTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_time_txt, "field 'goodsDetailTimeTxt'", TextView.class);
    target.goodsDetailPriceRelativeTitleTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_price_relative_title_txt, "field 'goodsDetailPriceRelativeTitleTxt'", TextView.class);
    target.goodsDetailPriceRelativeDetailTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_price_relative_detail_txt, "field 'goodsDetailPriceRelativeDetailTxt'", TextView.class);
    // The close icon is both a bound field and a click target, so it is looked up once and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.goods_detail_price_relative_close_img, "field 'goodsDetailPriceRelativeCloseImg' and method 'onPriceCloseClicked'");
    target.goodsDetailPriceRelativeCloseImg = Utils.castView(view, R.id.goods_detail_price_relative_close_img, "field 'goodsDetailPriceRelativeCloseImg'", ImageView.class);
    closeImgView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceCloseClicked();
      }
    });
    // The card layout has no field of its own, only the onPriceClicked handler.
    view = Utils.findRequiredView(source, R.id.goods_detail_price_relative_layout, "method 'onPriceClicked'");
    priceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detail_price_relative_title_icon, "method 'onPriceIconClicked'");
    titleIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceIconClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailPriceRelativeView target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsDetailPriceRelativeImg = null;
    target.goodsDetailTimeTxt = null;
    target.goodsDetailPriceRelativeTitleTxt = null;
    target.goodsDetailPriceRelativeDetailTxt = null;
    target.goodsDetailPriceRelativeCloseImg = null;

    // The listeners are removed so that the child views no longer reference the target through the
    // anonymous listener classes.
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    priceLayoutView.setOnClickListener(null);
    priceLayoutView = null;
    titleIconView.setOnClickListener(null);
    titleIconView = null;
  }
}
