/*
 * Shows a web page loaded by HTTP POST, using the body passed to the static startActivity. It
 * keeps back navigation, error recovery and login reloads working around that POST. initUI creates
 * the main-thread handler first, because initView's background URL check reports to it. initUI
 * then reads title and URL from the intent, configures the WebView, starts the first load and
 * wires the toolbar buttons. Page callbacks drive the progress bar and error view, window.open
 * creates child WebViews tracked for destruction, and onResume reads the login_reload preference
 * to decide whether to reopen the page through WebTActivity.
 */
package com.lorvitix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import butterknife.BindView;

import app.util.DomainUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.RequestParamsBuilder;
import app.util.ToastUtil;
import app.util.UserUtil;
import app.util.WebViewSecurity;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBaseActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.entity.WebJsDetail;
import com.lorvitix.helper.UrlProtocolInterceptor;

import java.util.ArrayList;

/**
 * 以post方式加载页面的WebView
 */

public class UpgradeWebActivity extends ExtraBaseActivity implements WebJsDetail.OnWebJsPicUploadCallback {

    /**
     * Assigned directly by the view binding class, which is why these three fields are public.
     */
    @BindView(R.id.web_layout_webview)
    public WebView mWebView;
    @BindView(R.id.custom_toolbar_back_btn)
    public ImageButton mBackBtn;
    @BindView(R.id.custom_toolbar_close_btn)
    public ImageButton mCloseBtn;

    private String mUrl;
    private String mTitle;
    private Handler mHandler;
    /**
     * WebViews created for window.open requests; kept here only so onDestroy can destroy each of
     * them.
     */
    private final ArrayList<WebView> mChildWebViews = new ArrayList<>();

    // post的发送的数据
    private static byte[] postData;

    // h5交互
    private WebJsDetail webJsDetail;

