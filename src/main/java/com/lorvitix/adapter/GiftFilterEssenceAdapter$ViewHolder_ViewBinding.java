/*
 * Connects the single GiftEssenceView of an essence row to its GiftFilterEssenceAdapter.ViewHolder
 * and clears it again. The constructor performs a required, type-checked lookup by id in the
 * source view, and unbind nulls the field. A second unbind throws because target was already
 * cleared.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.gift.GiftEssenceView;

public class GiftFilterEssenceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftFilterEssenceAdapter.ViewHolder target;

  @UiThread
  public GiftFilterEssenceAdapter$ViewHolder_ViewBinding(GiftFilterEssenceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.essenceView = Utils.findRequiredViewAsType(source, R.id.gift_essence_view, "field 'essenceView'", GiftEssenceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftFilterEssenceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the field so any later unbind call hits the exception above.
    this.target = null;

    target.essenceView = null;
  }
}
