/*
 * Checks for, downloads and installs a newer build of the running app. Callers get the shared
 * instance through getAppVerUpdateHelper and register listeners with a checkNewVer overload, which
 * sends the update url to the client together with a VersionCheckHandler built on this object.
 * downloadNewVersion starts a fetch whose VersionDownloadHandler receives this object, the save
 * folder and a file name built from newVersion. The package-visible fields newApkPath and
 * newVerInfo are read by checkNewVer(), checkNewVerWithInfo, getNewVerName and installNewVersion.
 * installNewVersion deletes an apk whose package name or signers differ from the installed app
 * instead of installing it.
 */
package com.fenlatec.devtool.utils.file;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.ta.b.b.f;

import java.net.MalformedURLException;
import java.util.Arrays;
import java.util.HashSet;

/**
 * apk包检查器
 */
public class AppVerUpdateHelper {
    String											apkSaveRootPath	= "";
    private static AppVerUpdateHelper	helper;
    private Context										context;
    private com.ta.b.b.a_2						client;
    private com.ta.b.a.a_2										config;
    int											currentVersion;
    int											newVersion;
    String										newApkPath		= "";
    String										oldApkPath		= "";
    AppVerUpdateHelper$VersionInfos$VersionInfo									newVerInfo;
    AppVerUpdateHelper$OnNewVersionDownloadListener				downloadListener;
    AppVerUpdateHelper$OnVersionCheckListener						checkListener;
    boolean										important		= false;
    boolean										forceUpdate		= false;

    /**
     * The handler receives apkSaveRootPath and a name built from newVersion; for example,
     * newVersion 13 gives "13.apk".
     */
    private f downloadResponseHandler(final String url) {
        return new VersionDownloadHandler(this, url, apkSaveRootPath, newVersion + ".apk");
    }

    /**
     * Lazily creates the single instance; later calls return that instance and ignore their
     * context and path arguments.
     */
    public static AppVerUpdateHelper getAppVerUpdateHelper(Context context, String path) {
        if (helper == null) {
            helper = new AppVerUpdateHelper(context, path);
        }
        return helper;
    }

    /**
     * Returns the versionCode of the running package, or 0 when the package manager cannot find
     * it.
     */
    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            if (packInfo != null) {
                versionCode = packInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    private void getVerInfoFromServer(String url) {
        client.a(context, url, new VersionCheckHandler(this));
    }

    public AppVerUpdateHelper(Context context, String path) {
        super();
        this.context = context;
        apkSaveRootPath = path;
        config = com.ta.b.a.b.a(context);
        config.a();
        currentVersion = getAppVersionCode(context);
        // For example, path "/data/up" or "/data/up/" with currentVersion 12 both give
        // "/data/up/12.apk".
        oldApkPath = path.endsWith("/") ? path + currentVersion + ".apk" : path + "/" + currentVersion + ".apk";
        client = new com.ta.b.b.a_2();
    }

    /**
     * Sets only the download listener; a checkListener from an earlier call stays in place.
     */
    public void checkNewVer(String updateUrl, AppVerUpdateHelper$OnNewVersionDownloadListener listener) {
        downloadListener = listener;
        getVerInfoFromServer(updateUrl);
    }

    public void checkNewVer(String updateUrl, AppVerUpdateHelper$OnVersionCheckListener listener,
            AppVerUpdateHelper$OnNewVersionDownloadListener downListener) {
        checkListener = listener;
        downloadListener = downListener;
        getVerInfoFromServer(updateUrl);
    }

    /**
     * Reports only whether a file exists at newApkPath, not whether that file is newer or valid.
     */
    public boolean checkNewVer() {
        return FileUtil.isExists(newApkPath);
    }

    /**
     * Returns null when no file exists at newApkPath, and otherwise the update text, or "" when
     * that text is null; newVerInfo must be set by then or this throws NullPointerException.
     */
    public String checkNewVerWithInfo() {
        if (FileUtil.isExists(newApkPath)) {
            return newVerInfo.getUpdateInfo() != null ? newVerInfo.getUpdateInfo() : "";
        } else {
            return null;
        }
    }

    public void downloadNewVersion(String url) {
        try {
            // 声明受检异常，使下方catch可编译
            if (false) {
                throw (MalformedURLException) null;
            }
            url = (url.startsWith("http://") || url.startsWith("https://")) ? url : "http://" + url;
            client.b(context, url, downloadResponseHandler(url));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public String getNewVerName() {
        return newVerInfo != null ? newVerInfo.getVersion() : "";
    }

    /**
     * An existing apk that fails the signature check is deleted and not installed; when no file
     * exists, FileUtil.installNewVersion shows a toast instead.
     */
    public void installNewVersion() {
        if (FileUtil.isExists(newApkPath) && !hasInstalledAppSignature(newApkPath)) {
            FileUtil.deleteFile(newApkPath);
            return;
        }
        FileUtil.installNewVersion(context, newApkPath);
    }

    /**
     * True only when the apk at apkPath declares this app's package name and its set of signers
     * equals the installed app's set.
     */
    private boolean hasInstalledAppSignature(String apkPath) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = packageManager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // An unreadable archive, a missing or empty signature array, or a different package
            // name all count as a mismatch.
            if (archiveInfo == null || installedInfo == null || archiveInfo.signatures == null
                    || installedInfo.signatures == null || archiveInfo.signatures.length == 0
                    || !context.getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            // Comparing as sets ignores order and duplicates, so archive signers {A,B} match
            // installed signers {B,A}.
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setTimeOut(int timeOut) {
        client.a(timeOut);
    }

}
