/*
 * Drives an in-app update flow around a status machine: status moves between idle (0), downloading
 * (2), installable (1) and latest (3), and startUpdate picks the next step from it. checkVersion
 * asks the server for the newest version and compares it with the installed versionCode. Depending
 * on the result, it offers to install an APK already saved under baseUrl, downloads one (directly
 * on Wi-Fi, after a confirm dialog on mobile data), or reports that the app is current.
 * downloadApk copies the finished file to newApkPath and may install it at once. Listeners reach
 * the shared fields through the static accessors near the end.
 */
package com.lorvitix.helper;

import android.app.Instrumentation;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;

import app.config2.AppConfig;
import app.util.CommonUtil;
import app.util.AppInfo;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.NetworkUtil;
import app.util.PreferenceStore;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.dialog.CustomDialog;
import com.lorvitix.dialog.LoadingDialog;
import com.lorvitix.entity.VersionDetails;
import com.lorvitix.utils.FileAsyncHttpResponse;
import com.fenlatec.devtool.utils.file.FileUtil;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.HashMap;

public class VersionUpdateHelper {
    public static VersionUpdateHelper instance;
    public static  final String TAG = "ObtUpdateVersionHelper";
    /**
     * Status codes held in status; the dialogs, the download callbacks and startUpdate all branch
     * on them.
     */
    public final int statusInstallable = 1;
    public final int statusIdle = 0;
    public final int statusDownloading = 2;
    public final int statusLatest = 3;//已经是最新版，不需要下载
    public int status = 0;//状态
    public Context context;
    public CustomDialog downloadDialog;
    public LoadingDialog loadingDialog;
    /**
     * One client for every download, created with a server_id header and a 7-second timeout;
     * setContext later adds the user agent and a device_id header.
     */
    public final com.loopj.android.http.AsyncHttpClient httpClient;//网络请求;
    /**
     * Used as a local directory: both APK paths are built under it as <dir>/<versionCode>.apk.
     */
    public final String baseUrl;//obt版本目录
    public String newApkPath = "";//obt最新下载路径
    public String oldApkPath = "";//旧版本路径全路径
    public int currentVersion;//当前版本
    public int latestVersion;//服务器最新版本
    /**
     * Read when a download finishes; startUpdate overwrites it on every call.
     */
    public boolean installWhenReady = true;//准备好之后马上安装
    public VersionDetails.VersionDetailInfos versionInfo;//obt版本更新信息

    /**
     * The context argument only builds loadingDialog; the context field stays unset here. Every
     * dialog and download reads that field, so setContext must run before startUpdate. Example: a
     * dir of "/files/obt" or "/files/obt/" with versionCode 105 both give oldApkPath
     * "/files/obt/105.apk".
     */
    public VersionUpdateHelper(String versionFileDir,Context context) {
        this.baseUrl = versionFileDir;
        loadingDialog = new LoadingDialog(context);
        httpClient = new com.loopj.android.http.AsyncHttpClient();
        httpClient.addHeader("server_id", AppInfo.getServerId());
        httpClient.setTimeout(7 * 1000);
        LogUtils.log(TAG,"currentVersion="+currentVersion);
        currentVersion = getVersionCode(context);
        //获取当前版本文件路径
        oldApkPath = versionFileDir.endsWith("/")
                ? versionFileDir + currentVersion + ".apk"
                : versionFileDir + "/" + currentVersion + ".apk";
        LogUtils.log(TAG,"into");
    }

