/*
 * Fills the HWSItemView and top-divider fields of a FavoriteHWSAdapter row holder from a row view,
 * and unbind clears them again. unbind nulls its own reference first, so a second call throws
 * IllegalStateException.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.hws.HWSItemView;

public class FavoriteHWSAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavoriteHWSAdapter.ViewHolder holder;

  @UiThread
  public FavoriteHWSAdapter$ViewHolder_ViewBinding(FavoriteHWSAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Throws if the id is missing or the view is not an HWSItemView.
    holder.hwsItemView = Utils.findRequiredViewAsType(source, R.id.hws_item_goods_view, "field 'hwsItemView'", HWSItemView.class);
    // The divider is looked up as a plain View, with no class check.
    holder.topDivider = Utils.findRequiredView(source, R.id.hws_item_divider_view, "field 'topDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteHWSAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.hwsItemView = null;
    holder.topDivider = null;
  }
}
