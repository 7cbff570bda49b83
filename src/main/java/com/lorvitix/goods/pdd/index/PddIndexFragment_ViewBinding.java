/*
 * Binds the fragment's XListView from a given root view into its field and clears it on unbind.
 * The fragment reference is nulled first, so a second unbind throws IllegalStateException.
 */
package com.lorvitix.goods.pdd.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.lorvitix.R;

public class PddIndexFragment_ViewBinding implements Unbinder {
    public PddIndexFragment fragment;

    @UiThread
    public PddIndexFragment_ViewBinding(PddIndexFragment fragment, View source) {
        this.fragment = fragment;

        // Throws if x_list_view is missing from the root view or is not an XListView.
        fragment.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PddIndexFragment target = this.fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        target.xListView = null;
    }
}
