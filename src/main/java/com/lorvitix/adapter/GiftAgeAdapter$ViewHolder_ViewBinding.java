/*
 * Fills the single age-text field of a GiftAgeAdapter row holder from a row view. unbind nulls it
 * again, and a second unbind call throws because the holder reference is cleared first.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GiftAgeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftAgeAdapter.ViewHolder holder;

  @UiThread
  public GiftAgeAdapter$ViewHolder_ViewBinding(GiftAgeAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Throws, naming the quoted field, if the id is missing or the view is not a TextView.
    holder.ageText = Utils.findRequiredViewAsType(source, R.id.gift_filter_age_item_age_text, "field 'ageText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftAgeAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ageText = null;
  }
}
