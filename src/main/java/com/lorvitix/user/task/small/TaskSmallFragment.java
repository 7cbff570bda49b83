/*
 * Hosts a web task list in a WebView once the tab is first lazily shown, and bridges that page to
 * native downloads, file picking and picture handling. initLazyLoad records the tab preference
 * flags, posts a TabMsgEvent, builds the URL with user parameters and creates a Handler before
 * initView configures the WebView. initView either loads the URL at once or checks it on a
 * background thread, and the Handler then loads the original or a rewritten domain. Page callbacks
 * drive the loading indicator, download progress is reported back through a JavaScript function,
 * and picture results from the injected appH5Js object become javascript: calls carrying Base64
 * images. Most callbacks return early once the host activity is finishing.
 */
package com.lorvitix.user.task.small;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import app.util.ImageUtils;
import app.util.UrlParamUtils;
import app.util.LogUtils;
import app.util.DomainUtil;
import app.util.WebViewSecurity;
import app.util.RequestParamsBuilder;
import app.util.PreferenceStore;

import com.base.interfaces.IBasePresenter;
import com.lorvitix.R;
import com.lorvitix.entity.WebJsDetail;
import com.lorvitix.event.TabMsgEvent;
import com.lorvitix.helper.DownloadHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.helper.UrlProtocolInterceptor;
import com.lorvitix.helper.StringListManager;
import com.lorvitix.user.task.ExtraTaskBaseFragment;
import com.lorvitix.user.task.TaskActivity;
import com.fenlatec.devtool.utils.file.FileUtil;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小任务
 */

