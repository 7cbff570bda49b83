/*
 * Turns the result of a version check started from the settings screen into user feedback. Already
 * latest gives a toast; otherwise a confirm dialog titled with the formatted version name shows
 * the update notes, with an UpdateConfirmListener and a CancelUpdateListener that both keep this
 * callback to reach the activity. A failed check shows a bad-network toast, and each outcome that
 * reaches its end cancels the activity's loading dialog.
 */
package com.lorvitix.activity;

import android.view.Gravity;

import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.entity.VersionDetails;
import com.lorvitix.helper.UpdateHelper;

/**
 * 检查APP版本回调
 */
public class UpdateCheckCallback implements UpdateHelper.OnVersionCheckV289Listener {
    public final SettingActivity activity;

    public UpdateCheckCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChecked(boolean isLatest, VersionDetails.VersionDetailInfos info) {
        if (isLatest) {
            ToastUtil.showToastRes(R.string.latest_version);
        } else {
            // No dialog is shown over a finishing activity.
            if (activity.self.isFinishing()) {
                return;
            }

            String versionCodeStr = UpdateHelper.getInstance().formatVersionName(info);
            String title = "发现新版本" + versionCodeStr;
            String message = info.getUpdateInfo();
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.setTitle(title);
            confirmDialog.setMessage(message + "");
            confirmDialog.setGravity(Gravity.LEFT);
            confirmDialog.setPositiveButton("更新", new UpdateConfirmListener(this, info));
            confirmDialog.setNegativeButton("取消", new CancelUpdateListener(this));
            confirmDialog.show(activity.self.getSupportFragmentManager(), activity.TAG);
        }

        activity.mLoadingDialog.cancel();
    }

    @Override
    public void onFailure() {
        ToastUtil.showToastRes(R.string.network_bad);
        activity.mLoadingDialog.cancel();
    }
}
