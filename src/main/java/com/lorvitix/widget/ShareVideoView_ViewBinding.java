/*
 * Finds the video image, play layout and container of ShareVideoView by id, stores them in its
 * fields, and nulls them on unbind. A missing id or mismatched view type fails at bind time, and
 * unbinding twice throws.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShareVideoView_ViewBinding implements Unbinder {
  private ShareVideoView target;

  @UiThread
  public ShareVideoView_ViewBinding(ShareVideoView target) {
    // The single-argument form searches the view's own children.
    this(target, target);
  }

  @UiThread
  public ShareVideoView_ViewBinding(ShareVideoView target, View source) {
    this.target = target;

    target.shareVideoImg = Utils.findRequiredViewAsType(source, R.id.share_video_img, "field 'shareVideoImg'", ImageView.class);
    target.shareVideoPlayLayout = Utils.findRequiredViewAsType(source, R.id.share_video_play_layout, "field 'shareVideoPlayLayout'", RelativeLayout.class);
    target.shareVideoLayout = Utils.findRequiredViewAsType(source, R.id.share_video_layout, "field 'shareVideoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareVideoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the null check above reject a second call.
    this.target = null;

    target.shareVideoImg = null;
    target.shareVideoPlayLayout = null;
    target.shareVideoLayout = null;
  }
}
