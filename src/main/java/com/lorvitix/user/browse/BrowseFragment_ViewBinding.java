/*
 * Butter Knife binder that looks up the three required views by id in the inflated layout and
 * assigns them to the fragment's public fields. unbind nulls those fields and its own target
 * reference.
 */
package com.lorvitix.user.browse;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.lorvitix.R;
import com.lorvitix.widget.DeleteTotalBottomView;

public class BrowseFragment_ViewBinding implements Unbinder {

    public BrowseFragment target;

    @UiThread
    public BrowseFragment_ViewBinding(BrowseFragment target, View source) {
        this.target = target;

        target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
        target.deleteTotalBottomView = Utils.findRequiredViewAsType(source, R.id.delete_total_bottom_view, "field 'deleteTotalBottomView'", DeleteTotalBottomView.class);
        target.shadowView = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadowView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BrowseFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.xListView = null;
        target.deleteTotalBottomView = null;
        target.shadowView = null;
    }
}
