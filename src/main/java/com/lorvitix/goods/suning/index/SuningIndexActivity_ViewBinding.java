/*
 * Connects the activity's view fields to the views in its layout, and clears them again. The
 * one-argument constructor binds against the activity's window decor view. The two-argument one
 * looks up each id, requires the view to exist with the field's type, and uses the quoted field
 * name in the error message. unbind may run only once: it nulls the stored activity and then every
 * view field, and a second call throws.
 */
package com.lorvitix.goods.suning.index;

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

public class SuningIndexActivity_ViewBinding implements Unbinder {
  public SuningIndexActivity activity;

  @UiThread
  public SuningIndexActivity_ViewBinding(SuningIndexActivity activity) {
    // Binding against the decor view covers the whole window, so it must run after the layout is
    // set or the required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SuningIndexActivity_ViewBinding(SuningIndexActivity activity, View source) {
    this.activity = activity;

    activity.indexHeadView = Utils.findRequiredViewAsType(source, R.id.index_head_view, "field 'indexHeadView'", SuningIndexHeadView.class);
    activity.indexSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.index_sliding_tab_layout, "field 'indexSlidingTabLayout'", TabLayout.class);
    activity.indexViewPager = Utils.findRequiredViewAsType(source, R.id.index_view_pager, "field 'indexViewPager'", ViewPager.class);
    activity.indexNavBarView = Utils.findRequiredViewAsType(source, R.id.index_nav_bar_view, "field 'indexNavBarView'", SuningIndexNavBarView.class);
    activity.indexBottomTipTxt = Utils.findRequiredViewAsType(source, R.id.index_bottom_tip_txt, "field 'indexBottomTipTxt'", TextView.class);
    activity.indexAppBarLayout = Utils.findRequiredViewAsType(source, R.id.index_app_bar_layout, "field 'indexAppBarLayout'", AppBarLayout.class);
    activity.indexSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.index_smart_refresh_layout, "field 'indexSmartRefreshLayout'", SmartRefreshLayout.class);
    activity.indexBottomTipLayout = Utils.findRequiredViewAsType(source, R.id.index_bottom_tip_layout, "field 'indexBottomTipLayout'", RelativeLayout.class);
    activity.indexToolBar = Utils.findRequiredViewAsType(source, R.id.index_tool_bar, "field 'indexToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuningIndexActivity activity = this.activity;
    // A null activity means unbind already ran, and throwing makes a double unbind visible.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulls every view reference so the activity holds no views after unbinding.
    activity.indexHeadView = null;
    activity.indexSlidingTabLayout = null;
    activity.indexViewPager = null;
    activity.indexNavBarView = null;
    activity.indexBottomTipTxt = null;
    activity.indexAppBarLayout = null;
    activity.indexSmartRefreshLayout = null;
    activity.indexBottomTipLayout = null;
    activity.indexToolBar = null;
  }
}
