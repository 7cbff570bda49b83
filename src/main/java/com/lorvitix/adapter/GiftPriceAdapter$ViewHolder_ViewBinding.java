/*
 * Binds the price label TextView of one price row to a GiftPriceAdapter.ViewHolder and releases it
 * afterwards. The lookup by id is required and type-checked, and unbind nulls both the field and
 * the stored target. It is therefore usable for exactly one unbind.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GiftPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftPriceAdapter.ViewHolder target;

  @UiThread
  public GiftPriceAdapter$ViewHolder_ViewBinding(GiftPriceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.priceText = Utils.findRequiredViewAsType(source, R.id.gift_filter_price_item_price_text, "field 'priceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftPriceAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind, which would otherwise null fields on a holder already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceText = null;
  }
}
