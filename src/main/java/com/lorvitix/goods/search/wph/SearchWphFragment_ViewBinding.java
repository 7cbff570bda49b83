/*
 * Binds the fragment's five view fields by resource ID from the given root view, using
 * Utils.findRequiredViewAsType so each view must be present and of the declared type. unbind
 * clears those fields and the stored fragment reference.
 */
package com.lorvitix.goods.search.wph;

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

public class SearchWphFragment_ViewBinding implements Unbinder {
    public SearchWphFragment fragment;

    @UiThread
    public SearchWphFragment_ViewBinding(SearchWphFragment target, View source) {
        this.fragment = target;
        target.searchStepHotView = Utils.findRequiredViewAsType(source, R.id.search_step_hot_view, "field 'searchStepHotView'", SearchStepHotView.class);
        target.searchXListView = Utils.findRequiredViewAsType(source, R.id.search_x_list_view, "field 'searchXListView'", XListView.class);
        target.searchContentLayout = Utils.findRequiredViewAsType(source, R.id.search_content_layout, "field 'searchContentLayout'", LinearLayout.class);
        target.searchItemHeadView = Utils.findRequiredViewAsType(source, R.id.search_item_head_view, "field 'searchItemHeadView'", SearchItemHeadView.class);
        target.searchSortView = Utils.findRequiredViewAsType(source, R.id.search_sort_view, "field 'searchSortView'", SearchSortView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchWphFragment target = fragment;
        // A second unbind call throws here, because the first call has already set fragment to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        fragment = null;

        target.searchStepHotView = null;
        target.searchXListView = null;
        target.searchContentLayout = null;
        target.searchItemHeadView = null;
        target.searchSortView = null;
    }
}
