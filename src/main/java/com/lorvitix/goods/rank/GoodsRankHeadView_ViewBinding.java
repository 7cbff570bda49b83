/*
 * Assigns the header image and title views to GoodsRankHeadView's fields by id. unbind nulls both
 * fields and throws IllegalStateException if it runs a second time.
 */
package com.lorvitix.goods.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsRankHeadView_ViewBinding implements Unbinder {
  public GoodsRankHeadView headView;

  @UiThread
  public GoodsRankHeadView_ViewBinding(GoodsRankHeadView headView) {
    // The view is its own source, so the ids are looked up among its own children.
    this(headView, headView);
  }

  @UiThread
  public GoodsRankHeadView_ViewBinding(GoodsRankHeadView headView, View source) {
    this.headView = headView;

    headView.headImg = Utils.findRequiredViewAsType(source, R.id.goods_rank_head_img, "field 'headImg'", ImageView.class);
    headView.titleTxt = Utils.findRequiredViewAsType(source, R.id.goods_rank_title_txt, "field 'titleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRankHeadView headView = this.headView;
    if (headView == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The field is cleared first, so a second unbind reaches the guard and throws.
    this.headView = null;

    headView.headImg = null;
    headView.titleTxt = null;
  }
}
