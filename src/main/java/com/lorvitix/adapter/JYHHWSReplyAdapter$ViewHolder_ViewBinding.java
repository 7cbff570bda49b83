/*
 * Connects the community reply list's ViewHolder fields to views inside one item layout and later
 * releases them. The constructor looks up five views by id from the given source view and casts
 * each to the field's type, which fails if a view is absent or of another type. Unbind nulls the
 * same fields and clears target first, so a second unbind call throws instead of running again.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.community.PostUserView;
import com.lorvitix.widget.community.ReplyPostView;
import com.lorvitix.widget.emoji.EmojiTextView;

public class JYHHWSReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  public JYHHWSReplyAdapter.ViewHolder target;

  @UiThread
  public JYHHWSReplyAdapter$ViewHolder_ViewBinding(JYHHWSReplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each description string names the field, so a failed lookup reports which binding could not
    // be made.
    target.postUserView = Utils.findRequiredViewAsType(source, R.id.community_reply_item_postUserView, "field 'postUserView'", PostUserView.class);
    target.replyPostView = Utils.findRequiredViewAsType(source, R.id.community_reply_item_replyPostView, "field 'replyPostView'", ReplyPostView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.community_reply_item_content_txt, "field 'contentTxt'", EmojiTextView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.community_reply_item_status_img, "field 'statusImg'", ImageView.class);
    target.replyBtn = Utils.findRequiredViewAsType(source, R.id.community_reply_item_reply_btn, "field 'replyBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHHWSReplyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postUserView = null;
    target.replyPostView = null;
    target.contentTxt = null;
    target.statusImg = null;
    target.replyBtn = null;
  }
}
