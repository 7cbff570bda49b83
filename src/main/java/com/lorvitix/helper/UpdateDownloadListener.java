/*
 * Positive-button handler for the update offer that decides how the download starts. With no
 * network it shows a toast and stops. A forced update downloads at once on any connection. An
 * optional update downloads directly on Wi-Fi and otherwise asks first in a mobile-data
 * ConfirmDialog, whose continue button reaches the same downloadUpdate call through
 * MobileDataContinueListener.
 */
package com.lorvitix.helper;

import android.view.Gravity;

import app.util.CommonUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.entity.VersionDetails;

public class UpdateDownloadListener implements ConfirmDialog.OnPositiveListener{

    public final boolean force;
    public final VersionCheckCallback callback;
    public final VersionDetails.VersionDetailInfos infos;

    public UpdateDownloadListener(VersionCheckCallback callback,boolean force,VersionDetails.VersionDetailInfos infos){
        this.callback = callback;
        this.force = force;
        this.infos = infos;
    }

    @Override
    public void onClicked() {
        if (!CommonUtil.isNetworkConnected()) {
            ToastUtil.showToastRes(R.string.network_bad);
            return;
        }
        if (!force) {
            if (CommonUtil.isWifiConnected()) {
                callback.updateHelper.downloadUpdate(callback.activity, infos);
            } else {
                // Ask before downloading over mobile data
                ConfirmDialog dialog = new ConfirmDialog();
                dialog.setTitle("温馨提示");
                dialog.setGravity(Gravity.LEFT);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setMessage("当前处于移动网络，会消耗一定的流量，是否继续更新？");
                dialog.setPositiveButton("继续",new MobileDataContinueListener(this));
                dialog.setNegativeButton("不了",new MobileDataCancelListener(this));
                // Shown under the helper's tag, the same tag the update offer dialog uses.
                dialog.show(callback.activity.getSupportFragmentManager(), UpdateHelper.getTag(callback.updateHelper));
            }
        } else {
            callback.updateHelper.downloadUpdate(callback.activity, infos);
        }
    }

}
