/*
 * Connects VideoProgressDialog's four view fields to views in its inflated layout and clears them
 * again. The constructor finds each view by id and checks its type. unbind nulls the same fields
 * once.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class VideoProgressDialog_ViewBinding implements Unbinder {
  /**
   * Bound object. Null after unbind.
   */
  public VideoProgressDialog target;

  @UiThread
  public VideoProgressDialog_ViewBinding(VideoProgressDialog target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a ProgressBar.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.duration_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mSeekTimeText = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mSeekTimeText'", TextView.class);
    target.mTotalTimeText = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTotalTimeText'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.duration_image_tip, "field 'mIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoProgressDialog target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mSeekTimeText = null;
    target.mTotalTimeText = null;
    target.mIcon = null;
  }
}
