/*
 * Checks the server for a newer app version and downloads and installs its APK. checkVersion
 * fetches version info, stores it in versionInfos and reports to an OnVersionCheckV289Listener,
 * normally a VersionCheckCallback that offers the update. downloadUpdate installs an already
 * finished APK, or streams the package into a version-code-named temp file while a
 * VersionProgressDialog shows progress, then renames and installs it. Download state lives in
 * static fields shared by every instance, so one helper sees another's progress; progress and
 * completion are posted to the UI thread through the activity passed in.
 */
package com.lorvitix.helper;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppInfo;
import app.util.FileUtil2;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;

import com.base.BaseApp;
import com.lorvitix.R;
import com.lorvitix.common.downloadnew.ProgressListener;
import com.lorvitix.dialog.VersionProgressDialog;
import com.lorvitix.entity.VersionDetails;
import com.lorvitix.interfaces.CommonCallback;
import com.lorvitix.interfaces.OnCheckVersionDialogListener;
import com.fenlatec.devtool.utils.file.FileUtil;

import download.FileDownloader;

import java.io.File;
import java.util.List;


public class UpdateHelper {

    public final String tag = getClass().getSimpleName();
    public boolean hasPendingCheck = false;

    public FileDownloader downloader;
    public VersionProgressDialog updateDialog;
    public VersionDetails.VersionDetailInfos versionInfos;

    /**
     * Static download state: downloadedBytes is the resume offset, currentBytes that offset plus
     * bytes received so far, totalBytes the content length reported at start.
     */
    public static long downloadedBytes;
    public static long totalBytes;
    public static boolean downloading;
    public static long currentBytes;

    /**
     * Zeroes the three byte counters only when the temp file exists; the downloading flag is left
     * as is. Version "1.2.3" maps to 123temp.apk under the external files path.
     */
    public static void deleteTempApk(String version) {
        int versionCode = parseVersionCode(version);
        String tempApkPath = FileUtil2.getExternalFilesDirPath() + versionCode + "temp.apk";
        File tempFile = new File(tempApkPath);
        if (tempFile.exists()) {
            tempFile.delete();
            downloadedBytes = 0;
            currentBytes = 0;
            totalBytes = 0;
        }
    }

    public static UpdateHelper instance;

    public static UpdateHelper getInstance() {
        if (instance == null) {
            instance = new UpdateHelper();
        }
        return instance;
    }

    // "1.2.3" -> 123, 0 when empty or not numeric
    public static int parseVersionCode(String version) {
        int code = 0;
        if (!TextUtils.isEmpty(version)) {
            try {
                code = Integer.parseInt(version.replaceAll("\\.", ""));
            } catch (Exception ignored) {

            }
        }
        return code;
    }

    /**
     * Adds " V" with a leading space only for versions longer than one character: "1.2.3" gives "
     * V1.2.3", "2" stays "2", and null infos or an empty version give "".
     */
    public String formatVersionName(VersionDetails.VersionDetailInfos versionInfos) {
        String versionName = "";
        if (versionInfos != null) {
            if (!TextUtils.isEmpty(versionInfos.getVersion())) {
                versionName = versionInfos.getVersion();
                if (versionName.length() > 1) {
                    versionName = " V" + versionName;
                }
            }
        }
        return versionName;
    }


