/*
 * Binds the ad view's banner field by id, using the view itself as the search root, and clears it
 * on unbind; a second unbind throws.
 */
package com.lorvitix.goods.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.banner.BannerView;

public class GoodsDetailAdView_ViewBinding implements Unbinder {
  public GoodsDetailAdView target;

  @UiThread
  public GoodsDetailAdView_ViewBinding(GoodsDetailAdView target) {
    // The view is its own search root, so the banner id must be found among its children.
    this(target, target);
  }

  @UiThread
  public GoodsDetailAdView_ViewBinding(GoodsDetailAdView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view found is not a BannerView.
    target.goodsDetailAdBannerView = Utils.findRequiredViewAsType(source, R.id.goods_detail_ad_banner_view, "field 'goodsDetailAdBannerView'", BannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailAdView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsDetailAdBannerView = null;
  }
}
