/*
 * Builds request metadata from AppInfo, UserUtil and related helpers: a common parameter map, an
 * encrypted subset as a query string, and a User-Agent string. It also reads Wi-Fi DHCP info to
 * return or log addresses, with intToIp turning packed ints into dotted strings. networkType is
 * shared static state that getUserAgent reads on each call.
 */
package app.util;

import app.util.AppInfo;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.base.BaseApp;
import com.lorvitix.common.helper.OAIDUtils;
import com.lorvitix.enumerate.AESEnum;
import com.lorvitix.helper.CryptoHelper;
import com.lorvitix.helper.UrlConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class NetworkUtil {
    public static final String TAG = "NetworkUtil";

    /**
     * add common params to A String Request
     */
    public static HashMap<String, String> addCommonParams(HashMap<String, String> params) {
        // The map passed in is filled in place and returned, so keys with these names that are
        // already present are overwritten. The uid and token are read at call time.
        params.put("app_name", "yizhetemai");
        params.put("app_version", "" + AppInfo.getVersionName());
        params.put("device_name", AppInfo.getDeviceModel());
        params.put("device_system_version", "" + AppInfo.getSdkVersion());
        params.put("device_screen_resolution", AppInfo.getScreenResolution());
        params.put("device_id", AppInfo.getDeviceId2());
        params.put("server_id", AppInfo.getServerId());
        params.put("ditch", CommonUtil.getChannelName());
        params.put("emulator", "");
        params.put("picsize", "" + UrlConfig.getInstance().getPicSize());
        params.put("u", UserUtil.getTokenUid());
        params.put("token", UserUtil.getToken());
        params.put("oaid", OAIDUtils.getOaid());
        return params;
    }

    /**
     * getUserAgent reads this each time it builds a string, so a new value shows up in the next
     * User-Agent. It starts as "WIFI".
     */
    public static String networkType = "WIFI";

    /**
     * 对url进行Encode编码
     */
    public static String urlEncode(String urlString) {
        String ret = "";
        try {
            // Any failure, including a null input, is logged and yields an empty string rather
            // than an exception.
            ret = URLEncoder.encode(urlString, "utf-8");
        } catch (Exception e) {
            LogUtils.log(TAG, "e:" + e.getMessage());
        }
        return ret;
    }

    /**
     * 获取wifi的DNS地址，失败时返回空串
     */
    public static String getDnsAddress() {
        String dns = "";
        try {
            WifiManager wifiManager = (WifiManager) BaseApp.context.getSystemService(Context.WIFI_SERVICE);
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            dns = intToIp(dhcpInfo.dns1);
            LogUtils.log(TAG, "ipAddress:" + intToIp(dhcpInfo.ipAddress) + ",dns1:" + intToIp(dhcpInfo.dns1));
        } catch (Exception e) {
        }
        LogUtils.log(TAG, "DNS:" + dns);

        return dns;
    }

    public static String intToIp(int ip) {
        return (ip & 0xFF) + "." +
                ((ip >> 8) & 0xFF) + "." +
                ((ip >> 16) & 0xFF) + "." +
                (ip >> 24 & 0xFF);
    }

    /**
     * 用指定参数加密公共参数，返回参数列表String
     */
    public static String encryptParams(String param) {
        // Each of the four values is encrypted with AESEnum.INTERFACE and the given param, then
        // url-encoded so the ciphertext can sit in a query string. The pairs are joined by "&"
        // with none trailing.
        return "app_name=" + urlEncode(CryptoHelper.getInstance().encrypt("yizhetemai", AESEnum.INTERFACE, param)) + "&" +
                "app_version=" + urlEncode(CryptoHelper.getInstance().encrypt(AppInfo.getVersionName(), AESEnum.INTERFACE, param)) + "&" +
                "device_name=" + urlEncode(CryptoHelper.getInstance().encrypt(AppInfo.getDeviceModel(), AESEnum.INTERFACE, param)) + "&" +
                "device_system_version=" + urlEncode(CryptoHelper.getInstance().encrypt(String.valueOf(AppInfo.getSdkVersion()), AESEnum.INTERFACE, param));
    }

    public static String getUserAgent() {
        // As a side effect, each call also stores the device id under "identification_number".
        PreferenceStore.putString("identification_number", AppInfo.getDeviceId2());
        // The result has the shape
        // name/version(android;model;sdk;resolution;networkType;deviceType).
        StringBuffer ua = new StringBuffer();
        ua.append("yizhetemai");
        ua.append("/");
        ua.append(AppInfo.getVersionName());
        ua.append("(");
        ua.append("android");
        ua.append(";");
        ua.append(AppInfo.getDeviceModel());
        ua.append(";");
        ua.append("" + AppInfo.getSdkVersion());
        ua.append(";");
        ua.append(AppInfo.getScreenResolution());
        ua.append(";");
        ua.append(networkType);
        ua.append(";");
        ua.append(AppInfo.getDeviceType());
        ua.append(")");
        String userAgent;
        try {
            // The bytes from the platform default charset are re-read as ISO8859-1, one char per
            // byte, so the returned string holds only characters below 256. The raw string is the
            // fallback if that charset is missing.
            byte[] bytes = ua.toString().getBytes();
            userAgent = new String(bytes, "ISO8859-1");
        } catch (UnsupportedEncodingException e) {
            userAgent = ua.toString();
        }
        return userAgent;
    }

    /**
     * 打印出IP地址和DNS地址
     */
    public static void logWifiInfo() {
        try {
            // This is the same lookup as getDnsAddress, but it only logs, and any failure is
            // swallowed.
            WifiManager wifiManager = (WifiManager) BaseApp.context.getSystemService(Context.WIFI_SERVICE);
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            LogUtils.log(TAG, "ipAddress:" + intToIp(dhcpInfo.ipAddress) + ",dns1:" + intToIp(dhcpInfo.dns1));
        } catch (Exception e) {
        }
    }
}
