/*
 * Assigns XListView's four view fields by id from a source view and clears them on unbind. Each
 * lookup uses findRequiredViewAsType, which throws when a view is missing or has the wrong type,
 * so the layout must define all four ids. The one-argument constructor uses the XListView itself
 * as the source.
 */
package com.base.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XListView_ViewBinding implements Unbinder {
  public XListView target;

  @UiThread
  public XListView_ViewBinding(XListView target) {
    this(target, target);
  }

  @UiThread
  public XListView_ViewBinding(XListView target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyceler_view, "field 'recyclerView'", RecyclerView.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
    target.cartImg = Utils.findRequiredViewAsType(source, R.id.cart_img, "field 'cartImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XListView target = this.target;
    // Because target is nulled on the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.topImg = null;
    target.cartImg = null;
  }
}
