/*
 * Binds the SearchHintView's RecyclerView field by id with ButterKnife and clears it again on
 * unbind. No click listeners are attached, so unbind only resets the field.
 */
package com.lorvitix.goods.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class SearchHintView_ViewBinding implements Unbinder {
    public SearchHintView target;

    @UiThread
    public SearchHintView_ViewBinding(SearchHintView target) {
        this(target, target);
    }

    @UiThread
    public SearchHintView_ViewBinding(SearchHintView target, View source) {
        this.target = target;

        target.hintRecyclerView = Utils.findRequiredViewAsType(source, R.id.hint_recycler_view, "field 'hintRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchHintView target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hintRecyclerView = null;
    }
}
