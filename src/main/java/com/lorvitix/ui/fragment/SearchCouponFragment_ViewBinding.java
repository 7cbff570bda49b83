/*
 * Puts the view with id common_show_view into the fragment's mShowView field when the binding is
 * built, and clears that field again in unbind. unbind also sets its own target to null, so it
 * works once and a second call throws IllegalStateException.
 */
package com.lorvitix.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

/**
 * SearchCouponFragment's ViewBinding
 */
public class SearchCouponFragment_ViewBinding implements Unbinder {
    public SearchCouponFragment target;

    @UiThread
    public SearchCouponFragment_ViewBinding(SearchCouponFragment target, View source) {
        this.target = target;
        target.mShowView = Utils.findRequiredViewAsType(source, R.id.common_show_view, "field 'mShowView'", ShowView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCouponFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mShowView = null;
    }
}
