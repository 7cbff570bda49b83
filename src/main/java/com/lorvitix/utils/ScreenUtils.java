/*
 * Static helpers for cached screen size, network state, a device summary, the soft keyboard, small
 * cache files, a stored number, level icons and ad or banner jumps. Most methods delegate to
 * CommonUtil, KeyboardUtil, DensityUtil or DeviceUtil, and many are aliases of one another. Screen
 * width and height are kept in static fields that are filled lazily from the application's display
 * metrics.
 */
package com.lorvitix.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.EditText;

import com.base.BaseApp;
import com.lorvitix.entity.CommunityIndexBanner;
import com.lorvitix.entity.IndexBannerDetails;
import com.lorvitix.entity.InnerADDetails;

import app.util.CommonUtil;
import app.util.KeyboardUtil;
import app.util2.DensityUtil;
import app.util2.DeviceUtil;

/**
 * 屏幕、网络、缓存文件和跳转的常用方法
 */
public class ScreenUtils {
    /**
     * Zero until init runs; the getters treat a non-positive value as not yet loaded.
     */
    private static int screenWidth;
    private static int screenHeight;

    /**
     * 记录屏幕宽高
     */
    public static void init() {
        // Uses the application context's metrics. The cached values stay fixed afterwards, for
        // example across rotation, until init runs again.
        DisplayMetrics dm = BaseApp.context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static int getScreenWidth() {
        // The first call of either getter loads both dimensions at once.
        if (screenWidth <= 0) {
            init();
        }
        return screenWidth;
    }

    public static int getScreenHeight() {
        if (screenHeight <= 0) {
            init();
        }
        return screenHeight;
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    /**
     * isNetworkAvailable, isNetworkConnected and isNetConnected give identical results.
     */
    public static boolean isNetworkAvailable() {
        return CommonUtil.isNetworkConnected();
    }

    public static boolean isNetworkConnected() {
        return CommonUtil.isNetworkConnected();
    }

    public static boolean isNetConnected() {
        return CommonUtil.isNetworkConnected();
    }

    public static boolean isWifiConnected() {
        return CommonUtil.isWifiConnected();
    }

    public static boolean isMobileNetwork() {
        return CommonUtil.isMobileConnected();
    }

    public static String getDeviceInfo(Context context) {
        // Builds one comma-separated line, such as
        // "model:…,brand:…,sdk:30,release:11,screen:1080x2340,version:…"; reading the screen size
        // may run init.
        return "model:" + Build.MODEL + ",brand:" + Build.BRAND + ",sdk:" + Build.VERSION.SDK_INT
                + ",release:" + Build.VERSION.RELEASE + ",screen:" + getScreenWidth() + "x" + getScreenHeight()
                + ",version:" + DeviceUtil.getVersionName();
    }

    public static void showSoftInput(Context context, EditText editText) {
        // Focus is requested before the keyboard is shown, so the input goes to this field.
        editText.requestFocus();
        KeyboardUtil.showSoftInput2(editText);
    }

    public static void showKeyboard(Context context, EditText editText) {
        showSoftInput(context, editText);
    }

    public static String readCache(String dir, String fileName) {
        // readCache and getCache make the same call and return what CommonUtil.readFileOrEmpty
        // returns.
        return CommonUtil.readFileOrEmpty(dir, fileName);
    }

    public static String getCache(String dir, String fileName) {
        return CommonUtil.readFileOrEmpty(dir, fileName);
    }

    public static void saveCache(String dir, String fileName, String content) {
        // saveCache, writeCache and writeFile all write through the same CommonUtil call.
        CommonUtil.writeFileContent(dir, fileName, content);
    }

    public static void writeCache(String dir, String fileName, String content) {
        CommonUtil.writeFileContent(dir, fileName, content);
    }

    public static void writeFile(String dir, String fileName, String content) {
        CommonUtil.writeFileContent(dir, fileName, content);
    }

    public static String updateCent(Context context, String prefKey, String number, boolean isAdd) {
        // Hands the preference key, number and add flag to CommonUtil.adjustStoredNumber and
        // returns its string result.
        return CommonUtil.adjustStoredNumber(context, prefKey, number, isAdd);
    }

    public static int getLevelResId(int level) {
        // getLevelResId, getLevelIcon and getLevelDrawable are the same lookup from a level to a
        // drawable resource id.
        return CommonUtil.getLevelDrawable(level);
    }

    public static int getLevelIcon(int level) {
        return CommonUtil.getLevelDrawable(level);
    }

    public static int getLevelDrawable(int level) {
        return CommonUtil.getLevelDrawable(level);
    }

    public static void openInnerAd(Context context, InnerADDetails.InnerADDetailInfos detail, int from) {
        // openInnerAd, openAd and openAdDetail all pass the ad detail and origin code to
        // CommonUtil.handleInnerAd.
        CommonUtil.handleInnerAd(context, detail, from);
    }

    public static void openAd(Context context, InnerADDetails.InnerADDetailInfos detail, int from) {
        CommonUtil.handleInnerAd(context, detail, from);
    }

    public static void openAdDetail(Context context, InnerADDetails.InnerADDetailInfos detail, int from) {
        CommonUtil.handleInnerAd(context, detail, from);
    }

    public static void openLocal(Context context, IndexBannerDetails.IndexBannerDetailInfos info) {
        // Index banners go to a different CommonUtil handler than community banners.
        CommonUtil.handleIndexBanner(context, info);
    }

    public static void openCommunityBanner(Context context, CommunityIndexBanner banner) {
        // A null banner is ignored. Otherwise its fields go to dispatchJump, with a constant 0
        // placed just before the mall type.
        if (banner == null) {
            return;
        }
        CommonUtil.dispatchJump(context, banner.getType(), banner.getTitle(), banner.getUrl_title(), banner.getUrl_id(),
                banner.getOther_url(), banner.getVideo_url(), 0, banner.getMall_type());
    }

    public static void jumpToBanner(Context context, CommunityIndexBanner banner) {
        openCommunityBanner(context, banner);
    }
}
