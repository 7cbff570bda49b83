/*
 * Looks up the title and rank-number TextViews of GoodsDetailRankView by id and sets them to null
 * on unbind. The one-argument constructor searches inside the view itself.
 */
package com.lorvitix.goods.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsDetailRankView_ViewBinding implements Unbinder {
  public GoodsDetailRankView target;

  @UiThread
  public GoodsDetailRankView_ViewBinding(GoodsDetailRankView target) {
    this(target, target);
  }

  @UiThread
  public GoodsDetailRankView_ViewBinding(GoodsDetailRankView target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, with the quoted field name in the message.
    target.goodsDetailRankTitleTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_rank_title_txt, "field 'goodsDetailRankTitleTxt'", TextView.class);
    target.goodsDetailRankNumTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_rank_num_txt, "field 'goodsDetailRankNumTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailRankView target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsDetailRankTitleTxt = null;
    target.goodsDetailRankNumTxt = null;
  }
}
