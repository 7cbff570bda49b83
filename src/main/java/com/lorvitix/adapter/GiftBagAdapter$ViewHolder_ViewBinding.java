/*
 * Connects a GiftBagAdapter.ViewHolder to the four views of one list row, and later disconnects
 * them. The constructor looks up each view by id in the row and stores it in the holder's field.
 * unbind drops the holder reference and nulls those fields, so it works once only.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GiftBagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftBagAdapter.ViewHolder holder;

  @UiThread
  public GiftBagAdapter$ViewHolder_ViewBinding(GiftBagAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    holder.img = Utils.findRequiredViewAsType(source, R.id.icon_giftbag, "field 'img'", ImageView.class);
    holder.theme = Utils.findRequiredViewAsType(source, R.id.giftbag_theme, "field 'theme'", TextView.class);
    holder.key = Utils.findRequiredViewAsType(source, R.id.giftbag_key, "field 'key'", TextView.class);
    holder.time = Utils.findRequiredViewAsType(source, R.id.giftbag_time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftBagAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      // A second unbind finds the holder reference already nulled and fails here instead of
      // clearing fields that are already null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.img = null;
    holder.theme = null;
    holder.key = null;
    holder.time = null;
  }
}
