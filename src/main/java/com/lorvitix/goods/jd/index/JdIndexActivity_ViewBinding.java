/*
 * Binds the nine views of the home screen layout to the activity's fields and clears them again in
 * unbind. Each lookup searches under the given root view and must find a view of the stated type.
 */
package com.lorvitix.goods.jd.index;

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

/**
 * 京东首页
 */
public class JdIndexActivity_ViewBinding implements Unbinder {
  public JdIndexActivity target;

  @UiThread
  public JdIndexActivity_ViewBinding(JdIndexActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JdIndexActivity_ViewBinding(JdIndexActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name identifies the field in that error.
    target.indexHeadView = Utils.findRequiredViewAsType(source, R.id.index_head_view, "field 'indexHeadView'", JdIndexHeadView.class);
    target.indexSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.index_sliding_tab_layout, "field 'indexSlidingTabLayout'", TabLayout.class);
    target.indexViewPager = Utils.findRequiredViewAsType(source, R.id.index_view_pager, "field 'indexViewPager'", ViewPager.class);
    target.indexNavBarView = Utils.findRequiredViewAsType(source, R.id.index_nav_bar_view, "field 'indexNavBarView'", JdIndexNavBarView.class);
    target.indexBottomTipTxt = Utils.findRequiredViewAsType(source, R.id.index_bottom_tip_txt, "field 'indexBottomTipTxt'", TextView.class);
    target.indexAppBarLayout = Utils.findRequiredViewAsType(source, R.id.index_app_bar_layout, "field 'indexAppBarLayout'", AppBarLayout.class);
    target.indexSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.index_smart_refresh_layout, "field 'indexSmartRefreshLayout'", SmartRefreshLayout.class);
    target.indexBottomTipLayout = Utils.findRequiredViewAsType(source, R.id.index_bottom_tip_layout, "field 'indexBottomTipLayout'", RelativeLayout.class);
    target.indexToolBar = Utils.findRequiredViewAsType(source, R.id.index_tool_bar, "field 'indexToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JdIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind call throws instead of clearing
    // twice.
    this.target = null;

    // Clearing every field stops the activity from holding references to its views after
    // unbinding.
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