    @Override
    public int getLayoutID() {
        return R.layout.web_layout;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_web_toolbar_layout;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    /**
     * The toolbar back button repeats the hardware back logic in onKeyDown. If the previous
     * history entry is a POST page per isPostURL (e.g. a URL containing vip_intro but not
     * vip_limit), it is requested again with the stored postData instead of stepping back. If the
     * current page is a POST page the activity closes. Otherwise it goes back in history, or
     * closes when there is none.
     */
    private void initActionBar() {
        mBackBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    WebBackForwardList webBackForwardList = mWebView.copyBackForwardList();
                    // 当前索引
                    int index = webBackForwardList.getCurrentIndex();
                    String url;
                    // At index 0 there is no previous entry; the empty string makes isPostURL
                    // return false, so control falls into the goBack branch.
                    if (index > 0) {
                        url = webBackForwardList.getItemAtIndex(index - 1).getUrl();
                    } else {
                        url = "";
                    }
                    LogUtils.info(TAG, "index:" + index + ",url:" + url);
                    if (isPostURL(url)) {
                        LogUtils.info(TAG, "onKeyUp:postUrl");
                        mWebView.postUrl(url, postData);
                    } else {
                        LogUtils.info(TAG, "onKeyUp:goBack");
                        // 如果是二级页面用post提交的则直接finish
                        String currentUrl = webBackForwardList.getCurrentItem().getUrl();
                        if (isPostURL(currentUrl)) {
                            finish();
                        } else if (mWebView.canGoBack()) {
                            mWebView.goBack();
                        } else {
                            finish();
                        }
                    }
                } catch (Exception e) {
                    // A failure reading the history list is only logged, so the click then does
                    // nothing.
                    LogUtils.info(TAG, "back button error:" + e);
                }
            }
        });
        // The close button ends the activity whatever the history holds.
        mCloseBtn.setVisibility(View.VISIBLE);
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reads the title and url extras written by startActivity; a missing bundle or empty url shows
     * a toast and finishes, and an absent title leaves the toolbar title empty.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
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

    // 是否为需要以post方式加载的url
    private boolean isPostURL(String url) {
        // 排除vip_limit的URL
        return url.contains("vip_intro") && !url.contains("vip_limit");
    }

    /**
     * Configures the WebView, then makes the first load. If DomainUtil.isDomainUsable accepts
     * mUrl, a background thread checks availability and sends 1001 or 2001 to mHandler, which does
     * the POST. Otherwise the page is posted directly.
     */
    private void initView() {
        WebSettings webSettings = mWebView.getSettings();
        // The cache is cleared here and LOAD_NO_CACHE is set on KitKat and later, so loads go to
        // the network rather than stored copies.
        mWebView.clearCache(true);
        webSettings.setJavaScriptEnabled(true);// 设置使用够执行JS脚本
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setUseWideViewPort(true);// 设置画面针对移动画面
        webSettings.setAppCacheEnabled(true);// 启用缓存
        webSettings.setBuiltInZoomControls(true);

        // Without multiple-window support the WebView does not call onCreateWindow, so
        // ChildWindowChromeClient would never receive window.open requests.
        webSettings.setSupportMultipleWindows(true);// 加这个才能正常时用onCreateWindow, 对second webView生效

        // 启用数据库和地址存储
        mWebView.getSettings().setDomStorageEnabled(true);
        // 支持缩放
        mWebView.getSettings().setSupportZoom(true);
        // 处理window.open打开的新窗口
        mWebView.setWebChromeClient(new ChildWindowChromeClient());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        // 兼容模式下允许HTTP HTTPS混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 设置UA
        RequestParamsBuilder.appendUserAgent(this, webSettings);
        mWebView.setWebViewClient(webViewClient);

        WebViewSecurity.secureWebView(mWebView);

        // 添加支持h5的js
        webJsDetail = new WebJsDetail(this, this);
        // Page scripts reach webJsDetail under the name appH5Js; this activity is its
        // picture-upload callback, and all of those callbacks are empty here.
        mWebView.addJavascriptInterface(webJsDetail, "appH5Js");

        // The retry button shown by showNoWifi2 reposts the current mUrl with the same body,
        // including a domain rewritten by the handler.
        setOnBtnReload2ClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                showProgressBar();
                showNoWifi2(false);
                // 重新加载(post方式)
                mWebView.postUrl(mUrl, postData);
            }
        });

        showProgressBar();
        if (DomainUtil.isDomainUsable(mUrl)) {
            // 在后台线程检查地址是否可用
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (DomainUtil.checkUrlAvailable(mUrl, true)) {
                        // The thread does not touch the WebView; it only sends a message code to
                        // mHandler, which runs on the thread that created it in initUI.
                        mHandler.sendEmptyMessage(1001);
                    } else {
                        mHandler.sendEmptyMessage(2001);
                    }
                }
            }).start();
        } else {
            mWebView.postUrl(mUrl, postData);
        }
    }

    /**
     * Client for the main WebView: a page start shows the progress bar and makes the WebView
     * visible again after an error hid it, and a page finish hides the bar.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            LogUtils.info(TAG, "onPageFinished url:" + url);
            hideProgressBar();
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            LogUtils.info(TAG, "onPageStarted url:" + url);
            showProgressBar();
            mWebView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            LogUtils.info(TAG, "errorCode:" + errorCode + ",description:" + description + ",failingUrl:" + failingUrl);
            // Host-lookup failures are left alone. Any other error blanks the page, shows the
            // retry view and hides the WebView until the next onPageStarted shows it.
            if (errorCode != WebViewClient.ERROR_HOST_LOOKUP) {
                hideProgressBar();
                mWebView.loadUrl("about:blank", RequestParamsBuilder.buildBaseParams());
                showNoWifi2(true);
                mWebView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            LogUtils.info(TAG, "onReceivedSslError error:" + error);
            // SSL errors are always cancelled, so a page with a certificate problem does not load.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Each link navigation first resets login_reload to 1001, then lets
            // UrlProtocolInterceptor claim the URL. Returning true stops the WebView from loading
            // it; otherwise the default handling loads it.
            LogUtils.info(TAG, "shouldOverrideUrlLoading url:" + url);
            // 用于判断当前如果需要登录或者需要绑定, 则在进入登录/绑定界面之后需要重新加载当前界面
            PreferenceStore.putInt("login_reload", 1001);
            // 拦截协议事件
            if (UrlProtocolInterceptor.getInstance().intercept(self, mWebView, url, true)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }
    };

    @Override
    public void onPicUploadFailure(String errorMsg) {
    }

    @Override
    public void onPicUploadSuccess(ArrayList<String> picUrlList, String context) {
    }

    @Override
    public void onPicUploadSuccessV281(ArrayList<String> picUrlList, String context) {
    }

    @Override
    public void onPicUploadSuccessV288(ArrayList<String> picUrlList, String context) {
    }

    @Override
    public void onPicUploadSuccessV290(ArrayList<String> picUrlList, String context) {
    }

    /**
     * Serves window.open: each request gets a new WebView, recorded in mChildWebViews. The child's
     * client swallows three protocol URLs and stores show_mode 1, 2 or 3 for them. The new view is
     * handed back through the WebViewTransport in resultMsg.
     */
    public class ChildWindowChromeClient extends WebChromeClient {

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            WebView newWebView = new WebView(view.getContext());
            mChildWebViews.add(newWebView);
            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtils.info(TAG, "inner shouldOverrideUrlLoading:" + url);
                    // A prefix match, so a URL that merely begins with one of these strings, e.g.
                    // with a query appended, is still swallowed.
                    if (url.startsWith("http://protocol//taobaoshoppingmode1")) {
                        // 拦截
                        PreferenceStore.putInt("show_mode", 1);
                        return true;
                    } else if (url.startsWith("http://protocol//taobaoshoppingmode2")) {
                        // 拦截
                        PreferenceStore.putInt("show_mode", 2);
                        return true;
                    } else if (url.startsWith("http://protocol//taobaoshoppingmode3")) {
                        // 拦截
                        PreferenceStore.putInt("show_mode", 3);
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
            // The transport must hold the new view before sendToTarget delivers it; returning true
            // reports that a window was created.
            WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) resultMsg.obj;
            webViewTransport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }
    }

    // 初始化UI
    @Override
    public void initUI() {
        // Bound to the looper of the thread running initUI and created before initView, since the
        // availability thread sends to it; messages arriving after the activity starts finishing
        // are dropped.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                LogUtils.info(TAG, "what:" + msg.what);
                if (self.isFinishing()) {
                    return;
                }
                super.handleMessage(msg);
                // Code 2001 replaces the domain via DomainUtil.rewriteDomain and stores the result
                // in mUrl, so later reloads use the new address too; any other code posts mUrl
                // unchanged.
                if (msg.what == 2001) {
                    // 地址不可用时重写域名
                    mUrl = DomainUtil.rewriteDomain(mUrl);
                }
                // 重新加载(post方式)
                mWebView.postUrl(mUrl, postData);
            }
        };

        // Order matters: initView needs mUrl from initData, and all three need mHandler created
        // above.
        initData();
        initView();
        initActionBar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.info(TAG, "keyCode:" + keyCode);
        // Same history handling as the toolbar back button. The key is consumed by returning true,
        // unless reading the history throws; then the default back handling runs instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                WebBackForwardList webBackForwardList = mWebView.copyBackForwardList();
                // 当前索引
                int index = webBackForwardList.getCurrentIndex();
                String url;
                if (index > 0) {
                    url = webBackForwardList.getItemAtIndex(index - 1).getUrl();
                } else {
                    url = "";
                }
                LogUtils.info(TAG, "index:" + index + ",url:" + url);
                if (isPostURL(url)) {
                    LogUtils.info(TAG, "onKeyUp:postUrl");
                    mWebView.postUrl(url, postData);
                } else {
                    LogUtils.info(TAG, "onKeyUp:goBack");
                    // 如果是二级页面用post提交的则直接finish
                    String currentUrl = webBackForwardList.getCurrentItem().getUrl();
                    if (isPostURL(currentUrl)) {
                        finish();
                    } else if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        finish();
                    }
                }
            } catch (Exception e) {
                LogUtils.info(TAG, "onKeyDown error:" + e);
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mWebView.onResume();
        super.onResume();
        // 用于判断当前是否需要重新加载一次url(登录 or 绑定手机后)
        int loginReload = PreferenceStore.getInt("login_reload", 1001);
        if (loginReload == 2001) {
            PreferenceStore.putInt("login_reload", 1001);
            // 2001 closes this screen and reopens the same title and URL in WebTActivity.
            finish();
            WebTActivity.startActivity(this, mTitle, mUrl);
        }
        // 先替换旧token 再增加参数 ->规避token为空时导致之后的url参数被忽略
        if (loginReload == 3001) {
            PreferenceStore.putInt("login_reload", 1001);
            finish();
            // Only URLs containing both &token= and &u= are rebuilt; otherwise 3001 just closes
            // the activity. Example: x?a=1&token=T&u=5&b=2 gives oldToken &token=T&u=5&b=2 and
            // otherPars &b=2. With new token N and uid 9 the result is x?a=1&token=N&u=9&b=2.
            if (mUrl.contains("&token=") && mUrl.contains("&u=")) {
                // 先替换掉旧token
                String oldToken = mUrl.substring(mUrl.indexOf("&token="));
                // oldToken runs from &token= to the end of the URL, so any parameters after u's
                // value are taken out here and appended again after the replacement.
                String other = mUrl.substring(mUrl.indexOf("&u=")).replace("&u=", "");
                String otherPars = "";
                // 如果u之后还有其他参数,先把参数拿出来
                if (other.contains("&")) {
                    otherPars = other.substring(other.indexOf("&"));
                }
                String newToken = "&token=" + UserUtil.getToken() + "&u=" + UserUtil.getTokenUid();
                mUrl = mUrl.replace(oldToken, newToken);
                mUrl = mUrl + otherPars;
                LogUtils.info(TAG, "new mUrl:" + mUrl);
                // 如果旧token和新token不一致
                if (!oldToken.equals(newToken)) {
                    // Reopened only when the rebuilt tail differs from the old one; otherwise the
                    // finish above simply closes the page.
                    WebTActivity.startActivity(this, mTitle, mUrl);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Child windows are destroyed first, then the main WebView, before the base class
        // teardown.
        for (WebView child : mChildWebViews) {
            child.destroy();
        }
        mChildWebViews.clear();
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * postData is static, so the body from the latest call is what every instance posts, on first
     * load, retry and back navigation. It is set before the activity starts so initView can read
     * it.
     */
    public static void startActivity(Context context, String title, String url, byte[] data) {
        postData = data;

        Intent intent = new Intent(context, UpgradeWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
