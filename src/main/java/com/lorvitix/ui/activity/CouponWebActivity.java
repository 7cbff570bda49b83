/*
 * Shows a web page in a WebView, opened through the static startActivity overloads that pack a
 * title, URL, back-finish flag and optional CommodityInfo into the Intent. initUI builds mHandler,
 * then reads the extras, configures and loads the WebView, wires the toolbar and schedules an
 * optional tip dialog. The order matters because later steps read mUrl and mHandler. A page loads
 * either directly or after a background URL check, whose result message makes mHandler load the
 * original or fallback URL. The toolbar back button and the back key share one history rule, and
 * onResume acts on a "login_reload" preference code that shouldOverrideUrlLoading resets to 1001
 * on each navigation.
 */
package com.lorvitix.ui.activity;

import android.annotation.SuppressLint;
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
import android.view.View.OnClickListener;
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

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBaseActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.dialog.CouponTipDialog;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.helper.DownloadHelper;
import com.lorvitix.helper.UrlProtocolInterceptor;
import com.lorvitix.helper.BaiChuanHelper;
import app.util.LogUtils;
import com.lorvitix.utils.WebViewUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.lorvitix.utils.UrlUtils;
import app.util.UrlCodec;

import java.io.File;

/**
 * 优惠券模块
 */

public class CouponWebActivity extends ExtraBaseActivity {

    /**
     * Filled by CouponWebActivity_ViewBinding from these layout ids, so these fields are null
     * until binding has run.
     */
    @BindView(R.id.web_layout_webview)
    WebView mWebView;
    @BindView(R.id.custom_toolbar_back_btn)
    ImageButton mBackBtn;
    @BindView(R.id.custom_toolbar_close_btn)
    ImageButton mCloseBtn;


    /**
     * Created in initUI without an explicit Looper, so it runs on the thread that called initUI.
     * It receives 1001/2001 from the URL-check thread and also runs the delayed dialog and script
     * tasks.
     */
    private Handler mHandler;
    private String mTitle;
    private String mUrl;
    /**
     * Static, so shared by every instance of this activity. When postMethod is true, each load
     * path calls postUrl with postData instead of loadUrl.
     */
    private static byte[] postData;
    private static boolean postMethod;
    /**
     * On pages whose mUrl contains "vip_intro", these two fields decide whether a back press
     * re-posts mUrl instead of going back. A re-post happens only while postCanGoBack is true and
     * the history index equals postCanGoBackPos, which starts at 1 and becomes 2 after the first
     * re-post.
     */
    private boolean postCanGoBack = true;
    private int postCanGoBackPos = 1;
    /**
     * Copied from the "backfinish" extra. 1 makes back close the activity, and any other value
     * uses WebView history.
     */
    private int mBackFinish = 0;

    private CommodityInfo info;
    private CouponTipDialog mDialog;

    public static void startActivity(Context context, String title, String url,
                                     CommodityInfo info) {
        startActivity(context, title, url, 0, info);
    }

    public static void startActivity(Context context, String title, String url,
                                     int backfinish) {
        startActivity(context, title, url, backfinish, null);
    }

