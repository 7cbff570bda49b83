/*
 * Connects `GoodsDetailBannerView` to its pager and placeholder image. The constructor looks each
 * one up by id in the source view, requiring it to exist with the expected type. `unbind` nulls
 * both fields and the target, and it may run only once.
 */
package com.lorvitix.goods.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsDetailBannerView_ViewBinding implements Unbinder {
  public GoodsDetailBannerView target;

  @UiThread
  public GoodsDetailBannerView_ViewBinding(GoodsDetailBannerView target) {
    // The view itself is the lookup source, since it holds its own inflated layout.
    this(target, target);
  }

  @UiThread
  public GoodsDetailBannerView_ViewBinding(GoodsDetailBannerView target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is missing or the view has another type; the
    // quoted field name is used in that error message.
    target.goodsDetailBannerViewPager = Utils.findRequiredViewAsType(source, R.id.goods_detail_banner_view_pager, "field 'goodsDetailBannerViewPager'", ViewPager.class);
    target.goodsDetailBannerImg = Utils.findRequiredViewAsType(source, R.id.goods_detail_banner_img, "field 'goodsDetailBannerImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailBannerView target = this.target;
    // A repeated `unbind` throws here, because the first call already set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsDetailBannerViewPager = null;
    target.goodsDetailBannerImg = null;
  }
}
