/*
 * Swaps the app's known primary hosts for fallback hosts, both in a given URL and in the shared
 * UrlConfig singleton, so that later requests built from that config use the fallback too.
 * rewriteDomain and reverseDomain test the URL against four hosts in a fixed order and act on the
 * first match only, while restoreStoredDomains puts the stored URLs back on their original hosts.
 * checkUrlAvailable probes a URL with a GET, or with a POST that carries the user's token, and
 * reports whether the reply was 200. containsKnownDomain and isDomainUsable tell callers whether a
 * URL is one that these methods can rewrite.
 */
package app.util;

import android.util.Log;

import com.lorvitix.helper.UrlConfig;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpEntityEnclosingRequestBase;
import cz.msebera.android.httpclient.message.BasicNameValuePair;
import cz.msebera.android.httpclient.params.HttpParams;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.conn.params.ConnManagerParams;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.params.HttpConnectionParams;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.conn.scheme.Scheme;
import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;

/**
 * 域名工具类
 */

public class DomainUtil {
    /**
     * Log tag used by the logging calls in checkUrlAvailable.
     */
    public static final String TAG = "DomainNameUtil";

    /**
     * 替换域名，登录地址中的原域名一并替换
     */
    public static String rewriteDomain(String url) {
        // The branches are tested in order and only the first matching host is rewritten, so a URL
        // holding two known hosts keeps the second one. Each branch also changes the matching
        // stored URL in UrlConfig, and that change lasts beyond this call until
        // restoreStoredDomains runs.
        if (url.contains(UrlConfig.getInstance().getAppsHost())) {
            // The base URL is switched too, so URLs built from it afterwards already point at the
            // app host.
            String baseUrl = UrlConfig.getInstance().getBaseUrl().replace(UrlConfig.getInstance().getAppsHost(), UrlConfig.getInstance().getAppHost());
            UrlConfig.getInstance().setBaseUrl(baseUrl);
            url = url.replace(UrlConfig.getInstance().getAppsHost(), UrlConfig.getInstance().getAppHost());
        } else if (url.contains(UrlConfig.getInstance().getPtLoginHost())) {
            String old = UrlConfig.getInstance().getPtLoginUrl().replace("https://", "").replace("/?", "");
            String ptLoginUrl = UrlConfig.getInstance().getPtLoginUrl().replace(UrlConfig.getInstance().getPtLoginHost(), UrlConfig.getInstance().getPtLogin2Host());
            UrlConfig.getInstance().setPtLoginUrl(ptLoginUrl);
            // now must be read after setPtLoginUrl so that it reflects the swapped host.
            String now = UrlConfig.getInstance().getPtLoginUrl().replace("https://", "").replace("/?", "");
            url = url.replace(UrlConfig.getInstance().getPtLoginHost(), UrlConfig.getInstance().getPtLogin2Host());
            // A second pass replaces any remaining copy of the stripped old login address with the
            // new one.
            url = url.replace(old, now);
        } else if (url.contains(UrlConfig.getInstance().getApps2Host())) {
            // The apps2 host is mapped onto the same app host that the first branch uses.
            String apps2Url = UrlConfig.getInstance().getApps2Url().replace(UrlConfig.getInstance().getApps2Host(), UrlConfig.getInstance().getAppHost());
            UrlConfig.getInstance().setApps2Url(apps2Url);
            url = url.replace(UrlConfig.getInstance().getApps2Host(), UrlConfig.getInstance().getAppHost());
        } else if (url.contains(UrlConfig.getInstance().getPubCdnHost())) {
            String pubCdnUrl = UrlConfig.getInstance().getPubCdnUrl().replace(UrlConfig.getInstance().getPubCdnHost(), UrlConfig.getInstance().getPubHost());
            UrlConfig.getInstance().setPubCdnUrl(pubCdnUrl);
            url = url.replace(UrlConfig.getInstance().getPubCdnHost(), UrlConfig.getInstance().getPubHost());
        }
        // A URL that matches no known host is returned unchanged and leaves the config untouched.
        return url;
    }

    /**
     * 替换域名，只替换主机部分
     */
    public static String reverseDomain(String url) {
        // Same as rewriteDomain, except that the login branch swaps only the host, without the
        // extra pass over the embedded login address.
        if (url.contains(UrlConfig.getInstance().getAppsHost())) {
            String baseUrl = UrlConfig.getInstance().getBaseUrl().replace(UrlConfig.getInstance().getAppsHost(), UrlConfig.getInstance().getAppHost());
            UrlConfig.getInstance().setBaseUrl(baseUrl);
            url = url.replace(UrlConfig.getInstance().getAppsHost(), UrlConfig.getInstance().getAppHost());
        } else if (url.contains(UrlConfig.getInstance().getPtLoginHost())) {
            String ptLoginUrl = UrlConfig.getInstance().getPtLoginUrl().replace(UrlConfig.getInstance().getPtLoginHost(), UrlConfig.getInstance().getPtLogin2Host());
            UrlConfig.getInstance().setPtLoginUrl(ptLoginUrl);
            url = url.replace(UrlConfig.getInstance().getPtLoginHost(), UrlConfig.getInstance().getPtLogin2Host());
        } else if (url.contains(UrlConfig.getInstance().getApps2Host())) {
            String apps2Url = UrlConfig.getInstance().getApps2Url().replace(UrlConfig.getInstance().getApps2Host(), UrlConfig.getInstance().getAppHost());
            UrlConfig.getInstance().setApps2Url(apps2Url);
            url = url.replace(UrlConfig.getInstance().getApps2Host(), UrlConfig.getInstance().getAppHost());
        } else if (url.contains(UrlConfig.getInstance().getPubCdnHost())) {
            String pubCdnUrl = UrlConfig.getInstance().getPubCdnUrl().replace(UrlConfig.getInstance().getPubCdnHost(), UrlConfig.getInstance().getPubHost());
            UrlConfig.getInstance().setPubCdnUrl(pubCdnUrl);
            url = url.replace(UrlConfig.getInstance().getPubCdnHost(), UrlConfig.getInstance().getPubHost());
        }
        return url;
    }

