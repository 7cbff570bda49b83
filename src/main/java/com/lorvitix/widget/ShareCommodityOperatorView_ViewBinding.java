/*
 * Binds the grid view of a ShareCommodityOperatorView by id and clears it on unbind. The lookup
 * throws if the id is missing or isn't a GridView, and a second unbind throws
 * IllegalStateException.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShareCommodityOperatorView_ViewBinding implements Unbinder {
    private ShareCommodityOperatorView target;

    @UiThread
    public ShareCommodityOperatorView_ViewBinding(ShareCommodityOperatorView target) {
        // The view itself is the root for the lookup.
        this(target, target);
    }

    @UiThread
    public ShareCommodityOperatorView_ViewBinding(ShareCommodityOperatorView target, View source) {
        this.target = target;

        target.shareCommodityOperatorGridView = Utils.findRequiredViewAsType(source, R.id.share_commodity_operator_grid_view, "field 'shareCommodityOperatorGridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareCommodityOperatorView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, code reading the grid field gets null.
        target.shareCommodityOperatorGridView = null;
    }
}
