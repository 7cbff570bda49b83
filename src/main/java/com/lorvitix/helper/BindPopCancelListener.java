/*
 * Notifies the owning load listener's callback that the bind dialog was cancelled, and does
 * nothing when no callback was given.
 */
package com.lorvitix.helper;

import android.content.DialogInterface;

public class BindPopCancelListener implements DialogInterface.OnCancelListener {
    private final LimitTaskLoadListener outer;

    public BindPopCancelListener(LimitTaskLoadListener outer) {
        this.outer = outer;
    }

    @Override
    public void onCancel(DialogInterface di) {
        if (outer.callback != null) {
            outer.callback.onDialogClose();
        }
    }
}
