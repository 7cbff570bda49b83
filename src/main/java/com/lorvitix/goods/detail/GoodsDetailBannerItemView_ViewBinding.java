/*
 * Connects `GoodsDetailBannerItemView` to its three child views. The constructor looks each one up
 * by id in the source view, requiring it to exist with the expected type. `unbind` clears the
 * fields and the target again, and it may run only once.
 */
package com.lorvitix.goods.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsDetailBannerItemView_ViewBinding implements Unbinder {
  public GoodsDetailBannerItemView target;

  @UiThread
  public GoodsDetailBannerItemView_ViewBinding(GoodsDetailBannerItemView target) {
    // The view is its own source, because it holds its inflated layout.
    this(target, target);
  }

  @UiThread
  public GoodsDetailBannerItemView_ViewBinding(GoodsDetailBannerItemView target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is missing or the view has another type; the
    // quoted field name is used in that error message.
    target.goodsDetailBannerItemImg = Utils.findRequiredViewAsType(source, R.id.goods_detail_banner_item_img, "field 'goodsDetailBannerItemImg'", ImageView.class);
    target.goodsDetailBannerCurrentTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_banner_current_txt, "field 'goodsDetailBannerCurrentTxt'", TextView.class);
    target.goodsDetailBannerVideoView = Utils.findRequiredViewAsType(source, R.id.goods_detail_banner_video_play_view, "field 'goodsDetailBannerVideoView'", GoodsDetailVideoPlayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailBannerItemView target = this.target;
    // A second `unbind` throws here, since the first one set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsDetailBannerItemImg = null;
    target.goodsDetailBannerCurrentTxt = null;
    target.goodsDetailBannerVideoView = null;
  }
}
