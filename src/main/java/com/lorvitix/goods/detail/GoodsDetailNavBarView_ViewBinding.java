/*
 * Wires a GoodsDetailNavBarView: it looks up each of its eight bound views under a source view,
 * casts each to its field type, and routes clicks on the back and favorite images to onViewClicked
 * through debouncing listeners. The two clicked views are kept in fields so that unbind can detach
 * their listeners after clearing the target's fields. unbind works once only.
 */
package com.lorvitix.goods.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsDetailNavBarView_ViewBinding implements Unbinder {
  public GoodsDetailNavBarView goodsDetailNavBarView;

  /**
   * Kept only so that unbind can remove the click listener from the back image.
   */
  public View navBarBackImgView;

  public View navBarFavoriteImgView;

  @UiThread
  public GoodsDetailNavBarView_ViewBinding(GoodsDetailNavBarView target) {
    this(target, target);
  }

  @UiThread
  public GoodsDetailNavBarView_ViewBinding(final GoodsDetailNavBarView target, View source) {
    this.goodsDetailNavBarView = target;

    View view;
    // The lookup and the cast are split because the same view is both a field and a click source;
    // the description string names both in any error.
    view = Utils.findRequiredView(source, R.id.goods_detail_nav_bar_back_img, "field 'goodsDetailNavBarBackImg' and method 'onViewClicked'");
    target.goodsDetailNavBarBackImg = Utils.castView(view, R.id.goods_detail_nav_bar_back_img, "field 'goodsDetailNavBarBackImg'", ImageView.class);
    navBarBackImgView = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has already
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.goodsDetailNavBarLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_nav_bar_layout, "field 'goodsDetailNavBarLayout'", RelativeLayout.class);
    target.goodsDetailTabTopItemView = Utils.findRequiredViewAsType(source, R.id.goods_detail_tab_top_item_view, "field 'goodsDetailTabTopItemView'", GoodsDetailTabItemView.class);
    target.goodsDetailTabPicItemView = Utils.findRequiredViewAsType(source, R.id.goods_detail_tab_pic_item_view, "field 'goodsDetailTabPicItemView'", GoodsDetailTabItemView.class);
    target.goodsDetailTabRecommendItemView = Utils.findRequiredViewAsType(source, R.id.goods_detail_tab_recommend_item_view, "field 'goodsDetailTabRecommendItemView'", GoodsDetailTabItemView.class);
    target.goodsDetailTabLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_tab_layout, "field 'goodsDetailTabLayout'", LinearLayout.class);
    target.goodsDetailNavBarMoreImg = Utils.findRequiredViewAsType(source, R.id.goods_detail_nav_bar_more_img, "field 'goodsDetailNavBarMoreImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.goods_detail_nav_bar_favorite_img, "field 'goodsDetailNavBarFavoriteImg' and method 'onViewClicked'");
    target.goodsDetailNavBarFavoriteImg = Utils.castView(view, R.id.goods_detail_nav_bar_favorite_img, "field 'goodsDetailNavBarFavoriteImg'", ImageView.class);
    navBarFavoriteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailNavBarView target = goodsDetailNavBarView;
    // Once goodsDetailNavBarView is null, a repeated unbind throws instead of running on a cleared
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    goodsDetailNavBarView = null;

    target.goodsDetailNavBarBackImg = null;
    target.goodsDetailNavBarLayout = null;
    target.goodsDetailTabTopItemView = null;
    target.goodsDetailTabPicItemView = null;
    target.goodsDetailTabRecommendItemView = null;
    target.goodsDetailTabLayout = null;
    target.goodsDetailNavBarMoreImg = null;
    target.goodsDetailNavBarFavoriteImg = null;

    // The views stay reachable through these two fields after the target's fields are cleared,
    // which is what lets their listeners be removed here.
    navBarBackImgView.setOnClickListener(null);
    navBarBackImgView = null;
    navBarFavoriteImgView.setOnClickListener(null);
    navBarFavoriteImgView = null;
  }
}
