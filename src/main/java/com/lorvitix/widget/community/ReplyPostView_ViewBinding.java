/*
 * Connects the type_txt and reply_txt views in the source to ReplyPostView's two fields, and sets
 * them back to null on unbind.
 */
package com.lorvitix.widget.community;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.emoji.EmojiTextView;

public class ReplyPostView_ViewBinding implements Unbinder {
  private ReplyPostView target;

  @UiThread
  public ReplyPostView_ViewBinding(ReplyPostView target) {
    // Uses the target itself as the view to search.
    this(target, target);
  }

  @UiThread
  public ReplyPostView_ViewBinding(ReplyPostView target, View source) {
    this.target = target;

    // Fails with an exception if either id is missing or has another type.
    target.typeTxt = Utils.findRequiredViewAsType(source, R.id.type_txt, "field 'typeTxt'", TextView.class);
    target.replyTxt = Utils.findRequiredViewAsType(source, R.id.reply_txt, "field 'replyTxt'", EmojiTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyPostView target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTxt = null;
    target.replyTxt = null;
  }
}