    public void downloadUpdate(AppCompatActivity activity, final VersionDetails.VersionDetailInfos versionInfos) {
        // While downloading, the file is 123temp.apk for version "1.2.3"; after the rename it is
        // 123.apk.
        int versionCode = parseVersionCode(versionInfos.getVersion());
        String tempApkPath = FileUtil2.getExternalFilesDirPath() + versionCode + "temp.apk";
        String apkPath = FileUtil2.getExternalFilesDirPath() + versionCode + ".apk";
        File apkFile = new File(apkPath);
        // A finished package of this version is installed directly
        if (apkFile.exists()) {
            FileUtil.installApk(BaseApp.context, apkPath);
            return;
        }
        // With no download running, a leftover temp file is removed and the counters reset, so the
        // new download starts from offset 0.
        if (!downloading) {
            deleteTempApk(versionInfos.getVersion());
        }
        // Cancel stops the downloader, saves currentBytes as downloadedBytes, then calls
        // deleteTempApk; if the temp file exists, it is deleted and all counters go back to 0.
        CommonCallback cancelCallback = new CommonCallback() {
            @Override
            public void action() {
                if (downloading) {
                    downloader.cancel();
                    downloadedBytes = currentBytes;
                    downloading = false;
                    deleteTempApk(versionInfos.getVersion());
                }
            }
        };
        updateDialog = new VersionProgressDialog(activity, cancelCallback);
        updateDialog.showUpdate(versionInfos);
        // If a download is already running, only a new dialog is made; the running listener reads
        // the updateDialog field, so its progress goes to the new dialog.
        if (!downloading) {
            final File tempApkFile = new File(tempApkPath);
            downloader = new FileDownloader(versionInfos.getUrl(), tempApkFile, new ProgressListener() {
                @Override
                public void onPreExecute(long contentLength) {
                    // Max is contentLength plus bytes already held: with downloadedBytes 400 and
                    // contentLength 600 the max is 1000, and an update amount of 100 shows 500.
                    totalBytes = contentLength;
                    if (updateDialog != null) {
                        updateDialog.setMaxProgress(totalBytes + downloadedBytes);
                    }
                }

                @Override
                public void update(final long amount, final boolean isFinshed) {
                    currentBytes = downloadedBytes + amount;
                    // If the activity is gone or finishing, the UI step is skipped, including the
                    // completion branch that renames and installs the package.
                    if (activity != null && !activity.isFinishing()) {
                        activity.runOnUiThread(() -> onFinished(amount, isFinshed, tempApkFile, apkFile, apkPath, tempApkPath));
                    }
                }

                @Override
                public void ioFailed() {
                    activity.runOnUiThread(() -> onFailed(versionInfos));
                }

                private void onFailed(VersionDetails.VersionDetailInfos versionInfos) {
                    // The toast appears only if the dialog was still showing; the downloader is
                    // cancelled and temp state cleared either way.
                    if (updateDialog != null && updateDialog.isShowing()) {
                        updateDialog.dismissDialog();
                        ToastUtil.showToastRes(R.string.network_bad);
                    }
                    downloader.cancel();
                    downloadedBytes = currentBytes;
                    downloading = false;
                    deleteTempApk(versionInfos.getVersion());
                }

                private void onFinished(long amount, boolean isFinished, File tempApkFile, File apkFile, String apkPath, String tempApkPath) {
                    if (updateDialog != null) {
                        updateDialog.updateProgress(downloadedBytes + amount);
                    }
                    if (isFinished) {
                        downloadedBytes = 0;
                        currentBytes = 0;
                        totalBytes = 0;
                        downloading = false;
                        if (updateDialog != null) {
                            updateDialog.dismissDialog();
                        }
                        // renameTo returns false on failure, in which case the package is
                        // installed from its temp path instead.
                        if (tempApkFile.renameTo(apkFile)) {
                            FileUtil.installApk(BaseApp.context, apkPath);
                        } else {
                            FileUtil.installApk(BaseApp.context, tempApkPath);
                        }
                    }
                }
            });
            // Starts at downloadedBytes. downloading is set after start, and it stops the next
            // downloadUpdate call from building a second downloader.
            downloader.start(tempApkFile, downloadedBytes);
            downloading = true;
        }
    }

    /**
     * Only the exact string "1" is true; null, empty, "0", " 1" or "true" give false.
     */
    public boolean parseFlag(String s) {
        boolean hasFlag = false;
        if (!TextUtils.isEmpty(s)) {
            if (s.equals("1")) {
                hasFlag = true;
            }
        }
        return hasFlag;
    }

