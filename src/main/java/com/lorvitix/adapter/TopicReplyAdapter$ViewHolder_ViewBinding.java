/*
 * Binds the four view fields of the topic-reply row holder to views found by id, and clears them
 * on unbind. Each lookup is required, so a missing or mistyped view throws at construction.
 * Clearing the holder reference first makes a second unbind throw.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.community.ReplyPostView;
import com.lorvitix.widget.emoji.EmojiTextView;

public class TopicReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicReplyAdapter.ViewHolder holder;

  @UiThread
  public TopicReplyAdapter$ViewHolder_ViewBinding(TopicReplyAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.timeText = Utils.findRequiredViewAsType(source, R.id.home_page_topic_reply_time_text, "field 'timeText'", TextView.class);
    holder.contentText = Utils.findRequiredViewAsType(source, R.id.home_page_topic_reply_content_text, "field 'contentText'", EmojiTextView.class);
    // This field named itemView is filled from home_page_topic_reply_item_view, a LinearLayout in
    // the row. TopicReplyAdapter uses it as the row's container.
    holder.itemView = Utils.findRequiredViewAsType(source, R.id.home_page_topic_reply_item_view, "field 'itemView'", LinearLayout.class);
    holder.replyPostView = Utils.findRequiredViewAsType(source, R.id.replyPostView, "field 'replyPostView'", ReplyPostView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicReplyAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the holder reference before the fields makes the check above reject a repeated
    // unbind.
    this.holder = null;

    holder.timeText = null;
    holder.contentText = null;
    holder.itemView = null;
    holder.replyPostView = null;
  }
}
