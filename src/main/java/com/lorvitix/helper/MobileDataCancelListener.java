/*
 * Negative handler for the mobile-data prompt; it holds the pending UpdateDownloadListener and its
 * click starts no download.
 */
package com.lorvitix.helper;

import com.lorvitix.dialog.ConfirmDialog;

public class MobileDataCancelListener implements ConfirmDialog.OnNegativeListener{

    public final UpdateDownloadListener callback;

    public MobileDataCancelListener(UpdateDownloadListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClicked() {

    }
}
