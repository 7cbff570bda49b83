/*
 * Sends the app's HTTP requests through five loopj AsyncHttpClient instances, each with its own
 * retry and timeout settings, and puts device, server, user and token headers on four of them. The
 * loadWithServerId entry points first make sure a server id exists. When AppInfo has none, they
 * POST to the server_id_build action, store the returned id in preferences and a cache file,
 * refresh the headers, and only then send the real request. When a main-host call fails and
 * needBackupHost agrees, the URL is rewritten with DomainUtil.reverseDomain and sent again through
 * the reserve-host methods; the plain reserve variants report failure without falling back again.
 * Encrypted bodies come from buildRequestParams, main-host POST replies pass through
 * RetryResponseHandler for a token check, and every outcome reaches the caller through
 * OnloadDataListener.
 */
package com.lorvitix.helper;

import android.text.TextUtils;

import app.config2.AppConfig;
import app.util.CommonUtil;
import app.util.AppInfo;
import app.util.DomainUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.NetworkUtil;
import app.util.PreferenceStore;
import app.util.UserUtil;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.ServerIdDetails;
import com.lorvitix.enumerate.AESEnum;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpResponse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

/**
 * @类名 LoadServiceHelper
 * @描述 加载数据帮助类
 */
public class LoadServiceHelper {

    /**
     * Log tag; RetryResponseHandler, RetryTextResponseHandler and TokenRefreshCallback log under
     * the same literal string.
     */
    public final String TAG = "LoadServiceHelper";

    /**
     * Shared instance filled by getInstance. The server-id success paths call
     * getInstance().refreshUserAgent(), so they refresh this instance's headers even when the
     * running method belongs to a separately constructed helper.
     */
    public static LoadServiceHelper loadServiceHelper;

    /**
     * Main API client. Server-id requests, main and reserve host calls, and the resend in
     * TokenRefreshCallback all go through it, so they share its headers and 7-second limits.
     */
    public final AsyncHttpClient mainHostClient;
    /**
     * Multipart client used by uploadFileData and the wrappers that delegate to it.
     */
    public final AsyncHttpClient uploadClient;
    /**
     * Used only by downloadFile.
     */
    public final AsyncHttpClient downloadClient;
    /**
     * Client for the lm calls. applyCommonHeaders never touches it, so its requests carry none of
     * the device, server, user or token headers and keep the library's default user agent.
     */
    public final AsyncHttpClient lmClient;
    /**
     * Used by loadLongDataPost and its INTERFACE shortcut, for calls that may take up to a minute.
     */
    public final AsyncHttpClient longClient;

    /**
     * 构造方法
     */
    public LoadServiceHelper() {
        // For each client, setMaxRetriesAndTimeout takes a retry count and a millisecond value,
        // and setTimeout takes a millisecond timeout. The main client allows 1 retry and 7000 ms,
        // upload 30000 ms, download 300000 ms (five minutes) and long 60000 ms. The lm client
        // allows 2 retries, with 10000 in the retry call but a 7000 ms timeout.
        mainHostClient = new AsyncHttpClient();
        mainHostClient.setMaxRetriesAndTimeout(1, 7000);
        mainHostClient.setTimeout(7000);

        uploadClient = new AsyncHttpClient();
        uploadClient.setMaxRetriesAndTimeout(1, 30000);
        uploadClient.setTimeout(30000);

        downloadClient = new AsyncHttpClient();
        downloadClient.setMaxRetriesAndTimeout(1, 300000);
        downloadClient.setTimeout(300000);

        lmClient = new AsyncHttpClient();
        lmClient.setMaxRetriesAndTimeout(2, 10000);
        lmClient.setTimeout(7000);

        longClient = new AsyncHttpClient();
        longClient.setMaxRetriesAndTimeout(1, 60000);
        longClient.setTimeout(60000);

        // Runs last because it writes to four clients that must already exist. It reads the device
        // id, server id, uid and token at construction time, so values that change later reach the
        // headers only after refreshUserAgent.
        applyCommonHeaders();
    }

    /**
     * 获取实例
     *
     * @return LoadServiceHelper实例
     */
    public static LoadServiceHelper getInstance() {
        // The first call builds the instance, together with the header values read at that moment;
        // later calls return the same object.
        if (null == loadServiceHelper) {
            loadServiceHelper = new LoadServiceHelper();
        }
        return loadServiceHelper;
    }

    /**
     * Re-reads every header source. The server-id paths call it after storing a new id, so the
     * request that follows carries that id in server_id.
     */
    public void refreshUserAgent() {
        mainHostClient.setUserAgent(NetworkUtil.getUserAgent());
        applyCommonHeaders();
    }