    /**
     * Returns 0 when the package info cannot be found, which makes any positive server version
     * compare as newer.
     */
    public static int getVersionCode(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = pi != null ? pi.versionCode : 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /***
     * 创建单例
     *
     * **/
    public static VersionUpdateHelper getInstance(String versionFileDir, Context context){
        // Not synchronized. After the first call versionFileDir is ignored, and only loadingDialog
        // is rebuilt for the new context; the context field keeps whatever setContext last set.
        if (instance == null) {
            instance = new VersionUpdateHelper(versionFileDir,context);
        } else {
            instance.loadingDialog = new LoadingDialog(context);
        }
        return instance;
    }

    /**
     * Call after getInstance and before any dialog is shown; it also attaches the user agent and
     * device_id header to the shared client.
     */
    public void setContext(Context context){
        this.context = context;
        httpClient.setUserAgent(NetworkUtil.getUserAgent());
        httpClient.addHeader("device_id", AppInfo.getDeviceId2());
    }

    /***
     *
     * 当前为手机网络的对话框
     *
     * ***/
    public final void showMobileNetworkDialog(){
        // Confirm applies the same status branches as the Wi-Fi path of checkVersion. A running
        // download only reopens the progress dialog, and idle starts a download. Installable
        // either offers install or, when the new file is gone, deletes the old APK and downloads
        // again. With status latest, confirming does nothing.
        final CustomDialog mobileNetworkDialog = new CustomDialog(context);
        mobileNetworkDialog.showDialog(null, 0, "当前处于移动网络，会消耗一定的流量，是否继续更新？", 0, "取消","继续");
        mobileNetworkDialog.setCancelable(true);
        mobileNetworkDialog.setCanceledOnTouchOutside(false);
        mobileNetworkDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileNetworkDialog.dismiss();
            }
        });

        mobileNetworkDialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileNetworkDialog.dismiss();
                if (getStatus(VersionUpdateHelper.this) == statusDownloading) {
                    LogUtils.log(TAG, "正在下载中");
                    showDownloadDialog(VersionUpdateHelper.this);
                }else{
                    if (getStatus(VersionUpdateHelper.this) == statusIdle) {
                        downloadApk(getVersionInfo(VersionUpdateHelper.this).getUrl());
                        showDownloadDialog(VersionUpdateHelper.this);
                    }else if(getStatus(VersionUpdateHelper.this) == statusInstallable){
                        if (FileUtil.isFileExist(getNewApkPath(VersionUpdateHelper.this))){
                            showInstallDialog();
                        }else{
                            if (FileUtil.isFileExist(getOldApkPath(VersionUpdateHelper.this))){
                                FileUtil.deleteFile(getOldApkPath(VersionUpdateHelper.this));//删除旧板
                            }
                            downloadApk(getVersionInfo(VersionUpdateHelper.this).getUrl());
                            showDownloadDialog(VersionUpdateHelper.this);
                        }
                    }
                }
            }
        });
    }

    /**
     * Kept in downloadDialog so a successful download can dismiss it; this dialog has only a
     * single OK button.
     */
    public final void showDownloadingDialog(){
        downloadDialog = new CustomDialog(context);
        downloadDialog.showDialog(null, 0, "一折特卖正在下载中...", 0, "好的",null);
        downloadDialog.setCancelable(true);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back key is sent from a new thread because Instrumentation's synchronous key
                // injection refuses to run on the main thread, where this click handler runs; any
                // failure is only logged.
                new Thread(){
                    public void run() {
                        try{
                            Instrumentation inst = new Instrumentation();
                            inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                        }catch (Exception e){
                            LogUtils.log("TAG","Back键="+e.toString());
                        }
                    }
                }.start();

            }
        });
    }

    /**
     * 显示准备好新版本对话框
     *
     * ***/
    public void showInstallDialog(){
        final CustomDialog installDialog = new CustomDialog(context);
        installDialog.showDialog(null, 0, "新版一折特卖已下载,是否立即安装?", 0, "取消","立即安装");
        installDialog.setCancelable(true);
        installDialog.setCanceledOnTouchOutside(false);
        installDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the installable state, so the next startUpdate goes straight back to this
                // dialog while the file still exists.
                setStatus(VersionUpdateHelper.this,statusInstallable);
                installDialog.dismiss();
            }
        });
        installDialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                installApk();
                installDialog.dismiss();
            }
        });
    }

    /**
     * 显示当前是最新版本了对话框
     *
     * **/
    public void showLatestVersionDialog(){
        final CustomDialog latestDialog = new CustomDialog(context);
        latestDialog.showDialog(null, 0, "您已经更新到最新版本了", 0, "好的",null);
        latestDialog.setCancelable(true);
        latestDialog.setCanceledOnTouchOutside(true);
        latestDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remembers the result, so later startUpdate calls show this dialog without asking
                // the server until resetStatus returns to idle.
                setStatus(VersionUpdateHelper.this,statusLatest);
                latestDialog.dismiss();
            }
        });
    }

    /**
     *
     *  检查新版本
     *
     * **/
    public void checkVersion(String url){
        // Sends the installed versionName as user_version. The loading dialog is cancelled first
        // on both success and failure; a failed request shows nothing else.
        HashMap<String,String> params = new HashMap<>();
        params.put("user_version", AppInfo.getVersionName());
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, params, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int status, String response) {
                LogUtils.log(TAG,"StartDownload onLoadSuccess:"+response);
                getLoadingDialog(VersionUpdateHelper.this).cancel();
                // A null parse result, a non-zero error_code or missing data each ends with a
                // toast and no dialog.
                final VersionDetails version = JsonUtil.parseObject(VersionDetails.class,response);
                if (version == null){
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                if (version.getError_code() != 0){
                    ToastUtil.showToast(version.getError_message());
                }else{
                    VersionDetails.VersionDetail versionDetail = version.getData();
                    if (versionDetail != null){
                        if (versionDetail.getList() != null && versionDetail.getList().size() > 0){
                            // Takes the first list entry when the list is non-empty, else the
                            // single result object; if both are absent, versionInfo is null and
                            // nothing further is shown.
                            setVersionInfo(VersionUpdateHelper.this,versionDetail.getList().get(0));
                        }else{
                            setVersionInfo(VersionUpdateHelper.this,versionDetail.getResult());
                        }
                        if (getVersionInfo(VersionUpdateHelper.this) != null){
                            int newVersionCode = 0;
                            try {
                                // Turns the dotted name into an integer by dropping the dots, so
                                // "1.0.5" becomes 105, then compares it with the installed
                                // versionCode. A null or non-numeric version shows the
                                // server-error toast instead.
                                newVersionCode = Integer.parseInt(getVersionInfo(VersionUpdateHelper.this).getVersion().replaceAll("\\.",""));
                            }catch (Exception e){
                                e.printStackTrace();
                                ToastUtil.showToastRes(R.string.server_response_null);
                                return;
                            }
                            // Only a strictly greater server number leads to an install or
                            // download. An equal or lower number goes to the branch that deletes
                            // the APK stored for the installed version and shows the up-to-date
                            // dialog.
                            if (getCurrentVersion(VersionUpdateHelper.this) < newVersionCode){
                                setLatestVersion(VersionUpdateHelper.this,newVersionCode);
                                //新版本文件全路径
                                setNewApkPath(VersionUpdateHelper.this,getBaseUrl(VersionUpdateHelper.this).endsWith("/")
                                        ? getBaseUrl(VersionUpdateHelper.this) + getLatestVersion(VersionUpdateHelper.this) + ".apk"
                                        : getBaseUrl(VersionUpdateHelper.this) + "/" + getLatestVersion(VersionUpdateHelper.this) + ".apk");
                                LogUtils.log(TAG,getOldApkPath(VersionUpdateHelper.this));
                                if (FileUtil.isFileExist(getOldApkPath(VersionUpdateHelper.this))){
                                    LogUtils.log(TAG,"旧版文件存在");
                                }
                                // An APK already saved for this version is offered at once,
                                // whatever the network type.
                                if (FileUtil.isFileExist(getNewApkPath(VersionUpdateHelper.this))){//文件已经下载好了
                                    LogUtils.log(TAG,"新版文件存在");
                                    showInstallDialog();
                                }else{
                                    // On Wi-Fi the download may start without asking; on other
                                    // networks the user confirms through the mobile-data dialog
                                    // first.
                                    if (CommonUtil.isWifiConnected()){
                                        if (getStatus(VersionUpdateHelper.this) == statusDownloading) {
                                            LogUtils.log(TAG, "正在下载中");
                                            showDownloadDialog(VersionUpdateHelper.this);
                                        }else{
                                            if (getStatus(VersionUpdateHelper.this) == statusIdle) {
                                                downloadApk(getVersionInfo(VersionUpdateHelper.this).getUrl());
                                                showDownloadDialog(VersionUpdateHelper.this);
                                            }else if(getStatus(VersionUpdateHelper.this) == statusInstallable){
                                                if (FileUtil.isFileExist(getNewApkPath(VersionUpdateHelper.this))){
                                                    showInstallDialog();
                                                }else{
                                                    if (FileUtil.isFileExist(getOldApkPath(VersionUpdateHelper.this))){
                                                        FileUtil.deleteFile(getOldApkPath(VersionUpdateHelper.this));//删除旧板
                                                    }
                                                    downloadApk(getVersionInfo(VersionUpdateHelper.this).getUrl());
                                                    showDownloadDialog(VersionUpdateHelper.this);
                                                }
                                            }
                                        }
                                    }else{
                                        if (FileUtil.isFileExist(getNewApkPath(VersionUpdateHelper.this))){
                                            showInstallDialog();
                                        }else{
                                            if (FileUtil.isFileExist(getOldApkPath(VersionUpdateHelper.this))){
                                                FileUtil.deleteFile(getOldApkPath(VersionUpdateHelper.this));//删除旧板
                                            }
                                            showMobileDialog(VersionUpdateHelper.this);
                                        }
                                    }


                                }

                            }else{
                                //最新版本为旧版本
                                if (FileUtil.isFileExist(getOldApkPath(VersionUpdateHelper.this))){
                                    FileUtil.deleteFile(getOldApkPath(VersionUpdateHelper.this));//删除旧板
                                }
                                // The equal and lower checks exclude each other, so the up-to-date
                                // dialog appears exactly once for any non-newer version.
                                if (getCurrentVersion(VersionUpdateHelper.this) == newVersionCode){
                                    showLatestVersionDialog();
                                }

                                if (getCurrentVersion(VersionUpdateHelper.this) > newVersionCode){
                                    showLatestVersionDialog();
                                }
                            }
                        }
                    }else{
                        ToastUtil.showToastRes(R.string.server_response_null);
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable error, String response) {
                getLoadingDialog(VersionUpdateHelper.this).cancel();
            }
        });
    }
    /***
     *
     *  开始检查新版本
     *
     * ***/
    public final void startVersionCheck(){
        checkVersion(UrlConfig.getInstance().getModuleActionUrl("goods","index","openbeta"));
    }

    /**
     * 下载新板
     *
     *
     * ***/
    public void downloadApk(final String downloadUrl){
        String url = downloadUrl;

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }

        httpClient.get(url, new FileAsyncHttpResponse(context, new FileAsyncHttpResponse.OnFileDownLoanListener() {
            @Override
            public void OnDownLoaing(int count, long contentlenth) {
                LogUtils.log(TAG,"下载中:count:"+count+"contentlenth:"+contentlenth);
                setStatus(VersionUpdateHelper.this,statusDownloading);//下载中
                PreferenceStore.putInt("obt_download_status",statusDownloading);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File downloadFile) {
                throwable.printStackTrace();
                LogUtils.log(TAG,"网络异常");
                ToastUtil.showToastRes(R.string.network_bad);
                // Returning to idle lets the next startUpdate run a fresh version check and
                // download.
                setStatus(VersionUpdateHelper.this,statusIdle);//空闲
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File downloadFile) {
                // The file handed to the response handler is copied to newApkPath, the path that
                // later existence checks and installApk rely on.
                String apkDirPath = getNewApkPath(VersionUpdateHelper.this);

                final File apkDirFile = new File(apkDirPath);
                //下载下来的文件
                FileUtil.copyFile(downloadFile.getAbsolutePath(),apkDirFile.getAbsolutePath());
                setStatus(VersionUpdateHelper.this,statusInstallable);//可安装
                // Installs and closes the progress dialog only when startUpdate asked for
                // installWhenReady and a context is set; otherwise status installable lets a later
                // startUpdate offer the install.
                if (isInstallWhenReady(VersionUpdateHelper.this) && getContext(VersionUpdateHelper.this) != null){
                    installApk();
                    if (getDownloadDialog(VersionUpdateHelper.this) != null){
                        getDownloadDialog(VersionUpdateHelper.this).dismiss();
                    }
                }

            }

        }) {
        });
    }

    /****
     *
     * 开始下载流程
     *
     *
     * ****/
    public void startUpdate(boolean installWhenReady){
        // Status decides the action. Idle shows the loading dialog and checks the server, and
        // latest repeats the up-to-date dialog. Installable offers install if the file still
        // exists or checks again. Downloading reopens the progress dialog. With no network, only a
        // toast is shown.
        this.installWhenReady = installWhenReady;
        LogUtils.log(TAG,"CurrentStatus="+status);
        FileUtil.prepareDir(AppConfig.OBT_VERSION_DIR);
        if (!CommonUtil.isNetworkConnected()){
            ToastUtil.showToastRes(R.string.network_bad);
        }else{
            if (status == statusIdle) {
                loadingDialog.show();
                startVersionCheck();
            }else if(status == statusLatest){
                showLatestVersionDialog();
            }else if(status == statusInstallable){
                if (FileUtil.isFileExist(newApkPath)){
                    showInstallDialog();
                }else{
                    startVersionCheck();
                }
            }else  if (status ==  statusDownloading){
                showDownloadingDialog();
            }
        }
    }

    // 供内部类使用的访问方法
    public static int getStatus(VersionUpdateHelper helper) {
        return helper.status;
    }

    public static boolean isInstallWhenReady(VersionUpdateHelper helper) {
        return helper.installWhenReady;
    }

    public static int getCurrentVersion(VersionUpdateHelper helper) {
        return helper.currentVersion;
    }

    public static String getBaseUrl(VersionUpdateHelper helper) {
        return helper.baseUrl;
    }

    public static Context getContext(VersionUpdateHelper helper) {
        return helper.context;
    }

    public static CustomDialog getDownloadDialog(VersionUpdateHelper helper) {
        return helper.downloadDialog;
    }

    public static LoadingDialog getLoadingDialog(VersionUpdateHelper helper) {
        return helper.loadingDialog;
    }

    public static String getNewApkPath(VersionUpdateHelper helper) {
        return helper.newApkPath;
    }

    public static VersionDetails.VersionDetailInfos getVersionInfo(VersionUpdateHelper helper) {
        return helper.versionInfo;
    }

    public static int getLatestVersion(VersionUpdateHelper helper) {
        return helper.latestVersion;
    }

    public static String getOldApkPath(VersionUpdateHelper helper) {
        return helper.oldApkPath;
    }

    public static void setStatus(VersionUpdateHelper helper, int status) {
        helper.status = status;
    }

    public static void setNewApkPath(VersionUpdateHelper helper, String newApkPath) {
        helper.newApkPath = newApkPath;
    }

    public static void setVersionInfo(VersionUpdateHelper helper, VersionDetails.VersionDetailInfos versionInfo) {
        helper.versionInfo = versionInfo;
    }

    public static void setLatestVersion(VersionUpdateHelper helper, int latestVersion) {
        helper.latestVersion = latestVersion;
    }

    /**
     * Each call builds a fresh dialog, so calling it twice stacks two confirm dialogs.
     */
    public static void showMobileDialog(VersionUpdateHelper helper) {
        helper.showMobileNetworkDialog();
    }

    public static void showDownloadDialog(VersionUpdateHelper helper) {
        helper.showDownloadingDialog();
    }

    /**
     * Installs from newApkPath, which is empty until checkVersion finds a newer version and sets
     * it.
     */
    public void installApk(){
        FileUtil.installApk(context,newApkPath);
    }

    /**
     * Back to idle (0), so the next startUpdate queries the server again instead of reusing a
     * latest or installable state.
     */
    public void resetStatus(){
        status =0;
    }






}
