/*
 * Connects the reply list's ViewHolder fields to views inside one item layout and later releases
 * them. The constructor fills contentTxt and adminView by id from the given source view, and
 * unbind nulls them. Unbind works once per binding, as a second call finds target already null and
 * throws.
 */
package com.lorvitix.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.emoji.EmojiTextView;

public class JYHDetailReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  public JYHDetailReplyAdapter.ViewHolder target;

  @UiThread
  public JYHDetailReplyAdapter$ViewHolder_ViewBinding(JYHDetailReplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.community_comment_item_content_txt, "field 'contentTxt'", EmojiTextView.class);
    target.adminView = Utils.findRequiredView(source, R.id.community_comment_item_delete_btn, "field 'adminView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHDetailReplyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTxt = null;
    target.adminView = null;
  }
}
