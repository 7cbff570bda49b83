/*
 * Handles the reply to each main-host POST made by loadMainHostDataPost. On success it asks
 * RefreshTokenHelper whether the body reports an invalid token. If it does, the reply is held in a
 * TokenRefreshCallback and the request can be repeated after a refresh; otherwise the body goes to
 * the listener. On failure it follows the main-host fallback: when needBackupHost agrees and the
 * URL holds a known domain, the same map and mode are posted to the reverse-domain URL through
 * loadReserveHostDataPost.
 */
package com.lorvitix.helper;

import app.util.DomainUtil;
import app.util.LogUtils;
import app.util.RefreshTokenHelper;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lorvitix.enumerate.AESEnum;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpResponse;

import java.util.HashMap;

/**
 * @类名 RetryResponseHandler
 * @描述 主域名POST请求的响应处理
 */
class RetryResponseHandler extends TextHttpResponseHandler {

    /**
     * The helper that sent the request; its client and buildRequestParams are reused for the
     * resend.
     */
    final LoadServiceHelper owner;

    final String url;

    final LoadServiceHelper.OnloadDataListener listener;

    final AESEnum aesEnum;

    final HashMap map;

    /**
     * The params as sent, used only for the token check; the resend builds new ones from map.
     */
    final RequestParams requestParams;

    RetryResponseHandler(final LoadServiceHelper owner, final String url,
                         final HashMap map, final LoadServiceHelper.OnloadDataListener listener,
                         final AESEnum aesEnum, RequestParams requestParams) {
        this.owner = owner;
        this.url = url;
        this.map = map;
        this.listener = listener;
        this.aesEnum = aesEnum;
        this.requestParams = requestParams;
    }

    @Override
    public void onPreProcessResponse(ResponseHandlerInterface instance, HttpResponse response) {
        LogUtils.debug("LoadServiceHelper", "request time onPreProcessResponse:" + response.getStatusLine());
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        LogUtils.debug("LoadServiceHelper", "请求结果:" + responseString);
        if (RefreshTokenHelper.isTokenInvalid(requestParams, responseString)) {
            RefreshTokenHelper.checkToken(new TokenRefreshCallback(this, statusCode, responseString));
        } else {
            if (listener != null) {
                listener.onLoadSuccess(statusCode, responseString);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
        LogUtils.error("LoadServiceHelper", "statusCode:" + statusCode + ",error:" + error.getMessage());
        if (owner.needBackupHost(statusCode, headers)) {
            if (DomainUtil.containsKnownDomain(url)) {
                String reserveUrl = DomainUtil.reverseDomain(url);
                owner.loadReserveHostDataPost(reserveUrl, map, listener, aesEnum);
            } else {
                if (listener != null) {
                    listener.onLoadFail(error, responseString);
                }
            }
        } else {
            if (listener != null) {
                listener.onLoadFail(error, responseString);
            }
        }
    }
}
