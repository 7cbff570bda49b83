/*
 * Finds the three views GiftFilterActivity uses by resource id and stores them in its
 * package-visible fields, then nulls those fields again on unbind. Each lookup fails at bind time
 * if the view is missing or of another type.
 */
package com.lorvitix.ui.activity.gift;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.gift.GiftFilterView;
import com.lorvitix.widget.gift.TypeIndicator;

public class GiftFilterActivity_ViewBinding implements Unbinder {
  private GiftFilterActivity target;

  @UiThread
  public GiftFilterActivity_ViewBinding(GiftFilterActivity target) {
    // Searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftFilterActivity_ViewBinding(GiftFilterActivity target, View source) {
    this.target = target;

    target.mTypeIndicator = Utils.findRequiredViewAsType(source, R.id.gift_filter_toolbar_indicator, "field 'mTypeIndicator'", TypeIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.gift_filter_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.gift_filter_filter_view, "field 'mFilterView'", GiftFilterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftFilterActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeIndicator = null;
    target.mViewPager = null;
    target.mFilterView = null;
  }
}
