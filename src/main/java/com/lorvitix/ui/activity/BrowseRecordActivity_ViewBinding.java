/*
 * Connects a BrowseRecordActivity to its layout. The constructor finds the required show view and
 * the right toolbar text, stores the first in the activity, and makes a debounced click on the
 * second call setClick. unbind undoes this once, clearing the activity's field and the click
 * listener.
 */
package com.lorvitix.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

/**
 * 浏览记录
 */

public class BrowseRecordActivity_ViewBinding implements Unbinder {

    public BrowseRecordActivity target;

    /**
     * Kept so unbind can remove the click listener it set on the toolbar text.
     */
    public View toolbarBtnView;

    @UiThread
    public BrowseRecordActivity_ViewBinding(BrowseRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrowseRecordActivity_ViewBinding(final BrowseRecordActivity target, View source) {
        this.target = target;

        target.mShowView = Utils.findRequiredViewAsType(source, R.id.common_show_view, "field 'mShowView'", ShowView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.custom_toolbar_text_right, "method 'setClick'");
        toolbarBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BrowseRecordActivity target = this.target;
        // A second unbind call throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShowView = null;

        toolbarBtnView.setOnClickListener(null);
        toolbarBtnView = null;
    }

}
