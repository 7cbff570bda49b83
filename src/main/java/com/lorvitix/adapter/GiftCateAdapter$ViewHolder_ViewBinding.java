/*
 * Binds the single title TextView of a GiftCateAdapter.ViewHolder from a grid cell and clears it
 * again. The constructor must find the view by id or throw. unbind may run once; a second call
 * throws IllegalStateException.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GiftCateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftCateAdapter.ViewHolder holder;

  @UiThread
  public GiftCateAdapter$ViewHolder_ViewBinding(GiftCateAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.titleText = Utils.findRequiredViewAsType(source, R.id.gift_cate_item_title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCateAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is cleared before the field, so the guard above rejects any later call.
    this.holder = null;

    holder.titleText = null;
  }
}
