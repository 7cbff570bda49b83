/*
 * Binds CateIndexSortView's recycler view field by looking it up in a source view, and clears the
 * field on unbind. The one-argument constructor uses the target as its own source.
 */
package com.lorvitix.main.index.cate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

/**
 * CateIndexSortView 视图绑定类
 */

public class CateIndexSortView_ViewBinding implements Unbinder
{
    public CateIndexSortView target;

    @UiThread
    public CateIndexSortView_ViewBinding(CateIndexSortView target)
    {
        this(target, target);
    }

    @UiThread
    public CateIndexSortView_ViewBinding(CateIndexSortView target, View source)
    {
        this.target = target;

        // Throws if the layout lacks this id or the view is not a RecyclerView.
        target.cateIndexSortRecyclerView = Utils.findRequiredViewAsType(source, R.id.cate_index_sort_recycler_view, "field 'cateIndexSortRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        CateIndexSortView target = this.target;
        // The first unbind sets target to null, so a repeated call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cateIndexSortRecyclerView = null;
    }
}
