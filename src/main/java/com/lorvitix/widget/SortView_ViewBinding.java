/*
 * Binds the RecyclerView with id sort_filter_view from the source view into
 * SortView.mRecyclerView, failing at bind time if the view is absent or has a different type.
 * unbind clears the field.
 */
package com.lorvitix.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class SortView_ViewBinding implements Unbinder {

    private SortView target;

    @UiThread
    public SortView_ViewBinding(SortView target) {
        this(target, target);
    }

    @UiThread
    public SortView_ViewBinding(SortView target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.sort_filter_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SortView target = this.target;
        // The target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
