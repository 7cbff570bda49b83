/*
 * Connects VolumeDialog's three view fields to views in its layout and clears them again. unbind
 * nulls the fields and may run only once.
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

public class VolumeDialog_ViewBinding implements Unbinder {
  /**
   * Bound dialog. Null after unbind.
   */
  public VolumeDialog target;

  @UiThread
  public VolumeDialog_ViewBinding(VolumeDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.volume_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mVolumeText = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'mVolumeText'", TextView.class);
    target.mVolumeImage = Utils.findRequiredViewAsType(source, R.id.volume_image_tip, "field 'mVolumeImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VolumeDialog target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mVolumeText = null;
    target.mVolumeImage = null;
  }
}
