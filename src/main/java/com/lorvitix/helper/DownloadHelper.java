package com.lorvitix.helper;

import android.app.Activity;

import app.util.DeviceUtil;
import app.util.UserAgentUtil;

import com.loopj.android.http.a_2;
import com.lorvitix.enumerate.PermissionEntryEnum;

import java.io.File;

/**
 * 下载文件
 */

public class DownloadHelper {
    public final a_2 client;
    public volatile static DownloadHelper instance;

    public DownloadHelper() {
        this.client = new a_2();
        this.client.Q0(UserAgentUtil.getUserAgent());
        this.client.d("device_id", DeviceUtil.getDeviceId2());
        this.client.d("server_id", DeviceUtil.getServerId());
        this.client.O0(10 * 60 * 1000);
        this.client.x0(10 * 60 * 1000);
    }

    public static DownloadHelper getInstance() {
        if (null == instance) {
            synchronized (DownloadHelper.class) {
                if (null == instance) {
                    instance = new DownloadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 下载文件
     *
     * @param activity
     * @param url
     * @param listener
     */
    public void downloadFile(final Activity activity, final String url, final DownloadHelperListener listener) {
        PermissionHelper.getInstance().requestWithTip(activity, PermissionEntryEnum.DOWNLOAD, new StartDownloadOnGrant(this, url, listener));
    }

    public interface DownloadHelperListener {
        void onStart();

        void onProgress(long bytesWritten, long totalSize);

        void onSuccess(File file);

        void onFailure();
    }
}
