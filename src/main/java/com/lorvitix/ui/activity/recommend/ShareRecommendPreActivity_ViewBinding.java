/*
 * Binds ShareRecommendPreActivity's views with ButterKnife. The constructor looks up the required
 * ViewPager poster_pre_view_pager under the decor view or a given root and stores it in
 * posterPreViewPager. unbind clears that field and drops the target.
 */
package com.lorvitix.ui.activity.recommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShareRecommendPreActivity_ViewBinding implements Unbinder {
  public ShareRecommendPreActivity target;

  @UiThread
  public ShareRecommendPreActivity_ViewBinding(ShareRecommendPreActivity target) {
    // The one-argument form binds against the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareRecommendPreActivity_ViewBinding(ShareRecommendPreActivity target, View source) {
    this.target = target;

    target.posterPreViewPager = Utils.findRequiredViewAsType(source, R.id.poster_pre_view_pager, "field 'posterPreViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRecommendPreActivity target = this.target;
    // target is nulled on unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posterPreViewPager = null;
  }
}