    public void checkVersion(final Activity activity, final OnVersionCheckV289Listener onVersionCheckV289Listener) {
        ApiHelper.getVersionInfoGoods(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String responseStr) {
                LogUtils.log(getTag(UpdateHelper.this), "检查更新:" + responseStr);
                VersionDetails details = JsonUtil.parseObject(VersionDetails.class, responseStr);
                // A null parse, a nonzero error_code or missing data shows a toast and calls
                // neither listener method; a missing version entry after that notifies nobody.
                if (details != null) {
                    if (details.getError_code() == 0) {
                        VersionDetails.VersionDetail versionDetail = details.getData();
                        if (versionDetail != null) {
                            VersionDetails.VersionDetailInfos versionDetailInfo = null;
                            List<VersionDetails.VersionDetailInfos> list = versionDetail.getList();
                            // The first list entry wins; an empty or null list falls back to the
                            // single result object.
                            if (list != null && versionDetail.getList().size() > 0) {
                                versionDetailInfo = versionDetail.getList().get(0);
                            } else {
                                versionDetailInfo = versionDetail.getResult();
                            }
                            if (versionDetailInfo != null) {
                                // Stored before notifying, because VersionCheckCallback reads the
                                // flags back through getVersionInfos.
                                versionInfos = versionDetailInfo;
                                int serviceVersionCode = getVersionCode(versionInfos.getVersion());
                                int currentVersionCode = AppInfo.getVersionCode();
                                boolean isLatestVersion = true;
                                // Example: server "1.2.4" gives 124, so an installed code of 123
                                // reports not latest, while an equal or higher code counts as
                                // latest.
                                if (currentVersionCode < serviceVersionCode) {
                                    isLatestVersion = false;
                                }
                                if (onVersionCheckV289Listener != null) {
                                    onVersionCheckV289Listener.onChecked(isLatestVersion, versionInfos);
                                }

                            }
                        } else {
                            ToastUtil.showToastRes(R.string.server_response_null);
                        }
                    } else {
                        ToastUtil.showToast(details.getError_message());
                    }
                } else {
                    ToastUtil.showToastRes(R.string.server_response_null);
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String errorStr) {
                if (onVersionCheckV289Listener != null) {
                    onVersionCheckV289Listener.onFailure();
                }
            }
        });
    }


    public static int getVersionCode(String version) {
        return parseVersionCode(version);
    }

    /**
     * onChecked says whether the installed code is at least the server's; onFailure is used only
     * when the request itself fails.
     */
    public interface OnVersionCheckV289Listener {
        void onChecked(boolean isLatest, VersionDetails.VersionDetailInfos versionDetailInfo);

        void onFailure();
    }


    public void checkVersionWithDialog(AppCompatActivity activity, final OnCheckVersionDialogListener listener) {
        // Wraps the dialog listener in a VersionCheckCallback, which decides whether to show the
        // update offer.
        checkVersion(activity, new VersionCheckCallback(UpdateHelper.this, listener, activity));
    }


    public static VersionDetails.VersionDetailInfos getVersionInfos(UpdateHelper updateHelper) {
        return updateHelper.versionInfos;
    }

    public static void setVersionInfos(UpdateHelper updateHelper, VersionDetails.VersionDetailInfos versionInfos) {
        updateHelper.versionInfos = versionInfos;
    }

    public static String getTag(UpdateHelper updateHelper) {
        return updateHelper.tag;
    }

    public static VersionProgressDialog getUpdateDialog(UpdateHelper updateHelper) {
        return updateHelper.updateDialog;
    }

    public static FileDownloader getDownloader(UpdateHelper updateHelper) {
        return updateHelper.downloader;
    }

    public static boolean isDownloading() {
        return downloading;
    }

    public static long getCurrentBytes() {
        return currentBytes;
    }

    public static long getDownloadedBytes() {
        return downloadedBytes;
    }

    public static void setDownloadedBytes(long downloadedBytes) {
        UpdateHelper.downloadedBytes = downloadedBytes;
    }

    public static long getTotalBytes() {
        return totalBytes;
    }

    public static void setTotalBytes(long totalBytes) {
        UpdateHelper.totalBytes = totalBytes;
    }

    public static void setDownloading(boolean downloading) {
        UpdateHelper.downloading = downloading;
    }

    public static void setCurrentBytes(long currentBytes) {
        UpdateHelper.currentBytes = currentBytes;
    }

}
