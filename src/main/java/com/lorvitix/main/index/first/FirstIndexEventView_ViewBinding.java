/*
 * Assigns FirstIndexEventView's banner and rows container from the source hierarchy and nulls them
 * on unbind, following ButterKnife's Unbinder. The one-argument constructor uses the view itself
 * as the source, and a missing or mistyped id makes the lookup throw.
 */
package com.lorvitix.main.index.first;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.banner.BannerView;

public class FirstIndexEventView_ViewBinding implements Unbinder {
  public FirstIndexEventView target;

  @UiThread
  public FirstIndexEventView_ViewBinding(FirstIndexEventView target) {
    this(target, target);
  }

  @UiThread
  public FirstIndexEventView_ViewBinding(FirstIndexEventView target, View source) {
    this.target = target;

    target.firstIndexEventLayout = Utils.findRequiredViewAsType(source, R.id.first_index_event_layout, "field 'firstIndexEventLayout'", LinearLayout.class);
    target.firstIndexEventBannerView = Utils.findRequiredViewAsType(source, R.id.first_index_event_banner_view, "field 'firstIndexEventBannerView'", BannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstIndexEventView target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstIndexEventLayout = null;
    target.firstIndexEventBannerView = null;
  }
}
