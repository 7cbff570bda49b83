/*
 * Wires a GoodsDetailBottomView to the views of its layout. The constructor looks up each view by
 * id and stores the typed ones in the target's fields. For six clickable views it keeps a
 * reference here and installs a debouncing listener that forwards each click to the target's
 * onViewClicked. unbind reverses all of this, clearing the target's fields and removing and
 * dropping the six listeners; a second call finds target null and throws.
 */
package com.lorvitix.goods.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsDetailBottomView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null marks a binding that has already been
   * released.
   */
  public GoodsDetailBottomView target;

  /**
   * The six View fields hold the clicked views only so unbind can detach their listeners; the
   * track image and share layout are kept here even though the target has no field for them.
   */
  public View favoriteImgView;

  public View commandImgView;

  public View rebateLayoutView;

  public View presaleLayoutView;

  public View trackImgView;

  public View shareLayoutView;

  @UiThread
  public GoodsDetailBottomView_ViewBinding(GoodsDetailBottomView target) {
    // Uses the target itself as the root to search, which fits when the target is the inflated
    // view group.
    this(target, target);
  }

  @UiThread
  public GoodsDetailBottomView_ViewBinding(final GoodsDetailBottomView target, View source) {
    this.target = target;

    View view;
    target.goodsDetailShareTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_share_txt, "field 'goodsDetailShareTxt'", TextView.class);
    target.goodsDetailRebateTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_rebate_txt, "field 'goodsDetailRebateTxt'", TextView.class);
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.goods_detail_favorite_img, "field 'goodsDetailFavoriteImg' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before assigning it to the
    // target's field.
    target.goodsDetailFavoriteImg = Utils.castView(view, R.id.goods_detail_favorite_img, "field 'goodsDetailFavoriteImg'", ImageView.class);
    favoriteImgView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a rapid
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method, so the target must tell the views apart by v,
        // for instance by its id.
        target.onViewClicked(v);
      }
    });
    target.goodsDetailFavoriteTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_favorite_txt, "field 'goodsDetailFavoriteTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_detail_command_img, "field 'goodsDetailCommandImg' and method 'onViewClicked'");
    target.goodsDetailCommandImg = Utils.castView(view, R.id.goods_detail_command_img, "field 'goodsDetailCommandImg'", ImageView.class);
    commandImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detail_rebate_layout, "field 'goodsDetailRebateLayout' and method 'onViewClicked'");
    target.goodsDetailRebateLayout = Utils.castView(view, R.id.goods_detail_rebate_layout, "field 'goodsDetailRebateLayout'", LinearLayout.class);
    rebateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detail_presale_layout, "field 'goodsDetailPresalLayout' and method 'onViewClicked'");
    target.goodsDetailPresalLayout = Utils.castView(view, R.id.goods_detail_presale_layout, "field 'goodsDetailPresalLayout'", LinearLayout.class);
    presaleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goodsDetailPresaleTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_presale_txt, "field 'goodsDetailPresaleTxt'", TextView.class);
    // The track image has no target field, so only the click handler is bound and its only
    // reference lives in this binding; the share layout below is handled the same way.
    view = Utils.findRequiredView(source, R.id.goods_detail_track_img, "method 'onViewClicked'");
    trackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detail_share_layout, "method 'onViewClicked'");
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailBottomView target = this.target;
    // Makes a second unbind fail with a clear message instead of touching view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released even if a later step throws.
    this.target = null;

    target.goodsDetailShareTxt = null;
    target.goodsDetailRebateTxt = null;
    target.goodsDetailFavoriteImg = null;
    target.goodsDetailFavoriteTxt = null;
    target.goodsDetailCommandImg = null;
    target.goodsDetailRebateLayout = null;
    target.goodsDetailPresalLayout = null;
    target.goodsDetailPresaleTxt = null;

    // Removing each listener stops the anonymous classes, which hold the target, from keeping it
    // reachable through the views.
    favoriteImgView.setOnClickListener(null);
    favoriteImgView = null;
    commandImgView.setOnClickListener(null);
    commandImgView = null;
    rebateLayoutView.setOnClickListener(null);
    rebateLayoutView = null;
    presaleLayoutView.setOnClickListener(null);
    presaleLayoutView = null;
    trackImgView.setOnClickListener(null);
    trackImgView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
  }
}