    /**
     * Every overload ends here, passing null for a missing info and 0 for a missing backfinish.
     * The URL goes through UrlCodec.convert before it is stored, so initData reads the converted
     * form.
     */
    public static void startActivity(Context context, String title, String url,
                                     int backfinish, CommodityInfo info) {
        Intent intent = new Intent(context, CouponWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("backfinish", backfinish);
        intent.putExtra("url", UrlCodec.convert(url));
        intent.putExtra("CommodityInfo", info);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String title, String url) {
        startActivity(context, title, url, 0);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_coupon_web;
    }

    @Override
    public void initUI() {
        // Every message ends in a load. 2001 first replaces mUrl with
        // UrlUtils.getFallbackUrl(mUrl), while 1001 and any other code load the current mUrl
        // unchanged.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                LogUtils.log(TAG, "what:" + msg.what);
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1001:
                        break;
                    case 2001:
                        mUrl = UrlUtils.getFallbackUrl(mUrl);
                        break;
                }
                if (postMethod) {
                    LogUtils.log(TAG, "postData:" + postData.toString());
                    mWebView.postUrl(mUrl, postData);
                } else {
                    mWebView.loadUrl(mUrl, WebViewUtils.getHeaders());
                }
            }
        };
        // initData must run before initView, which loads mUrl. initExtraView posts to mHandler, so
        // the handler has to exist first.
        initData();
        initView();
        initActionBar();
        initExtraView();
    }


    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_web_toolbar_layout;
    }

    /**
     * The tip dialog is built only when the CommodityInfo extra exists, its appShowC is 1 and its
     * coupon site is non-empty. It shows 2000 ms later unless the activity is finishing by then.
     */
    private void initExtraView() {
        info = (CommodityInfo) getIntent().getSerializableExtra("CommodityInfo");
        if (info != null) {
            int appShowC = info.getAppShowC();
            String app_coupon_site = info.getApp_coupon_site();
            if (appShowC == 1 && !TextUtils.isEmpty(app_coupon_site)) {
                mDialog = new CouponTipDialog(self);
                mDialog.setCommodityInfo(info);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mDialog != null && !isFinishing()) {
                            mDialog.showTip();
                        }
                    }
                }, 2000);
            }
        }

    }

    private void initActionBar() {
        mBackFinish = getIntent().getIntExtra("backfinish", 0);
        mBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A backfinish of 1 closes the activity before any history check is made.
                if (mBackFinish == 1) {
                    finish();
                    return;
                }
                if (mWebView.canGoBack()) {
                    WebBackForwardList mWebBackForwardList = mWebView
                            .copyBackForwardList();
                    LogUtils.log(TAG, "mUrl:" + mUrl);
                    // On vip_intro pages, a press at history index postCanGoBackPos while
                    // postCanGoBack is set re-posts mUrl and clears history. For example, a first
                    // press at index 1 re-posts and leaves postCanGoBackPos=2,
                    // postCanGoBack=false.
                    if (mUrl.contains("vip_intro")) {
                        int currentIndex = mWebBackForwardList
                                .getCurrentIndex();
                        LogUtils.log(TAG, "currentIndex:" + currentIndex
                                + ",postCanGoBackPos:" + postCanGoBackPos);
                        if (currentIndex == postCanGoBackPos && postCanGoBack) {
                            LogUtils.log(TAG, "post reloading...");
                            postCanGoBack = false;
                            postCanGoBackPos = 2;
                            mWebView.postUrl(mUrl, postData);
                            mWebView.clearHistory();
                        } else {
                            LogUtils.log(TAG, "post goback...");
                            // When the re-post case does not match, index 0 or 1 closes the
                            // activity. From index 2 up it goes back, re-arming postCanGoBack at
                            // position 2 if it was cleared.
                            if (currentIndex < 2) {
                                finish();
                                return;
                            } else {
                                LogUtils.log(TAG, "postCanGoBack:" + postCanGoBack);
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
                    // With no WebView history, the toolbar button closes the activity. The back
                    // key instead passes to the superclass in that case.
                    finish();
                }
            }
        });
        mCloseBtn.setVisibility(View.VISIBLE);
        mCloseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The missing-extras and empty-url cases show a toast and call finish(), but finish() does not
     * return from initUI, so the remaining setup steps still run afterwards.
     */
    private void initData() {
        Bundle data = getIntent().getExtras();
        if (null != data) {
            mTitle = data.getString("title");
            mUrl = data.getString("url");
            if (TextUtils.isEmpty(mUrl)) {
                ToastUtil.show("请检查传单参数");
                finish();
            }
        } else {
            ToastUtil.show("请检查传单参数");
            finish();
        }
        // A null or empty title sets the bar title to the empty string.
        if (TextUtils.isEmpty(mTitle)) {
            setBarTitle("");
        } else {
            setBarTitle(mTitle);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        WebSettings webSettings = mWebView.getSettings();
        // Clears the WebView cache, including disk files, before any load. The
        // LOAD_CACHE_ELSE_NETWORK mode set below therefore starts from an empty cache for this
        // page.
        mWebView.clearCache(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        // Multiple-window support is what lets ChromeClient.onCreateWindow be called for
        // new-window requests.
        webSettings.setSupportMultipleWindows(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.setWebChromeClient(new ChromeClient());
        mWebView.setDownloadListener(new DownloadStarter());

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // Compatibility mode lets some HTTP sub-resources load inside HTTPS pages on Lollipop and
        // later.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Runs after the explicit settings above, so any setting it also touches ends with its
        // value.
        WebViewUtils.setupSettings(this, webSettings);

        // 页面加载出错时显示无网络视图
        mWebView.setWebViewClient(webViewClient);
        // Retrying from the no-network view repeats the same post-or-get choice as the first load
        // but skips the URL check.
        setOnBtnReload2ClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressBar();
                showNoWifi2(false);
                if (postMethod) {
                    LogUtils.log(TAG, "postData:" + postData.toString());
                    mWebView.postUrl(mUrl, postData);
                } else {
                    mWebView.loadUrl(mUrl, WebViewUtils.getHeaders());
                }
            }
        });

        showProgressBar();
        // When UrlUtils.needsCheck is true, the availability test runs on a new thread and the
        // WebView is only touched later by mHandler. An unavailable URL sends 2001 (fallback URL)
        // and an available one sends 1001.
        if (UrlUtils.needsCheck(mUrl)) {
            // 在子线程中检查链接，结果交给 mHandler 加载
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!UrlUtils.isAvailable(mUrl, postMethod)) {
                        mHandler.sendEmptyMessage(2001);
                    } else {
                        mHandler.sendEmptyMessage(1001);
                    }
                }
            }).start();
        } else {
            if (postMethod) {
                LogUtils.log(TAG, "postData:" + postData.toString());
                mWebView.postUrl(mUrl, postData);
            } else {
                mWebView.loadUrl(mUrl, WebViewUtils.getHeaders());
            }
        }
    }

    /**
     * Each page start shows the progress bar and each finish hides it. Both callbacks also launch
     * hideTopBanner, so one navigation starts two removal threads.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgressBar();
            hideTopBanner();
            hideJd(url);
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.log(TAG, "onPageStarted url:" + url);
            showProgressBar();
            mWebView.setVisibility(View.VISIBLE);
            hideTopBanner();
        }

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtils.log(TAG, "errorCode:" + errorCode + ",description:" + description + ",failingUrl:" + failingUrl);
            // Host-lookup failures are left to the WebView's own error page. Any other error
            // blanks the page, hides the WebView and shows the retry view handled by the reload
            // listener.
            if (errorCode != WebViewClient.ERROR_HOST_LOOKUP) {
                hideProgressBar();
                mWebView.loadUrl("about:blank", WebViewUtils.getHeaders());
                showNoWifi2(true);
                mWebView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling the handler aborts the load on every SSL error, with no user prompt.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.log(TAG, "shouldOverrideUrlLoading url:" + url);
            // Every navigation resets login_reload to 1001 and re-arms postCanGoBack, so an
            // earlier 2001 or 3001 stored by other code is discarded once the user navigates
            // again.
            PreferenceStore.putInt("login_reload", 1001);
            postCanGoBack = true;
            if (url.startsWith("tbopen://")) {
                // The item id is the text between "id=" and "&ali_trackid". For a matched URL
                // ending in "?id=123&ali_trackid=x" it yields "123". If either marker is missing,
                // substring throws before finish(), the catch swallows it, and the activity stays
                // open. Other tbopen links are blocked.
                if (url.startsWith("tbopen://m.taobao.com/tbopen/index.html?id=")) {
                    try {
                        String item_id = url.substring(url.indexOf("id="), url.indexOf("&ali_trackid")).replace("id=", "");
                        LogUtils.log(TAG, "itemId:" + item_id);
                        finish();
                        BaiChuanHelper.getInstance().openSuiteDetail(self, item_id, null);
                    } catch (Throwable e) {
                    }
                    return true;
                } else {
                    return true;
                }
            }
            // Remaining URLs go to UrlProtocolInterceptor, and the default handling applies only
            // when it returns false.
            if (UrlProtocolInterceptor.getInstance().intercept(self, mWebView, url, true))
                return true;
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    // 多次尝试移除页面顶部公告栏
    private void hideTopBanner() {
        // Posts the same removal script to the main looper 20 times, 100 ms apart (about 2 s), so
        // the element is removed even if it appears late. Each run does nothing when no
        // home_notice element exists.
        new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < 20; i++) {
                    try {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (mWebView != null) {
                                        mWebView.loadUrl("javascript:var home_notice = document.getElementById('home_notice');if(home_notice != null)home_notice.parentNode.removeChild(home_notice);");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        sleep(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * For URLs containing that host text, three removal scripts run 1000 ms after the page
     * finishes. They call the page's own $ function.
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
     * Mirrors the toolbar back rule with two differences. backfinish is checked only when history
     * exists, and with no history the key passes to the superclass instead of calling finish().
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        LogUtils.log(TAG, "keyCode:" + keyCode);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (mWebView.canGoBack()) {
                    if (mBackFinish == 1) {
                        finish();
                        return true;
                    }

                    WebBackForwardList mWebBackForwardList = mWebView
                            .copyBackForwardList();
                    LogUtils.log(TAG, "mUrl:" + mUrl);
                    // Same vip_intro re-post rule as the toolbar button. Every case handled here
                    // returns true, so the key event is consumed.
                    if (mUrl.contains("vip_intro")) {
                        int currentIndex = mWebBackForwardList
                                .getCurrentIndex();
                        LogUtils.log(TAG, "currentIndex:" + currentIndex
                                + ",postCanGoBackPos:" + postCanGoBackPos);
                        if (currentIndex == postCanGoBackPos && postCanGoBack) {
                            LogUtils.log(TAG, "post reloading...");
                            postCanGoBack = false;
                            postCanGoBackPos = 2;
                            mWebView.postUrl(mUrl, postData);
                            mWebView.clearHistory();
                        } else {
                            LogUtils.log(TAG, "post goback...");
                            if (currentIndex < 2) {
                                finish();
                                return true;
                            } else {
                                LogUtils.log(TAG, "postCanGoBack:" + postCanGoBack);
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
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        // WebView.onPause exists only from Honeycomb. It pauses the WebView's own processing
        // before the activity pauses.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.onResume();
        }
        super.onResume();
        // Reads login_reload with a default of 1001. A stored 2001 resets it to 1001 and reopens
        // mUrl in WebTActivity. A stored 3001 resets it and finishes in either case, reopening
        // only after a token rewrite.
        int reloadCode = PreferenceStore.getInt("login_reload", 1001);
        if (reloadCode == 2001) {
            PreferenceStore.putInt("login_reload", 1001);
            finish();
            WebTActivity.startActivity(this, mTitle, mUrl);
        }
        if (reloadCode == 3001) {
            PreferenceStore.putInt("login_reload", 1001);
            finish();
            if (mUrl.contains("&token=") && mUrl.contains("&u=")) {
                // Each old segment runs from its marker up to the next "&". For
                // "a?x=1&token=T&u=U&y=2" these are "&token=T" and "&u=U". Removing "&u=U" and
                // replacing "&token=T" gives "a?x=1&token=N&u=I&y=2". WebTActivity starts only
                // when the old pair differs from the new one.
                String old_token = mUrl.substring(mUrl.indexOf("&token="));
                if (old_token.indexOf("&", 1) > 0) {
                    old_token = old_token.substring(0, old_token.indexOf("&", 1));
                }
                String old_user_id_str = mUrl.substring(mUrl.indexOf("&u="));
                if (old_user_id_str.indexOf("&", 1) > 0) {
                    old_user_id_str = old_user_id_str.substring(0, old_user_id_str.indexOf("&", 1));
                }
                String new_token = "&token=" + UserUtil.getToken() + "&u=" + UserUtil.getUserId();
                mUrl = mUrl.replace(old_user_id_str, "").replace(old_token, new_token);
                LogUtils.log(TAG, "new mUrl:" + mUrl);
                if (!(old_token + old_user_id_str).equals(new_token)) {
                    WebTActivity.startActivity(this, mTitle, mUrl);
                }
            }
        }
    }

    /**
     * One request code serves both chooser paths, and onActivityResult uses it to route the picked
     * file back to the page.
     */
    private final int FILECHOOSER_RESULTCODE = 1000;
    /**
     * Pending upload callbacks: mUploadMessage comes from the openFileChooser variants and
     * uploadMessageAboveL from onShowFileChooser. Each is cleared after one answer.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    private class ChromeClient extends WebChromeClient {
        /**
         * Each new-window request gets a fresh WebView handed back through WebViewTransport. Its
         * client stores show_mode 1, 2 or 3 for the three protocol prefixes and swallows those
         * loads, and it lets other URLs load normally.
         */
        @Override
        public boolean onCreateWindow(WebView view, boolean dialog,
                                      boolean userGesture, android.os.Message resultMsg) {
            WebView newWebView = new WebView(view.getContext());
            newWebView.setWebViewClient(new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView view,
                                                        String url) {
                    LogUtils.log(TAG, "inner shouldOverrideUrlLoading:" + url);
                    if (url.startsWith("http://protocol//taobaoshoppingmode1")) {
                        PreferenceStore.putInt("show_mode", 1);
                        return true;
                    } else if (url.startsWith("http://protocol//taobaoshoppingmode2")) {
                        PreferenceStore.putInt("show_mode", 2);
                        return true;
                    } else if (url.startsWith("http://protocol//taobaoshoppingmode3")) {
                        PreferenceStore.putInt("show_mode", 3);
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }

            });
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }

        /**
         * Stores the callback for onActivityResult and opens a chooser for any openable file.
         * Returning true commits the app to answering the callback.
         */
        @SuppressLint("NewApi")
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            LogUtils.log(TAG, ">= 5.0 onShowFileChooser");
            uploadMessageAboveL = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType, String capture) {
            LogUtils.log(TAG, "> 4.1.1 openFileChooser");
            openFileChooser(uploadMsg, acceptType);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            LogUtils.log(TAG, "< 3.0 openFileChooser");
            openFileChooser(uploadMsg, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType) {
            LogUtils.log(TAG, "3.0+ openFileChooser");
            mUploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(
                    Intent.createChooser(intent, "File Chooser"),
                    FILECHOOSER_RESULTCODE);
        }
    }

    /**
     * A cancelled result or a missing intent gives null to whichever callback is pending, which
     * tells the page no file was picked. mUploadMessage is served first if both are pending.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (mUploadMessage != null) {
                Uri result = intent == null || resultCode != RESULT_OK ? null
                        : intent.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            } else if (uploadMessageAboveL != null) {
                // A single data string takes priority over the clip-data list, replacing any uris
                // built from it. For example, a three-item multi-select with no data string yields
                // three URIs.
                String pathUrl = intent == null || resultCode != RESULT_OK ? null
                        : intent.getDataString();
                // Reading clip data needs Jelly Bean. Below it, this branch neither answers nor
                // clears the array callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    ClipData clipData;
                    if (intent == null || resultCode != RESULT_OK)
                        clipData = null;
                    else
                        clipData = intent.getClipData();
                    Uri[] uris = null;
                    if (clipData != null) {
                        uris = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            Uri uri = item.getUri();
                            uris[i] = uri;
                        }
                    }
                    if (pathUrl != null) {
                        uris = new Uri[]{Uri.parse(pathUrl)};
                    }
                    uploadMessageAboveL.onReceiveValue(uris);
                    uploadMessageAboveL = null;
                }
            }
        }
    }

    /**
     * Every download goes to DownloadHelper, and progress reaches the page through
     * setDownloadStatus: 2 on start, 1 on failure and 3 on success. On success the file is also
     * opened with the Android package-archive MIME type.
     */
    private class DownloadStarter implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            LogUtils.log(TAG, "onDownloadStart:" + url);
            DownloadHelper.getInstance().downloadFile(CouponWebActivity.this, url, new DownloadHelper.DownloadHelperListener() {
                @Override
                public void onStart() {
                    LogUtils.log(TAG, "DownloadListener onStart");
                    setDownloadStatus(2);
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    LogUtils.log(TAG, "onProgress bytesWritten:" + bytesWritten + ",totalSize:" + totalSize);
                }

                @Override
                public void onFailure() {
                    LogUtils.log(TAG, "onFailure");
                    setDownloadStatus(1);
                }

                @Override
                public void onSuccess(File path) {
                    LogUtils.log(TAG, "onSuccess file:" + path);
                    setDownloadStatus(3);
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(
                            Uri.fromFile(path),
                            "application/vnd.android.package-archive");
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Runs a script that sets download_status and calls down_btn, so the loaded page must define
     * down_btn for the status to show.
     */
    private void setDownloadStatus(int status) {
        String js = "javascript:var download_status = " + status + ";down_btn(download_status);";
        LogUtils.log(TAG, "setDownloadStatus js:" + js);
        mWebView.loadUrl(js);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        postCanGoBackPos = 1;
    }

}
