/*
 * Assigns the fragment's five annotated view fields from views looked up by ID under the given
 * root, and clears them again on unbind. The constructor fails if a required view is missing or
 * has the wrong type. unbind works once; a second call throws IllegalStateException because the
 * target has already been nulled.
 */
package com.lorvitix.goods.search.suning;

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

public class SearchSuningFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
     */
    public SearchSuningFragment target;

    @UiThread
    public SearchSuningFragment_ViewBinding(SearchSuningFragment target, View source) {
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
        // Copying to a local before nulling the field lets the following lines clear the views
        // while the binder itself no longer references the fragment.
        SearchSuningFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchStepHotView = null;
        target.searchXListView = null;
        target.searchContentLayout = null;
        target.searchItemHeadView = null;
        target.searchSortView = null;
    }
}
