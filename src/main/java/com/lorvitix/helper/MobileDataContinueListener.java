/*
 * Positive handler for the mobile-data prompt: it reaches through the stored listener to its
 * VersionCheckCallback's helper and activity, then downloads that listener's version infos.
 */
package com.lorvitix.helper;

import com.lorvitix.dialog.ConfirmDialog;

public class MobileDataContinueListener implements ConfirmDialog.OnPositiveListener{

    public final UpdateDownloadListener callback;

    public MobileDataContinueListener(UpdateDownloadListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClicked() {
        callback.callback.updateHelper.downloadUpdate(callback.callback.activity, callback.infos);
    }
}
