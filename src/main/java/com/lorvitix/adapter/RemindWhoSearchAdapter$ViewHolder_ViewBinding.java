/*
 * Fills the four view fields of a RemindWhoSearchAdapter.ViewHolder from a row view by id and
 * clears them again in unbind. The constructor runs once per holder, and unbind may then be called
 * only once.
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

public class RemindWhoSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RemindWhoSearchAdapter.ViewHolder target;

  @UiThread
  public RemindWhoSearchAdapter$ViewHolder_ViewBinding(RemindWhoSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view is of another
    // type, so a layout mismatch fails when the holder is built rather than later.
    target.selectFlagImg = Utils.findRequiredViewAsType(source, R.id.remind_who_item_select_img, "field 'selectFlagImg'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.remind_who_item_img, "field 'img'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.remind_who_item_nick_name_text, "field 'nameText'", TextView.class);
    target.headText = Utils.findRequiredViewAsType(source, R.id.remind_who_item_head_text, "field 'headText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindWhoSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind hit the null check above and throw, instead of
    // silently nulling fields twice.
    this.target = null;

    target.selectFlagImg = null;
    target.img = null;
    target.nameText = null;
    target.headText = null;
  }
}
