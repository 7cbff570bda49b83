/*
 * Wires the man text, woman text and cancel button of a ChooseSexDialog to the dialog's single
 * onClick. Each goes through a debounced listener that passes the clicked view, so onClick can
 * branch on its id. No fields of the dialog are assigned. Only the three views are kept, so that
 * unbind can detach their listeners.
 */
package com.lorvitix.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

/**
 * Unbinder Object
 */

public class ChooseSexDialog_ViewBinding implements Unbinder {
    public ChooseSexDialog target;
    public View manTextView;
    public View womanTextView;
    public View cancelBtnView;

    @UiThread
    public ChooseSexDialog_ViewBinding(final ChooseSexDialog target, View source) {
        this.target = target;

        manTextView = Utils.findRequiredView(source, R.id.update_sex_man_text, "method 'onClick'");
        manTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        womanTextView = Utils.findRequiredView(source, R.id.update_sex_woman_text, "method 'onClick'");
        womanTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        cancelBtnView = Utils.findRequiredView(source, R.id.update_sex_cancel_btn, "method 'onClick'");
        cancelBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // This checks and clears the field directly instead of going through a local copy. The
        // effect is the same: the first call clears target, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener holds the target, so detaching them releases the dialog from these views.
        manTextView.setOnClickListener(null);
        manTextView = null;
        womanTextView.setOnClickListener(null);
        womanTextView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
    }
}
