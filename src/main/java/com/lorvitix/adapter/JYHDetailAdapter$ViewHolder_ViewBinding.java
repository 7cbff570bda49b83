/*
 * Binds the commodity view, divider and bottom bar of a JYHDetailAdapter.ViewHolder from a row,
 * and clears them on unbind.
 */
package com.lorvitix.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.jyh.JYHCommodityView;
import com.lorvitix.widget.jyh.JYHItemBottomView;

public class JYHDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  public JYHDetailAdapter.ViewHolder target;

  @UiThread
  public JYHDetailAdapter$ViewHolder_ViewBinding(JYHDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.jyhCommodityView = Utils.findRequiredViewAsType(source, R.id.commodityview, "field 'jyhCommodityView'", JYHCommodityView.class);
    // The divider is looked up as a plain View with no type check. The other two must match their
    // widget classes or the lookup throws.
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    target.jyhItemBottomView = Utils.findRequiredViewAsType(source, R.id.jyh_item_jyhItemBottomView, "field 'jyhItemBottomView'", JYHItemBottomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHDetailAdapter.ViewHolder target = this.target;
    // A repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jyhCommodityView = null;
    target.dividerView = null;
    target.jyhItemBottomView = null;
  }
}
