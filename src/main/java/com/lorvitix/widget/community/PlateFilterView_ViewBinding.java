/*
 * Binds the filter bar and empty view of a PlateFilterView by id, and clears both on unbind.
 * PlateFilterView calls this through ButterKnife.bind with itself as the source.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.EmptyView;
import com.lorvitix.widget.FilterView;

public class PlateFilterView_ViewBinding implements Unbinder {
    private PlateFilterView target;

    @UiThread
    public PlateFilterView_ViewBinding(PlateFilterView target) {
        this(target, target);
    }

    @UiThread
    public PlateFilterView_ViewBinding(PlateFilterView target, View source) {
        this.target = target;

        // Either lookup throws IllegalStateException if the id is missing or the view is not of
        // the expected class.
        target.mFilterView = Utils.findRequiredViewAsType(source, R.id.plate_filter_view, "field 'mFilterView'", FilterView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.plate_filter_empty_view, "field 'mEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlateFilterView target = this.target;
        // unbind may run only once. The second call throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFilterView = null;
        target.mEmptyView = null;
    }
}
