/*
 * Binds FavoriteFragment's four view fields by id from the inflated layout with ButterKnife, and
 * clears them again in unbind.
 */
package com.lorvitix.user.favorite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.TabLayout;

public class FavoriteFragment_ViewBinding implements Unbinder {
  public FavoriteFragment target;

  @UiThread
  public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has another type, naming the
    // field in the message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.goods_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.goods_view_pager, "field 'mViewPager'", ViewPager.class);
    target.priceLowImg = Utils.findRequiredViewAsType(source, R.id.favorite_price_low_img, "field 'priceLowImg'", ImageView.class);
    target.priceLowLayout = Utils.findRequiredViewAsType(source, R.id.favorite_price_low_layout, "field 'priceLowLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views after unbind.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.priceLowImg = null;
    target.priceLowLayout = null;
  }
}
