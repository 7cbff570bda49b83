/*
 * Binds the views of a reminder list row to a CommunityMakeRemindAdapter.ViewHolder, namely the
 * poster view, the content text and the status image. The constructor finds each view by id in the
 * row, and unbind clears them and can run only once.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.community.PostUserView;
import com.lorvitix.widget.emoji.EmojiTextView;

public class CommunityMakeRemindAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityMakeRemindAdapter.ViewHolder target;

  @UiThread
  public CommunityMakeRemindAdapter$ViewHolder_ViewBinding(CommunityMakeRemindAdapter.ViewHolder target, View source) {
    this.target = target;

    // If a view with this id is absent or has another type, the lookup throws and names the field.
    target.userView = Utils.findRequiredViewAsType(source, R.id.make_remind_item_post_user_view, "field 'userView'", PostUserView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.make_remind_item_content_txt, "field 'contentTxt'", EmojiTextView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityMakeRemindAdapter.ViewHolder target = this.target;
    // target is null after the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userView = null;
    target.contentTxt = null;
    target.statusImg = null;

    this.target = null;
  }
}
