/*
 * Binds the title TextView of a recipient row to a GiftWhoAdapter.ViewHolder and clears it on
 * unbind. The id lookup is required and cast to TextView. unbind nulls the field and the target,
 * so it works only once.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GiftWhoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftWhoAdapter.ViewHolder target;

  @UiThread
  public GiftWhoAdapter$ViewHolder_ViewBinding(GiftWhoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.gift_who_item_title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftWhoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field means a repeated call fails at the check above.
    this.target = null;

    target.titleText = null;
  }
}
