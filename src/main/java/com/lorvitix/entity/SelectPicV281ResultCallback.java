/*
 * Receives the gallery pick for a SelectPicV281PermissionListener and uses that listener's fields
 * for width, height, option and action. A usable path becomes a single-entry list that the owning
 * WebJsDetail compresses with CompressV281Task, whose result arrives in onPicUploadSuccessV281. An
 * absent path skips compression and calls onPicUploadFailure with a fixed tip instead.
 */
package com.lorvitix.entity;

import android.text.TextUtils;

import app.util.LogUtils;

import com.lorvitix.helper.AvatarHelper;

import java.util.ArrayList;

public class SelectPicV281ResultCallback
        implements AvatarHelper.OnPickCallback {
    private final SelectPicV281PermissionListener permissionListener;

    SelectPicV281ResultCallback(SelectPicV281PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    @Override
    public void onPickResult(String path) {
        LogUtils.log(WebJsDetail.getTag(permissionListener.webJsDetail), "path:" + path);
        // Null and "" both count as empty here and fall through to the failure report.
        if (!TextUtils.isEmpty(path)) {
            LogUtils.log(WebJsDetail.getTag(permissionListener.webJsDetail), "width:" + permissionListener.width + ",height:" + permissionListener.height + ",option:" + permissionListener.option + ",action:" + permissionListener.action);
            ArrayList<String> pics = new ArrayList<>();
            pics.add(path);
            // The inner task is created on the listener's WebJsDetail instance so it uses that
            // instance's activity and upload callback.
            permissionListener.webJsDetail.new CompressV281Task(permissionListener.width, permissionListener.height, permissionListener.option, permissionListener.action, pics).execute();
        } else {
            // The getter is called twice; with no callback set, the failure is not reported.
            if (WebJsDetail.getOnWebJsPicUploadCallback(permissionListener.webJsDetail) != null) {
                WebJsDetail.getOnWebJsPicUploadCallback(permissionListener.webJsDetail).onPicUploadFailure("图片有误");
            }
        }
    }
}
