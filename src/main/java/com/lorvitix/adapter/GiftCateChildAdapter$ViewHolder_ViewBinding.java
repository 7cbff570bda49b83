/*
 * Looks up the name TextView of a GiftCateChildAdapter.ViewHolder in a child list row, and clears
 * it on unbind.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GiftCateChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftCateChildAdapter.ViewHolder holder;

  @UiThread
  public GiftCateChildAdapter$ViewHolder_ViewBinding(GiftCateChildAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Throws if the row has no view with this id or the view is not a TextView.
    holder.nameText = Utils.findRequiredViewAsType(source, R.id.cate_item_name, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCateChildAdapter.ViewHolder holder = this.holder;
    // Only the first unbind clears the field. Later calls land here because the holder reference
    // was already nulled.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.nameText = null;
  }
}
