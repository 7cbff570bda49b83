/*
 * Looks up the row's nickname, avatar, divider and remove-button views inside the given row view
 * and stores them on the holder, then clears them on unbind. Construction is marked for the UI
 * thread.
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

public class BlackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlackAdapter.ViewHolder target;

  @UiThread
  public BlackAdapter$ViewHolder_ViewBinding(BlackAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted field name goes into that error message.
    target.nickNameText = Utils.findRequiredViewAsType(source, R.id.attention_list_view_item_nick_name_text, "field 'nickNameText'", TextView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.attention_list_view_item_avatar_img, "field 'avatarImg'", ImageView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    target.removeBlackTxt = Utils.findRequiredViewAsType(source, R.id.removeblack_txt, "field 'removeBlackTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call fails this check and throws
    // rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameText = null;
    target.avatarImg = null;
    target.dividerView = null;
    target.removeBlackTxt = null;
  }
}
