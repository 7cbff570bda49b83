/*
 * Connects a BottomDialog to its inflated layout. The constructor looks up the title and message
 * text views and stores them in the dialog's fields. It then gives the OK and cancel buttons each
 * a debounced click listener that passes the clicked view to the dialog's onClick, where the id
 * decides the branch. All four views are required, so a layout missing any of these ids makes the
 * constructor throw. unbind reverses the binding once.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

/**
 * Unbinder Object
 */

public class BottomDialog_ViewBinding implements Unbinder {
    public BottomDialog target;
    /**
     * The button views are kept so that unbind can detach the listeners set on them.
     */
    public View okBtnView;
    public View cancelBtnView;

    @UiThread
    public BottomDialog_ViewBinding(BottomDialog target, View source) {
        this.target = target;

        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.bottom_dialog_title_text, "field 'mTitleText'", TextView.class);
        target.mMsgText = Utils.findRequiredViewAsType(source, R.id.bottom_dialog_msg_text, "field 'mMsgText'", TextView.class);
        okBtnView = Utils.findRequiredView(source, R.id.bottom_dialog_ok_btn, "method 'onClick'");
        okBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        cancelBtnView = Utils.findRequiredView(source, R.id.bottom_dialog_cancel_btn, "method 'onClick'");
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
        BottomDialog target = this.target;
        // target is cleared on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mMsgText = null;

        // The listeners reference the target dialog, so removing them releases it from these
        // views.
        okBtnView.setOnClickListener(null);
        okBtnView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
    }
}
