/*
 * Wires the five views of a RemindWhoAdapter row into its ViewHolder and sets them back to null on
 * unbind. Calling unbind twice throws IllegalStateException.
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

public class RemindWhoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RemindWhoAdapter.ViewHolder target;

  @UiThread
  public RemindWhoAdapter$ViewHolder_ViewBinding(RemindWhoAdapter.ViewHolder target, View source) {
    this.target = target;

    // The divider is fetched as a plain View with no type check, while the other four are cast to
    // their classes. A missing id throws an exception that names the field.
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    target.selectFlagImg = Utils.findRequiredViewAsType(source, R.id.remind_who_item_select_img, "field 'selectFlagImg'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.remind_who_item_img, "field 'img'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.remind_who_item_nick_name_text, "field 'nameText'", TextView.class);
    target.letterText = Utils.findRequiredViewAsType(source, R.id.remind_who_item_letter_text, "field 'letterText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindWhoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind fails at the check above and does not
    // touch the holder again.
    this.target = null;

    target.dividerView = null;
    target.selectFlagImg = null;
    target.img = null;
    target.nameText = null;
    target.letterText = null;
  }
}
