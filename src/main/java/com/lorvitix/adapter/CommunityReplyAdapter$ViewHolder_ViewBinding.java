/*
 * Looks up the five views of a reply-record row: author header, quoted target, reply content,
 * status icon and reply button. It stores them in the holder's fields, and unbind() sets them back
 * to null. A lookup that finds no view, or the wrong type, stops construction with an error naming
 * the field.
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
import com.lorvitix.widget.community.PostUserView;
import com.lorvitix.widget.community.ReplyPostView;
import com.lorvitix.widget.emoji.EmojiTextView;

public class CommunityReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated unbind() is detected.
   */
  private CommunityReplyAdapter.ViewHolder target;

  @UiThread
  public CommunityReplyAdapter$ViewHolder_ViewBinding(CommunityReplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.postUserView = Utils.findRequiredViewAsType(source, R.id.community_reply_item_postUserView, "field 'postUserView'", PostUserView.class);
    target.replyPostView = Utils.findRequiredViewAsType(source, R.id.community_reply_item_replyPostView, "field 'replyPostView'", ReplyPostView.class);
    // The content field is typed EmojiTextView, so the layout must declare that widget under this
    // id.
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.community_reply_item_content_txt, "field 'contentTxt'", EmojiTextView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.community_reply_item_status_img, "field 'statusImg'", ImageView.class);
    // The reply button is stored as a TextView; any TextView subclass in the layout also fits.
    target.replyBtn = Utils.findRequiredViewAsType(source, R.id.community_reply_item_reply_btn, "field 'replyBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityReplyAdapter.ViewHolder target = this.target;
    // Clearing bindings twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postUserView = null;
    target.replyPostView = null;
    target.contentTxt = null;
    target.statusImg = null;
    target.replyBtn = null;
  }
}
