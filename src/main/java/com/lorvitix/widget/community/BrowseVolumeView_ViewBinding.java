/*
 * Connects a BrowseVolumeView to its TextView. The constructor stores the view found by id in
 * browseVolumeTxt, and unbind clears it.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class BrowseVolumeView_ViewBinding implements Unbinder {
  private BrowseVolumeView target;

  @UiThread
  public BrowseVolumeView_ViewBinding(BrowseVolumeView target) {
    this(target, target);
  }

  @UiThread
  public BrowseVolumeView_ViewBinding(BrowseVolumeView target, View source) {
    this.target = target;

    target.browseVolumeTxt = Utils.findRequiredViewAsType(source, R.id.browsevolume_txt, "field 'browseVolumeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseVolumeView target = this.target;
    // A repeated unbind throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.browseVolumeTxt = null;
  }
}
