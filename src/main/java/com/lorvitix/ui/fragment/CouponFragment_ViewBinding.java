/*
 * Binds CouponFragment's list and back-button fields and routes toolbar search clicks to
 * searchClick through ButterKnife's debouncing listener, which drops rapid repeat clicks. The
 * lookups throw when a required id is missing from source. unbind nulls the bound fields and
 * detaches the click listener, and a second call throws.
 */
package com.lorvitix.ui.fragment;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class CouponFragment_ViewBinding implements Unbinder {
  public CouponFragment target;

  public View searchBtn;

  @UiThread
  public CouponFragment_ViewBinding(final CouponFragment fragment, View source) {
    target = fragment;

    fragment.mShowView = Utils.findRequiredViewAsType(source, R.id.coupon_show_view, "field 'mShowView'", ShowView.class);
    fragment.customToolbarBackBtn = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_back_btn, "field 'customToolbarBackBtn'", ImageButton.class);
    searchBtn = Utils.findRequiredView(source, R.id.toolbar_coupon_search_btn, "method 'searchClick'");
    searchBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.searchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    // target doubles as the bound flag: it is nulled here, so only the first unbind clears the
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowView = null;
    target.customToolbarBackBtn = null;

    searchBtn.setOnClickListener(null);
    searchBtn = null;
  }
}
