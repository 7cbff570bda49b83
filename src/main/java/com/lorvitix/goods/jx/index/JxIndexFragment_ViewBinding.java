/*
 * Binds the fragment's list view field by id under the given root view and nulls it on unbind; a
 * second unbind throws because the held fragment is cleared first.
 */
package com.lorvitix.goods.jx.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;

public class JxIndexFragment_ViewBinding implements Unbinder {
    public JxIndexFragment fragment;

    @UiThread
    public JxIndexFragment_ViewBinding(JxIndexFragment fragment, View source) {
        this.fragment = fragment;
        // Fails if the id is absent or the view is not an XListView.
        fragment.xListView = Utils.findRequiredViewAsType(source, com.lorvitix.R.id.x_list_view, "field 'xListView'", XListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JxIndexFragment target = this.fragment;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        target.xListView = null;
    }
}
