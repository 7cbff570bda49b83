/*
 * Connects SearchJYHActivity's annotated fields and click handlers to the views in its layout. The
 * constructors look up each view by id, store it on the activity and attach click listeners that
 * call onSearch and clearHistoryClicked. unbind reverses this once.
 */
package com.lorvitix.ui.activity.jyh;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ClearEditText;
import com.lorvitix.widget.ShowView;

public class SearchJYHActivity_ViewBinding implements Unbinder {
    public SearchJYHActivity target;

    public View searchBtnView;

    public View historyClearBtnView;

    @UiThread
    public SearchJYHActivity_ViewBinding(SearchJYHActivity target) {
        // The one-argument form searches the window's decor view, so toolbar and content views are
        // found in the same tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchJYHActivity_ViewBinding(final SearchJYHActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has the wrong type, so a
        // layout mismatch fails at bind time.
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_search_edit, "field 'mSearchEdit'", ClearEditText.class);
        target.mShowView = Utils.findRequiredViewAsType(source, R.id.search_jyh_show_view, "field 'mShowView'", ShowView.class);
        target.mHistoryListView = Utils.findRequiredViewAsType(source, R.id.search_jyh_history_recycle_view, "field 'mHistoryListView'", ListView.class);
        target.mHistoryView = Utils.findRequiredView(source, R.id.search_jyh_history_view, "field 'mHistoryView'");
        // One lookup serves both the mSearchBtn field and the click handler; the view is also kept
        // in searchBtnView for unbind.
        view = Utils.findRequiredView(source, R.id.toolbar_search_btn, "field 'mSearchBtn' and method 'onSearch'");
        target.mSearchBtn = Utils.castView(view, R.id.toolbar_search_btn, "field 'mSearchBtn'", TextView.class);
        searchBtnView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a double tap does not start
        // two searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.search_jyh_history_clear_btn, "method 'clearHistoryClicked'");
        historyClearBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearHistoryClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchJYHActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchEdit = null;
        target.mShowView = null;
        target.mHistoryListView = null;
        target.mHistoryView = null;
        target.mSearchBtn = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // listeners.
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
        historyClearBtnView.setOnClickListener(null);
        historyClearBtnView = null;
    }
}
