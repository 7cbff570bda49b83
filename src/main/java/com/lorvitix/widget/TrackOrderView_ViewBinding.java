/*
 * Links the two view fields of TrackOrderView to their views by id, and clears them again in
 * unbind. A constructor must run before those fields are used, and unbind may run only once.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.banner.trackOrder.TrackOrderBannerView;

public class TrackOrderView_ViewBinding implements Unbinder {
  private TrackOrderView target;

  @UiThread
  public TrackOrderView_ViewBinding(TrackOrderView target) {
    // The one-argument form looks the ids up inside the target view itself.
    this(target, target);
  }

  @UiThread
  public TrackOrderView_ViewBinding(TrackOrderView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.trackOrderBannerView = Utils.findRequiredViewAsType(source, R.id.track_order_banner_view, "field 'trackOrderBannerView'", TrackOrderBannerView.class);
    target.trackOrderTitleTxt = Utils.findRequiredViewAsType(source, R.id.track_order_title_txt, "field 'trackOrderTitleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackOrderView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trackOrderBannerView = null;
    target.trackOrderTitleTxt = null;
  }
}
