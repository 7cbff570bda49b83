/*
 * Hosts a WebView that opens the URL passed in the launching Intent, either as a GET with base
 * request headers or as a POST whose body and mode live in static fields set by the static
 * startActivity overloads. initUI builds mHandler, then initData reads the extras, initView
 * configures the WebView, its clients and the "appH5Js" bridge and starts the load, and
 * initActionBar wires the toolbar. The load starts directly or after a background availability
 * check that reports back through mHandler. Both back paths share extra history handling for
 * "vip_intro" POST pages. Images picked through the bridge are sent back to the page as Base64
 * through javascript: URLs.
 */
package com.lorvitix.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import butterknife.BindView;

import app.util.DomainUtil;
import app.util.ImageUtils;
import app.util.LogUtils;
import app.util.LoginStateUtil;
import app.util.PreferenceStore;
import app.util.RequestParamsBuilder;
import app.util.ToastUtil;
import app.util.UrlParamUtils;
import app.util.UserUtil;
import app.util.WebViewSecurity;

import com.lorvitix.R;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.entity.ReadingArticlesDetailInfos;
import com.lorvitix.entity.WebJsDetail;
import com.lorvitix.event.ReadingArticlesTaskFinishEvent;
import com.lorvitix.helper.DownloadHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.ShareHelper;
import com.lorvitix.helper.StringListManager;
import com.lorvitix.helper.UrlProtocolInterceptor;
import com.fenlatec.devtool.utils.file.FileUtil;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the bridge's picture callbacks so that WebJsDetail can hand picked image paths back
 * to this screen, which then calls the matching page function.
 */
public class WebActivity extends ExtraBaseActivity implements WebJsDetail.OnWebJsPicUploadCallback {

    @BindView(R.id.web_layout_webview)
    public WebView mWebView;
    @BindView(R.id.custom_toolbar_back_btn)
    public ImageButton mBackBtn;
    @BindView(R.id.custom_toolbar_close_btn)
    public ImageButton mCloseBtn;

    private String mTitle; //页面标题
    /**
     * Target URL read in initData; the 2001 message rewrites its domain, and the 3001 branch of
     * onResume swaps its token.
     */
    private String mUrl;

    /**
     * Pending file chooser callbacks, one for the legacy openFileChooser path and one for
     * onShowFileChooser; onActivityResult completes whichever is set and clears it.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback <Uri[]> uploadMessageAboveL;

    private Handler mHandler;
    //post方式加载
    private static byte[] postData;
    /**
     * Both fields are static, so they are shared by every instance, and the last startActivity
     * call wins. The GET overload resets postMethod to false but leaves postData as it was.
     */
    private static boolean postMethod;
    /**
     * Back-navigation state for "vip_intro" pages: when the history index equals postCanGoBackPos
     * and postCanGoBack is true, back re-posts the original request instead of stepping back.
     */
    private boolean postCanGoBack  = true;
    private int postCanGoBackPos  = 1;

    private WebJsDetail webJsDetail;

    /**
     * Request code that ties onActivityResult to the choosers started in WebChromeClientImpl.
     */
    private final int FILECHOOSER_RESULTCODE = 1000;

    //文章id
    private String mArticles_id;
    /**
     * Article data handed back through ReadingArticlesTaskFinishEvent once a reading report
     * succeeds in onPause.
     */
    private ReadingArticlesDetailInfos mDetailInfo;
    //记录打开web详情页上网时间
    private long startTime;

