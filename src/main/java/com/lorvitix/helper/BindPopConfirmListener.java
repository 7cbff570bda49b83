/*
 * Handles the bind dialog's cancel-button click (see setCancelButtonListener) by dismissing the
 * dialog and notifying the callback that it closed. It then resumes the limit-task load with the
 * stored detail, reusing the owning listener's context, source, callback and reload flag.
 */
package com.lorvitix.helper;

import android.view.View;

import com.lorvitix.dialog.AuthBindDialog;
import com.lorvitix.entity.LimitTaskDetail;

public class BindPopConfirmListener implements View.OnClickListener {
    private final LimitTaskLoadListener outer;
    private final AuthBindDialog dialog;
    private final LimitTaskDetail detail;

    public BindPopConfirmListener(LimitTaskLoadListener outer, AuthBindDialog dialog, LimitTaskDetail detail) {
        this.outer = outer;
        this.dialog = dialog;
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (outer.callback != null) {
            outer.callback.onDialogClose();
        }
        outer.helper.loadLimitTask(outer.context, outer.source, outer.callback, outer.reload,detail);
    }
}
