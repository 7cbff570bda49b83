/*
 * Binds the activity's list field to the view with id x_list_view, looked up under the given root
 * view, and clears it again in unbind.
 */
package com.lorvitix.goods.detail.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.lorvitix.R;

/**
 * 商家其它商品
 */
public class GoodsDetailShopActivity_ViewBinding implements Unbinder {
  public GoodsDetailShopActivity target;

  @UiThread
  public GoodsDetailShopActivity_ViewBinding(GoodsDetailShopActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailShopActivity_ViewBinding(GoodsDetailShopActivity target, View source) {
    this.target = target;

    target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a second unbind call throws instead of running
    // twice.
    this.target = null;

    target.xListView = null;
  }
}
