/*
 * Handles the update button of the new-version dialog. Offline it only toasts; on Wi-Fi it starts
 * the download at once; on any other connection it shows a second dialog warning about mobile
 * data, whose continue button is a ConfirmUpdateListener wrapping this object that starts the same
 * download with the stored version info, while its decline button does nothing.
 */
package com.lorvitix.activity;

import android.view.Gravity;

import app.util.CommonUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.entity.VersionDetails;
import com.lorvitix.helper.UpdateHelper;

/**
 * 确认更新事件
 */
public class UpdateConfirmListener implements ConfirmDialog.OnPositiveListener {
    /**
     * Source of the activity used for the dialog's fragment manager and for the download call.
     */
    public final UpdateCheckCallback callback;

    public final VersionDetails.VersionDetailInfos infos;

    public UpdateConfirmListener(UpdateCheckCallback callback, VersionDetails.VersionDetailInfos infos) {
        this.callback = callback;
        this.infos = infos;
    }

    @Override
    public void onClicked() {
        // 没网络则提示
        if (!CommonUtil.isNetworkConnected()) {
            ToastUtil.showToastRes(R.string.network_bad);
            return;
        }

        // 非WiFi环境提示用户更新会产生流量
        if (CommonUtil.isWifiConnected()) {
            UpdateHelper.getInstance().downloadUpdate(callback.activity.self, infos);
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.setTitle("温馨提示");
            confirmDialog.setGravity(Gravity.LEFT);
            confirmDialog.setCancelable(true);
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.setMessage("当前处于移动网络，会消耗一定的流量，是否继续更新？");
            confirmDialog.setPositiveButton("继续", new ConfirmUpdateListener(this));
            confirmDialog.setNegativeButton("不了", () -> {

            });
            confirmDialog.show(callback.activity.self.getSupportFragmentManager(), callback.activity.TAG);
        }
    }
}
