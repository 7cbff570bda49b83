/*
 * Builds outgoing URLs by appending query parameters. appendCommonParams adds each of v, client,
 * is_app and scoure only when its exact key text is absent. appendUserParams adds token and u for
 * pm=open or the about-contact page, then adds either encrypted device_id and server_id plus
 * versions for udm=open, or just the version pair. Apart from appendUserParams' last branch, which
 * starts a query with ? when needed, parameters are joined with & and so expect an existing query
 * string.
 */
package app.util;

import app.util.AppInfo;

import android.text.TextUtils;

import com.lorvitix.enumerate.AESEnum;
import com.lorvitix.helper.CryptoHelper;
import com.lorvitix.helper.UrlConfig;

/**
 *
 * 添加url地址信息
 */
public class UrlParamUtils {

    /**
     * 最终url调用。如果不加v参数、client参数。所有地址默认都加上这两个参数
     *
     * @param url
     * @return
     */
    public static String appendCommonParams(String url) {
        // url must be non-null, and each check matches the literal key text including its leading
        // &.
        if (!url.contains("&v=")) {
            url = url + "&v=" + UrlConfig.getInstance().getSdkVersion();
        }
        if (!url.contains("&client=android")) {
            url = url + "&client=android";
        }
        //添加标识 是否是app 1为是
        if (!url.contains("&is_app=")) {
            url = url + "&is_app=1";
        }
        if (!url.contains("&scoure=one_zhe")) {
            url = url + "&scoure=one_zhe";
        }
        return url;
    }

    public static final String TAG = "AddressAddUtil";

    /**
     * 根据pm=open、udm=open判断地址需要添加的user参数
     *
     * @param url
     * @return
     */
    public static String appendUserParams(String url) {
        String original = "";
        // A null or empty input returns the empty string, not null.
        if (TextUtils.isEmpty(url)) return original;
        String addUrl = original;
        //判断pm = open 则需要加上token u参数
        if (url.contains("&pm=open")) {
            addUrl = url + "&token=" + UserUtil.getToken() + "&u=" + UserUtil.getTokenUid();
        } else {
            addUrl = url;
        }

        // The about-contact page gets the token only when the user is logged in, unless
        // pm=open has already added it.
        if (url.contains("m=helpcenter&ac=about&relation=that")) {//如果是关于我们的联系地址需要加上登陆验证
            // A logged-in user opening the about-contact URL without pm=open gets one token/u
            // pair; with pm=open the pair was already added above and is not repeated.
            if (UserUtil.hasToken() && !url.contains("&pm=open")) {
                addUrl += "&token=" + UserUtil.getToken() + "&u=" + UserUtil.getTokenUid();
            }
        }

        //判断udm=open表示 需要加上device_id 参数
        if (url.contains("&udm=open")) {
            // device_id：设备id经过AES加密
            // server_id：经过AES加密
            String device_id = "";
            String server_id = "";
            try {
                // Encryption failures are swallowed and leave the affected id empty. Both calls
                // share one try, so if the first throws, server_id stays empty as well.
                device_id = CryptoHelper.getInstance().encrypt(AppInfo.getDeviceId2(),AESEnum.TAOBAO);
                server_id = CryptoHelper.getInstance().encrypt(AppInfo.getServerId(),AESEnum.TAOBAO);
            } catch (Exception e) {
            }
            addUrl += "&device_id=" + device_id +"&server_id=" + server_id +"&current_v=" + UrlConfig.getInstance().getAppVersion()+"&app_v="+AppInfo.getVersionName();
        } else {
            if (url.contains("?") && url.contains("=")) {
                addUrl += "&v=" + UrlConfig.getInstance().getAppVersion()+"&app_v="+AppInfo.getVersionName();
            } else {
                addUrl += "?v=" + UrlConfig.getInstance().getAppVersion()+"&app_v="+AppInfo.getVersionName();
            }
        }
        LogUtils.log(TAG, "url:" + url + ",addUrl:" + addUrl);
        return addUrl;
    }
}
