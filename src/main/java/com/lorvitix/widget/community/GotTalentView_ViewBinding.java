/*
 * Binds GotTalentView's three ranked child views and its background view from a root, using the
 * view itself when no root is given. The three children must be CommunityPostReplyTopView, while
 * the background is taken as any View. A missing id ends in an exception naming the field. unbind
 * nulls all four fields and throws on a second call.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GotTalentView_ViewBinding implements Unbinder {
  private GotTalentView target;

  @UiThread
  public GotTalentView_ViewBinding(GotTalentView target) {
    this(target, target);
  }

  @UiThread
  public GotTalentView_ViewBinding(GotTalentView target, View source) {
    this.target = target;

    target.mOneView = Utils.findRequiredViewAsType(source, R.id.oneCommunityPostReplyTopView, "field 'mOneView'", CommunityPostReplyTopView.class);
    target.mTwoView = Utils.findRequiredViewAsType(source, R.id.twoCommunityPostReplyTopView, "field 'mTwoView'", CommunityPostReplyTopView.class);
    target.mThreeView = Utils.findRequiredViewAsType(source, R.id.threeCommunityPostReplyTopView, "field 'mThreeView'", CommunityPostReplyTopView.class);
    target.mBackgroundView = Utils.findRequiredView(source, R.id.ott_top_layout, "field 'mBackgroundView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GotTalentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOneView = null;
    target.mTwoView = null;
    target.mThreeView = null;
    target.mBackgroundView = null;
  }
}
