/*
 * Binds a ReplyReplyView to its layout: the constructor finds the view with id replyreply_layout
 * inside source, checks it is a LinearLayout, and stores it in the target's replyReplyLayout
 * field; unbind clears that field.
 */
package com.lorvitix.widget.community;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ReplyReplyView_ViewBinding implements Unbinder {
  private ReplyReplyView target;

  @UiThread
  public ReplyReplyView_ViewBinding(ReplyReplyView target) {
    this(target, target);
  }

  @UiThread
  public ReplyReplyView_ViewBinding(ReplyReplyView target, View source) {
    this.target = target;

    target.replyReplyLayout = Utils.findRequiredViewAsType(source, R.id.replyreply_layout, "field 'replyReplyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyReplyView target = this.target;
    // Rejects a second unbind, because by then there is no target left whose field could be
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replyReplyLayout = null;
  }
}
