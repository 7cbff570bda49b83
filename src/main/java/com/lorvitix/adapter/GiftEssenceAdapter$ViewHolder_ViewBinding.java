/*
 * Binds the GiftEssenceView of a GiftEssenceAdapter.ViewHolder from one list row and releases it
 * again. The constructor throws if the id is missing or the view has another type. unbind may run
 * once, after which the nulled holder reference makes any further call throw.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.gift.GiftEssenceView;

public class GiftEssenceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftEssenceAdapter.ViewHolder holder;

  @UiThread
  public GiftEssenceAdapter$ViewHolder_ViewBinding(GiftEssenceAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.giftEssenceView = Utils.findRequiredViewAsType(source, R.id.gift_essence_view, "field 'giftEssenceView'", GiftEssenceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftEssenceAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first is what arms the guard above against a repeated unbind.
    this.holder = null;

    holder.giftEssenceView = null;
  }
}