    /**
     * 检测url是否可用
     */
    public static boolean checkUrlAvailable(String url, boolean postMethod) {
        // Starts false, so any exception, such as a timeout or an unresolvable host, reports the
        // URL as unavailable.
        boolean isAvailable = false;
        HttpClient httpClient = null;
        try {
            LogUtils.log(TAG, "postMethod:" + postMethod);
            // Both requests are built up front, but only the one chosen by postMethod is executed.
            HttpGet httpGet = new HttpGet(url);
            HttpEntityEnclosingRequestBase httpPost = new HttpPost(url);
            Log.i(TAG, "HttpGet");
            // A fresh client is made for each call and is shut down in finally, so no connection
            // outlives the check.
            httpClient = new cz.msebera.android.httpclient.impl.client.DefaultHttpClient();
            Log.i(TAG, "HttpClient");
            // Registers an https scheme on port 443 that uses the library's default SSL socket
            // factory.
            httpClient.getConnectionManager().getSchemeRegistry().register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
            HttpParams httpParameters = httpClient.getParams();
            // Each of the three limits is 10 seconds: waiting for a pooled connection, connecting,
            // and waiting for data.
            ConnManagerParams.setTimeout(httpParameters, 10000L);
            HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
            HttpConnectionParams.setSoTimeout(httpParameters, 10000);
            HttpResponse httpResponse;
            if (postMethod) {
                // The POST body is a form with the current user's token and uid, both read from
                // UserUtil at call time.
                List<NameValuePair> nameValuePair = new ArrayList<>();
                NameValuePair token = new BasicNameValuePair("token", UserUtil.getToken());
                nameValuePair.add(token);
                NameValuePair u = new BasicNameValuePair("u", UserUtil.getTokenUid());
                nameValuePair.add(u);
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
                httpResponse = httpClient.execute(httpPost);
            } else {
                httpResponse = httpClient.execute(httpGet);
            }
            Log.i(TAG, "HttpResponse");
            int statusCode = httpResponse.getStatusLine().getStatusCode();
            Log.i(TAG, "statusCode:" + statusCode);
            // Only status 200 counts as available; any other code, such as 204 or 404, returns
            // false.
            if (statusCode == 200) {
                isAvailable = true;
            }
        } catch (Exception e) {
        } finally {
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }
        return isAvailable;
    }

    /**
     * Tests the same four hosts as rewriteDomain, so true means rewriteDomain will take one of its
     * branches.
     */
    public static boolean containsKnownDomain(String url) {
        return url.contains(UrlConfig.getInstance().getAppsHost())
                || url.contains(UrlConfig.getInstance().getPtLoginHost())
                || url.contains(UrlConfig.getInstance().getApps2Host())
                || url.contains(UrlConfig.getInstance().getPubCdnHost());
    }

    /**
     * 恢复为初始域名
     */
    public static void restoreStoredDomains() {
        // Each stored URL is reverted on its own, and a URL that does not hold the fallback host
        // is left as it is. The base URL and the apps2 URL both test for the app host because
        // rewriteDomain moved both onto it.
        if (UrlConfig.getInstance().getBaseUrl().contains(UrlConfig.getInstance().getAppHost())) {
            String baseUrl = UrlConfig.getInstance().getBaseUrl().replace(UrlConfig.getInstance().getAppHost(), UrlConfig.getInstance().getAppsHost());
            UrlConfig.getInstance().setBaseUrl(baseUrl);
        }

        if (UrlConfig.getInstance().getPtLoginUrl().contains(UrlConfig.getInstance().getPtLogin2Host())) {
            String ptLoginUrl = UrlConfig.getInstance().getPtLoginUrl().replace(UrlConfig.getInstance().getPtLogin2Host(), UrlConfig.getInstance().getPtLoginHost());
            UrlConfig.getInstance().setPtLoginUrl(ptLoginUrl);
        }

        if (UrlConfig.getInstance().getApps2Url().contains(UrlConfig.getInstance().getAppHost())) {
            String apps2Url = UrlConfig.getInstance().getApps2Url().replace(UrlConfig.getInstance().getAppHost(), UrlConfig.getInstance().getApps2Host());
            UrlConfig.getInstance().setApps2Url(apps2Url);
        }

        if (UrlConfig.getInstance().getPubCdnUrl().contains(UrlConfig.getInstance().getPubHost())) {
            String pubCdnUrl = UrlConfig.getInstance().getPubCdnUrl().replace(UrlConfig.getInstance().getPubHost(), UrlConfig.getInstance().getPubCdnHost());
            UrlConfig.getInstance().setPubCdnUrl(pubCdnUrl);
        }
    }

    /**
     * 不可用返回false，网络不可用、地址不包含已知域名都会造成不可用
     */
    public static boolean isDomainUsable(String url) {
        // Short-circuits, so network state is queried only when the URL holds a known host.
        return containsKnownDomain(url) && CommonUtil.isNetworkConnected();
    }
}