public class TaskSmallFragment extends ExtraTaskBaseFragment implements WebJsDetail.OnWebJsPicUploadCallback {
    /**
     * Assigned by TaskSmallFragment_ViewBinding; initView dereferences it, so binding must happen
     * before initLazyLoad.
     */
    @BindView(R.id.task_small_web_view)
    public WebView mWebView;
    /**
     * Created in initLazyLoad on the calling thread's Looper; it receives 1001 or 2001 from the
     * availability-check thread and performs the actual load there.
     */
    private Handler mHandler;
    /**
     * Task list URL with user parameters appended; message 2001 replaces it with the
     * DomainUtil-rewritten form, and later loads use that value.
     */
    private String mUrl;
    /**
     * Request code used by both chooser paths and matched in onActivityResult.
     */
    private final int FILECHOOSER_RESULTCODE = 1000;
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Callback from onShowFileChooser, held until onActivityResult delivers the result and clears
     * it.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private static final boolean postMethod = false;
    private static byte[] postData;
    /**
     * Exposed to page script as appH5Js; it reports picture results back through the
     * OnWebJsPicUploadCallback methods of this fragment.
     */
    private WebJsDetail webJsDetail;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_small;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    /**
     * 懒加载方式
     */
    @Override
    public void initLazyLoad() {
        super.initLazyLoad();
        //标记小任务标签已点击
        PreferenceStore.putBoolean("do_task_click_tag", true);
        //清除新任务标记,并通过EventBus通知TaskActivity
        PreferenceStore.putBoolean("do_task_has_new_task_tag", false);
        EventBus.getDefault().post(new TabMsgEvent(2));
        mUrl = UrlParamUtils.appendUserParams(UrlConfig.getInstance().getZmissionListUrl());
        LogUtils.log(TAG, "mUrl:" + mUrl);

        // Code 2001 rewrites mUrl through DomainUtil before the shared load below; 1001 and any
        // other code load mUrl unchanged.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The check thread can finish after the user has left, so a closing activity gets
                // no load.
                if (self.isFinishing()) {
                    return;
                }
                LogUtils.log(TAG, "what:" + msg.what);
                super.handleMessage(msg);
                switch (msg.what) {
                    case 2001:
                        mUrl = DomainUtil.rewriteDomain(mUrl);
                    case 1001:
                    default:
                        break;
                }
                mWebView.loadUrl(mUrl, RequestParamsBuilder.buildBaseParams());
            }
        };

        // Must run after mHandler is assigned, because initView may start the thread that posts to
        // it.
        initView();
    }

    /**
     * View
     */
    private void initView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setAppCacheEnabled(true);
        settings.setBuiltInZoomControls(true);//支持多点触摸对页面进行缩放
        // With multiple windows on, window.open and target=_blank links are routed to
        // FileChooserChromeClient.onCreateWindow.
        settings.setSupportMultipleWindows(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setSupportZoom(true);

        mWebView.setWebChromeClient(new FileChooserChromeClient());
        mWebView.setDownloadListener(new WebDownloadListener());
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP subresources; the setting only exists from
            // Lollipop on.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        RequestParamsBuilder.appendUserAgent(getContext(), settings);

        mWebView.setWebViewClient(webViewClient);

        //JS注入
        webJsDetail = new WebJsDetail(getActivity(), this);
        // Page script reaches webJsDetail under the name appH5Js, which is why the picture
        // callbacks below answer with javascript: calls.
        mWebView.addJavascriptInterface(webJsDetail, "appH5Js");

        //安全加固
        WebViewSecurity.secureWebView(mWebView);

        //加载网页
        if (self.isFinishing()) {
            return;
        }
        // A usable domain is probed off the main thread, where blocking network calls are not
        // allowed; a passing probe posts 1001 to load mUrl as is, a failing one posts 2001 to load
        // the rewritten domain. Otherwise the URL loads at once without a probe.
        if (DomainUtil.isDomainUsable(mUrl)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (DomainUtil.checkUrlAvailable(mUrl, false)) {
                        mHandler.sendEmptyMessage(1001);
                    } else {
                        mHandler.sendEmptyMessage(2001);
                    }
                }
            }).start();
        } else {
            mWebView.loadUrl(mUrl, RequestParamsBuilder.buildBaseParams());
        }
    }

    /**
     * WebViewClient
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        // 页面加载结束
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (isFinishing()) {
                return;
            }
            // Ends the indicator started in onPageStarted.
            hideLoading();
        }

        // 页面开始加载
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.log(TAG, "onPageStarted url:" + url);
            if (isFinishing()) {
                return;
            }
            showLoading();
            // Restores visibility in case onReceivedError hid the WebView during an earlier load.
            mWebView.setVisibility(View.VISIBLE);
        }

        //https证书错误时取消加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (isFinishing()) {
                return;
            }
            // The load is cancelled rather than continued, so a page with a bad certificate is not
            // shown; the indicator from onPageStarted is then hidden.
            handler.cancel();
            hideLoading();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtils.log(TAG, "errorCode:" + errorCode + ",description:" + description + ",failingUrl:" +
                    failingUrl);
            if (isFinishing()) {
                return;
            }
            // 页面加载出错时回调
            if (errorCode != -2) {// 主机查找失败(-2)以外的错误
                // 我把webview的内容清空跳个空白页
                mWebView.loadUrl("about:blank", RequestParamsBuilder.buildBaseParams());
                // 隐藏WebView
                mWebView.setVisibility(View.GONE);
            }
            hideLoading();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.log(TAG, "shouldOverrideUrlLoading url:" + url);
            if (isFinishing()) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            // Stored for every navigation reaching this point, whether or not the interceptor
            // handles it.
            PreferenceStore.putInt("login_reload", 1001);
            // A true result from the interceptor means it handled the URL itself, and returning
            // true stops the WebView from loading it.
            if (UrlProtocolInterceptor.getInstance().intercept(self, mWebView, url, true)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };


    /**
     * 任务下载
     */
    public class WebDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            if (self.isFinishing()) {
                return;
            }
            LogUtils.log(TAG, "onDownloadStart:" + url);
            DownloadHelper.getInstance().downloadFile(self, url, new DownloadHelper.DownloadHelperListener() {
                @Override
                public void onStart() {
                    LogUtils.log(TAG, "DownloadListener onStart");
                    if (self.isFinishing()) {
                        return;
                    }
                    setDownloadStatus(2);
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    LogUtils.log(TAG, "onProgress bytesWritten:" + bytesWritten + ",totalSize:" + totalSize);
                    if (self.isFinishing()) {
                        return;
                    }
                }

                @Override
                public void onSuccess(File file) {
                    // openFile failures are caught and logged, so a file with no matching viewer
                    // does not propagate an exception out of the callback.
                    try {
                        if (self.isFinishing()) {
                            return;
                        }
                        LogUtils.log(TAG, "onSuccess file:" + file);
                        setDownloadStatus(3);
                        FileUtil.openFile(self, file.getPath());
                    } catch (Exception e) {
                        LogUtils.log(TAG, "openFile failed:" + e);
                    }
                }

                @Override
                public void onFailure() {
                    LogUtils.log(TAG, "onFailure");
                    if (self.isFinishing()) {
                        return;
                    }
                    setDownloadStatus(1);
                }
            });
        }
    }

    /**
     * WebChromeClient
     */
    public class FileChooserChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
        }

        // For >= 5.0
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            LogUtils.log(TAG, ">= 5.0 onShowFileChooser");
            // Kept so onActivityResult can answer it; returning true tells the WebView that this
            // callback will be invoked.
            uploadMessageAboveL = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);
            return true;
        }

        // > 4.1.1
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            LogUtils.log(TAG, "> 4.1.1 openFileChooser");
            this.openFileChooser(uploadMsg, acceptType);
        }

        // < 3.0
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            LogUtils.log(TAG, "< 3.0 openFileChooser");
            openFileChooser(uploadMsg, "");
        }

        // 3.0+
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            LogUtils.log(TAG, "3.0+ openFileChooser");
            mUploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);
        }

        @Override
        public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            WebView newWebView = new WebView(webView.getContext());
            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String webUrl) {
                    LogUtils.log(TAG, "inner shouldOverrideUrlLoading:" + webUrl);
                    if (webUrl.startsWith("http://protocol//taobaoshoppingmode1")) {
                        PreferenceStore.putInt("show_mode", 1);
                        return true;
                    }
                    if (webUrl.startsWith("http://protocol//taobaoshoppingmode2")) {
                        PreferenceStore.putInt("show_mode", 2);
                        return true;
                    }
                    if (webUrl.startsWith("http://protocol//taobaoshoppingmode3")) {
                        PreferenceStore.putInt("show_mode", 3);
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(webView, webUrl);
                }
            });
            WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) resultMsg.obj;
            webViewTransport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }
    }

    /**
     * From webJsDetail
     */
    @Override
    public void onPicUploadFailure(String msg) {
        if (isFinishing()) {
            return;
        }
        LogUtils.log(TAG, "图片选择失败");
    }

    @Override
    public void onPicUploadSuccess(ArrayList<String> bitmapPathList, String productDesc) {
        if (isFinishing()) {
            return;
        }
        if (bitmapPathList != null && bitmapPathList.size() > 0) {
            String commend = "javascript:handlePic('" + ImageUtils.encodeImageToBase64(bitmapPathList.get(0)) + "'," + toJsString(productDesc) + ")";
            LogUtils.log(TAG, "commend:" + commend);
            mWebView.loadUrl(commend);
        }
    }

    @Override
    public void onPicUploadSuccessV281(ArrayList<String> bitmapPathList, String productDesc) {
        if (isFinishing()) {
            return;
        }
        if (bitmapPathList != null && bitmapPathList.size() > 0) {
            String temp = ImageUtils.encodeImageToBase64(bitmapPathList.get(0));
            // Wraps the first image as {"img": base64}; the JSONObject's string form is a valid
            // JavaScript object literal, so it is passed unquoted.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("img", temp);
                String commend = "javascript:handlePicV281(" + jsonObject + "," + toJsString(productDesc) + ")";
                LogUtils.log(TAG, "commend:" + commend);
                mWebView.loadUrl(commend);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPicUploadSuccessV288(ArrayList<String> bitmapPathList, String productDesc) {
        if (isFinishing()) {
            return;
        }
        // StringListManager is cleared before the list check, so it is emptied even when no images
        // arrive.
        StringListManager.getInstance().clear();
        if (bitmapPathList != null && bitmapPathList.size() > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                // Keys are numbered from 1: three paths give img_1, img_2 and img_3 in list order.
                for (int i = 0; i < bitmapPathList.size(); i++) {
                    String temp = ImageUtils.encodeImageToBase64(bitmapPathList.get(i));
                    jsonObject.put("img_" + (i + 1), temp);
                }
                String commend = "javascript:handlePicV288(" + jsonObject + "," + toJsString(productDesc) + ")";
                LogUtils.log(TAG, "commend:" + commend);
                mWebView.loadUrl(commend);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPicUploadSuccessV290(ArrayList<String> bitmapPathList, String productDesc) {
        if (isFinishing()) {
            return;
        }
        // Same as the V288 path, except the result goes to handlePicV290.
        StringListManager.getInstance().clear();
        if (bitmapPathList != null && bitmapPathList.size() > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                for (int i = 0; i < bitmapPathList.size(); i++) {
                    String temp = ImageUtils.encodeImageToBase64(bitmapPathList.get(i));
                    jsonObject.put("img_" + (i + 1), temp);
                }
                String commend = "javascript:handlePicV290(" + jsonObject + "," + toJsString(productDesc) + ")";
                LogUtils.log(TAG, "commend:" + commend);
                mWebView.loadUrl(commend);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 转为JS字符串字面量
     */
    private static String toJsString(String value) {
        return JSONObject.quote(value)
                .replace("%", "\\u0025")
                .replace(String.valueOf((char) 0x2028), "\\u2028")
                .replace(String.valueOf((char) 0x2029), "\\u2029");
    }

    /**
     * 任务状态更新
     */
    private void setDownloadStatus(int status) {
        // Sets a page global and calls the page's down_btn with it; for example status 3 yields
        // "javascript:var download_status = 3;down_btn(download_status);".
        String commend = "javascript:var download_status = " + status + ";down_btn(download_status);";
        LogUtils.log(TAG, "setDownloadStatus js:" + commend);
        mWebView.loadUrl(commend);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the host is a TaskActivity whose current tab is 2, so the page
        // refreshes each time that tab resumes in view.
        if (self instanceof TaskActivity) {
            if (((TaskActivity) self).getCurrentTab() == 2) {
                mWebView.reload();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Lollipop-path callback is answered here. parseResult returns null for a
        // cancelled pick, which tells the page nothing was chosen. Clearing the field keeps one
        // result from being delivered twice.
        if (requestCode == FILECHOOSER_RESULTCODE && uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            uploadMessageAboveL = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
