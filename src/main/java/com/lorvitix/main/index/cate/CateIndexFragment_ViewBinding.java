/*
 * Binds CateIndexFragment's header, list, sort bar, app bar and refresh layout from its inflated
 * layout and clears them again on unbind. Each lookup requires a view of the expected type under
 * that id, or binding fails with an exception naming the field. unbind nulls target first, so a
 * second call throws IllegalStateException instead of touching the fragment again.
 */
package com.lorvitix.main.index.cate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvitix.R;

public class CateIndexFragment_ViewBinding implements Unbinder {
    public CateIndexFragment target;


    @UiThread
    public CateIndexFragment_ViewBinding(CateIndexFragment target, View source) {
        this.target = target;

        target.cateIndexHeadView = Utils.findRequiredViewAsType(source, R.id.cate_index_head_view, "field 'cateIndexHeadView'", CateIndexHeadView.class);
        target.cateIndexXListView = Utils.findRequiredViewAsType(source, R.id.cate_index_x_list_view, "field 'cateIndexXListView'", XListView.class);
        target.cateIndexSortView = Utils.findRequiredViewAsType(source, R.id.cate_index_sort_view, "field 'cateIndexSortView'", CateIndexSortView.class);
        target.cateIndexAppBarLayout = Utils.findRequiredViewAsType(source, R.id.cate_index_app_bar_layout, "field 'cateIndexAppBarLayout'", AppBarLayout.class);
        target.cateIndexSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cate_index_smart_refresh_layout, "field 'cateIndexSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CateIndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All five fields are nulled so the fragment holds no references into the layout it was
        // bound to.
        target.cateIndexHeadView = null;
        target.cateIndexXListView = null;
        target.cateIndexSortView = null;
        target.cateIndexAppBarLayout = null;
        target.cateIndexSmartRefreshLayout = null;
    }
}
