/*
 * Gathers device and app identity values: version data from the package manager, a device id, a
 * server id, screen and status bar metrics, and the top running activity. The device id and server
 * id are joined into the composite ids built by getUuid, getWithdrawId and getRandomKey. After its
 * first lookup, the device id is cached process-wide in AppConfig.PENDING_VALUE. The server id and
 * device type are kept both in a file under AppConfig.CONFIG_DIR and in PreferenceStore, and a
 * value found in one store is written into the other. Lookups that reach system services read
 * BaseApp.context, so it must be set before they are called.
 */
package app.util;


import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.base.BaseApp;
import com.lorvitix.enumerate.AESEnum;
import com.lorvitix.helper.CryptoHelper;

import app.config2.AppConfig;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AppInfo {

    public static final String TAG = "DeviceUtil";

    public static boolean isProduction() {
        return false;
    }

    public static boolean isDebugMode() {
        return true;
    }

    /**
     * 获取 sdk 版本
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 设备时间早于 2017-01-17 时清空缓存的服务器id
     */
    public static void clearLegacyServerId() {
        long nowTs = System.currentTimeMillis();
        // The pattern has no zone, so the cutoff literal below is read in the device's default
        // time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = formatter.parse("2017-01-17 00:00:00");
        } catch (Exception e) {
            // If the literal cannot be parsed, nothing is cleared and no toast is shown.
            return;
        }
        long compareTs = date.getTime();
        // Clearing happens only when the cutoff lies after the current clock, that is, when the
        // device clock is set earlier than the cutoff.
        if (compareTs > nowTs) {
            // Both the preference and the file copy are blanked, so a later getServerId finds
            // neither store filled and returns "".
            PreferenceStore.putString("server_id", "");
            CommonUtil.writeFileContent(AppConfig.CONFIG_DIR, "cache_serverid", "");
            ToastUtil.showToast("操作成功");
        }
    }

    /**
     * 获取版本号
     */
    public static int getVersionCode() {
        Context context = BaseApp.context;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        int versionCode = 0;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Returns 0 when the package lookup throws or yields null.
            versionCode = packageInfo != null ? packageInfo.versionCode : 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取版本名称
     */
    public static String getVersionName() {
        Context context = BaseApp.context;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = "";
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // On lookup failure the empty string set above is returned.
            versionName = packageInfo != null ? packageInfo.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取用户设备唯一值
     */
    public static String getDeviceId2() {
        // In browse mode no device id is read at all, so every composite id built from it simply
        // lacks that part.
        if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
            // 访客模式
            return "";
        }

        // The lookup runs only while the cache is null. The finally block turns any null or empty
        // outcome into "", so after the first call the cache is non-null and this method does not
        // query telephony again, even if the permission is granted later.
        if (AppConfig.PENDING_VALUE == null) {
            try {
                // Without READ_PHONE_STATE the lookup is skipped, and the finally block stores "".
                if (ContextCompat.checkSelfPermission(BaseApp.context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager tm = (TelephonyManager) BaseApp.context.getSystemService(Context.TELEPHONY_SERVICE);
                    AppConfig.PENDING_VALUE = tm.getDeviceId();
                }
            } catch (Exception e) {
                if (TextUtils.isEmpty(AppConfig.PENDING_VALUE)) {
                    AppConfig.PENDING_VALUE = "";
                }
            } finally {
                if (TextUtils.isEmpty(AppConfig.PENDING_VALUE)) {
                    AppConfig.PENDING_VALUE = "";
                }
            }
        }
        return AppConfig.PENDING_VALUE;
    }

    /**
     * 设备型号
     */
    public static String getDeviceType() {
        String dir = AppConfig.CONFIG_DIR;
        String fileName = "cache_device_type";
        // The file copy wins. When it is present, it is copied into preferences. Otherwise a
        // preference value is written back to the file. Nothing here creates a type, so with both
        // stores empty the result is "".
        String deviceType = CommonUtil.readFileOrEmpty(dir, fileName);
        LogUtils.log(TAG, "sdcard device type:" + deviceType);
        if (!TextUtils.isEmpty(deviceType)) {
            PreferenceStore.putString("device_type", deviceType);
            return deviceType;
        }
        deviceType = PreferenceStore.getString("device_type", "");
        LogUtils.log(TAG, "cache device type:" + deviceType);
        if (!TextUtils.isEmpty(deviceType)) {
            CommonUtil.writeFileContent(dir, fileName, deviceType);
            return deviceType;
        }
        return "";
    }

    /**
     * 获取设备型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 获取用户唯一 ID
     */
    public static String getUuid(boolean encrypt) {
        // Concatenates the prefix, device id and server id without separators. For example, device
        // "123" and server "9" give "bbs_1239" before encryption; an empty part just shortens the
        // text.
        String uuid = "bbs_" + getDeviceId2() + AppInfo.getServerId();
        String encrptUuid = CryptoHelper.getInstance().encrypt(uuid, AESEnum.COMMUNITY);
        // The flag does not decide whether to encrypt, because the id is always encrypted. True
        // additionally URL-encodes the ciphertext as UTF-8, and if that encoding fails the method
        // returns "".
        if (!encrypt) {
            return encrptUuid;
        }
        String encoderUuid = "";
        try {
            encoderUuid = URLEncoder.encode(encrptUuid, "utf-8");
        } catch (Exception e) {
            LogUtils.log(TAG, "e:" + e.getMessage());
        }
        LogUtils.log(TAG, "uuid:" + uuid + ",encrptUuid:" + encrptUuid + ",encoderUuid:" + encoderUuid);
        return encoderUuid;
    }

    /**
     * 获取用户唯一 ID
     * 1. 提现使用
     */
    public static String getWithdrawId(boolean encrypt, int isRebin) {
        // Same shape as getUuid with another prefix and cipher choice, but here the flag really
        // toggles encryption, and false returns the plain joined id.
        String deviceId = "withdraw_" + getDeviceId2() + AppInfo.getServerId();
        if (encrypt) {
            deviceId = CryptoHelper.getInstance().encrypt(deviceId, AESEnum.INTERFACE);
        }
        return deviceId;
    }

    /**
     * 获取手机分辨率
     */
    public static String getScreenResolution() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) BaseApp.context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // Formatted as width*height in pixels, e.g. "1080*2340".
        String resolution = displayMetrics.widthPixels + "*" + displayMetrics.heightPixels;
        return resolution;
    }

    /**
     * 获取服务器ID
     */
    public static String getServerId() {
        String dir = AppConfig.CONFIG_DIR;
        String fileName = "cache_serverid";
        // Lookup order is the file via readFileToString, then preferences, then the file again via
        // readFileOrEmpty. The first non-empty value is written to the store or stores it was not
        // read from and then returned. If all three are empty, the result is "".
        String serverId = CommonUtil.readFileToString(dir, fileName);
        LogUtils.log(TAG, "sdcard server_id:" + serverId);
        if (!TextUtils.isEmpty(serverId)) {
            PreferenceStore.putString("server_id", serverId);
            CommonUtil.writeFileContent(dir, fileName, serverId);
            return serverId;
        }
        serverId = PreferenceStore.getString("server_id", "");
        LogUtils.log(TAG, "cache server_id:" + serverId);
        if (!TextUtils.isEmpty(serverId)) {
            CommonUtil.writeFileContent(dir, fileName, serverId);
            return serverId;
        }
        serverId = CommonUtil.readFileOrEmpty(dir, fileName);
        if (!TextUtils.isEmpty(serverId)) {
            PreferenceStore.putString("server_id", serverId);
            return serverId;
        }
        return "";
    }

    /**
     * 得到状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Fallback of 24dp scaled by the system display density, e.g. 72px at density 3, used when
        // the platform has no status_bar_height dimen.
        int defaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem()
                .getDisplayMetrics());
        int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? Resources.getSystem().getDimensionPixelSize(resourceId) : defaultHeight;
    }

    /**
     * 获取正在运行的界面
     */
    public static String getTopActivityName() {
        String topActivityClassName = "";
        try {
            ActivityManager activityManager = (ActivityManager) BaseApp.context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return topActivityClassName;
            }
            // Asks for only the single most recent task; on recent Android versions
            // getRunningTasks reports just the caller's own tasks.
            List runningTaskInfo = activityManager.getRunningTasks(1);
            if (runningTaskInfo == null)
                return topActivityClassName;

            // An empty list makes get(0) throw. That exception, like any other failure, is
            // swallowed below, and the method returns "".
            topActivityClassName = ((ActivityManager.RunningTaskInfo) runningTaskInfo.get(0)).topActivity.getShortClassName();
        } catch (Throwable e) {
        }
        return topActivityClassName;
    }

    public static String getDeviceId() {
        return getDeviceId2();
    }

    /**
     * Passes false, so the result is encrypted but not URL-encoded.
     */
    public static String getUuid() {
        return getUuid(false);
    }

    public static String getUniqueId(boolean encrypt) {
        return getUuid(encrypt);
    }

    /**
     * 随机key：设备id+时间戳+随机数，encrypt为true时取MD5
     */
    public static String getRandomKey(boolean encrypt) {
        // Device id, millisecond clock and a random number in 0..9999 joined without separators.
        // For example, device "abc", time 1000 and random 7 give "abc10007".
        String key = getDeviceId2() + System.currentTimeMillis() + new java.util.Random().nextInt(10000);
        if (!encrypt) {
            return key;
        }
        try {
            // With encrypt true the key is replaced by its MD5 digest as 32 lowercase hex
            // characters; if hashing fails the unhashed key is returned instead.
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff maps the signed byte to 0..255, so a negative byte still
                // prints as exactly two hex digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return key;
        }
    }
}
