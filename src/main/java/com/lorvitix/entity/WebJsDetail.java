/*
 * Bridge object exposed to page JavaScript: its annotated methods return device and app details,
 * manage cookies, toggle the progress bar and status bar, open other apps and start image
 * selection. Selection runs in stages: a bridge call requests permission, a granted listener opens
 * a picker, and one of four inner AsyncTasks compresses the paths off the UI thread and reports to
 * its own method of OnWebJsPicUploadCallback. selectPicV288 and selectPicV290 save width, height,
 * option and action in fields that compressImgV288 and compressImgV290 read later, so the select
 * call must come first. selectPic and selectPicV281 carry these values in their listeners instead.
 */
package com.lorvitix.entity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;

import app.util.AppInfo;
import app.util.CommonUtil;
import app.util.ImageUtils;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;

import com.base.BaseApp;
import com.lorvitix.activity.BaseActivity;
import com.lorvitix.activity.PicSelectorActivity;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.goods.detail.pre.GoodsDetailPreActivity;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.interfaces.OnGrantedPermissionListener;

import java.util.ArrayList;

/**
 * 给h5交互接口
 */
public class WebJsDetail {
    /**
     * getClass() gives the runtime class, so a subclass logs under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();

    public String getAction() {
        return action;
    }

    private String action;     //记录h5上传图片的入口来判断
    /**
     * width, height and option are written only by selectPicV288 and selectPicV290 and are read by
     * compressImgV288 and compressImgV290; until a select call runs they stay 0.
     */
    private int width;
    private int height;
    private int option;
    /**
     * Receives every compression result and pick failure; when it is null, the tasks and pick
     * callbacks skip reporting.
     */
    private OnWebJsPicUploadCallback onWebJsPicUploadCallback;
    /**
     * Host activity used for permission requests, starting pickers, posting results and window
     * changes.
     */
    private final Activity activity;

    /**
     * Sets action to "". The two-argument constructor leaves it null until selectPicV288 or
     * selectPicV290 assigns it.
     */
    public WebJsDetail(final Activity activity) {
        this.activity = activity;
        this.action = "";
    }

    public WebJsDetail(final Activity activity, OnWebJsPicUploadCallback onWebJsPicUploadCallback) {
        this.activity = activity;
        this.onWebJsPicUploadCallback = onWebJsPicUploadCallback;
    }

    /**
     * Public static accessors that let the listener and callback classes in this package read the
     * private tag, activity and callback.
     */
    public static String getTag(WebJsDetail detail) {
        return detail.TAG;
    }

    public static Activity getActivity(WebJsDetail detail) {
        return detail.activity;
    }

    public static OnWebJsPicUploadCallback getOnWebJsPicUploadCallback(WebJsDetail detail) {
        return detail.onWebJsPicUploadCallback;
    }

    public void setOnWebJsPicUploadCallback(OnWebJsPicUploadCallback onWebJsPicUploadCallback) {
        this.onWebJsPicUploadCallback = onWebJsPicUploadCallback;
    }

    /**
     * Each success method pairs with one task: onPicUploadSuccess with LegacyCompressTask, V281
     * with CompressV281Task, V288 with CompressV288Task and V290 with CompressV290Task. In this
     * code the pick result callbacks are what call onPicUploadFailure.
     */
    public interface OnWebJsPicUploadCallback {
        @Deprecated
        void onPicUploadSuccess(ArrayList<String> pics, String action);

        @Deprecated
        void onPicUploadSuccessV281(ArrayList<String> pics, String action);

        void onPicUploadSuccessV288(ArrayList<String> pics, String action);

        @Deprecated
        void onPicUploadSuccessV290(ArrayList<String> pics, String action);

        void onPicUploadFailure(String tip);
    }

    /**
     * Non-static inner class, so it reads the enclosing object's TAG, activity and callback;
     * SelectPicResultCallback creates it with a one-path list.
     */
    @Deprecated
    public class LegacyCompressTask extends AsyncTask<Void, Void, ArrayList<String>> {
        public final ArrayList<String> paths;
        public final int option;
        public final int width;
        public final int height;
        public final String action;

        public LegacyCompressTask(int width, int height, int option, String action, ArrayList<String> paths) {
            this.paths = paths;
            this.option = option;
            this.width = width;
            this.height = height;
            this.action = action;
            LogUtils.log(TAG, "CompressTask");
        }

        @Override
        public void onPreExecute() {
            LogUtils.log(TAG, "onPreExecute.......");
        }

