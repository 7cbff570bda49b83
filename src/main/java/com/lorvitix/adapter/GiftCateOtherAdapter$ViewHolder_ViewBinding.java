/*
 * Connects a GiftCateOtherAdapter.ViewHolder to three parts of its row: the title, the nested grid
 * and the wrapper view that the adapter shows or hides. The constructor resolves all three by id.
 * unbind nulls them and the holder reference in one pass, and throws on any call after the first.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollGridView;

public class GiftCateOtherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftCateOtherAdapter.ViewHolder holder;

  @UiThread
  public GiftCateOtherAdapter$ViewHolder_ViewBinding(GiftCateOtherAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.titleText = Utils.findRequiredViewAsType(source, R.id.gift_cate_other_item_title_text, "field 'titleText'", TextView.class);
    holder.gridView = Utils.findRequiredViewAsType(source, R.id.gift_cate_other_item_grid_view, "field 'gridView'", NoScrollGridView.class);
    // findRequiredView checks only that the id exists and returns a plain View, which matches the
    // View type of this field.
    holder.showVIew = Utils.findRequiredView(source, R.id.gift_cate_other_item_show_view, "field 'showVIew'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCateOtherAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.titleText = null;
    holder.gridView = null;
    holder.showVIew = null;
  }
}
