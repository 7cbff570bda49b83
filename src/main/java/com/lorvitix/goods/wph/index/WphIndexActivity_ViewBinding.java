/*
 * Wires WphIndexActivity's nine @BindView fields to their views through ButterKnife. Each
 * constructor looks up every id under the source view and assigns the view to its field;
 * findRequiredViewAsType fails if a view is missing or has another type. unbind sets every field
 * back to null and may run only once.
 */
package com.lorvitix.goods.wph.index;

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

public class WphIndexActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    public WphIndexActivity target;

    @UiThread
    public WphIndexActivity_ViewBinding(WphIndexActivity target) {
        // The window's decor view is the search root, so any view in the activity's hierarchy can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WphIndexActivity_ViewBinding(WphIndexActivity target, View source) {
        this.target = target;

        // The string argument names the field in the error raised when the view is missing or has
        // the wrong type.
        target.indexHeadView = Utils.findRequiredViewAsType(source, R.id.index_head_view, "field 'indexHeadView'", WphIndexHeadView.class);
        target.indexSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.index_sliding_tab_layout, "field 'indexSlidingTabLayout'", TabLayout.class);
        target.indexViewPager = Utils.findRequiredViewAsType(source, R.id.index_view_pager, "field 'indexViewPager'", ViewPager.class);
        target.indexNavBarView = Utils.findRequiredViewAsType(source, R.id.index_nav_bar_view, "field 'indexNavBarView'", WphIndexNavBarView.class);
        target.indexBottomTipTxt = Utils.findRequiredViewAsType(source, R.id.index_bottom_tip_txt, "field 'indexBottomTipTxt'", TextView.class);
        target.indexAppBarLayout = Utils.findRequiredViewAsType(source, R.id.index_app_bar_layout, "field 'indexAppBarLayout'", AppBarLayout.class);
        target.indexSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.index_smart_refresh_layout, "field 'indexSmartRefreshLayout'", SmartRefreshLayout.class);
        target.indexBottomTipLayout = Utils.findRequiredViewAsType(source, R.id.index_bottom_tip_layout, "field 'indexBottomTipLayout'", RelativeLayout.class);
        target.indexToolBar = Utils.findRequiredViewAsType(source, R.id.index_tool_bar, "field 'indexToolBar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WphIndexActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so any later unbind call sees the
        // cleared state.
        this.target = null;

        // Nulling every bound field releases the activity's views once the bindings are cleared.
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
