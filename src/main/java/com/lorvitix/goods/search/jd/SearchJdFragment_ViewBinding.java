/*
 * Binds the five views that SearchJdFragment marks with @BindView by looking each one up by id in
 * the inflated layout and casting it, and clears them again on unbind. Each lookup is a required
 * one, so the constructor fails if a view is missing or has another type.
 */
package com.lorvitix.goods.search.jd;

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

public class SearchJdFragment_ViewBinding implements Unbinder {
	/**
	 * Held only until unbind; a null target means the bindings were already cleared.
	 */
	public SearchJdFragment target;

	@UiThread
	public SearchJdFragment_ViewBinding(SearchJdFragment target, View source) {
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
		SearchJdFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared before the fields, so a second unbind call throws instead of
		// running again.
		this.target = null;

		target.searchStepHotView = null;
		target.searchXListView = null;
		target.searchContentLayout = null;
		target.searchItemHeadView = null;
		target.searchSortView = null;
	}
}
