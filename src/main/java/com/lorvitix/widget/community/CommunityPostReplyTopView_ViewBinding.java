/*
 * Connects CommunityPostReplyTopView's annotated fields to views found in a root and can clear
 * them again. The one-argument constructor uses the view itself as the root, and the two-argument
 * one looks each id up in source. A missing view, or one of the wrong type, ends in an exception
 * naming the field. unbind nulls every field and may run only once per binding.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CommunityPostReplyTopView_ViewBinding implements Unbinder {
  private CommunityPostReplyTopView target;

  @UiThread
  public CommunityPostReplyTopView_ViewBinding(CommunityPostReplyTopView target) {
    this(target, target);
  }

  @UiThread
  public CommunityPostReplyTopView_ViewBinding(CommunityPostReplyTopView target, View source) {
    this.target = target;

    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", RelativeLayout.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.count_txt, "field 'countTxt'", TextView.class);
    target.communityAttentView = Utils.findRequiredViewAsType(source, R.id.communityAttentView, "field 'communityAttentView'", CommunityAttentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPostReplyTopView target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
    target.topImg = null;
    target.headImg = null;
    target.nameTxt = null;
    target.countTxt = null;
    target.communityAttentView = null;
  }
}
