/*
 * Fills the activity's Butterknife-bound fields. Construction finds each view by id under the
 * window's decor view and stores it in the target's field, and unbind clears the same seven
 * fields.
 */
package com.lorvitix.goods.detail;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.lorvitix.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  public GoodsDetailActivity target;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The decor view is the search root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
    target.goodsDetailBottomView = Utils.findRequiredViewAsType(source, R.id.goods_detail_bottom_view, "field 'goodsDetailBottomView'", GoodsDetailBottomView.class);
    target.goodsDetailNavBarView = Utils.findRequiredViewAsType(source, R.id.goods_detail_nav_bar_view, "field 'goodsDetailNavBarView'", GoodsDetailNavBarView.class);
    target.goodsDetailLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_layout, "field 'goodsDetailLayout'", RelativeLayout.class);
    target.goodsDetailPriceRelativeView = Utils.findRequiredViewAsType(source, R.id.goods_detail_price_relative_view, "field 'goodsDetailPriceRelativeView'", GoodsDetailPriceRelativeView.class);
    target.goodsDetailFavoriteTipView = Utils.findRequiredViewAsType(source, R.id.goods_detail_favorite_tip_view, "field 'goodsDetailFavoriteTipView'", GoodsDetailFavoriteTipView.class);
    target.goodsDetailCommentContentView = Utils.findRequiredViewAsType(source, R.id.goods_detail_comment_content_view, "field 'goodsDetailCommentContentView'", GoodsDetailCommentContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.xListView = null;
    target.goodsDetailBottomView = null;
    target.goodsDetailNavBarView = null;
    target.goodsDetailLayout = null;
    target.goodsDetailPriceRelativeView = null;
    target.goodsDetailFavoriteTipView = null;
    target.goodsDetailCommentContentView = null;
  }
}
