/*
 * Connects the fields of a CommunityPostDetailAdapter.ViewHolder to the views found by id under
 * one row view, and releases them again in unbind(). The constructor fills every field at once,
 * and unbind() clears the same fields and its own target reference.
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
import com.lorvitix.widget.NoScrollListView;
import com.lorvitix.widget.community.PostDetailCommodityView;
import com.lorvitix.widget.community.PostImg2View;
import com.lorvitix.widget.community.PostUserView;
import com.lorvitix.widget.community.ReplyReplyView;
import com.lorvitix.widget.emoji.EmojiTextView;

public class CommunityPostDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityPostDetailAdapter.ViewHolder target;

  /**
   * Each lookup searches under source for one id and casts the view to the field's type.
   * ButterKnife's required lookups fail at construction if a view is missing or has the wrong
   * type, and the quoted field name appears in the error message.
   */
  @UiThread
  public CommunityPostDetailAdapter$ViewHolder_ViewBinding(CommunityPostDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.userView = Utils.findRequiredViewAsType(source, R.id.postUserView, "field 'userView'", PostUserView.class);
    target.replyContentTxt = Utils.findRequiredViewAsType(source, R.id.replycontent_txt, "field 'replyContentTxt'", EmojiTextView.class);
    target.moreCommentLayout = Utils.findRequiredViewAsType(source, R.id.morecomment_layout, "field 'moreCommentLayout'", LinearLayout.class);
    // This lookup has no type argument because the replyCommentDivider field is a plain View;
    // adminView below is handled the same way.
    target.replyCommentDivider = Utils.findRequiredView(source, R.id.replycomment_divider, "field 'replyCommentDivider'");
    target.commentListView = Utils.findRequiredViewAsType(source, R.id.comment_listview, "field 'commentListView'", NoScrollListView.class);
    target.replyReplyView = Utils.findRequiredViewAsType(source, R.id.replyReplyView, "field 'replyReplyView'", ReplyReplyView.class);
    target.floorTxt = Utils.findRequiredViewAsType(source, R.id.floor_txt, "field 'floorTxt'", TextView.class);
    target.postDetailCommodityView2 = Utils.findRequiredViewAsType(source, R.id.postDetailCommodityView2, "field 'postDetailCommodityView2'", PostDetailCommodityView.class);
    target.postImg2View = Utils.findRequiredViewAsType(source, R.id.postImg2View2, "field 'postImg2View'", PostImg2View.class);
    target.adminView = Utils.findRequiredView(source, R.id.community_detail_reply_delete_btn, "field 'adminView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and then cleared, so a second unbind() throws instead of
    // silently doing nothing.
    CommunityPostDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userView = null;
    target.replyContentTxt = null;
    target.moreCommentLayout = null;
    target.replyCommentDivider = null;
    target.commentListView = null;
    target.replyReplyView = null;
    target.floorTxt = null;
    target.postDetailCommodityView2 = null;
    target.postImg2View = null;
    target.adminView = null;
  }
}
