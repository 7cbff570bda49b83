/*
 * Connects the two views of a comment row, the emoji text view and the delete control, to a
 * CommunityCommentAdapter.ViewHolder. unbind clears both fields and can succeed only once.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.emoji.EmojiTextView;

public class CommunityCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityCommentAdapter.ViewHolder target;

  @UiThread
  public CommunityCommentAdapter$ViewHolder_ViewBinding(CommunityCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id throws on lookup with the quoted field name, and the text view is also cast to
    // EmojiTextView.
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.community_comment_item_content_txt, "field 'contentTxt'", EmojiTextView.class);
    target.adminView = Utils.findRequiredView(source, R.id.community_comment_item_delete_btn, "field 'adminView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTxt = null;
    target.adminView = null;
  }
}
