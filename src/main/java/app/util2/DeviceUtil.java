/*
 * Static helpers that report device, network, storage, package and app-version facts, mostly
 * through the static BaseApp context. getChannel resolves the channel by reading ditch.txt from
 * the class loader via getDitchChannel, then falls back to the UMENG_CHANNEL manifest meta-data
 * via getMetaData. getAvailableScreenHeight combines hasSoftNavigationBar, getNavigationBarHeight
 * and getScreenHeight, and getMacAddress parses a line found by execAndGrepLine. Most failures are
 * caught and turned into defaults such as 0, null, an empty string or false. The last methods
 * forward to other utility classes under alternative names.
 */
package app.util2;

import app.util.ToastUtil;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.base.BaseApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Description: 设备硬件信息
 */

public class DeviceUtil {
    public static final String TAG = "PhoneUtil";

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        int statusBarHeight = 0;
        // 获取status_bar_height资源的ID
        int resourceId = BaseApp.context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform does not define status_bar_height. In that
        // case the height falls back to 24 dp, converted with the system display metrics, e.g. 72
        // px at density 3.
        if (resourceId > 0) {
            // 根据资源ID获取响应的尺寸值
            statusBarHeight = BaseApp.context.getResources()
                    .getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem()
                            .getDisplayMetrics());
        }
        return statusBarHeight;
    }
//**************** 工具方法 START ***************//

    /**
     * 获取正在运行的Activity
     */
    public static String getRunningActivityName() {
        ActivityManager activityManager = (ActivityManager) BaseApp.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Only the front task is requested. Its top activity's full class name is returned, or an
        // empty string when the list is null or empty.
        List<ActivityManager.RunningTaskInfo> runningActivity = activityManager.getRunningTasks(1);
        if (runningActivity != null && runningActivity.size() > 0) {
            return runningActivity.get(0).topActivity.getClassName();
        }
        return "";
    }

//**************** 工具方法 STOP  ***************//

