package app.calreria;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.util.CommonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;

import com.base.BaseApp;
import com.lorvitix.activity.WebTActivity;

/**
 * 商城跳转的公共部分：装了商城 App 就交给它打开，没装就在内置网页里打开。
 * A link is handed to the shop's app as a view intent limited to that app's package (the app
 * takes its own web links); a scheme link from the server is handed to whichever app claims it.
 */
public class ShopAppLauncher {
    public static final String TAG = "ShopAppLauncher";

    public static final String PKG_JD = "com.jingdong.app.mall";
    public static final String PKG_JX = "com.jd.pingou";
    public static final String PKG_JD_LITE = "com.jd.jdlite";
    public static final String PKG_PDD = "com.xunmeng.pinduoduo";
    public static final String PKG_WPH = "com.achievo.vipshop";
    public static final String PKG_SUNING = "com.suning.mobile.ebuy";

    public static boolean isInstalled(String packageName) {
        return CommonUtil.isAppInstalled(BaseApp.context, packageName);
    }

    /** Opens url in the app with this package when it is installed; false when it is not or refuses. */
    public static boolean openInApp(Context context, String packageName, String url) {
        if (TextUtils.isEmpty(url) || !isInstalled(packageName)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(packageName);
        return start(context, intent);
    }

    /** Opens a scheme link (pinduoduo://..., vipshop://...) in the app that handles it, if any. */
    public static boolean openScheme(Context context, String schemeUrl) {
        if (TextUtils.isEmpty(schemeUrl)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        return start(context, intent);
    }

    public static boolean start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            LogUtils.log(TAG, "start failed:" + e.getMessage());
            return false;
        }
    }

    /** The built-in web page; an empty link opens nothing. */
    public static void openWeb(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        WebTActivity.startActivity(context, "", url, 1);
    }

    /** Tells the user the shop's app is missing (the link then opens as a web page). */
    public static void showUninstallToast(String packageName, String appName) {
        if (!isInstalled(packageName)) {
            ToastUtil.showToast("未安装" + appName + "App，将为您打开网页");
        }
    }
}
