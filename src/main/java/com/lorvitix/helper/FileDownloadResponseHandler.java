package com.lorvitix.helper;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;

public class FileDownloadResponseHandler extends FileAsyncHttpResponseHandler {
    public final StartDownloadOnGrant outer;

    public FileDownloadResponseHandler(StartDownloadOnGrant outer, File file) {
        super(file);
        this.outer = outer;
    }

    // 开始下载
    @Override
    public void onStart() {
        super.onStart();
        if (null != this.outer.listener) {
            this.outer.listener.onStart();
        }
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        super.onProgress(bytesWritten, totalSize);
        if (null != this.outer.listener) {
            this.outer.listener.onProgress(bytesWritten, totalSize);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, File file) {
        if (null != this.outer.listener) {
            this.outer.listener.onSuccess(file);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
        if (null != this.outer.listener) {
            this.outer.listener.onFailure();
        }
    }
}
