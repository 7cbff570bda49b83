/*
 * Handler for the update dialog's cancel button; it holds the version-check callback and takes no
 * action when clicked.
 */
package com.lorvitix.activity;

import com.lorvitix.dialog.ConfirmDialog;

/**
 * 取消更新事件
 */
public class CancelUpdateListener implements ConfirmDialog.OnNegativeListener {
    public final UpdateCheckCallback callback;

    public CancelUpdateListener(UpdateCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClicked() {
    }
}
