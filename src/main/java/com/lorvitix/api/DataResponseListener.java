/*
 * actionType arrives as an int on success but as its string form on error, for example "1".
 */
package com.lorvitix.api;

/**
 * {@link ApiRequest} 的应答：成功时交出应答原文，失败时交出错误。actionType 指明是哪个请求。
 */
public interface DataResponseListener {
    void onDataLoaded(int actionType, String response);

    void onLoadError(Throwable error, String actionType);
}
