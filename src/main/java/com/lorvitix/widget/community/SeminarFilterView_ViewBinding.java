/*
 * Connects SeminarFilterView's three annotated fields to their views by id under the source view,
 * and clears them again on unbind. A missing or wrongly typed view fails with an exception naming
 * the field at construction, instead of leaving a null field to fail later.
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

public class SeminarFilterView_ViewBinding implements Unbinder {
    private SeminarFilterView target;

    @UiThread
    public SeminarFilterView_ViewBinding(SeminarFilterView target) {
        // With one argument, the target view itself is the search root.
        this(target, target);
    }

    @UiThread
    public SeminarFilterView_ViewBinding(SeminarFilterView target, View source) {
        this.target = target;

        target.mFilterView = Utils.findRequiredViewAsType(source, R.id.seminar_filter_view, "field 'mFilterView'", FilterView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.plate_filter_empty_view, "field 'mEmptyView'", EmptyView.class);
        target.seminarLayout = Utils.findRequiredView(source, R.id.seminar_layout, "field 'seminarLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SeminarFilterView target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw instead of
        // silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFilterView = null;
        target.mEmptyView = null;
        target.seminarLayout = null;
    }
}
