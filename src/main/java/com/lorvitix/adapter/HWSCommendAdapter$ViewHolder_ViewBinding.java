/*
 * Binds the view fields of the comment adapter's ViewHolder to the views of one inflated row, and
 * clears them again. The constructor looks up each view by its layout id in the given row and
 * assigns it to the holder. unbind nulls the same fields and may run only once per binding.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollListView;
import com.lorvitix.widget.community.PostDetailCommodityView;
import com.lorvitix.widget.community.PostImg2View;
import com.lorvitix.widget.community.PostUserView;
import com.lorvitix.widget.community.ReplyReplyView;
import com.lorvitix.widget.emoji.EmojiTextView;

public class HWSCommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, which marks the binding as cleared.
   */
  private HWSCommendAdapter.ViewHolder target;

  @UiThread
  public HWSCommendAdapter$ViewHolder_ViewBinding(HWSCommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type. The quoted field name goes into that error message.
    target.userView = Utils.findRequiredViewAsType(source, R.id.postUserView, "field 'userView'", PostUserView.class);
    target.replyContentTxt = Utils.findRequiredViewAsType(source, R.id.replycontent_txt, "field 'replyContentTxt'", EmojiTextView.class);
    target.moreCommentLayout = Utils.findRequiredViewAsType(source, R.id.morecomment_layout, "field 'moreCommentLayout'", LinearLayout.class);
    // The divider and the admin button are stored as plain View, so no type is checked for them.
    target.replyCommentDivider = Utils.findRequiredView(source, R.id.replycomment_divider, "field 'replyCommentDivider'");
    target.commentListView = Utils.findRequiredViewAsType(source, R.id.comment_listview, "field 'commentListView'", NoScrollListView.class);
    target.replyReplyView = Utils.findRequiredViewAsType(source, R.id.replyReplyView, "field 'replyReplyView'", ReplyReplyView.class);
    target.postDetailCommodityView2 = Utils.findRequiredViewAsType(source, R.id.postDetailCommodityView2, "field 'postDetailCommodityView2'", PostDetailCommodityView.class);
    target.postImg2View = Utils.findRequiredViewAsType(source, R.id.postImg2View2, "field 'postImg2View'", PostImg2View.class);
    target.adminView = Utils.findRequiredView(source, R.id.community_detail_reply_delete_btn, "field 'adminView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HWSCommendAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of nulling an already cleared holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the check above fails on any later
    // call.
    this.target = null;

    target.userView = null;
    target.replyContentTxt = null;
    target.moreCommentLayout = null;
    target.replyCommentDivider = null;
    target.commentListView = null;
    target.replyReplyView = null;
    target.postDetailCommodityView2 = null;
    target.postImg2View = null;
    target.adminView = null;
  }
}
