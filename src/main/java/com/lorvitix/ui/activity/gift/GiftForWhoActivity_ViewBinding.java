/*
 * Fills the activity's tab layout and pager fields from views found under the given root, and
 * nulls them again on unbind. The binding keeps a reference to the activity until unbind clears
 * it.
 */
package com.lorvitix.ui.activity.gift;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvitix.R;

public class GiftForWhoActivity_ViewBinding implements Unbinder {
  private GiftForWhoActivity target;

  @UiThread
  public GiftForWhoActivity_ViewBinding(GiftForWhoActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the source view or its view has another type; the
    // message names the field.
    target.mTabLayout =
        Utils.findRequiredViewAsType(source, R.id.gift_who_tab_layout, "field 'mTabLayout'",
            SlidingTabLayout.class);
    target.mViewPager =
        Utils.findRequiredViewAsType(source, R.id.gift_who_viewPager, "field 'mViewPager'",
            ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftForWhoActivity target = this.target;
    // Unbind works only once; a second call finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