    /**
     * One second after a page finishes loading, for URLs containing this domain string, it runs
     * three jQuery removals. These only work if the page defines $. It needs mHandler, which
     * initUI creates before any load starts.
     */
    private void hideJd(String url) {
        if (url.contains("jd.com")) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.loadUrl("javascript: $('#content').remove()");
                        mWebView.loadUrl("javascript:$('.download-pannel').remove()");
                        mWebView.loadUrl("javascript:$('#downloadBControl').remove()");
                    }
                }
            }, 1000);
        }
    }

    /**
     * A background thread posts the removal script to the main looper 20 times, 100 ms apart,
     * which covers about two seconds. WebView calls must happen on the UI thread. It runs from
     * both onPageStarted and onPageFinished, so two of these threads can overlap for one page.
     */
    private void hideTopBanner() {
        new Thread() {
            @Override
            public void run() {
                int tag = 0;
                while (tag < 20) {
                    tag++;
                    try {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    if (null != mWebView) {
                                        mWebView.loadUrl(
                                                "javascript:var home_notice = document.getElementById('" + "home_notice" + "');if(home_notice != null)home_notice.parentNode.removeChild(home_notice);"
                                        );
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        Thread.sleep(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }


    private void initActionBar() {
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
                    LogUtils.debug(TAG, "mUrl:" + mUrl);
                    //post操作兼容返回问题
                    if (mUrl.contains("vip_intro")) {
                        // Example: on the first back press at index 1 with postCanGoBack true, the
                        // original POST is sent again, the position moves to 2 and the flag drops.
                        // The next back press at index below 2 finishes the screen. At index 2 or
                        // higher it re-arms the flag and steps back.
                        int currentIndex = mWebBackForwardList.getCurrentIndex();
                        LogUtils.debug(TAG, "currentIndex:" + currentIndex + ",postCanGoBackPos:" + postCanGoBackPos);
                        if (currentIndex == postCanGoBackPos && postCanGoBack) {
                            LogUtils.debug(TAG, "post reloading...");
                            postCanGoBack = false;
                            postCanGoBackPos = 2;
                            mWebView.postUrl(mUrl, postData);
                            mWebView.clearHistory();
                        } else {
                            LogUtils.debug(TAG, "post goback...");
                            if (currentIndex < 2) {
                                finish();
                            } else {
                                LogUtils.debug(TAG, "postCanGoBack:" + postCanGoBack);
                                if (!postCanGoBack) {
                                    postCanGoBackPos = 2;
                                    postCanGoBack = true;
                                }
                                mWebView.goBack();
                            }
                        }
                    } else {
                        mWebView.goBack();
                    }
                } else {
                    finish();
                }
            }
        });
        // The close button finishes the screen at once, whatever the history holds.
        mCloseBtn.setVisibility(View.VISIBLE);
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * finish() only schedules closing, so after a missing bundle or empty URL this method goes on
     * and still sets the bar title.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mTitle = bundle.getString("title");
            mUrl = bundle.getString("url");
            if (TextUtils.isEmpty(mUrl)) {
                ToastUtil.showToast("请检查传单参数");
                finish();
            }
        } else {
            ToastUtil.showToast("请检查传单参数");
            finish();
        }

        if (TextUtils.isEmpty(mTitle)) {
            setBarTitle("");
        } else {
            setBarTitle(mTitle);
        }
    }

    /**
     * Turns on JavaScript, DOM storage, zoom, wide viewport and multiple windows, and attaches the
     * chrome client, download listener, page client and JS bridge. It then starts the first load.
     */
    private void initView() {
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setBuiltInZoomControls(true);
        // Multiple-window support is what makes WebView call onCreateWindow for target=_blank
        // links and window.open.
        mWebSettings.setSupportMultipleWindows(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.setWebChromeClient(new WebChromeClientImpl());
        mWebView.setDownloadListener(new WebDownloadListener());
        //设置缓存
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //兼容5.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Android 5.0 on, mixed HTTP content on HTTPS pages follows compatibility mode
            // instead of the stricter default.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        RequestParamsBuilder.appendUserAgent(this, mWebSettings);
        mWebView.setWebViewClient(webViewClient);
        webJsDetail = new WebJsDetail(this, this);
        // Page scripts reach the bridge as window.appH5Js; it also reports picture results back
        // through the callbacks below.
        mWebView.addJavascriptInterface(webJsDetail, "appH5Js");

        WebViewSecurity.secureWebView(mWebView);

        // The retry button on the no-network view repeats the same GET or POST choice used for the
        // first load.
        setOnBtnReload2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressBar();
                showNoWifi2(false);
                if (postMethod) {
                    LogUtils.debug(TAG, "postData:" + postData.toString());
                    mWebView.postUrl(mUrl, postData);
                } else {
                    mWebView.loadUrl(mUrl, RequestParamsBuilder.buildBaseParams());
                }
            }
        });

        showProgressBar();
        // When this returns true, a worker thread checks reachability and sends 1001 when it
        // passes or 2001 when it fails; the handler rewrites the domain for 2001 and then loads.
        // Otherwise the URL loads at once.
        if (DomainUtil.isDomainUsable(mUrl)) {
            //子线程检测域名url是否可访问，结果通过mHandler处理
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (DomainUtil.checkUrlAvailable(mUrl, postMethod)) {
                        mHandler.sendEmptyMessage(1001);
                    } else {
                        mHandler.sendEmptyMessage(2001);
                    }
                }
            }).start();
        } else {
            if (postMethod) {
                LogUtils.debug(TAG, "postData:" + postData.toString());
                mWebView.postUrl(mUrl, postData);
            } else {
                mWebView.loadUrl(mUrl, RequestParamsBuilder.buildBaseParams());
            }
        }
    }

    /**
     * 设置下载状态
     */
    private void setDownloadStatus(int status) {
        // Calls the page's down_btn function with the status: 1 on failure, 2 on start and 3 on
        // success, as sent by WebDownloadListener. The page must define down_btn.
        String js_code = "javascript:var download_status = "+status+";down_btn(download_status);";
        LogUtils.debug(TAG, "setDownloadStatus js:"+js_code);
        mWebView.loadUrl(js_code);
    }

    /**
     * Handles popups, page titles and file choosers.
     */
    public class WebChromeClientImpl extends WebChromeClient {

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

            // The popup WebView is never shown. Its client only catches the first URL, storing
            // show_mode 1, 2 or 3 for the three protocol prefixes. Any other URL is loaded into
            // the main mWebView with base headers.
            WebView newWebView = new WebView(view.getContext());
            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    LogUtils.debug(TAG, "inner shouldOverrideUrlLoading:" + url);
                    //判断淘宝货架购物模式
                    if (url.startsWith("http://protocol//taobaoshoppingmode1")) {
                        PreferenceStore.putInt("show_mode", 1);
                        return true;
                    } else if (url.startsWith("http://protocol//taobaoshoppingmode2")) {
                        PreferenceStore.putInt("show_mode", 2);
                        return true;
                    } else if (url.startsWith("http://protocol//taobaoshoppingmode3")) {
                        PreferenceStore.putInt("show_mode", 3);
                        return true;
                    } else {
                        mWebView.loadUrl(url, RequestParamsBuilder.buildBaseParams());
                    }
                    return true;
                }
            });
            // Handing the new WebView back through the transport and sending the message lets
            // WebView finish creating the window; returning true confirms a window was made.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }

        /**
         * The three openFileChooser overloads are not overrides; older WebView versions find them
         * by name. While a legacy callback is pending, new requests are ignored, and acceptType
         * and capture go unused, so any file type can be picked.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            if (mUploadMessage != null) return;
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(
                    Intent.createChooser(i, "File Chooser"),
                    FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, acceptType);
        }

        /**
         * 获取页面 title
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A page title is used only when the launcher passed none, and from then on mTitle is
            // no longer empty, so later titles are ignored.
            if (TextUtils.isEmpty(mTitle)) {
                mTitle = title;
                setBarTitle(mTitle);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            LogUtils.debug(TAG, "onShowFileChooser");
            uploadMessageAboveL = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(
                    Intent.createChooser(i, "File Chooser"),
                    FILECHOOSER_RESULTCODE);
            return true;

        }
    }

    /**
     * Shared page client: it drives the progress bar, cleanup scripts, error view and URL
     * interception.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.debug(TAG, "onPageFinished url:" + url);
            hideProgressBar();
            hideTopBanner();
            hideJd(url);

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            LogUtils.debug(TAG, "onReceivedSslError error:"+error);
            // Every SSL error cancels the load, so pages with certificate problems never show.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.debug(TAG, "onPageStarted url:" + url);
            showProgressBar();
            mWebView.setVisibility(View.VISIBLE);
            hideTopBanner();

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtils.debug(TAG, "errorCode:" + errorCode + ",description:" + description + ",failingUrl:" + failingUrl);
            //-2(ERROR_HOST_LOOKUP)时不显示无网页面
            if (errorCode != -2) {
                hideProgressBar();
                mWebView.loadUrl("about:blank", RequestParamsBuilder.buildBaseParams());
                showNoWifi2(true);
                mWebView.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            LogUtils.debug(TAG, "shouldOverrideUrlLoading url:" + url);
            // Every new navigation re-arms the "vip_intro" re-post flag used by the back handlers.
            postCanGoBack = true;
            UrlProtocolInterceptor urlProtocolInterceptor = UrlProtocolInterceptor.getInstance();
            //兼容拦截URL
            if (urlProtocolInterceptor.intercept(self, mWebView, url, false)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }
    };

    public class WebDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            LogUtils.debug(TAG, "onDownloadStart:"+url);
            // DownloadHelper runs the download. Each callback checks isFinishing first so that it
            // does not touch a closing screen, then reports status 1, 2 or 3 to the page.
            DownloadHelper.getInstance().downloadFile(self, url, new DownloadHelper.DownloadHelperListener() {
                @Override
                public void onFailure() {
                    LogUtils.debug(TAG, "onFailure");
                    if (self.isFinishing()) {
                        return;
                    }
                    setDownloadStatus(1);
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    LogUtils.debug(TAG, "onProgress bytesWritten:"+bytesWritten + ",totalSize:" + totalSize);
                    if (self == null || self.isFinishing()) {
                        return;
                    }
                }

                @Override
                public void onStart() {
                    LogUtils.debug(TAG, "DownloadListener onStart");
                    if (self == null || self.isFinishing()) {
                        return;
                    }
                    setDownloadStatus(2);
                }

                @Override
                public void onSuccess(File file) {
                    try {
                        if (self.isFinishing()) {
                            return;
                        }
                        LogUtils.debug(TAG, "onSuccess file:"+file);
                        setDownloadStatus(3);
                        // Opens the downloaded file with a suitable app; any exception here is
                        // dropped quietly.
                        FileUtil.openFile(self, file.getPath());
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.web_layout;
    }

    @Override
    public void initUI() {
        //读书-好文详情
        mDetailInfo = (ReadingArticlesDetailInfos) getIntent().getSerializableExtra("readingarticles_iteminfo");
        mArticles_id = getIntent().getStringExtra("readingarticles_articles_id");

        // Created before initData and initView, because the availability thread in initView posts
        // to it. A Handler with no arguments binds to the looper of the thread running initUI.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                LogUtils.debug(TAG, "what:" + msg.what);
                if (self.isFinishing()) {
                    return;
                }
                super.handleMessage(msg);
                // 2001 means the availability check failed, so the domain is rewritten before the
                // same GET or POST load is repeated; 1001 loads mUrl unchanged.
                if (msg.what == 2001) {
                    //url域名替换
                    mUrl = DomainUtil.rewriteDomain(mUrl);
                }
                if (postMethod) {
                    LogUtils.debug(TAG, "postData:" + postData.toString());
                    mWebView.postUrl(mUrl, postData);
                } else {
                    mWebView.loadUrl(mUrl, RequestParamsBuilder.buildBaseParams());
                }
            }
        };

        // Order matters: initData sets mUrl before initView loads it, and initActionBar's buttons
        // read the same mUrl.
        initData();
        initView();
        initActionBar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The legacy callback is checked first. On cancel or with no data the callback gets null,
        // which still completes the request so the page can open a chooser again.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null != mUploadMessage) {
                Uri result = intent == null || resultCode != RESULT_OK ? null
                        : intent.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            } else if (null != uploadMessageAboveL) {
                // A single-pick data string wins over ClipData; when neither exists, p stays null
                // and the callback receives null.
                String result = intent == null || resultCode != RESULT_OK ? null
                        : intent.getDataString();
                ClipData clipData = intent == null || resultCode != RESULT_OK ? null : intent.getClipData();

                Uri[] p = null;
                if(clipData != null) {
                    p = new Uri[clipData.getItemCount()];
                    for(int i = 0; i < clipData.getItemCount(); i++)
                    {
                        ClipData.Item path = clipData.getItemAt(i);
                        Uri uri = path.getUri();
                        p[i] = uri;
                    }
                }

                if (result != null){
                    //单选
                    uploadMessageAboveL.onReceiveValue(new Uri[]{Uri.parse(result)});
                }
                //多选
                else uploadMessageAboveL.onReceiveValue(p);

                uploadMessageAboveL = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removing pending messages and runnables stops delayed hideJd scripts and availability
        // results from touching the WebView once it has been destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
        postCanGoBackPos = 1;
    }

    /**
     * Runs only when the bridge has a pending action. It passes the shared StringListManager list
     * to compressImgV290, and onPicUploadSuccessV290 clears that list later.
     */
    @Subscribe
    public void onEvent(String msg) {
        if (msg.equals("event_select_pic_finish")) {

            if (webJsDetail == null) {
                return;
            }
            if(TextUtils.isEmpty(webJsDetail.getAction())) {
                return;
            }
            ArrayList<String> list = StringListManager.getInstance().getItems();
            webJsDetail.compressImgV290(list);
        }
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        LogUtils.debug(TAG, "keyCode:" + keyCode);
        // Repeats the toolbar back logic for the hardware key. Returning true consumes the key;
        // with no history, super handles it and usually closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {

            WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
            LogUtils.debug(TAG, "mUrl:" + mUrl);
            //post操作兼容返回问题
            if (mUrl.contains("vip_intro")) {
                int currentIndex = mWebBackForwardList.getCurrentIndex();
                LogUtils.debug(TAG, "currentIndex:" + currentIndex + ",postCanGoBackPos:" + postCanGoBackPos);
                if (currentIndex == postCanGoBackPos && postCanGoBack) {
                    LogUtils.debug(TAG, "post reloading...");
                    postCanGoBack = false;
                    postCanGoBackPos = 2;
                    mWebView.postUrl(mUrl, postData);
                    mWebView.clearHistory();
                } else {
                    LogUtils.debug(TAG, "post goback...");
                    if (currentIndex < 2) {
                        finish();
                    } else {
                        LogUtils.debug(TAG, "postCanGoBack:" + postCanGoBack);
                        if (!postCanGoBack) {
                            postCanGoBackPos = 2;
                            postCanGoBack = true;
                        }
                        mWebView.goBack();
                    }
                }
            } else {
                mWebView.goBack();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        mWebView.onPause();
        if (!TextUtils.isEmpty(mArticles_id)) {
            //好文详情页面时间记录
            long currentTime = System.currentTimeMillis();
            // Seconds since onResume, cut down by integer division. For example, resuming at
            // 10,000 ms and pausing at 14,500 ms gives 4, which is reported; 2,999 ms gives 2,
            // which is not.
            long time = (currentTime - startTime) / 1000;
            LogUtils.debug(TAG, "好文详情浏览时间" + time + "秒");
            //时间达到3秒才调用接口
            if (time >= 3 && LoginStateUtil.isLogin()) {
                //调用上报好文阅读任务接口
                ReqHelper.getInstance().setReadingArticleRead(0, mArticles_id, "0", new ResponseCallback() {

                    @Override
                    public void onResponse(int errorCode) {
                        // Error codes 0 and 25 both count as finished, and the detail is sent on
                        // EventBus together with that code.
                        if (errorCode == 0 || errorCode == 25) {
                            if (mDetailInfo != null) {
                                mDetailInfo.setError_code(errorCode);
                                EventBus.getDefault().post(new ReadingArticlesTaskFinishEvent(mDetailInfo));
                            }
                        }
                    }
                });
            }
        }
        super.onPause();
    }

    @Override
    public void onPicUploadFailure(String errorMsg) {
        if (!isFinishing()) {
            LogUtils.debug(TAG, "图片选择失败");
        }
    }

    @Override
    public void onPicUploadSuccess(ArrayList<String> images_path, String callBackName) {
        if (!isFinishing()) {
            if (images_path != null && images_path.size() > 0) {
                // The callback name is placed into the script unquoted as a JS expression, so only
                // identifier-like names with dots pass. A null name passes this check and becomes
                // the literal null.
                if (callBackName != null && !callBackName.matches("[A-Za-z_$][A-Za-z0-9_$.]*")) {
                    return;
                }
                String path = images_path.get(0);
                String imgBase64 = ImageUtils.encodeImageToBase64(path);
                // Only the first image is sent, as an escaped string literal.
                mWebView.loadUrl("javascript:handlePic(" + toJsStringLiteral(imgBase64) + "," + callBackName + ")");
            }
        }
    }

    @Override
    public void onPicUploadSuccessV288(ArrayList<String> images_path, String callBackName) {
        if (!isFinishing()) {
            if (images_path != null && images_path.size() > 0) {

                // Every image is Base64-encoded under keys img_1 to img_n. JSONObject's text form
                // is a valid JS object literal, and the callback name goes in as an escaped
                // string.
                JSONObject obj = new JSONObject();

                try {
                    for (int i = 0; i < images_path.size(); i++) {
                        String path = images_path.get(i);
                        String imgBase64 = ImageUtils.encodeImageToBase64(path);
                        obj.put("img_" + (i + 1), imgBase64);
                    }
                    String comment = "javascript:handlePicV288(" + obj + "," + toJsStringLiteral(callBackName) + ")";
                    LogUtils.debug(TAG, "commend:" + comment);
                    mWebView.loadUrl(comment);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPicUploadSuccessV281(ArrayList<String> images_path, String callBackName) {
        if (!isFinishing()) {
            if (images_path != null && images_path.size() > 0) {
                String path = images_path.get(0);
                String imgBase64 = ImageUtils.encodeImageToBase64(path);
                JSONObject obj = new JSONObject();
                try {
                    obj.put("img", imgBase64);
                    // Same script shape as V288, but with a single img key holding only the first
                    // image.
                    String comment = "javascript:handlePicV281(" + obj + "," + toJsStringLiteral(callBackName) + ")";
                    LogUtils.debug(TAG, "commend:" + comment);
                    mWebView.loadUrl(comment);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPicUploadSuccessV290(ArrayList<String> images_path, String callBackName) {
        if (!isFinishing()) {

            // Clears the shared pick list before anything else, even when no paths came back, so
            // the next onEvent starts empty.
            StringListManager.getInstance().clear();
            if (images_path != null && images_path.size() > 0) {

                JSONObject obj = new JSONObject();

                try {
                    for (int i = 0; i < images_path.size(); i++) {
                        String path = images_path.get(i);
                        String imgBase64 = ImageUtils.encodeImageToBase64(path);
                        obj.put("img_" + (i + 1), imgBase64);
                    }
                    String comment = "javascript:handlePicV290(" + obj + "," + toJsStringLiteral(callBackName) + ")";
                    LogUtils.debug(TAG, "commend:" + comment);
                    mWebView.loadUrl(comment);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static String toJsStringLiteral(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_' || c == '.') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.append('\'').toString();
    }

    @Override
    public void onResume() {
        mWebView.onResume();
        //记录上网时间
        startTime = System.currentTimeMillis();

        super.onResume();
        // login_reload defaults to 1001. For 2001 the flag is reset and this screen is replaced by
        // WebTActivity with the same title and URL.
        int loginReload = PreferenceStore.getInt("login_reload", 1001);
        if(loginReload == 2001) {
            //重置加载状态
            PreferenceStore.putInt("login_reload", 1001);

            //重加载页面解决重新登录不同步的问题
            finish();

            WebTActivity.startActivity(this, mTitle, mUrl);
        }

        //切换了用户，但url中的token和uid值没有改变
        if(loginReload == 3001) {
            //重置加载状态
            PreferenceStore.putInt("login_reload", 1001);

            String url = mUrl;
            finish();
            // Example, with &token= before &u=: for x?a=1&token=T&u=5&b=2, old_token_str is
            // everything from &token= to the end, and old_uid ends up holding &b=2, the parameters
            // after the uid. After the replace and append, the URL is x?a=1&token=NT&u=NU&b=2.
            if(url.contains("&token=") && url.contains("&u=")) {
                int start = url.indexOf("&token=");
                int end = url.indexOf("&u=");

                //旧token
                String old_token_str = url.substring(start);
                //旧uid
                String old_uid = url.substring(end).replace("&u=", "");
                if(old_uid.contains("&")) {
                    old_uid = old_uid.substring(old_uid.indexOf("&"));
                } else {
                    old_uid = "";
                }

                //新token
                String new_token_str = "&token=" + UserUtil.getToken() + "&u="+UserUtil.getTokenUid();

                url = url.replace(old_token_str, new_token_str);

                url = url + old_uid;
                mUrl = url;

                LogUtils.debug(TAG, "new mUrl:"+url);

                // A new WebTActivity opens only when the token part changed; the screen has
                // already been finished either way.
                if(!old_token_str.equals(new_token_str)) {
                    WebTActivity.startActivity(this, mTitle, url);
                }
            }
        }

        // Each resume removes the local share image through ShareHelper.
        ShareHelper.getInstance().deleteLocalPic();
    }


    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_web_toolbar_layout;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    public static void startActivity(Context mContext, String title, String url) {
        startActivity(mContext, title, url, null, null);
    }

    /**
     * An empty URL only logs and returns. Each launch sets the shared postMethod back to GET and
     * adds user parameters to the URL. The article id and detail are attached only when present.
     */
    public static void startActivity(Context mContext, String title, String url, String articles_id, ReadingArticlesDetailInfos detailInfo) {
        if (TextUtils.isEmpty(url)) {
            LogUtils.error("WebActivity", "url地址为空");
            return;
        }
        postMethod = false;
        Intent mIntent = new Intent(mContext, WebActivity.class);
        mIntent.putExtra("title", title);
        url = UrlParamUtils.appendUserParams(url);
        mIntent.putExtra("url", url);
        //读书-好文列表
        if (!TextUtils.isEmpty(articles_id)) {
            mIntent.putExtra("readingarticles_articles_id", articles_id);
        }
        //读书-好文详情
        if (null != detailInfo) {
            mIntent.putExtra("readingarticles_iteminfo", detailInfo);
        }

        mContext.startActivity(mIntent);
    }

    /**
     * Sets the static POST mode and body that the new instance reads in initView. Unlike the GET
     * overloads, the URL is passed on without user parameters added.
     */
    public static void startActivity(Context mContext, String title, String url, boolean bln_postmethod, byte[] postdata) {
        if (TextUtils.isEmpty(url)) {
            LogUtils.error("WebActivity", "url地址为空");
        } else {
            postMethod = bln_postmethod;
            postData = postdata;
            Intent mIntent = new Intent(mContext, WebActivity.class);
            mIntent.putExtra("title", title);
            mIntent.putExtra("url", url);
            mContext.startActivity(mIntent);
        }
    }
}
