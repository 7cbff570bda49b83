/*
 * Binds the fragment's five annotated view fields to views found by ID under a given root view,
 * and clears them on unbind. The constructor looks each field up with findRequiredViewAsType,
 * which fails when the ID is missing or the view has another type. unbind nulls the fields and its
 * own target, so a binding can be cleared only once.
 */
package com.lorvitix.goods.search.taobao;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.lorvitix.R;
import com.lorvitix.goods.search.SearchItemHeadView;
import com.lorvitix.goods.search.SearchSortView;
import com.lorvitix.goods.search.SearchStepHotView;

public class SearchTaobaoFragment_ViewBinding implements Unbinder {
    public SearchTaobaoFragment target;

    @UiThread
    public SearchTaobaoFragment_ViewBinding(SearchTaobaoFragment target, View source) {
        this.target = target;

        target.searchStepHotView = Utils.findRequiredViewAsType(source, R.id.search_step_hot_view, "field 'searchStepHotView'", SearchStepHotView.class);
        target.searchXListView = Utils.findRequiredViewAsType(source, R.id.search_x_list_view, "field 'searchXListView'", XListView.class);
        target.searchContentLayout = Utils.findRequiredViewAsType(source, R.id.search_content_layout, "field 'searchContentLayout'", LinearLayout.class);
        target.searchItemHeadView = Utils.findRequiredViewAsType(source, R.id.search_item_head_view, "field 'searchItemHeadView'", SearchItemHeadView.class);
        target.searchSortView = Utils.findRequiredViewAsType(source, R.id.search_sort_view, "field 'searchSortView'", SearchSortView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTaobaoFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the view references so the fragment no longer holds views after unbinding.
        target.searchStepHotView = null;
        target.searchXListView = null;
        target.searchContentLayout = null;
        target.searchItemHeadView = null;
        target.searchSortView = null;
    }
}
