/*
 * Butter Knife view binding for TtIndexActivity. The constructor looks up each bound id under the
 * given root view and assigns the typed view to the matching activity field; unbind sets them all
 * back to null. findRequiredViewAsType throws when a view is missing or of the wrong type, so the
 * layout must contain every listed id. A second unbind throws IllegalStateException.
 */
package com.lorvitix.goods.tt.index;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvitix.R;
import com.lorvitix.widget.TabLayout;

public class TtIndexActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  public TtIndexActivity target;

  @UiThread
  public TtIndexActivity_ViewBinding(TtIndexActivity target) {
    // Searches from the window's decor view, so views anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TtIndexActivity_ViewBinding(TtIndexActivity target, View source) {
    this.target = target;

    target.indexHeadView = Utils.findRequiredViewAsType(source, R.id.index_head_view, "field 'indexHeadView'", TtIndexHeadView.class);
    target.indexSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.index_sliding_tab_layout, "field 'indexSlidingTabLayout'", TabLayout.class);
    target.indexViewPager = Utils.findRequiredViewAsType(source, R.id.index_view_pager, "field 'indexViewPager'", ViewPager.class);
    target.indexNavBarView = Utils.findRequiredViewAsType(source, R.id.index_nav_bar_view, "field 'indexNavBarView'", TtIndexNavBarView.class);
    target.indexBottomTipTxt = Utils.findRequiredViewAsType(source, R.id.index_bottom_tip_txt, "field 'indexBottomTipTxt'", TextView.class);
    target.indexAppBarLayout = Utils.findRequiredViewAsType(source, R.id.index_app_bar_layout, "field 'indexAppBarLayout'", AppBarLayout.class);
    target.indexSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.index_smart_refresh_layout, "field 'indexSmartRefreshLayout'", SmartRefreshLayout.class);
    target.indexBottomTipLayout = Utils.findRequiredViewAsType(source, R.id.index_bottom_tip_layout, "field 'indexBottomTipLayout'", RelativeLayout.class);
    target.indexToolBar = Utils.findRequiredViewAsType(source, R.id.index_tool_bar, "field 'indexToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TtIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the guard above.
    this.target = null;

    // Dropping the references stops the activity holding views after unbind.
    target.indexHeadView = null;
    target.indexSlidingTabLayout = null;
    target.indexViewPager = null;
    target.indexNavBarView = null;
    target.indexBottomTipTxt = null;
    target.indexAppBarLayout = null;
    target.indexSmartRefreshLayout = null;
    target.indexBottomTipLayout = null;
    target.indexToolBar = null;
  }
}
