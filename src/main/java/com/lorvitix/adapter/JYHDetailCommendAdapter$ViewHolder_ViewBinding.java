/*
 * Connects each view field of JYHDetailCommendAdapter.ViewHolder to its child view in an inflated
 * row, looked up by resource id, and sets those fields back to null on unbind. The constructor
 * fills all nine fields at once. unbind must be called at most once per binding.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollListView;
import com.lorvitix.widget.community.PostDetailCommodityView;
import com.lorvitix.widget.community.PostImg2View;
import com.lorvitix.widget.community.PostUserView;
import com.lorvitix.widget.community.ReplyReplyView;
import com.lorvitix.widget.emoji.EmojiTextView;

public class JYHDetailCommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set to null on unbind so that a second unbind can be detected.
   */
  public JYHDetailCommendAdapter.ViewHolder target;

  @UiThread
  public JYHDetailCommendAdapter$ViewHolder_ViewBinding(JYHDetailCommendAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each findRequired lookup fails at bind time if the layout lacks the id. The quoted field
    // name ends up in that error message. The AsType variants also check the view's class.
    target.userView = Utils.findRequiredViewAsType(source, R.id.postUserView, "field 'userView'", PostUserView.class);
    target.replyContentTxt = Utils.findRequiredViewAsType(source, R.id.replycontent_txt, "field 'replyContentTxt'", EmojiTextView.class);
    target.moreCommentLayout = Utils.findRequiredViewAsType(source, R.id.morecomment_layout, "field 'moreCommentLayout'", LinearLayout.class);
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
    JYHDetailCommendAdapter.ViewHolder target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding drops its hold on the
    // holder even though the fields are reset afterwards.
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
