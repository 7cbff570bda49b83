/*
 * Handles the resend made after a token refresh and passes its outcome to the listener of the
 * original RetryResponseHandler. It has no token check and no backup-host step.
 */
package com.lorvitix.helper;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import app.util.LogUtils;

final class RetryTextResponseHandler extends TextHttpResponseHandler {
    /**
     * Link back to the original request, reached through its retryHandler field.
     */
    private final TokenRefreshCallback tokenCallback;
    RetryTextResponseHandler(TokenRefreshCallback tokenCallback) {
        this.tokenCallback = tokenCallback;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        LogUtils.debug("LoadServiceHelper", "2请求结果:" + responseString);
        if (tokenCallback.retryHandler.listener != null) {
            tokenCallback.retryHandler.listener.onLoadSuccess(statusCode, responseString);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
        LogUtils.error("LoadServiceHelper", "2statusCode:" + statusCode + ",error:" + error.getMessage());
        if (tokenCallback.retryHandler.listener != null) {
            tokenCallback.retryHandler.listener.onLoadFail(error, responseString);
        }
    }
}
