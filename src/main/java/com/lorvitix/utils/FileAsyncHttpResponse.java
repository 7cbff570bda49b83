/*
 * Streams an HTTP response body into the handler's target file, reporting the running byte count
 * to an optional listener and then forwarding success or failure to it. getResponseData replaces
 * the base handler's copy loop. It writes each chunk to the file, sends the base progress message
 * and calls OnDownLoaing with the running total, stopping early if the thread is interrupted. It
 * returns null, so the downloaded data exists only in the file. Each constructor hands its file
 * options to the base handler and stores the listener, which may be null.
 */
package com.lorvitix.utils;

import android.content.Context;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.AsyncHttpClient;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class FileAsyncHttpResponse extends FileAsyncHttpResponseHandler {

    public final OnFileDownLoanListener listener;

    public FileAsyncHttpResponse(Context context, OnFileDownLoanListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public byte[] getResponseData(HttpEntity entity) throws IOException {
        if (entity != null) {
            InputStream instream = entity.getContent();
            long contentLength = entity.getContentLength();
            // When the base handler's append flag is true, bytes are added to existing file
            // content; otherwise the file is truncated.
            FileOutputStream buffer = new FileOutputStream(getTargetFile(), this.append);
            if (instream != null) {
                try {
                    byte[] tmp = new byte[4096];
                    int l, count = 0;
                    // do not send messages if request has been cancelled
                    while ((l = instream.read(tmp)) != -1 && !Thread.currentThread().isInterrupted()) {
                        // For a 10000-byte body read as 4096, 4096 and 1808 bytes, progress
                        // reports 4096, 8192 and 10000. contentLength is negative when the length
                        // is unknown.
                        count += l;
                        buffer.write(tmp, 0, l);
                        sendProgressMessage(count, contentLength);
                        if (listener != null) listener.OnDownLoaing(count, contentLength);
                    }
                } finally {
                    // Runs even when a read or write throws, so both streams are closed and
                    // written bytes are flushed.
                    AsyncHttpClient.silentCloseInputStream(instream);
                    buffer.flush();
                    AsyncHttpClient.silentCloseOutputStream(buffer);
                }
            }
        }
        return null;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
        if (listener != null) listener.onFailure(statusCode, headers, throwable, file);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, File file) {
        if (listener != null) listener.onSuccess(statusCode, headers, file);
    }

    /**
     * Callbacks receive the same values the base handler passes, with OnDownLoaing called once per
     * chunk written.
     */
    public interface OnFileDownLoanListener {
        void OnDownLoaing(int currentBytes, long totalBytes);

        void onFailure(int statusCode, Header[] headers, Throwable throwable, File file);

        void onSuccess(int statusCode, Header[] headers, File file);
    }

    /**
     * Each constructor only picks which base options are set and stores the listener.
     */
    public FileAsyncHttpResponse(File file, boolean append, boolean renameTargetFileWithProgress, boolean deleteTargetFileOnFailure, OnFileDownLoanListener listener) {
        super(file, append, renameTargetFileWithProgress, deleteTargetFileOnFailure);
        this.listener = listener;
    }

    public FileAsyncHttpResponse(File file, boolean append, boolean renameTargetFileWithProgress, OnFileDownLoanListener listener) {
        super(file, append, renameTargetFileWithProgress);
        this.listener = listener;
    }

    public FileAsyncHttpResponse(File file, boolean append, OnFileDownLoanListener listener) {
        super(file, append);
        this.listener = listener;
    }

    public FileAsyncHttpResponse(File file, OnFileDownLoanListener listener) {
        super(file);
        this.listener = listener;
    }
}
