/*
 * Finds RebateItemView's grid by id, stores it in gridView and clears it in unbind; a second
 * unbind throws because the target is already null.
 */
package com.lorvitix.main.rebate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollGridView;

public class RebateItemView_ViewBinding implements Unbinder {
    public RebateItemView target;

    @UiThread
    public RebateItemView_ViewBinding(RebateItemView target) {
        // The view is both target and source, so it searches its own children for the grid.
        this(target, target);
    }

    @UiThread
    public RebateItemView_ViewBinding(RebateItemView target, View source) {
        this.target = target;

        target.gridView = Utils.findRequiredViewAsType(source, R.id.rebate_grid_view, "field 'gridView'", NoScrollGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RebateItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
    }
}
