/*
 * Binds nine required views of the PddIndexActivity layout into the activity's fields and clears
 * them again. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches any root it is given. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws when the id is absent or the view has another type, and the quoted field name appears in
 * that message. unbind may run once per binding; a second call throws.
 */
package com.lorvitix.goods.pdd.index;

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

public class PddIndexActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here is how unbind recognises a repeated
     * call.
     */
    public PddIndexActivity activity;

    @UiThread
    public PddIndexActivity_ViewBinding(PddIndexActivity activity) {
        // The decor view is the search root, so every id below may sit anywhere in the activity's
        // window, including its toolbar area.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PddIndexActivity_ViewBinding(PddIndexActivity target, View source) {
        this.activity = target;

        // The quoted string is used only to build the exception message if this id cannot be found
        // or cast.
        target.indexHeadView = Utils.findRequiredViewAsType(source, R.id.index_head_view, "field 'indexHeadView'", PddIndexHeadView.class);
        target.indexSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.index_sliding_tab_layout, "field 'indexSlidingTabLayout'", TabLayout.class);
        target.indexAppBarLayout = Utils.findRequiredViewAsType(source, R.id.index_app_bar_layout, "field 'indexAppBarLayout'", AppBarLayout.class);
        target.indexViewPager = Utils.findRequiredViewAsType(source, R.id.index_view_pager, "field 'indexViewPager'", ViewPager.class);
        target.indexNavBarView = Utils.findRequiredViewAsType(source, R.id.index_nav_bar_view, "field 'indexNavBarView'", PddIndexNavBarView.class);
        target.indexSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.index_smart_refresh_layout, "field 'indexSmartRefreshLayout'", SmartRefreshLayout.class);
        target.indexBottomTipTxt = Utils.findRequiredViewAsType(source, R.id.index_bottom_tip_txt, "field 'indexBottomTipTxt'", TextView.class);
        target.indexBottomTipLayout = Utils.findRequiredViewAsType(source, R.id.index_bottom_tip_layout, "field 'indexBottomTipLayout'", RelativeLayout.class);
        target.indexToolBar = Utils.findRequiredViewAsType(source, R.id.index_tool_bar, "field 'indexToolBar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PddIndexActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so even a partly finished unbind
        // makes the next call throw instead of running twice.
        this.activity = null;

        // Nulling each field lets the old view hierarchy be released while the activity object
        // itself stays alive.
        target.indexHeadView = null;
        target.indexSlidingTabLayout = null;
        target.indexAppBarLayout = null;
        target.indexViewPager = null;
        target.indexNavBarView = null;
        target.indexSmartRefreshLayout = null;
        target.indexBottomTipTxt = null;
        target.indexBottomTipLayout = null;
        target.indexToolBar = null;
    }
}
