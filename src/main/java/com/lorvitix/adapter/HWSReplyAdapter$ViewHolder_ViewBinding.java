/*
 * Connects a reply-row holder to its layout: the constructor finds the content text and the delete
 * button by id and stores them in the holder, and unbind later nulls both fields so the holder no
 * longer references the row's views.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.emoji.EmojiTextView;

public class HWSReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HWSReplyAdapter.ViewHolder target;

  @UiThread
  public HWSReplyAdapter$ViewHolder_ViewBinding(HWSReplyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.community_comment_item_content_txt, "field 'contentTxt'", EmojiTextView.class);
    target.adminView = Utils.findRequiredView(source, R.id.community_comment_item_delete_btn, "field 'adminView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    HWSReplyAdapter.ViewHolder target = this.target;
    // A second unbind call finds the target already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTxt = null;
    target.adminView = null;
  }
}
