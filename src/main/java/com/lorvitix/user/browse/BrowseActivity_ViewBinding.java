/*
 * Wires BrowseActivity's fields to their views and routes taps on the manage label and delete
 * button to its handlers. unbind reverses all of this and may run only once.
 */
package com.lorvitix.user.browse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.TabLayout;

public class BrowseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public BrowseActivity target;

  /**
   * This view and deleteToolbarView are kept only so unbind can remove the click listeners set on
   * them.
   */
  public View managerView;

  public View deleteToolbarView;

  @UiThread
  public BrowseActivity_ViewBinding(BrowseActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseActivity_ViewBinding(final BrowseActivity target, View source) {
    this.target = target;

    View view;
    target.browseTabLayout = Utils.findRequiredViewAsType(source, R.id.browse_tab_layout, "field 'browseTabLayout'", TabLayout.class);
    target.browseViewPager = Utils.findRequiredViewAsType(source, R.id.browse_view_pager, "field 'browseViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.browse_manager_txt, "field 'managerTxt' and method 'onManagerClicked'");
    target.managerTxt = Utils.castView(view, R.id.browse_manager_txt, "field 'managerTxt'", TextView.class);
    managerView = view;
    // Debounces repeated clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManagerClicked();
      }
    });
    // The delete button has no field on the activity; only its click is routed.
    view = Utils.findRequiredView(source, R.id.browse_delete_toolbar_btn, "method 'onViewClicked'");
    deleteToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseActivity target = this.target;
    // Fails fast on a second call instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.browseTabLayout = null;
    target.browseViewPager = null;
    target.managerTxt = null;

    managerView.setOnClickListener(null);
    managerView = null;
    deleteToolbarView.setOnClickListener(null);
    deleteToolbarView = null;
  }
}
