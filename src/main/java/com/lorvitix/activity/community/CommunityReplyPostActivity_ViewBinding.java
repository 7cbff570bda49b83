/*
 * Connects the activity's annotated fields and click methods to its layout, and disconnects them
 * again. The constructor looks up each required view by id in the source view and stores it in the
 * target's fields. It wires the send and emoji buttons to onSendBtnClick and onEmojiBtnClick
 * through debouncing click listeners and keeps both button views. unbind nulls the fields and
 * removes those listeners, and it may run only once per binding.
 */
package com.lorvitix.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;
import com.lorvitix.widget.emoji.EmojiEditText;

public class CommunityReplyPostActivity_ViewBinding implements Unbinder {
  private CommunityReplyPostActivity target;

  private View sendBtnView;

  private View emojiBtnView;

  @UiThread
  public CommunityReplyPostActivity_ViewBinding(CommunityReplyPostActivity target) {
    // The window's decor view is used as the source, so ids resolve anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityReplyPostActivity_ViewBinding(final CommunityReplyPostActivity target,
      View source) {
    this.target = target;

    View view;
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.community_reply_show_view, "field 'mShowView'", ShowView.class);
    target.mEmojiView = Utils.findRequiredView(source, R.id.community_reply_emojicons_view, "field 'mEmojiView'");
    target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.community_reply_replaycontent_eedt, "field 'mInputEdit'", EmojiEditText.class);
    target.mFooterView = Utils.findRequiredView(source, R.id.community_reply_footer_view, "field 'mFooterView'");
    // One lookup serves both the mSendBtn field and its click handler; the view is kept so unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.community_reply_send_btn, "field 'mSendBtn' and method 'onSendBtnClick'");
    target.mSendBtn = Utils.castView(view, R.id.community_reply_send_btn, "field 'mSendBtn'", Button.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.community_reply_emoji_btn, "method 'onEmojiBtnClick'");
    emojiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmojiBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityReplyPostActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
    target.mEmojiView = null;
    target.mInputEdit = null;
    target.mFooterView = null;
    target.mSendBtn = null;

    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    emojiBtnView.setOnClickListener(null);
    emojiBtnView = null;
  }
}
