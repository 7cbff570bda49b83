/*
 * Fills the three @BindView fields of JYH2Fragment by looking up their required ids in the
 * inflated view and casting each to its declared type. unbind sets those fields back to null and
 * clears its own reference, so a second unbind throws IllegalStateException.
 */
package com.lorvitix.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvitix.R;

public class JYH2Fragment_ViewBinding implements Unbinder {
  private JYH2Fragment target;

  @UiThread
  public JYH2Fragment_ViewBinding(JYH2Fragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes findRequiredViewAsType fail; the string names
    // the field in its error.
    target.mTopImg = Utils.findRequiredViewAsType(source, R.id.jyh_top_img, "field 'mTopImg'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.jyh_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.jyh_vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYH2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, and this is what makes a second unbind hit the
    // check above.
    this.target = null;

    target.mTopImg = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
