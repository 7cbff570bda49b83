package com.lorvitix.helper;

import android.app.Activity;

import app.util.AppInfo;
import app.util.NetworkUtil;

import com.loopj.android.http.AsyncHttpClient;
import com.lorvitix.enumerate.PermissionEntryEnum;

import java.io.File;

/**
 * 下载文件
 */

public class DownloadHelper {
    public final AsyncHttpClient client;
    public volatile static DownloadHelper instance;

    public DownloadHelper() {
        this.client = new AsyncHttpClient();
        this.client.setUserAgent(NetworkUtil.getUserAgent());
        this.client.addHeader("device_id", AppInfo.getDeviceId2());
        this.client.addHeader("server_id", AppInfo.getServerId());
        this.client.setConnectTimeout(10 * 60 * 1000);
        this.client.setResponseTimeout(10 * 60 * 1000);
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
