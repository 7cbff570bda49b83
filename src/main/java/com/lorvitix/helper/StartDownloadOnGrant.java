package com.lorvitix.helper;

import app.config2.AppConfig;

import com.lorvitix.interfaces.OnGrantedPermissionListener;

import java.io.File;

public class StartDownloadOnGrant implements OnGrantedPermissionListener {
    public final DownloadHelper helper;
    public final String url;
    public final DownloadHelper.DownloadHelperListener listener;

    public StartDownloadOnGrant(DownloadHelper helper, String url, DownloadHelper.DownloadHelperListener listener) {
        this.helper = helper;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onGrantedPermissionListener() {
        PermissionHelper.getInstance().setListener(null);
        File targetDir = new File(AppConfig.TEMP_DIR);
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        this.helper.client.get(url, new FileDownloadResponseHandler(this, targetDir));
    }
}
