/*
 * Binds the SearchHistoryView's fields by id with ButterKnife and routes taps on its paste row,
 * clear control and blank area to onViewClicked. Those three clickable views are also kept here so
 * unbind can detach their debouncing listeners after clearing the target's five fields. Unbind may
 * run once; a second call throws.
 */
package com.lorvitix.goods.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class SearchHistoryView_ViewBinding implements Unbinder {
    public SearchHistoryView target;

    /**
     * Only the views with listeners are kept here; the blank view has no field on the target, so
     * this is its only reference.
     */
    public View blankView;

    public View clearLayout;

    public View pasteLayout;

    @UiThread
    public SearchHistoryView_ViewBinding(SearchHistoryView target) {
        // Uses the target as its own search root, since SearchHistoryView is the View that holds
        // these ids.
        this(target, target);
    }

    @UiThread
    public SearchHistoryView_ViewBinding(final SearchHistoryView target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds and type-checks, and throws if the id is missing or
        // the view is not a TextView.
        target.searchPasteTxt = Utils.findRequiredViewAsType(source, R.id.search_paste_txt, "field 'searchPasteTxt'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.search_paste_layout, "field 'searchPasteLayout' and method 'onViewClicked'");
        target.searchPasteLayout = Utils.castView(view, R.id.search_paste_layout, "field 'searchPasteLayout'", LinearLayout.class);
        pasteLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_history_clear_layout, "field 'searchHistoryClearLayout' and method 'onViewClicked'");
        target.searchHistoryClearLayout = Utils.castView(view, R.id.search_history_clear_layout, "field 'searchHistoryClearLayout'", LinearLayout.class);
        clearLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.searchHistoryContentLayout = Utils.findRequiredViewAsType(source, R.id.search_history_content_layout, "field 'searchHistoryContentLayout'", LinearLayout.class);
        target.searchHistoryRecycleView = Utils.findRequiredViewAsType(source, R.id.search_history_recycle_view, "field 'searchHistoryRecycleView'", RecyclerView.class);
        // The blank view is bound only for its click, so the error description names the method
        // alone and no target field is set.
        view = Utils.findRequiredView(source, R.id.search_history_blank_view, "method 'onViewClicked'");
        blankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchHistoryView target = this.target;
        // Reading target into a local first lets the fields be cleared below while a repeated
        // unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchPasteTxt = null;
        target.searchPasteLayout = null;
        target.searchHistoryClearLayout = null;
        target.searchHistoryContentLayout = null;
        target.searchHistoryRecycleView = null;

        // Each listener captures the target, so it is detached before dropping the saved view
        // reference.
        pasteLayout.setOnClickListener(null);
        pasteLayout = null;
        clearLayout.setOnClickListener(null);
        clearLayout = null;
        blankView.setOnClickListener(null);
        blankView = null;
    }
}
