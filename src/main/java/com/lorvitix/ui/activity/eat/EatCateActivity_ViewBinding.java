/*
 * Binds EatCateActivity's pager and sort-tab fields by view id, found either under the window's
 * decor view or under a given view, and clears both fields again in unbind.
 */
package com.lorvitix.ui.activity.eat;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class EatCateActivity_ViewBinding implements Unbinder {
  private EatCateActivity activity;

  @UiThread
  public EatCateActivity_ViewBinding(EatCateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EatCateActivity_ViewBinding(EatCateActivity target, View source) {
    this.activity = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.category_detail_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mOrderView = Utils.findRequiredViewAsType(source, R.id.category_detail_order_view, "field 'mOrderView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EatCateActivity target = this.activity;
    // The first unbind sets activity to null, so any later call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mViewPager = null;
    target.mOrderView = null;
  }
}
