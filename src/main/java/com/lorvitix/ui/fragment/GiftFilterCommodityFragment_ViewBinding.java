/*
 * Wires a GiftFilterCommodityFragment to its layout. The constructor finds the ShowView by id and
 * stores it in the fragment's mShowView, and unbind later clears both that field and the fragment
 * reference.
 */
package com.lorvitix.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

public class GiftFilterCommodityFragment_ViewBinding implements Unbinder {
    private GiftFilterCommodityFragment target;

    @UiThread
    public GiftFilterCommodityFragment_ViewBinding(GiftFilterCommodityFragment target, View source) {
        this.target = target;

        // Throws when the layout has no view with this id or that view is not a ShowView.
        target.mShowView = Utils.findRequiredViewAsType(source, R.id.gift_filter_commodity_show_view, "field 'mShowView'", ShowView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftFilterCommodityFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShowView = null;
    }
}
