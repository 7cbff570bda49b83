/*
 * Finds the six views of a ranking row, namely name, count, avatar, rank, count label and follow
 * widget, and stores them in the holder's fields. unbind() clears them again. Each lookup must
 * succeed, or construction fails with an error naming the field.
 */
package com.lorvitix.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.community.CommunityAttentView;

public class CommunityPostReplyTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null marks bindings already released.
   */
  private CommunityPostReplyTopAdapter.ViewHolder target;

  @UiThread
  public CommunityPostReplyTopAdapter$ViewHolder_ViewBinding(CommunityPostReplyTopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The ids here must match the @BindView ids declared on the holder's fields, or the row fails
    // to build.
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.count_txt, "field 'countTxt'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.posTxt = Utils.findRequiredViewAsType(source, R.id.pos_txt, "field 'posTxt'", TextView.class);
    target.countTipTxt = Utils.findRequiredViewAsType(source, R.id.count_tip_txt, "field 'countTipTxt'", TextView.class);
    // The follow widget is cast to CommunityAttentView, so the layout must hold that type under
    // this id.
    target.attentView = Utils.findRequiredViewAsType(source, R.id.communityAttentView, "field 'attentView'", CommunityAttentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPostReplyTopAdapter.ViewHolder target = this.target;
    // A repeated unbind() throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.countTxt = null;
    target.headImg = null;
    target.posTxt = null;
    target.countTipTxt = null;
    target.attentView = null;
  }
}
