/*
 * Connects an EatActivity to its views using ButterKnife. Each annotated field is looked up in the
 * layout, and the cart image gets a click listener. unbind later clears those fields and the
 * listener, so activity code that runs afterwards sees null fields.
 */
package com.lorvitix.ui.activity.eat;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvitix.R;
import com.lorvitix.widget.EatHeadView;
import com.lorvitix.widget.ShowView;
import com.lorvitix.widget.SortView;

public class EatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there then stops a second unbind.
   */
  private EatActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View shoppingCartView;

  @UiThread
  public EatActivity_ViewBinding(EatActivity target) {
    // Looks views up in the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EatActivity_ViewBinding(final EatActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // a layout change fails at binding time.
    target.eatHeadView = Utils.findRequiredViewAsType(source, R.id.eat_head_view, "field 'eatHeadView'", EatHeadView.class);
    target.mSortView = Utils.findRequiredViewAsType(source, R.id.eat_sort_view, "field 'mSortView'", SortView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.eat_show_view, "field 'mShowView'", ShowView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.swipRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipRefreshLayout, "field 'swipRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.eat_shopping_cart_img, "method 'onViewClicked'");
    shoppingCartView = view;
    // The debouncing listener drops rapid repeat taps, so the cart is not opened twice by a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EatActivity target = this.target;
    // Calling unbind a second time throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eatHeadView = null;
    target.mSortView = null;
    target.appBarLayout = null;
    target.mShowView = null;
    target.coordinatorLayout = null;
    target.swipRefreshLayout = null;

    // Removing the listener means the view no longer holds a reference back to the activity.
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
  }
}
