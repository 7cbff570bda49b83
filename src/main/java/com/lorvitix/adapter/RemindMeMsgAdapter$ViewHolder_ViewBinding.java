/*
 * Binds the four views of a RemindMeMsgAdapter row to its ViewHolder fields when the row is
 * created, and clears them on unbind. The constructor is marked for the UI thread. A second unbind
 * call throws IllegalStateException.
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

public class RemindMeMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so the null check turns a repeated unbind into an exception.
   */
  private RemindMeMsgAdapter.ViewHolder target;

  @UiThread
  public RemindMeMsgAdapter$ViewHolder_ViewBinding(RemindMeMsgAdapter.ViewHolder target, View source) {
    this.target = target;

    // All four ids must exist in item_remind_me_msg. Otherwise, or if a view has another type, the
    // lookup throws an exception that names the quoted field.
    target.postUserView = Utils.findRequiredViewAsType(source, R.id.community_reply_item_postUserView, "field 'postUserView'", PostUserView.class);
    target.topicContentText = Utils.findRequiredViewAsType(source, R.id.remind_me_msg_item_content_text, "field 'topicContentText'", EmojiTextView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.community_reply_item_content_txt, "field 'contentTxt'", EmojiTextView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.community_reply_item_status_img, "field 'statusImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindMeMsgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postUserView = null;
    target.topicContentText = null;
    target.contentTxt = null;
    target.statusImg = null;
  }
}
