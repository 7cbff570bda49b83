/*
 * Binds the sub-category child view of CateIndexHeadView and releases it on unbind.
 */
package com.lorvitix.main.index.cate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CateIndexHeadView_ViewBinding implements Unbinder {
    public CateIndexHeadView target;

    /**
     * For a custom view the view itself is the layout root, so it serves as both target and
     * source.
     */
    @UiThread
    public CateIndexHeadView_ViewBinding(CateIndexHeadView target) {
        this(target, target);
    }

    @UiThread
    public CateIndexHeadView_ViewBinding(CateIndexHeadView target, View source) {
        this.target = target;

        target.cateIndexHeadSecondView = Utils.findRequiredViewAsType(source, R.id.cate_index_head_second_view, "field 'cateIndexHeadSecondView'", CateIndexSecondView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CateIndexHeadView target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cateIndexHeadSecondView = null;
    }
}
