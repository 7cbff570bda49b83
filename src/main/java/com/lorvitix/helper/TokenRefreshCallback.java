/*
 * Receives the result of RefreshTokenHelper.checkToken for one main-host POST and keeps the first
 * reply's status and body. When loadSuccess runs, it rebuilds the body from the original map and
 * mode, which gives a new IV in INTERFACE mode. It then posts again to the same URL on
 * mainHostClient through a RetryTextResponseHandler.
 */
package com.lorvitix.helper;

import com.loopj.android.http.RequestParams;
import com.lorvitix.interfaces.RefreshTokenCallback;

import app.util.LogUtils;

/**
 * @类名 TokenRefreshCallback
 * @描述 AccessToken回调
 */
class TokenRefreshCallback implements RefreshTokenCallback {

    final RetryResponseHandler retryHandler;

    final int statusCode;

    final String responseString;

    TokenRefreshCallback(final RetryResponseHandler retryHandler, final int statusCode, final String responseString) {
        this.retryHandler = retryHandler;
        this.statusCode = statusCode;
        this.responseString = responseString;
    }

    @Override
    public void loadFailure() {
        if (retryHandler.listener != null) {
            retryHandler.listener.onLoadSuccess(statusCode, responseString);
        }
    }

    @Override
    public void loadSuccess() {
        RequestParams params = retryHandler.owner.buildRequestParams(retryHandler.map, retryHandler.aesEnum);
        LogUtils.debug("LoadServiceHelper", "refresh url:" + retryHandler.url);
        retryHandler.owner.mainHostClient.post(retryHandler.url, params, new RetryTextResponseHandler(this));
    }
}