    /**
     * Copies device id, server id, uid, token and DNS mark into the headers of the main, upload,
     * download and long clients, and gives all four the same user agent. The values are read once
     * per call, so a change in AppInfo or UserUtil reaches requests only after this method runs
     * again.
     */
    public final void applyCommonHeaders() {
        String deviceId = AppInfo.getDeviceId2();
        String serverId = AppInfo.getServerId();
        String aliasFlag = NetworkUtil.getDnsAddress();
        String uid = UserUtil.getTokenUid();
        String token = UserUtil.getToken();

        // The same five header names are set on the upload, download and long clients below; u
        // carries the token uid and dns_mark the value from NetworkUtil.getDnsAddress.
        mainHostClient.addHeader("device_id", deviceId);
        mainHostClient.addHeader("server_id", serverId);
        mainHostClient.addHeader("u", uid);
        mainHostClient.addHeader("token", token);
        mainHostClient.addHeader("dns_mark", aliasFlag);

        String userAgent = NetworkUtil.getUserAgent();
        try {
            // Decodes the default-charset bytes of the agent as UTF-8. If the charset lookup
            // throws, the exception is printed and the unconverted agent is kept.
            userAgent = new String(userAgent.getBytes(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtils.debug(TAG, "userAgent:" + userAgent);

        mainHostClient.setUserAgent(userAgent);

        uploadClient.addHeader("device_id", deviceId);
        uploadClient.addHeader("server_id", serverId);
        uploadClient.addHeader("dns_mark", aliasFlag);
        uploadClient.addHeader("u", uid);
        uploadClient.addHeader("token", token);
        uploadClient.setUserAgent(userAgent);

        downloadClient.addHeader("device_id", deviceId);
        downloadClient.addHeader("server_id", serverId);
        downloadClient.addHeader("dns_mark", aliasFlag);
        downloadClient.addHeader("u", uid);
        downloadClient.addHeader("token", token);
        downloadClient.setUserAgent(userAgent);

        longClient.addHeader("device_id", deviceId);
        longClient.addHeader("server_id", serverId);
        longClient.addHeader("dns_mark", aliasFlag);
        longClient.addHeader("u", uid);
        longClient.addHeader("token", token);
        longClient.setUserAgent(userAgent);
    }

    /**
     * Decides whether a failed call moves to the reserve domain. For example, status 0 with null
     * headers, 201 or 502 gives true, while 400 or 200 with headers gives false. With no network
     * the answer is false whatever the status, so the caller's listener gets the failure directly.
     */
    public final boolean needBackupHost(final int statusCode, Header[] headers) {
        // 没有网络,直接返回数据加载失败
        if (!CommonUtil.isNetworkConnected()) {
            return false;
        }
        // 请求响应空或200之外的非400的状态码，需要启用备用域名,不响应数据
        if (null == headers || (statusCode < 200 || (statusCode > 200 && statusCode != 400))) {
            LogUtils.debug(TAG, "启动备用域名......");
            return true;
        }
        return false;
    }

    /**
     * <p>Description:重新build http请求参数</p>
     */
    public final RequestParams buildRequestParams(HashMap<String, String> params, AESEnum type) {
        RequestParams requestParams;
        // INTERFACE mode draws a fresh IV on every call, builds the body with it and adds the
        // RSA-encrypted IV as an "iv" field. Two builds from the same map therefore differ, and
        // the resend in TokenRefreshCallback gets a new IV.
        if (type == AESEnum.INTERFACE) {
            String iv = CryptoHelper.getInstance().generateIv();
            String ivRsa = CryptoHelper.getInstance().encryptIvWithRsa(iv);
            LogUtils.debug(TAG, "dealParams before:" + JsonUtil.toJson(NetworkUtil.addCommonParams(params)) + ",ivCustom:" + iv + ",ivCustomRSA:" + ivRsa);
            requestParams = CryptoHelper.getInstance().buildParamsWithIv(params, type, iv);
            requestParams.add("iv", ivRsa);
        } else {
            // Other modes hand the map and type to CryptoHelper.buildParams unchanged, and no "iv"
            // field is added.
            LogUtils.debug(TAG, "dealParams before:" + JsonUtil.toJson(NetworkUtil.addCommonParams(params)));
            requestParams = CryptoHelper.getInstance().buildParams(params, type);
        }
        return requestParams;
    }

    /**
     * 上传错误日志文件
     */
    public void uploadLogFile(String url, HashMap<String, String> params, String log_path, final OnloadDataListener callback) {
        // INTERFACE-encrypted upload with no pictures. If no file exists at log_path, the params
        // alone are posted, since uploadFileData attaches the log only when it exists.
        uploadFileData(url, params, null, log_path, callback, AESEnum.INTERFACE);
    }

    public void downloadFile(String url, FileAsyncHttpResponseHandler handler) {
        // The handler receives the bytes and any failure; there is no backup-host step for
        // downloads.
        downloadClient.get(url, handler);
    }

    public void loadLmDataGet(String url, final OnloadDataListener callback) {
        LogUtils.debug(TAG, "lmLoadDataGet url:" + url);
        // Parameterless GET on lmClient; the status and body go straight to the listener with no
        // server-id or backup-host step.
        lmClient.get(url, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtils.debug(TAG, "请求结果:" + responseString);
                if (null != callback) {
                    callback.onLoadSuccess(statusCode, responseString);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                LogUtils.error(TAG, "statusCode:" + statusCode + ",error:" + error.getMessage());
                if (null != callback) {
                    callback.onLoadFail(error, responseString);
                }
            }
        });
    }

    public void loadLmDataPost(String url, final OnloadDataListener callback) {
        LogUtils.debug(TAG, "lmLoadDataGet post url:" + url);
        // POST with no parameters; otherwise handled like loadLmDataGet.
        lmClient.post(url, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtils.debug(TAG, "请求结果:" + responseString);
                if (null != callback) {
                    callback.onLoadSuccess(statusCode, responseString);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                LogUtils.error(TAG, "statusCode:" + statusCode + ",error:" + error.getMessage());
                if (null != callback) {
                    callback.onLoadFail(error, responseString);
                }
            }
        });
    }

    /**
     * Ensures a server id before a parameterless main-host call. If AppInfo already has one, the
     * call goes straight to loadMainHostDataGet. Otherwise the server_id_build action is posted
     * first, and the real request waits for its answer.
     */
    public void loadWithServerIdGet(final String url, final OnloadDataListener callback) {
        // 如果serverId为空，先获取serverId
        if (TextUtils.isEmpty(AppInfo.getServerId())) {
            // The map is empty, so the server_id_build body holds only what buildRequestParams and
            // CryptoHelper add in INTERFACE mode.
            HashMap<String, String> serverIdParams = new HashMap<>();
            LogUtils.debug(TAG, "server_id_build url:" + url);

            // 获取serverId的请求
            RequestParams serverRequestParams = buildRequestParams(serverIdParams, AESEnum.INTERFACE);
            // 获取用于请求服务端serverId的url
            String serverIdUrl = UrlConfig.getInstance().getModuleActionUrl("other", "index", "server_id_build");
            mainHostClient.post(serverIdUrl, serverRequestParams, new TextHttpResponseHandler() {

                @Override
                public void onPreProcessResponse(ResponseHandlerInterface instance, HttpResponse response) {
                    // Logs the status line as the response arrives, before onSuccess or onFailure
                    // runs.
                    LogUtils.debug(TAG, "request time onPreProcessResponse:" + response.getStatusLine());
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // JsonUtil.parseObject can return null for a body it cannot map. A null
                    // result, a non-zero error_code or a missing data object each end the chain
                    // with a Throwable labelled "server id" plus the raw body, and the caller's
                    // request is not sent.
                    BaseDetail<ServerIdDetails.ServerIdDetail> baseDetail = JsonUtil.parseObject(ServerIdDetails.class, responseString);
                    if (null == baseDetail) {
                        //若数据不完整，检查返回responseString
                        if (null != callback) {
                            callback.onLoadFail(new Throwable("server id"), responseString);
                        }
                        return;
                    }
                    if (baseDetail.getError_code() != 0) {
                        if (null != callback) {
                            callback.onLoadFail(new Throwable("server id"), responseString);
                        }
                    } else {
                        ServerIdDetails.ServerIdDetail serverIdDetail = baseDetail.getData();
                        if (null == serverIdDetail) {
                            if (null != callback) {
                                callback.onLoadFail(new Throwable("server id"), responseString);
                            }
                        } else {
                            String serverId = serverIdDetail.getServer_id();
                            LogUtils.debug(TAG, "serverId:" + serverId);
                            // Stored before refreshUserAgent, which rebuilds the server_id header
                            // from AppInfo.getServerId(). The real request is sent only after
                            // that refresh.
                            PreferenceStore.putString("server_id", serverId);
                            // The id is also written to a cache_serverid file under
                            // AppConfig.CONFIG_DIR, next to the preference.
                            CommonUtil.writeFileContent(AppConfig.CONFIG_DIR, "cache_serverid", serverId);

                            // 刷新UserAgent
                            LoadServiceHelper.getInstance().refreshUserAgent();

                            // 在获取到serverId后，才执行真正的请求
                            loadMainHostDataGet(url, callback);
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                    LogUtils.error(TAG, "statusCode:" + statusCode + ",error:" + error.getMessage());
                    // A failure that needBackupHost accepts rewrites the caller's URL to the
                    // reserve domain and repeats the server-id step against the reserve host. The
                    // rewritten URL is what the real request then uses.
                    if (needBackupHost(statusCode, headers)) {
                        String reserveServiceHost = DomainUtil.reverseDomain(url);
                        loadServerIdBuildReserveHostDataGet(reserveServiceHost, callback);
                    } else {
                        if (null != callback) {
                            callback.onLoadFail(error, responseString);
                        }
                    }
                }
            });
        } else {
            // serverId已经存在，开始真正的网络请求
            loadMainHostDataGet(url, callback);
        }
    }

    /**
     * Encrypted POST on the 60-second client, with no server-id step, no token check and no backup
     * host.
     */
    public void loadLongDataPost(final String url, HashMap<String, String> params, final OnloadDataListener callback, AESEnum type) {
        LogUtils.debug(TAG, "loadLongDataPost url:" + url);
        RequestParams requestParams = buildRequestParams(params, type);
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtils.debug(TAG, "请求结果:" + responseString);
                if (null != callback) {
                    callback.onLoadSuccess(statusCode, responseString);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                LogUtils.error(TAG, "statusCode:" + statusCode + ",error:" + error.getMessage());
                if (null != callback) {
                    callback.onLoadFail(error, responseString);
                }
            }
        };
        longClient.post(url, requestParams, textHttpResponseHandler);
    }

    /**
     * 主域名请求（不带参数）
     *
     * @param url      地址
     * @param callback 回调
     */
    public void loadMainHostDataGet(final String url, final OnloadDataListener callback) {
        // POST with no body on the main client. On failure, the backup host is tried only when
        // needBackupHost agrees and the URL holds a domain DomainUtil knows; otherwise the error
        // goes to the listener.
        LogUtils.debug(TAG, "loadMainHostDataGet url:" + url);
        mainHostClient.post(url, new TextHttpResponseHandler() {

            @Override
            public void onPreProcessResponse(ResponseHandlerInterface instance, HttpResponse response) {
                LogUtils.debug(TAG, "request time onPreProcessResponse:" + response.getStatusLine());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtils.debug(TAG, "请求结果:" + responseString);
                if (null != callback) {
                    callback.onLoadSuccess(statusCode, responseString);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                LogUtils.error(TAG, "statusCode:" + statusCode + ",error:" + error.getMessage());
                if (needBackupHost(statusCode, headers)) {
                    // 获取备用域名URL
                    if (DomainUtil.containsKnownDomain(url)) {
                        String newDomainUrl = DomainUtil.reverseDomain(url);
                        loadReserveHostDataGet(newDomainUrl, callback);
                    } else {
                        if (null != callback) {
                            callback.onLoadFail(error, responseString);
                        }
                    }
                } else {
                    if (null != callback) {
                        callback.onLoadFail(error, responseString);
                    }
                }
            }
        });
    }

    /**
     * 主域名POST请求
     *
     * @param url
     *            地址
     * @param params
     *            参数
     * @param callback
     *            回调
     * @param type
     *            加密方式
     */
    public void loadMainHostDataPost(final String url, HashMap<String, String> params, final OnloadDataListener callback, AESEnum type) {
        // The reply goes through RetryResponseHandler, which adds the invalid-token check and the
        // backup-host fallback. It receives the original map and mode so both paths can build a
        // fresh body, and the sent params for the token check.
        LogUtils.debug(TAG, "loadMainHostDataPost url:" + url);
        RequestParams requestParams = buildRequestParams(params, type);
        RetryResponseHandler retryResponseHandler = new RetryResponseHandler(LoadServiceHelper.this, url, params, callback, type, requestParams);
        mainHostClient.post(url, requestParams, retryResponseHandler);
    }

    /**
     * POST方式加载数据（serverId处理在底层实现）
     *
     * @param url
     *            地址
     * @param params
     *            参数
     * @param callback
     *            回调
     * @param type
     *            加密方式
     */
    public void loadWithServerIdPostWithMode(final String url, final HashMap<String, String> params, final OnloadDataListener callback, final AESEnum type) {
        // 如果serverId为空，先获取serverId
        if (TextUtils.isEmpty(AppInfo.getServerId())) {
            // Same server-id gate as loadWithServerIdGet, but the follow-up is
            // loadMainHostDataPost with the caller's map and mode. A backup-worthy failure moves
            // on to loadServerIdBuildReserveHostDataPost. Only the server_id_build request itself
            // is forced to INTERFACE mode.
            HashMap<String, String> serverIdParams = new HashMap<>();
            LogUtils.debug(TAG, "server_id_build url:" + url);
            // 获取serverId的请求
            RequestParams serverRequestParams = buildRequestParams(serverIdParams, AESEnum.INTERFACE);
            // 获取用于请求服务端serverId的url
            String serverIdUrl = UrlConfig.getInstance().getModuleActionUrl("other", "index", "server_id_build");
            mainHostClient.post(serverIdUrl, serverRequestParams, new TextHttpResponseHandler() {

                @Override
                public void onPreProcessResponse(ResponseHandlerInterface instance, HttpResponse response) {
                    LogUtils.debug(TAG, "request time onPreProcessResponse:" + response.getStatusLine());
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    // Same three rejection cases as the GET variant; each stops the chain before
                    // the caller's POST is built.
                    BaseDetail<ServerIdDetails.ServerIdDetail> baseDetail = JsonUtil.parseObject(ServerIdDetails.class, responseString);
                    if (null == baseDetail) {
                        //若数据不完整，检查返回responseString
                        if (null != callback) {
                            callback.onLoadFail(new Throwable("server id"), responseString);
                        }
                        return;
                    }
                    if (baseDetail.getError_code() != 0) {
                        if (null != callback) {
                            callback.onLoadFail(new Throwable("server id"), responseString);
                        }
                    } else {
                        ServerIdDetails.ServerIdDetail serverIdDetail = baseDetail.getData();
                        if (null == serverIdDetail) {
                            if (null != callback) {
                                callback.onLoadFail(new Throwable("server id"), responseString);
                            }
                        } else {
                            String serverId = serverIdDetail.getServer_id();
                            LogUtils.debug(TAG, "serverId:" + serverId);
                            PreferenceStore.putString("server_id", serverId);
                            CommonUtil.writeFileContent(AppConfig.CONFIG_DIR, "cache_serverid", serverId);

                            // 刷新UserAgent
                            LoadServiceHelper.getInstance().refreshUserAgent();

                            // 在获取到serverId后，才执行真正的请求
                            loadMainHostDataPost(url, params, callback, type);
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                    LogUtils.error(TAG, "statusCode:" + statusCode + ",error:" + error.getMessage());
                    // The rewritten URL, the original map and the mode are passed on, so the
                    // reserve path can build the real request once its own server-id step
                    // succeeds.
                    if (needBackupHost(statusCode, headers)) {
                        String reserveServiceHost = DomainUtil.reverseDomain(url);
                        loadServerIdBuildReserveHostDataPost(reserveServiceHost, params, callback, type);
                    } else {
                        if (null != callback) {
                            callback.onLoadFail(error, responseString);
                        }
                    }
                }
            });
        } else {
            // serverId已经存在，开始真正的网络请求
            loadMainHostDataPost(url, params, callback, type);
        }
    }

    /**
     * Adapts the string listener to RequestCallback2. The body is parsed into dataClass, and the
     * parse result is handed to onSuccess as returned; the mode is fixed to INTERFACE.
     */
    public <T> void loadWithServerIdPostForObject(final String url, HashMap<String, String> params, final RequestCallback2<T> callback, final Class<T> dataClass) {
        loadWithServerIdPostWithMode(url, params, new OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String responseString) {
                if (null != callback) {
                    callback.onSuccess(JsonUtil.parseObject(dataClass, responseString));
                }
            }

            @Override
            public void onLoadFail(Throwable error, String responseString) {
                if (null != callback) {
                    callback.onError(error, responseString);
                }
            }
        }, AESEnum.INTERFACE);
    }

    /**
     * <p>Description:备用服务器获取数据</p>
     */
    public final void loadReserveHostDataGet(String newUrl, final OnloadDataListener callback) {
        // Last stop for a parameterless call. It uses the main client, so it carries the same
        // headers and limits, and any failure goes straight to the listener.
        LogUtils.debug(TAG, "loadReserveHostDataGet url:" + newUrl);
        mainHostClient.post(newUrl, new TextHttpResponseHandler() {

            @Override
            public void onPreProcessResponse(ResponseHandlerInterface instance, HttpResponse response) {
                LogUtils.debug(TAG, "request time onPreProcessResponse:" + response.getStatusLine());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtils.debug(TAG, "请求结果:" + responseString);
                if (null != callback) {
                    callback.onLoadSuccess(statusCode, responseString);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                LogUtils.error(TAG, "statusCode:" + statusCode + ",error:" + error.getMessage());
                if (null != callback) {
                    callback.onLoadFail(error, responseString);
                }
            }
        });
    }

    /**
     * <p>Description:备用服务器获取数据</p>
     */
    public final void loadReserveHostDataPost(String newUrl, HashMap<String, String> params, final OnloadDataListener callback, AESEnum type) {
        LogUtils.debug(TAG, "loadReserveHostDataPost reserveUrl:" + newUrl);
        // Builds the body again from the map, which in INTERFACE mode gives a new IV. The reply
        // bypasses RetryResponseHandler, so no token check happens here.
        RequestParams reserveRequestParams = buildRequestParams(params, type);
        mainHostClient.post(newUrl, reserveRequestParams, new TextHttpResponseHandler() {

            @Override
            public void onPreProcessResponse(ResponseHandlerInterface instance, HttpResponse response) {
                LogUtils.debug(TAG, "request time onPreProcessResponse:" + response.getStatusLine());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtils.debug(TAG, "请求结果:" + responseString);
                if (null != callback) {
                    callback.onLoadSuccess(statusCode, responseString);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                LogUtils.error(TAG, "statusCode:" + statusCode + ",error:" + error.getMessage());
                if (null != callback) {
                    callback.onLoadFail(error, responseString);
                }
            }
        });
    }

    /**
     * Server-id step aimed at the reserve host. The url argument is the caller's already-rewritten
     * request URL, and the server-id URL is derived separately below.
     */
    public final void loadServerIdBuildReserveHostDataGet(final String url, final OnloadDataListener callback) {
        HashMap<String, String> serverIdConfigParams = new HashMap<>();
        RequestParams serverRequestParams = buildRequestParams(serverIdConfigParams, AESEnum.INTERFACE);
        String serverIdConfigUrl = UrlConfig.getInstance().getModuleActionUrl("other", "index", "server_id_build");
        // A plain string replace swaps the apps host for the app host; if the built URL does not
        // contain the apps host, it is used unchanged.
        String newServerIdConfigReserveUrl = serverIdConfigUrl.replace(UrlConfig.getInstance().getAppsHost(), UrlConfig.getInstance().getAppHost());
        LogUtils.debug(TAG, "loadServerIdBuildReserverHostDataGet serverIdBuildUrl:" + newServerIdConfigReserveUrl);
        mainHostClient.post(newServerIdConfigReserveUrl, serverRequestParams, new TextHttpResponseHandler() {

            @Override
            public void onPreProcessResponse(ResponseHandlerInterface instance, HttpResponse response) {
                LogUtils.debug(TAG, "request time onPreProcessResponse:" + response.getStatusLine());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                BaseDetail<ServerIdDetails.ServerIdDetail> baseDetail = JsonUtil.parseObject(ServerIdDetails.class, responseString);
                if (null == baseDetail) {
                    //若数据不完整，检查返回responseString
                    if (null != callback) {
                        callback.onLoadFail(new Throwable("server id"), responseString);
                    }
                    return;
                }
                if (baseDetail.getError_code() != 0) {
                    if (null != callback) {
                        callback.onLoadFail(new Throwable("server id"), responseString);
                    }
                } else {
                    ServerIdDetails.ServerIdDetail serverIdDetail = baseDetail.getData();
                    if (null == serverIdDetail) {
                        if (null != callback) {
                            callback.onLoadFail(new Throwable("server id"), responseString);
                        }
                    } else {
                        String serverId = serverIdDetail.getServer_id();
                        LogUtils.debug(TAG, "serverId:" + serverId);
                        PreferenceStore.putString("server_id", serverId);
                        CommonUtil.writeFileContent(AppConfig.CONFIG_DIR, "cache_serverid", serverId);

                        // 刷新UserAgent
                        LoadServiceHelper.getInstance().refreshUserAgent();

                        // 在获取到serverId后，才执行真正的请求
                        loadReserveHostDataGet(url, callback);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                LogUtils.error(TAG, "statusCode:" + statusCode + ",error:" + error.getMessage());
                // On a backup-worthy failure the real call is still attempted through
                // loadReserveHostDataGet, with the server id still unset in AppInfo, provided the
                // URL holds a known domain.
                if (needBackupHost(statusCode, headers)) {
                    if (DomainUtil.containsKnownDomain(url)) {
                        String reserveServiceHost = DomainUtil.reverseDomain(url);
                        loadReserveHostDataGet(reserveServiceHost, callback);
                    } else {
                        if (null != callback) {
                            callback.onLoadFail(error, responseString);
                        }
                    }
                } else {
                    if (null != callback) {
                        callback.onLoadFail(error, responseString);
                    }
                }
            }
        });
    }

    /**
     * POST counterpart of loadServerIdBuildReserveHostDataGet. serverIdConfigUrl is the caller's
     * rewritten request URL, and the server-id URL is recomputed locally as serverIdConfigUrl2.
     */
    public final void loadServerIdBuildReserveHostDataPost(final String serverIdConfigUrl, final HashMap<String, String> params, final OnloadDataListener callback, final AESEnum type) {
        HashMap<String, String> serverIdConfigParams = new HashMap<>();
        // Only the server-id request is forced to INTERFACE; the follow-up keeps the caller's
        // params and type.
        RequestParams serverRequestParams = buildRequestParams(serverIdConfigParams, AESEnum.INTERFACE);
        String serverIdConfigUrl2 = UrlConfig.getInstance().getModuleActionUrl("other", "index", "server_id_build");
        String newServerIdConfigReserveUrl = serverIdConfigUrl2.replace(UrlConfig.getInstance().getAppsHost(), UrlConfig.getInstance().getAppHost());
        LogUtils.debug(TAG, "loadServerIdBuildReserverHostDataPost url:" + serverIdConfigUrl);
        mainHostClient.post(newServerIdConfigReserveUrl, serverRequestParams, new TextHttpResponseHandler() {

            @Override
            public void onPreProcessResponse(ResponseHandlerInterface instance, HttpResponse response) {
                LogUtils.debug(TAG, "request time onPreProcessResponse:" + response.getStatusLine());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                BaseDetail<ServerIdDetails.ServerIdDetail> baseDetail = JsonUtil.parseObject(ServerIdDetails.class, responseString);
                if (null == baseDetail) {
                    //若数据不完整，检查返回responseString
                    if (null != callback) {
                        callback.onLoadFail(new Throwable("server id"), responseString);
                    }
                    return;
                }
                if (baseDetail.getError_code() != 0) {
                    if (null != callback) {
                        callback.onLoadFail(new Throwable("server id"), responseString);
                    }
                } else {
                    ServerIdDetails.ServerIdDetail serverIdDetail = baseDetail.getData();
                    if (null == serverIdDetail) {
                        if (null != callback) {
                            callback.onLoadFail(new Throwable("server id"), responseString);
                        }
                    } else {
                        String serverId = serverIdDetail.getServer_id();
                        LogUtils.debug(TAG, "serverId:" + serverId);
                        PreferenceStore.putString("server_id", serverId);
                        CommonUtil.writeFileContent(AppConfig.CONFIG_DIR, "cache_serverid", serverId);

                        // 刷新UserAgent
                        LoadServiceHelper.getInstance().refreshUserAgent();

                        // 在获取到serverId后，才执行真正的请求
                        loadReserveHostDataPost(serverIdConfigUrl, params, callback, type);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                LogUtils.error(TAG, "statusCode:" + statusCode + ",error:" + error.getMessage());
                if (needBackupHost(statusCode, headers)) {
                    if (DomainUtil.containsKnownDomain(serverIdConfigUrl)) {
                        DomainUtil.reverseDomain(serverIdConfigUrl);
                        loadReserveHostDataPost(serverIdConfigUrl, params, callback, type);
                    } else {
                        if (null != callback) {
                            callback.onLoadFail(error, responseString);
                        }
                    }
                } else {
                    if (null != callback) {
                        callback.onLoadFail(error, responseString);
                    }
                }
            }
        });
    }

    /**
     * INTERFACE shortcut for loadWithServerIdPostWithMode.
     */
    public void loadWithServerIdPost(String url, HashMap<String, String> params, final OnloadDataListener callback) {
        loadWithServerIdPostWithMode(url, params, callback, AESEnum.INTERFACE);
    }

    /**
     * INTERFACE shortcut for loadLongDataPost.
     */
    public void loadLongInterfaceDataPost(String url, HashMap<String, String> params, final OnloadDataListener callback) {
        loadLongDataPost(url, params, callback, AESEnum.INTERFACE);
    }

    /**
     * Builds the encrypted base params, attaches pictures and an optional log file, and posts on
     * the 30-second upload client with no server-id, token or backup-host step. Example: paths [a,
     * b] plus an existing log give parts pic_0, pic_1 and file.
     */
    public void uploadFileData(String url, HashMap<String, String> params, List<String> filePaths, String log_path, final OnloadDataListener callback, AESEnum type) {
        LogUtils.debug(TAG, "loadUploadFileData url:" + url);
        RequestParams uploadRequestParams = buildRequestParams(params, type);
        if (null != filePaths && filePaths.size() > 0) {
            // The list index becomes the part name, so the order of filePaths fixes which picture
            // is pic_0.
            for (int i = 0, len = filePaths.size(); i < len; i++) {
                String path = filePaths.get(i);
                LogUtils.debug(TAG, "path:" + path);
                try {
                    // A path that cannot be opened only prints the FileNotFoundException; the loop
                    // moves on to the next path.
                    uploadRequestParams.put("pic_" + i, new File(path));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // A null or empty log_path skips this block. A missing file is left out, and any exception
        // while attaching is swallowed.
        if (!TextUtils.isEmpty(log_path)) {
            try {
                File logFile = new File(log_path);
                if (logFile.exists()) {
                    LogUtils.debug(TAG, "log_path:" + log_path);
                    uploadRequestParams.put("file", logFile);
                }
            } catch (Exception ignore) {
            }
        }
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onPreProcessResponse(ResponseHandlerInterface instance, HttpResponse response) {
                LogUtils.debug(TAG, "request time onPreProcessResponse:" + response.getStatusLine());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtils.debug(TAG, "请求结果:" + responseString);
                if (null != callback) {
                    callback.onLoadSuccess(statusCode, responseString);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                LogUtils.error(TAG, "statusCode:" + i + ",error:" + throwable.getMessage());
                if (null != callback) {
                    callback.onLoadFail(throwable, s);
                }
            }
        };
        uploadClient.post(url, uploadRequestParams, textHttpResponseHandler);
    }

    /**
     * Pictures only, with the caller's mode; it makes the same call as uploadFilesWithMode.
     */
    public void uploadPicData(String url, HashMap<String, String> params, List<String> filePaths, final OnloadDataListener callback, AESEnum type) {
        uploadFileData(url, params, filePaths, null, callback, type);
    }

    /**
     * Multipart upload of pictures (pic_0..pic_n) with the given mode.
     */
    public void uploadFilesWithMode(String url, HashMap<String, String> params, List<String> filePaths, final OnloadDataListener callback, AESEnum type) {
        uploadFileData(url, params, filePaths, null, callback, type);
    }

    /**
     * Multipart upload of one file under "file", INTERFACE encryption.
     */
    public void uploadFile(String url, HashMap<String, String> params, String filePath, final OnloadDataListener callback) {
        uploadFileData(url, params, null, filePath, callback, AESEnum.INTERFACE);
    }

    /**
     * Same as loadWithServerIdPostForObject: the body parsed into dataClass goes to onSuccess.
     */
    public <T> void loadWithServerIdPostForResult(String url, HashMap<String, String> params, final RequestCallback2<T> callback, final Class<T> dataClass) {
        loadWithServerIdPostForObject(url, params, callback, dataClass);
    }

    /**
     * lmClient POST (no common headers, no fallback) with INTERFACE-encrypted params.
     */
    public void loadLmDataPostI1(String url, HashMap<String, String> params, final OnloadDataListener callback) {
        LogUtils.debug(TAG, "loadLmDataPostI1 url:" + url);
        // The params get a fresh IV on each call. Like the other lm calls, the reply has no token
        // check and no backup host.
        lmClient.post(url, buildRequestParams(params, AESEnum.INTERFACE), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtils.debug(TAG, "请求结果:" + responseString);
                if (null != callback) {
                    callback.onLoadSuccess(statusCode, responseString);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                LogUtils.error(TAG, "statusCode:" + statusCode + ",error:" + error.getMessage());
                if (null != callback) {
                    callback.onLoadFail(error, responseString);
                }
            }
        });
    }

    /**
     * All data in the query (server id check first).
     */
    public void loadData(String url, final OnloadDataListener callback) {
        // The request itself is a bodyless POST sent by loadMainHostDataGet once a server id
        // exists.
        loadWithServerIdGet(url, callback);
    }

    /**
     * Main host POST with the given mode, without the server id step.
     */
    public void postData(String url, HashMap<String, String> params, final OnloadDataListener callback, AESEnum type) {
        // The reply still passes through RetryResponseHandler, so the token check and backup host
        // apply.
        loadMainHostDataPost(url, params, callback, type);
    }

    /**
     * Re-reads device id, server id, uid and token into the request headers (after login/logout).
     */
    public void reload() {
        refreshUserAgent();
    }

    /**
     * Results reach callers only through these two methods. Every caller in these classes checks
     * for a null listener before calling it.
     */
    public interface OnloadDataListener {

        /**
         * statusCode is the HTTP status and result the raw response text.
         */
        void onLoadSuccess(int statusCode, String result);

        /**
         * error is the library's Throwable, or one labelled "server id" when the server-id step
         * rejects a reply; errorBody is the response text that came with it.
         */
        void onLoadFail(Throwable error, String errorBody);

    }

}
