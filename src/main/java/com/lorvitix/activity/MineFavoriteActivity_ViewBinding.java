/*
 * Binds MineFavoriteActivity's tab strip, pager, share layout and manager label by id from the
 * given root view, which is the decor view by default. It wires the manager label and the delete
 * button to onManagerClicked and onViewClicked through debouncing click listeners. The two clicked
 * views are kept in fields so unbind can detach their listeners. Unbind also nulls every bound
 * field and may be called only once.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.TabLayout;

public class MineFavoriteActivity_ViewBinding implements Unbinder {
  public MineFavoriteActivity activity;

  public View managerView;

  public View deleteView;

  @UiThread
  public MineFavoriteActivity_ViewBinding(MineFavoriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFavoriteActivity_ViewBinding(final MineFavoriteActivity target, View source) {
    this.activity = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.favorite_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.favorite_view_pager, "field 'mViewPager'", ViewPager.class);
    target.shareCommodityViewLayout = Utils.findRequiredViewAsType(source, R.id.share_commodity_view_layout, "field 'shareCommodityViewLayout'", RelativeLayout.class);
    // One lookup serves both the label field and its click handler.
    managerView = Utils.findRequiredView(source, R.id.favorite_manager_txt, "field 'favoriteManagerTxt' and method 'onManagerClicked'");
    target.favoriteManagerTxt = Utils.castView(managerView, R.id.favorite_manager_txt, "field 'favoriteManagerTxt'", TextView.class);
    managerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManagerClicked();
      }
    });
    // The delete button is bound only for its click, so no activity field holds it.
    deleteView = Utils.findRequiredView(source, R.id.favorite_delete_toolbar_btn, "method 'onViewClicked'");
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFavoriteActivity target = activity;
    // A second unbind throws because activity was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.shareCommodityViewLayout = null;
    target.favoriteManagerTxt = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    managerView.setOnClickListener(null);
    managerView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
