/*
 * Wires the activity's nine view fields to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root, so the
 * activity's content must already be set when it runs. The two-argument constructor does the
 * lookups, and each lookup fails if its id is missing or the view has the wrong type. unbind nulls
 * the held activity first, so a second call throws instead of clearing twice.
 */
package com.lorvitix.goods.jx.index;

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
import com.lorvitix.widget.TabLayout;

public class JxIndexActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind and is null afterwards; that null is how a repeated
     * unbind is detected.
     */
    public JxIndexActivity activity;

    @UiThread
    public JxIndexActivity_ViewBinding(JxIndexActivity activity) {
        // Searching from the decor view covers the whole window, so ids anywhere in the activity's
        // layout resolve.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public JxIndexActivity_ViewBinding(JxIndexActivity activity, View source) {
        this.activity = activity;
        // Each lookup casts to the given class; the quoted field name only appears in the error
        // raised when the id is absent or the view is of another type.
        activity.indexHeadView = Utils.findRequiredViewAsType(source, com.lorvitix.R.id.index_head_view, "field 'indexHeadView'", JxIndexHeadView.class);
        activity.indexSlidingTabLayout = Utils.findRequiredViewAsType(source, com.lorvitix.R.id.index_sliding_tab_layout, "field 'indexSlidingTabLayout'", TabLayout.class);
        activity.indexViewPager = Utils.findRequiredViewAsType(source, com.lorvitix.R.id.index_view_pager, "field 'indexViewPager'", ViewPager.class);
        activity.indexNavBarView = Utils.findRequiredViewAsType(source, com.lorvitix.R.id.index_nav_bar_view, "field 'indexNavBarView'", JxIndexNavBarView.class);
        activity.indexBottomTipTxt = Utils.findRequiredViewAsType(source, com.lorvitix.R.id.index_bottom_tip_txt, "field 'indexBottomTipTxt'", TextView.class);
        activity.indexAppBarLayout = Utils.findRequiredViewAsType(source, com.lorvitix.R.id.index_app_bar_layout, "field 'indexAppBarLayout'", AppBarLayout.class);
        activity.indexSmartRefreshLayout = Utils.findRequiredViewAsType(source, com.lorvitix.R.id.index_smart_refresh_layout, "field 'indexSmartRefreshLayout'", SmartRefreshLayout.class);
        activity.indexBottomTipLayout = Utils.findRequiredViewAsType(source, com.lorvitix.R.id.index_bottom_tip_layout, "field 'indexBottomTipLayout'", RelativeLayout.class);
        activity.indexToolBar = Utils.findRequiredViewAsType(source, com.lorvitix.R.id.index_tool_bar, "field 'indexToolBar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JxIndexActivity target = this.activity;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the null check above rejects any later call.
        this.activity = null;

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
