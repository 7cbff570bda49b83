/*
 * Handler for the mobile-data warning's continue button: on click it starts the update download,
 * reaching the activity and version info through the wrapped UpdateConfirmListener and its
 * callback.
 */
package com.lorvitix.activity;

import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.helper.UpdateHelper;

/**
 * 确认更新事件
 */
public class ConfirmUpdateListener implements ConfirmDialog.OnPositiveListener {
    public final UpdateConfirmListener updateConfirmListener;

    public ConfirmUpdateListener(UpdateConfirmListener updateConfirmListener) {
        this.updateConfirmListener = updateConfirmListener;
    }

    @Override
    public void onClicked() {
        UpdateHelper.getInstance().downloadUpdate(updateConfirmListener.callback.activity.self, updateConfirmListener.infos);
    }
}
