/*
 * Looks up the three child views of a coupon search row by id inside the row view, stores them on
 * the holder's public fields, and clears them again in unbind, which may run only once.
 */
package com.lorvitix.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.CoverMenuView;
import com.lorvitix.widget.GoodsItemView;
import com.lorvitix.widget.LongClickLayout;

public class SearchCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SearchCouponAdapter.ViewHolder target;

  @UiThread
  public SearchCouponAdapter$ViewHolder_ViewBinding(SearchCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the id is absent from source or
    // the view found there has another type.
    target.goodsView = Utils.findRequiredViewAsType(source, R.id.search_result_item_left_view, "field 'goodsView'", GoodsItemView.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.search_result_item_menu_view, "field 'menuView'", CoverMenuView.class);
    target.longClickLayout = Utils.findRequiredViewAsType(source, R.id.longClickLayout, "field 'longClickLayout'", LongClickLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCouponAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsView = null;
    target.menuView = null;
    target.longClickLayout = null;
  }
}
