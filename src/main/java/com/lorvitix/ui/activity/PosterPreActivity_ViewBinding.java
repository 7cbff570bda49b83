/*
 * Binds the preview pager by id into PosterPreActivity and throws if it is absent or not a
 * ViewPager. unbind clears the field, and calling unbind a second time throws.
 */
package com.lorvitix.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class PosterPreActivity_ViewBinding implements Unbinder {
  public PosterPreActivity target;

  @UiThread
  public PosterPreActivity_ViewBinding(PosterPreActivity target) {
    // The lookup starts at the window's decor view, so the pager can sit anywhere in the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterPreActivity_ViewBinding(PosterPreActivity target, View source) {
    this.target = target;

    target.posterPreViewPager = Utils.findRequiredViewAsType(source, R.id.poster_pre_view_pager, "field 'posterPreViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterPreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posterPreViewPager = null;
  }
}
