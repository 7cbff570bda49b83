/*
 * Binds the activity's views and click handlers in the Butter Knife pattern. The constructor finds
 * each required view under the given root, assigns it to the activity's fields, and attaches
 * debounced click listeners to the send and emoji buttons. unbind reverses this and clears every
 * reference.
 */
package com.lorvitix.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;
import com.lorvitix.widget.emoji.EmojiEditText;

public class JYHHWSReplyActivity_ViewBinding implements Unbinder {
  public JYHHWSReplyActivity target;

  public View sendButton;

  public View emojiButton;

  @UiThread
  public JYHHWSReplyActivity_ViewBinding(JYHHWSReplyActivity target) {
    // The one-argument form searches the window's decor view, so the bound views must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JYHHWSReplyActivity_ViewBinding(final JYHHWSReplyActivity target, View source) {
    this.target = target;

    View view;
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.community_reply_show_view, "field 'mShowView'", ShowView.class);
    target.mEmojiView = Utils.findRequiredView(source, R.id.community_reply_emojicons_view, "field 'mEmojiView'");
    target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.community_reply_replaycontent_eedt, "field 'mInputEdit'", EmojiEditText.class);
    target.mFooterView = Utils.findRequiredView(source, R.id.community_reply_footer_view, "field 'mFooterView'");
    // One lookup serves as both the mSendBtn field and the click target. It is kept in sendButton
    // so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.community_reply_send_btn, "field 'mSendBtn' and method 'onSendBtnClick'");
    target.mSendBtn = Utils.castView(view, R.id.community_reply_send_btn, "field 'mSendBtn'", Button.class);
    sendButton = view;
    // Butter Knife's DebouncingOnClickListener ignores repeat clicks arriving before the current
    // click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.community_reply_emoji_btn, "method 'onEmojiBtnClick'");
    emojiButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmojiBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHHWSReplyActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
    target.mEmojiView = null;
    target.mInputEdit = null;
    target.mFooterView = null;
    target.mSendBtn = null;

    // Removing the listeners drops the views' references to the activity through the click
    // handlers.
    sendButton.setOnClickListener(null);
    sendButton = null;
    emojiButton.setOnClickListener(null);
    emojiButton = null;
  }
}
