/*
 * Connects CommunityMsgFragment to its layout. The constructor finds the four message rows by id,
 * assigns them to the fragment's fields and keeps its own references to them. It gives each row a
 * click listener that forwards to the fragment's onClick. unbind undoes all of this once and
 * refuses a second call, leaving the fragment's view fields null.
 */
package com.lorvitix.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.community.CommunityItemView;

public class CommunityMsgFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings were already
   * cleared.
   */
  private CommunityMsgFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still detach the listener after those
   * fields have been nulled.
   */
  private View replyCommentsView;
  private View remindMyView;
  private View makeRemindView;
  private View newFriendView;

  @UiThread
  public CommunityMsgFragment_ViewBinding(final CommunityMsgFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source, so the layout must contain all four
    // rows; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.community_msg_reply_comments_view, "field 'mReplyCommentsView' and method 'onClick'");
    target.mReplyCommentsView = Utils.castView(view, R.id.community_msg_reply_comments_view, "field 'mReplyCommentsView'", CommunityItemView.class);
    replyCommentsView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a fast double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_msg_remind_my_view, "field 'mRemindMyView' and method 'onClick'");
    target.mRemindMyView = Utils.castView(view, R.id.community_msg_remind_my_view, "field 'mRemindMyView'", CommunityItemView.class);
    remindMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_msg_make_remind_view, "field 'mMakeRemindView' and method 'onClick'");
    target.mMakeRemindView = Utils.castView(view, R.id.community_msg_make_remind_view, "field 'mMakeRemindView'", CommunityItemView.class);
    makeRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_msg_new_friend_view, "field 'mNewFriendView' and method 'onClick'");
    target.mNewFriendView = Utils.castView(view, R.id.community_msg_new_friend_view, "field 'mNewFriendView'", CommunityItemView.class);
    newFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityMsgFragment target = this.target;
    // Reading target and clearing it before anything else makes a second unbind fail at once
    // instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReplyCommentsView = null;
    target.mRemindMyView = null;
    target.mMakeRemindView = null;
    target.mNewFriendView = null;

    replyCommentsView.setOnClickListener(null);
    replyCommentsView = null;
    remindMyView.setOnClickListener(null);
    remindMyView = null;
    makeRemindView.setOnClickListener(null);
    makeRemindView = null;
    newFriendView.setOnClickListener(null);
    newFriendView = null;
  }
}
