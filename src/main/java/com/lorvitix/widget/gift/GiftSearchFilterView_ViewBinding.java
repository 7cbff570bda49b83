/*
 * Binds the four sort options of GiftSearchFilterView and sends their clicks to its onClick
 * method. Each id is looked up once, cast to GiftFilterItemView for the target's field, and also
 * kept here so unbind can remove its listener. unbind may run only once per binding.
 */
package com.lorvitix.widget.gift;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GiftSearchFilterView_ViewBinding implements Unbinder {
  private GiftSearchFilterView target;

  private View defaultView;
  private View descVolumeView;
  private View incPriceView;
  private View descPriceView;

  @UiThread
  public GiftSearchFilterView_ViewBinding(GiftSearchFilterView target) {
    this(target, target);
  }

  @UiThread
  public GiftSearchFilterView_ViewBinding(final GiftSearchFilterView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.filter_default, "field 'defaultFilter' and method 'onClick'");
    // castView throws if the found view is not a GiftFilterItemView, naming the field in the
    // message.
    target.defaultFilter = Utils.castView(view, R.id.filter_default, "field 'defaultFilter'", GiftFilterItemView.class);
    // The uncast view is kept so unbind can clear its listener after the field is nulled.
    defaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_desc_volume, "field 'descVolumeFilter' and method 'onClick'");
    target.descVolumeFilter = Utils.castView(view, R.id.filter_desc_volume, "field 'descVolumeFilter'", GiftFilterItemView.class);
    descVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_inc_price, "field 'incPriceFilter' and method 'onClick'");
    target.incPriceFilter = Utils.castView(view, R.id.filter_inc_price, "field 'incPriceFilter'", GiftFilterItemView.class);
    incPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_desc_price, "field 'descPriceFilter' and method 'onClick'");
    target.descPriceFilter = Utils.castView(view, R.id.filter_desc_price, "field 'descPriceFilter'", GiftFilterItemView.class);
    descPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftSearchFilterView target = this.target;
    // A null target means unbind has already run, and the view holders below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.defaultFilter = null;
    target.descVolumeFilter = null;
    target.incPriceFilter = null;
    target.descPriceFilter = null;

    // Removing each listener stops clicks on the popup options from reaching the unbound target.
    defaultView.setOnClickListener(null);
    defaultView = null;
    descVolumeView.setOnClickListener(null);
    descVolumeView = null;
    incPriceView.setOnClickListener(null);
    incPriceView = null;
    descPriceView.setOnClickListener(null);
    descPriceView = null;
  }
}
