/*
 * Assembles the key-value maps sent with web requests. These hold identity parameters for the
 * device and the current user, and whether each app-store package in a fixed list is installed. It
 * also extends a WebView's User-Agent.
 */
package app.util;

import app.util.AppInfo;

import android.content.Context;
import android.webkit.WebSettings;

import com.base.BaseApp;

import java.util.HashMap;

/**
 * WebView请求参数构建工具类
 */

public class RequestParamsBuilder {

    public static HashMap<String, String> buildBaseParams() {
        // Each call builds a new map from values read at call time, so callers may change it
        // freely.
        HashMap<String, String> map = new HashMap<>();
        map.put("device_id", AppInfo.getDeviceId2());
        map.put("server_id", AppInfo.getServerId());
        map.put("u", UserUtil.getTokenUid());
        map.put("token", UserUtil.getToken());
        return map;
    }

    public static HashMap<String, String> buildMarketStatusMap() {
        HashMap<String, String> map = new HashMap<>();//用户手机手机市场各渠道是否安装 0否1是
        String[] marketPkgArray = new String[]{"com.xiaomi.market", "com.oppo.market", "com.bbk.appstore",
                "com.huawei.appmarket", "com.tencent.android.qqdownloader", "com.baidu.appsearch", "com.qihoo.appstore",
                "com.pp.assistant", "com.sec.android.app.samsungapps", "com.lenovo.leos.appstore", "com.meizu.mstore"};
        for (String pkg : marketPkgArray) {
            // Stores "1" if the package is installed and "0" if not, keyed by package name.
            map.put(pkg, CommonUtil.isAppInstalled(BaseApp.context, pkg) ? "1" : "0");
        }
        return map;
    }

    /**
     * 在WebView的User-Agent后追加内容
     */
    public static void appendUserAgent(Context context, WebSettings settings) {

        try {
            // Each call appends the suffix again, so calling it twice on the same settings repeats
            // it. Any exception leaves the User-Agent as it was.
            String newUserAgent = settings.getUserAgentString();
            newUserAgent += (";" + NetworkUtil.getUserAgent());
            settings.setUserAgentString(newUserAgent);

        } catch (Exception e) {

        }

    }

    public static HashMap<String, String> build() {
        return buildBaseParams();
    }
}
