/*
 * Finds the message text and its container inside a PostDetailEmptyView by id, assigns them to
 * mNoReplyText and mView, and clears both on unbind. The one-argument constructor searches the
 * target itself, where init inflated the layout.
 */
package com.lorvitix.widget.community;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class PostDetailEmptyView_ViewBinding implements Unbinder {
  private PostDetailEmptyView target;

  @UiThread
  public PostDetailEmptyView_ViewBinding(PostDetailEmptyView target) {
    this(target, target);
  }

  @UiThread
  public PostDetailEmptyView_ViewBinding(PostDetailEmptyView target, View source) {
    this.target = target;

    // Throws if either id is missing or has another type, so the height assignment in init does
    // not run on a null mView.
    target.mNoReplyText = Utils.findRequiredViewAsType(source, R.id.post_detail_empty_text, "field 'mNoReplyText'", TextView.class);
    target.mView = Utils.findRequiredViewAsType(source, R.id.post_detail_empty_view, "field 'mView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailEmptyView target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoReplyText = null;
    target.mView = null;
  }
}
