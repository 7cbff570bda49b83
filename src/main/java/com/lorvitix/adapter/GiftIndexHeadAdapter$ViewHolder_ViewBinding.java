/*
 * Fills a gift index holder's logo image and title text with views looked up by id in the given
 * item view. If either view is missing or of the wrong type, findRequiredViewAsType fails. Both
 * fields are cleared again on unbind.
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

public class GiftIndexHeadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftIndexHeadAdapter.ViewHolder target;

  @UiThread
  public GiftIndexHeadAdapter$ViewHolder_ViewBinding(GiftIndexHeadAdapter.ViewHolder target, View source) {
    this.target = target;

    target.logoImg = Utils.findRequiredViewAsType(source, R.id.gift_index_head_item_logo_img, "field 'logoImg'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.gift_index_head_item_title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftIndexHeadAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImg = null;
    target.titleText = null;
  }
}
