/*
 * ButterKnife binding for AdBannerView: the constructor looks up the required container view in
 * source as a LinearLayout and stores it in containerLayout. unbind releases the target and clears
 * that field. The one-argument form searches the target itself, and a second unbind throws
 * IllegalStateException.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class AdBannerView_ViewBinding implements Unbinder {
  private AdBannerView target;

  @UiThread
  public AdBannerView_ViewBinding(AdBannerView target) {
    this(target, target);
  }

  @UiThread
  public AdBannerView_ViewBinding(AdBannerView target, View source) {
    this.target = target;

    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdBannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
  }
}