        @Override
        public ArrayList<String> doInBackground(Void... params) {
            LogUtils.log(TAG, "doInBackground.......");
            ArrayList<String> newPics = new ArrayList<>();
            // GIFs, matched by a case-insensitive ".gif" suffix, pass through unchanged; every
            // other path is replaced by what ImageUtils.compressImageWithSize returns. The output
            // keeps the input's size and order, e.g. [a.jpg, b.GIF] becomes [compressed a.jpg,
            // b.GIF].
            for (int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);
                LogUtils.log(TAG, "before compress path:" + path);
                if (!path.toLowerCase().endsWith(".gif")) {
                    path = ImageUtils.compressImageWithSize(width, height, option, paths.get(i));
                }
                LogUtils.log(TAG, "after compress path:" + path);
                newPics.add(path);
                // Asks the VM to collect after each image; the call is only a hint and frees
                // nothing by itself.
                System.gc();
            }
            return newPics;
        }

        @Override
        public void onPostExecute(final ArrayList<String> result) {
            LogUtils.log(TAG, "onPostExecute.......");
            // Results are dropped once the activity is gone or finishing. onPostExecute already
            // runs on the main thread, so runOnUiThread runs the runnable immediately.
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.log(TAG, "action:" + action + ",pics:" + JsonUtil.toJson(result));
                        if (onWebJsPicUploadCallback != null) {
                            onWebJsPicUploadCallback.onPicUploadSuccess(result, action);
                        }
                    }
                });
            }
        }
    }

    /**
     * Compresses the same way as the other tasks and reports through onPicUploadSuccessV290;
     * compressImgV290 applies the size limit before creating it.
     */
    @Deprecated
    public class CompressV290Task extends AsyncTask<Void, Void, ArrayList<String>> {
        public final ArrayList<String> paths;
        public final int option;
        public final int width;
        public final int height;
        public final String action;
        public final int maxCount;
        public final String tip;

        public CompressV290Task(int width, int height, int option, String action, ArrayList<String> paths, int maxCount, String tip) {
            this.paths = paths;
            this.option = option;
            this.width = width;
            this.height = height;
            this.action = action;
            this.maxCount = maxCount;
            this.tip = tip;
            LogUtils.log(TAG, "CompressTask");
        }

        @Override
        public void onPreExecute() {
            LogUtils.log(TAG, "onPreExecute.......");
        }

        @Override
        public ArrayList<String> doInBackground(Void... params) {
            LogUtils.log(TAG, "doInBackground.......");
            ArrayList<String> newPics = new ArrayList<>();
            // Same per-path rule as the other tasks: GIF paths are copied as they are, all other
            // paths are swapped for their compressed result.
            for (int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);
                LogUtils.log(TAG, "before compress path:" + path);
                if (!path.toLowerCase().endsWith(".gif")) {
                    path = ImageUtils.compressImageWithSize(width, height, option, paths.get(i));
                }
                LogUtils.log(TAG, "after compress path:" + path);
                newPics.add(path);
                System.gc();
            }
            return newPics;
        }

        @Override
        public void onPostExecute(final ArrayList<String> result) {
            LogUtils.log(TAG, "onPostExecute.......");
            // If the page's activity has closed by the time compression finishes, the V290
            // callback is never called.
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.log(TAG, "action:" + action + ",pics:" + JsonUtil.toJson(result));
                        if (onWebJsPicUploadCallback != null) {
                            onWebJsPicUploadCallback.onPicUploadSuccessV290(result, action);
                        }
                    }
                });
            }
        }
    }

    /**
     * Created by SelectPicV281ResultCallback with a single picked path; its result goes to
     * onPicUploadSuccessV281.
     */
    public class CompressV281Task extends AsyncTask<Void, Void, ArrayList<String>> {
        public final ArrayList<String> paths;
        public final int option;
        public final int width;
        public final int height;
        public final String action;

        public CompressV281Task(int width, int height, int option, String action, ArrayList<String> paths) {
            this.paths = paths;
            this.option = option;
            this.width = width;
            this.height = height;
            this.action = action;
            LogUtils.log(TAG, "CompressTask");
        }

        @Override
        public void onPreExecute() {
            LogUtils.log(TAG, "onPreExecute.......");
        }

        @Override
        public ArrayList<String> doInBackground(Void... params) {
            LogUtils.log(TAG, "doInBackground.......");
            ArrayList<String> newPics = new ArrayList<>();
            // Loops over every path, so a multi-image list works even though the V281 flow
            // supplies one.
            for (int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);
                LogUtils.log(TAG, "before compress path:" + path);
                if (!path.toLowerCase().endsWith(".gif")) {
                    path = ImageUtils.compressImageWithSize(width, height, option, paths.get(i));
                }
                LogUtils.log(TAG, "after compress path:" + path);
                newPics.add(path);
                System.gc();
            }
            return newPics;
        }

        @Override
        public void onPostExecute(final ArrayList<String> result) {
            LogUtils.log(TAG, "onPostExecute.......");
            // Skips delivery when the activity is null or finishing.
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.log(TAG, "action:" + action + ",pics:" + JsonUtil.toJson(result));
                        if (onWebJsPicUploadCallback != null) {
                            onWebJsPicUploadCallback.onPicUploadSuccessV281(result, action);
                        }
                    }
                });
            }
        }
    }

    /**
     * Created only by compressImgV288, using the settings that selectPicV288 or selectPicV290
     * stored on this object.
     */
    public class CompressV288Task extends AsyncTask<Void, Void, ArrayList<String>> {
        public final ArrayList<String> paths;
        public final int option;
        public final int width;
        public final int height;
        public final String action;

        public CompressV288Task(int width, int height, int option, String action, ArrayList<String> paths) {
            this.paths = paths;
            this.option = option;
            this.width = width;
            this.height = height;
            this.action = action;
            LogUtils.log(TAG, "CompressTask");
        }

        @Override
        public void onPreExecute() {
            LogUtils.log(TAG, "onPreExecute.......");
        }

        @Override
        public ArrayList<String> doInBackground(Void... params) {
            LogUtils.log(TAG, "doInBackground.......");
            ArrayList<String> newPics = new ArrayList<>();
            // An empty paths list yields an empty result, which is still delivered to
            // onPicUploadSuccessV288.
            for (int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);
                LogUtils.log(TAG, "before compress path:" + path);
                if (!path.toLowerCase().endsWith(".gif")) {
                    path = ImageUtils.compressImageWithSize(width, height, option, paths.get(i));
                }
                LogUtils.log(TAG, "after compress path:" + path);
                newPics.add(path);
                System.gc();
            }
            return newPics;
        }

        @Override
        public void onPostExecute(final ArrayList<String> result) {
            LogUtils.log(TAG, "onPostExecute.......");
            // Delivery needs a live activity; otherwise the compressed paths are discarded.
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.log(TAG, "action:" + action + ",pics:" + JsonUtil.toJson(result));
                        if (onWebJsPicUploadCallback != null) {
                            onWebJsPicUploadCallback.onPicUploadSuccessV288(result, action);
                        }
                    }
                });
            }
        }
    }

    /**
     * Checks each path against max, which is ten times the page's value from selectPicV290. At the
     * first path over the limit it shows tip and starts no compression, so one large image cancels
     * the whole batch. Any exception thrown during the check or task start is caught and dropped,
     * and nothing is reported.
     */
    @Deprecated
    public void compressImgV290(ArrayList<String> pics) {
        try {
            boolean isOverSize;
            for (int i = 0; i < pics.size(); i++) {
                isOverSize = ImageUtils.isOverMaxSize(pics.get(i), max);
                if (isOverSize) {
                    ToastUtil.showToast(tip);
                    return;
                }
            }
            // Uses the fields saved by selectPicV290 rather than parameters.
            new CompressV290Task(width, height, option, action, pics, max, tip).execute();
        } catch (Exception e) {

        }
    }

    /**
     * Set only by selectPicV290; before that call max is 0 and tip is null.
     */
    private int max;
    private String tip;

    /**
     * Compresses with the width, height, option and action from the most recent selectPicV288 or
     * selectPicV290 call. Called before either, it compresses with zeros and the constructor's
     * action.
     */
    public void compressImgV288(ArrayList<String> pics) {
        new CompressV288Task(width, height, option, action, pics).execute();
    }

    //==== js调用======
    @JavascriptInterface
    public void log(String value) {
        // Writes a page message to the app log under this class's tag.
        LogUtils.log(TAG, "log:" + value);
    }

    @JavascriptInterface
    public void showToast(String value) {
        ToastUtil.showToast(value);
    }

    @JavascriptInterface
    public String deviceId() {
        return AppInfo.getDeviceId2();
    }

    @JavascriptInterface
    public String deviceName() {
        return AppInfo.getDeviceModel();
    }

    /**
     * The SDK level as a decimal string, e.g. 29 becomes "29".
     */
    @JavascriptInterface
    public String deviceSystemVersion() {
        return String.valueOf(AppInfo.getSdkVersion());
    }

    @JavascriptInterface
    public String appVersion() {
        return AppInfo.getVersionName();
    }

    @JavascriptInterface
    public String serverId() {
        return AppInfo.getServerId();
    }

    @JavascriptInterface
    public String ditch() {
        return CommonUtil.getChannelName();
    }

    @JavascriptInterface
    public void cookieSync() {
        // Uses the older CookieSyncManager API to push cookie changes to storage.
        CookieSyncManager.getInstance().sync();
    }

    @JavascriptInterface
    public void cookieRemoveAll() {
        CookieManager.getInstance().removeAllCookie();
    }

    @JavascriptInterface
    public void showProgressBar() {
        // Only hosts that extend BaseActivity have a progress bar; for any other activity the call
        // does nothing.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgressBar();
        }
    }

    @JavascriptInterface
    public void hideProgressBar() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgressBar();
        }
    }

    @JavascriptInterface
    public void selectPic(int width, int height, int option, String action) {
        // The listener keeps its own copy of the arguments, so this flow leaves the width, height,
        // option and action fields untouched.
        PermissionHelper.getInstance().requestWithTip(activity, PermissionEntryEnum.H5_FEEDBACK, new SelectPicPermissionListener(this, width, height, option, action));
    }

    @JavascriptInterface
    public void selectPicV281(int width, int height, int option, String action) {
        // Same as selectPic, but the listener routes the picked path to CompressV281Task.
        PermissionHelper.getInstance().requestWithTip(activity, PermissionEntryEnum.H5_FEEDBACK, new SelectPicV281PermissionListener(this, width, height, option, action));
    }

    @JavascriptInterface
    @Deprecated
    public void selectPicV290(final int width, final int height, final int option, final String action, final int maxCount, final int mode, final int max, final String tip) {
        this.width = width;
        this.height = height;
        this.option = option;
        this.action = action;
        // The stored limit is ten times the page's value: a page passing 50 gives max 500 for
        // ImageUtils.isOverMaxSize. The log below prints the raw 50.
        this.max = max * 10;
        this.tip = tip;
        LogUtils.log(TAG, "selectPicV290 width:" + width + ",height:" + height + ",option:" + option + ",action:" + action + ",max:" + max + ",tip:" + tip);
        PermissionHelper.getInstance().requestWithTip(activity, PermissionEntryEnum.H5_FEEDBACK, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                PermissionHelper.getInstance().setListener(null);
                // Opens the picker for up to maxCount images; any mode of 1 or more sets the last
                // flag, while 0 or a negative mode clears it.
                PicSelectorActivity.start(activity, false, true, maxCount, false, mode >= 1);
            }
        });
    }

    @JavascriptInterface
    public void selectPicV288(final int width, final int height, final int option, final String action, final int maxCount, final int mode) {
        this.width = width;
        this.height = height;
        this.option = option;
        this.action = action;
        PermissionHelper.getInstance().requestWithTip(activity, PermissionEntryEnum.H5_FEEDBACK, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                PermissionHelper.getInstance().setListener(null);
                PicSelectorActivity.start(activity, false, true, maxCount, false, mode >= 1);
            }
        });
    }

    @JavascriptInterface
    public void openAppStore(String appStoreAddress, String packageName) {
        // Stops early when packageName is empty or that package is not installed on the device.
        if (TextUtils.isEmpty(packageName)) {
            return;
        } else {
            if (!CommonUtil.isAppInstalled(BaseApp.context, packageName)) {
                return;
            }
        }
        // Starting the activity needs a live host; a null or finishing activity ends the call with
        // no error.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent is limited to packageName, so only that app can open the address.
        intent.setData(Uri.parse(appStoreAddress));
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public int isExistApp(String packageName) {
        // Returns 1 or 0 instead of a boolean; an empty name gives 0 without a lookup.
        if (TextUtils.isEmpty(packageName)) {
            return 0;
        } else {
            return CommonUtil.isAppInstalled(BaseApp.context, packageName) ? 1 : 0;
        }
    }

    @JavascriptInterface
    public void setBarBlackFont(final int status) {//1:黑字;0:白字
        LogUtils.log(TAG, "setBarBlackFont status:" + status);
        if (activity.isFinishing()) {
            return;
        }
        // Bridge calls run on a WebView background thread, so window changes are posted to the UI
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only status 1 adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR for dark icons; any other
                // value, e.g. 0 or 2, gives the light-icon style. Both branches do nothing below
                // Lollipop.
                if (status == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = activity.getWindow();
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(Color.TRANSPARENT);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = activity.getWindow();
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(Color.TRANSPARENT);
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void startGoodsCommentPrePic(String content) {
        LogUtils.log(TAG, "startGoodsCommentPrePic content" + content);
        // Passes the page's content string unchanged to GoodsDetailPreActivity.
        GoodsDetailPreActivity.start(activity, content);
    }

    @JavascriptInterface
    public boolean isGrantPermissionFromInvite() {
        LogUtils.log(TAG, "isGrantPermissionFromInvite");
        // Returns true at once when both the storage and phone permissions are held. Otherwise it
        // starts a request with no listener and returns false without waiting, so the page must
        // ask again to see a grant.
        if (PermissionHelper.getInstance().hasStorageAndPhone()) {
            return true;
        } else {
            PermissionHelper.getInstance().requestWithTip(activity, PermissionEntryEnum.FILLCODE, null);
            return false;
        }
    }
}