//**************** 基本信息：渠道等 START ***************//

    /**
     * 获取渠道号。先从ditch.txt文件中读取，
     * 为空则从AndroidManifest.xml中的UMENG_CHANNEL读取
     */
    public static String getChannel() {
        // Both lookups run on every call. The ditch.txt content wins whenever it is non-empty.
        // Otherwise the meta-data value is returned, which is null when the bundle exists but
        // lacks the key.
        String ditch = getDitchChannel();//先从ditch.txt判断是否有，有则返回该渠道号
        String umengChannel = getUmengChannel();
        if (TextUtils.isEmpty(ditch)) {
            return umengChannel;
        }
        return ditch;
    }

    /**
     * 判断系统网络是否可用（有wifi或者有数据流可用则认为是可用，不区分wifi和移动网络）
     *
     * @return true:可用，false:不可用
     */
    public static boolean isNetworkConnected() {
        // Starts false and becomes true only when an active network exists and reports connected.
        // A missing ConnectivityManager also yields false.
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApp.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // if no network is available networkInfo will be null, otherwise check if we are connected
            if (networkInfo != null && networkInfo.isConnected()) {
                connected = true;
            }
        }
        return connected;
    }

    /**
     * 判断某个Context中，系统网络是否可用（有wifi或者有数据流可用）
     *
     * @return true:可用，false:不可用
     */
    public static boolean isNetworkConnected(Context context) {
        // Same check as the no-argument version, but the system service comes from the supplied
        // context instead of BaseApp.context.
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // if no network is available networkInfo will be null, otherwise check if we are connected
            if (networkInfo != null && networkInfo.isConnected()) {
                connected = true;
            }
        }
        return connected;
    }

    /**
     * 判断数据流是否可用
     *
     * @return true:可用，false:不可用
     */
    public static boolean isMobileNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApp.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkinfo = connectivityManager.getActiveNetworkInfo();
        // if no network is available networkInfo will be null, otherwise check if we are connected
        if (mNetworkinfo != null && mNetworkinfo.isConnected() && (mNetworkinfo.getState() == NetworkInfo.State.CONNECTED)) {
            // Requires a connected active network. Then any type other than WIFI counts as mobile
            // here, so ethernet and other non-wifi types also return true.
            if (mNetworkinfo.getType() != ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断wifi是否连接可用
     *
     * @return true:可用，false:不可用
     */
    public static boolean isWifiNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApp.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkinfo = connectivityManager.getActiveNetworkInfo();
        // if no network is available networkInfo will be null
        if (mNetworkinfo != null && mNetworkinfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * 打开系统设置: 应用详情
     *
     * @param activity 当前页面
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The data URI must take the form package:<name> for the details screen to open on this
        // app.
        String pkg = "package:" + activity.getPackageName();
        Uri uri = Uri.parse(pkg);
        intent.setData(uri);
        PackageManager packageManager = activity.getPackageManager();
        // resolveActivity guards startActivity: when no activity handles the intent, the method
        // returns without doing anything instead of launching.
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * 执行linux命令，返回第一条包含过滤字串的输出行
     * @param exestr 执行的命令，如"busybox ifconfig"
     * @param filter 过滤字串，如"HWaddr"
     * @return 匹配的行，无匹配时为null，出错时为空字符串
     */
    public static String execAndGrepLine(String exestr, String filter){
        // Keeps this initial value only if exec or reading throws; otherwise it is replaced by the
        // matched line or by null.
        String result = "";
        try {
            Process p = Runtime.getRuntime().exec(exestr);
            InputStreamReader ir = new InputStreamReader(p.getInputStream());
            BufferedReader input = new BufferedReader(ir);

            String line;
            while (true) {
                line = input.readLine();
                // Stops at the first line containing the filter, or at the end of output, which
                // leaves line null when nothing matched. Each line skipped before that is logged.
                if (line == null || line.contains(filter)) {
                    break;
                }
                Log.i("test", "line: "+line);
            }
            result = line;
            Log.i("test", "result: "+result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 判断APP是否安装
     *
     * @param pkName 包名
     */
    public static boolean isPackageInstalled(String pkName) {
        // Null or empty names return false without querying the PackageManager.
        if (TextUtils.isEmpty(pkName)) {
            return false;
        }
        PackageInfo packageInfo = null;
        // getPackageInfo throws NameNotFoundException for unknown packages. The empty catch leaves
        // packageInfo null, so the result is false.
        try {
            packageInfo = BaseApp.context.getPackageManager().getPackageInfo(pkName, 0);
        } catch (Exception e) {
        }
        if (packageInfo != null) {
            return true;
        }
        return false;
    }

//**************** 基本信息：渠道等 END ***************//

    /**
     * 判断是否有虚拟导航条
     */
    public static boolean hasSoftNavigationBar(Context context) {
        // Reports an on-screen navigation bar only when the device has neither a permanent menu
        // key nor a hardware back key. A device with either key reports false.
        boolean hasMenu = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBack = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        boolean hasNav = !hasMenu && !hasBack;
        return hasNav;
    }

    /**
     * 判断存储空间是否足够
     *
     * @return true:不小于20KB ，false小于20KB
     */
    public static boolean hasEnoughStorage() {
        // If external storage is not mounted, a toast is shown and the method returns false at
        // once, without measuring free space.
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.show("");
            return false;
        } else {
            // 取得sdcard文件路径
            File pathFile = Environment.getExternalStorageDirectory();
            StatFs statfs = new StatFs(pathFile.getPath());
            // 获取block的SIZE
            long nBlocSize = statfs.getBlockSize();
            // 可使用的Block的数量
            long nAvailaBlock = statfs.getAvailableBlocks();
            // 计算 SDCARD 剩余大小 KB
            long nSDFreeSize = (nAvailaBlock * nBlocSize) / 1024;
            // Free space in KB is available blocks times block size, in long, divided by 1024. For
            // example, 4 blocks of 4096 bytes give 16 KB, below 20, so false; 5 blocks give
            // exactly 20 KB and pass.
            if (nSDFreeSize < 20) {
                ToastUtil.show("");
                return false;
            }
            return true;
        }
    }

//**************** 版本相关STRT ***************//

    /**
     * 获取版本号 —— 用于自己的程序升级判断
     */
    public static int getVersionCode() {
        // Reads the int versionCode of this app's own package. It stays 0 if the lookup throws
        // NameNotFoundException.
        PackageManager pm = BaseApp.context.getPackageManager();
        int versionCode = 0;
        try {
            versionCode = pm.getPackageInfo(BaseApp.context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取当前app的版本名
     */
    public static String getVersionName() {
        PackageManager pm = BaseApp.context.getPackageManager();
        // This default survives only when the package lookup throws. Otherwise the manifest
        // versionName replaces it, whatever its value.
        String versionName = "1.0.0";
        try {
            versionName = pm.getPackageInfo(BaseApp.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

//**************** 版本相关END ***************//

    /**
     * 获取可用的屏幕高度,部分手机有虚拟导航条，内容布局可用的区域，
     */
    public static int getAvailableScreenHeight(Context context) {
        int screenHeight = 0;
        // Subtracts the navigation bar height only when hasSoftNavigationBar reports one, e.g. a
        // 2340 px screen with a 126 px bar leaves 2214 px. The full height comes from
        // BaseApp.context, while the bar height comes from the given context.
        if (DeviceUtil.hasSoftNavigationBar(context)) {// 若有虚拟导航，要对内容区域高度进行适配，不加载到虚拟菜单后面
            int height = DeviceUtil.getNavigationBarHeight(context);
            screenHeight = DeviceUtil.getScreenHeight() - height;
        } else {
            screenHeight = DeviceUtil.getScreenHeight();
        }
        return screenHeight;
    }

    /**
     * 读取assets里面的指定名字文件内容
     */
    public static String readAssetFile(Context context, String fileName) {
        try {
            // Decodes the asset as ISO_8859_1 and joins lines with no separator, so line breaks
            // are dropped. A missing asset or any read error returns null.
            InputStreamReader inputReader = new InputStreamReader(context
                    .getResources().getAssets().open(fileName), "ISO_8859_1");
            BufferedReader bufReader = new BufferedReader(inputReader);
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = bufReader.readLine()) != null) {
                builder.append(line);
            }
            inputReader.close();
            bufReader.close();
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取mac地址
     *
     * @return mac地址字符串
     */
    public static String getMacAddress() {
        // execAndGrepLine gives null when no line matches and an empty string when it fails. Both
        // cases end here as an empty result.
        String mac = execAndGrepLine("busybox ifconfig", "HWaddr");
        if (null == mac) {
            return "";
        }
        if (mac.length() > 0 && mac.contains("HWaddr")) {
            // Takes the text after HWaddr up to but excluding the final character, lowercases it
            // if more than one character remains, and the return trims it. For example, "x HWaddr
            // AA:BB " gives " AA:BB", then " aa:bb", then "aa:bb".
            String hwAddr = mac.substring(mac.indexOf("HWaddr") + 6, mac.length() - 1);
            if (hwAddr.length() > 1) {
                mac = hwAddr.toLowerCase();
            }
        }
        return mac.trim();
    }


    /**
     * 获取Application 中设置的meta-data字段值 例如：UMENG_CHANNEL
     *
     * @param key 字段
     * @return 渠道号
     */
    public static String getMetaData(String key) {
        // Returns an empty string if the application info or its meta-data bundle is missing.
        // Bundle.getString returns null when the key is absent or its value is not a string.
        String channel = "";
        ApplicationInfo appInfo = null;
        Context context = BaseApp.context;
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (appInfo != null && appInfo.metaData != null) {
            channel = appInfo.metaData.getString(key);
        }
        return channel;
    }

    /**
     * 通过ClassLoader读取资源文件内容.
     *
     * @param fileName 文件名
     * @return 文件内容
     */
    public static String readResourceFile(String fileName) {
        // Loads the named file through the application class loader and joins its lines with no
        // separator. A missing resource or any exception leaves the result as an empty string.
        String mres = "";
        StringBuilder sb = null;
        InputStream in = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            ClassLoader loader = BaseApp.context.getClassLoader();
            in = loader.getResourceAsStream("" + fileName);
            if (in != null) {
                isr = new InputStreamReader(in);
                sb = new StringBuilder();
                br = new BufferedReader(isr);
                String line = br.readLine();
                while (line != null) {
                    sb.append(line);
                    line = br.readLine();
                }
                mres = sb.toString();
                br.close();
                isr.close();
                in.close();
            }
        } catch (Exception e) {
        }
        return mres;
    }


//**************** 工具方法，兼容部分不足版本的信息 START ***************//

    /**
     * 获取导航栏 NavigationBar 的高度
     */
    public static int getNavigationBarHeight(Context context) {
        // Reads the platform dimen navigation_bar_height in pixels from the given context's
        // resources, with no fallback value such as getStatusBarHeight uses.
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen",
                "android");
        //获取NavigationBar的高度  
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("", "Navi height:" + height);
        return height;
    }

    /**
     * 获取当前app版本名去掉点号后的数字串
     */
    public static String getVersionDigits() {
        // Removes every dot from the version name, e.g. 2.10.3 becomes 2103.
        String versionNumber = DeviceUtil.getVersionName();
        return "" + versionNumber.replace(".", "");
    }

    /**
     * 获取设备序列号
     */
    public static String getSerialNumber() {
        return android.os.Build.SERIAL;
    }

    /**
     * 判断 默认产品包名是否安装.
     *
     * @param context the context
     * @return true, if successful
     */
    public static boolean isDefaultPackageInstalled(Context context) {
        String defaultPkName = "";
        boolean isInstalled = isPackageInstalled(defaultPkName);
        return isInstalled;
    }

    /**
     * 获取安卓id
     */
    public static String getAndroidId() {
        // Reads Settings.Secure.ANDROID_ID through the content resolver of BaseApp.context and
        // returns it unchanged.
        String android_id = Settings.Secure.getString(BaseApp.context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return android_id;
    }

//**************** 工具方法，兼容部分不足版本的信息 STOP ***************//

    /**
     * 获取未知的字符串返回
     *
     * @return 返回未知的字符串。
     */
    public static String getUnknownValue() {
        return "";
    }

    /**
     * 获取友盟的渠道名称.
     *
     * @return 友盟的渠道名称
     */
    public static String getUmengChannel() {
        // Because this delegates to getMetaData, a missing bundle yields an empty string and a
        // missing key yields null.
        return DeviceUtil.getMetaData("UMENG_CHANNEL");
    }

    /**
     * 获取屏幕高度.
     *
     * @return 屏幕高度
     */
    public static int getScreenHeight() {
        // heightPixels comes from the current display metrics, so its value follows the current
        // orientation.
        int screenHeight = BaseApp.context.getResources()
                .getDisplayMetrics().heightPixels;
        return screenHeight;
    }


    /**
     * 获取安卓.
     *
     * @return 安卓
     */
    public static String getPlatform() {
        return "android";
    }

    /**
     * 获取屏幕宽度.
     *
     * @return 屏幕宽度
     */
    public static int getScreenWidth() {
        // widthPixels comes from the same display metrics as getScreenHeight, so width and height
        // swap when the orientation changes.
        int screenWidth = BaseApp.context.getResources()
                .getDisplayMetrics().widthPixels;
        return screenWidth;
    }

    /**
     * 解析渠道文件ditch.txt，读取渠道名称
     *
     * @return 渠道名称
     */
    public static String getDitchChannel() {
        // When ditch.txt is missing, readResourceFile returns an empty string, which makes
        // getChannel fall back to the manifest meta-data.
        String file_ditch = readResourceFile("ditch.txt");//渠道文件名
        return file_ditch;
    }

    /**
     * 获取手机网络类型，固定返回WIFI.
     *
     * @return 手机网络类型
     */
    public static String getNetworkType() {
        String networkType = getUnknownValue();
        String connType = "WIFI";
        networkType = connType;
        return networkType;
    }

    /**
     * 获取安卓版本号 .
     *
     * @return 安卓版本号
     */
    public static int getSdkInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /**
     * 获取安卓版本名.
     *
     * @return 安卓版本名
     */
    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;

    }

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取手机的组
     */
    public static String getDeviceBrand() {
        return "";
    }

    /**
     * 获取分辨率(宽*高):如 1366*768
     */
    public static String getScreenSize() {
        // Width comes first, e.g. a 1080 by 2340 px display gives 1080*2340.
        int width = DeviceUtil.getScreenWidth();
        int height = DeviceUtil.getScreenHeight();
        return width + "*" + height;
    }

    public static boolean isNetworkAvailable() {
        // Same result as isNetworkConnected, which checks through BaseApp.context.
        return isNetworkConnected();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // The context argument is unused; isPackageInstalled queries through BaseApp.context.
        return isPackageInstalled(packageName);
    }

    public static void copyToClipboard(Context context, String text) {
        // Passes both arguments unchanged to ClipboardUtil.copyText.
        app.util.ClipboardUtil.copyText(context, text);
    }

    public static String getDeviceId() {
        return app.util.AppInfo.getDeviceId2();
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    public static boolean isLogin() {
        return app.util.UserUtil.isLogin();
    }

    public static void logout() {
        app.util.UserUtil.logout();
    }

    public static int dipToPx(Context context, float dp) {
        // Same conversion as DensityUtil.dpToPx; the context argument is ignored.
        return DensityUtil.dpToPx(dp);
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtil.dpToPx(dp);
    }
}
