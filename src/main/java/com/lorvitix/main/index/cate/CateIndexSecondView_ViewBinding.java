/*
 * Binds CateIndexSecondView's recycler view field by looking it up in a source view, and clears
 * the field again on unbind. The one-argument constructor uses the target itself as the source.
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
 * CateIndexSecondView 视图绑定类
 */

public class CateIndexSecondView_ViewBinding implements Unbinder
{
    public CateIndexSecondView target;

    @UiThread
    public CateIndexSecondView_ViewBinding(CateIndexSecondView target)
    {
        this(target, target);
    }

    @UiThread
    public CateIndexSecondView_ViewBinding(CateIndexSecondView target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, so
        // the layout must contain this id.
        target.cateIndexSecondRecyclerView = Utils.findRequiredViewAsType(source, R.id.cate_index_second_recycler_view, "field 'cateIndexSecondRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        CateIndexSecondView target = this.target;
        // target is set to null by the first unbind, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cateIndexSecondRecyclerView = null;
    }
}
