/*
 * Turns a version-check result into a UI decision. When the server version is newer and flagged
 * important or forced, it shows a ConfirmDialog titled with the version name, whose update button
 * hands off to UpdateDownloadListener. When no dialog is due, because the version is latest,
 * neither flag is set, or the check failed, the listener's onNotVersionDialogListener is called. A
 * null or finishing activity gets neither.
 */
package com.lorvitix.helper;

import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.entity.VersionDetails;
import com.lorvitix.interfaces.OnCheckVersionDialogListener;

public class VersionCheckCallback implements UpdateHelper.OnVersionCheckV289Listener {

    public final UpdateHelper updateHelper;
    public final OnCheckVersionDialogListener listener;
    public final AppCompatActivity activity;

    public VersionCheckCallback(UpdateHelper updateHelper,OnCheckVersionDialogListener listener,AppCompatActivity activity){
        this.updateHelper = updateHelper;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onChecked(boolean isLatest, VersionDetails.VersionDetailInfos versionDetailInfo) {
        // Runs before the latest check, so a partial package for the server's version is deleted
        // and the shared counters reset whenever that temp file exists.
        UpdateHelper.deleteTempApk(versionDetailInfo.getVersion());
        if (isLatest) {
            if (listener != null) {
                listener.onNotVersionDialogListener();
            }
        } else {
            // Reads the flags through the helper's versionInfos, which checkVersion set to this
            // same versionDetailInfo just before calling onChecked.
            boolean isImportant = updateHelper.parseFlag(UpdateHelper.getVersionInfos(updateHelper).getImportant());
            boolean onForce = updateHelper.parseFlag(UpdateHelper.getVersionInfos(updateHelper).getForce());
            if (isImportant || onForce) {
                if (activity != null && !activity.isFinishing()) {
                    String versionName = updateHelper.formatVersionName(versionDetailInfo);
                    String tipStr = "发现新版本" + versionName;
                    boolean force = updateHelper.parseFlag(versionDetailInfo.getForce());
                    String message = versionDetailInfo.getUpdateInfo();
                    ConfirmDialog dialog = new ConfirmDialog();
                    dialog.setTitle(tipStr);
                    dialog.setMessage("" + message);
                    dialog.setGravity(Gravity.LEFT);
                    // With force set, back press and outside taps cannot close the dialog and no
                    // cancel button is added.
                    dialog.setCanceledOnTouchOutside(!force);
                    dialog.setCancelable(!force);
                    dialog.setPositiveButton("更新",new UpdateDownloadListener(this,force,versionDetailInfo));
                    if (!force) {
                        dialog.setNegativeButton("取消",new UpdateCancelListener(this));
                    }
                    dialog.show(activity.getSupportFragmentManager(), UpdateHelper.getTag(updateHelper));
                }
            } else {
                if (listener != null) {
                    listener.onNotVersionDialogListener();
                }
            }
        }
    }

    @Override
    public void onFailure() {
        if (listener != null) {
            listener.onNotVersionDialogListener();
        }
    }
}
