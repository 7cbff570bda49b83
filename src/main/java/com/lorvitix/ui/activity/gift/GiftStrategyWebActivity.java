/*
 * Shows a gift strategy article in a WebView and keeps the user inside the app for goods and
 * strategy links. The static start overloads put the title, back-finish flag and formatted URL
 * into the intent. initUI reads the URL back, configures the WebView, wires the reload and
 * back-to-top buttons, and loads the page. The shared mWebViewClient sends goods links to the
 * commodity screen and strategy links to a new instance of this screen, toggles the progress bar,
 * and swaps in the no-network view on errors. Event bus registration in initUI is paired with
 * unregistration in onDestroy.
 */
package com.lorvitix.ui.activity.gift;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.helper.EventBusHelper;
import com.lorvitix.ui.activity.base.BaseGiftActivity;
import app.util.LogUtils;
import com.lorvitix.utils.UrlUtils;
import com.lorvitix.utils.WebViewUtils;
import com.lorvitix.utils.WebViewUtils;
import com.lorvitix.widget.ObservableWebView;
import com.lorvitix.widget.community.ShortCutView;

public class GiftStrategyWebActivity extends BaseGiftActivity {

    @BindView(R.id.webView) ObservableWebView mWebView;
    @BindView(R.id.custom_toolbar_more_layout) ShortCutView mShortCutView;
    private String mUrl;

    /**
     * 启动活动
     *
     * @param context    上下文
     * @param title      标题
     * @param url        链接
     * @param backFinish 是否是后退退出
     */
    public static void start(Context context, String title, String url, int backFinish) {
        // The URL is passed through UrlUtils.formatUrl before it is stored under "url", which is
        // the value initUI reads back.
        Intent intent = new Intent(context, GiftStrategyWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("backfinish", backFinish); // 是否是后退退出
        intent.putExtra("url", UrlUtils.formatUrl(url)); // 链接
        context.startActivity(intent);
    }

    public static void start(Context context, String title, String url) {
        // Uses backFinish 0 when the caller gives no flag.
        start(context, title, url, 0);
    }

    public static void start(Context context, String url) {
        // Used by the WebView client for goods and strategy links, so those screens open with an
        // empty title.
        start(context, "", url, 0);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_giftstrategyweb;
    }


    @Override
    public void initUI() {
        // Pairs with the unregister call in onDestroy, so the bus drops this activity when it is
        // destroyed.
        EventBusHelper.getInstance().register(self);
        setBarTitle("攻略详情");
        mUrl = getIntent().getStringExtra("url");
        LogUtils.d(TAG, "mUrl:" + mUrl);
        WebSettings webSettings = mWebView.getSettings();
        // The cache is cleared before the cache mode below is set, so LOAD_CACHE_ELSE_NETWORK
        // cannot serve anything stored before this screen opened.
        mWebView.clearCache(true);// 清除WebView缓存
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);//开启H5(APPCache)缓存功能
        webSettings.setBuiltInZoomControls(true);// 显示放大缩小 controler
        webSettings.setSupportMultipleWindows(true);// 可以打开其他窗口
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Runs after the settings above, so any setting it also touches takes the value it sets.
        WebViewUtils.applySettings(this, webSettings);
        mWebView.setWebViewClient(mWebViewClient);
        WebViewUtils.setup(mWebView);
        // Reload always requests the starting mUrl, not the last page the user navigated to, and
        // hides the no-network view first.
        setOnBtnReload2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressBar();
                showNoWifi2(false);
                mWebView.loadUrl(mUrl);
            }
        });
        mWebView.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int x, int y) {
                // The back-to-top button shows only past 1200 px of vertical scroll, so y=1201
                // shows it and y=1200 hides it.
                if (y > 1200) {
                    showBtnTop(true);
                } else {
                    showBtnTop(false);
                }
            }
        });
        setOnBtnTopClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.scrollTo(0, 0);
            }
        });
        mWebView.loadUrl(mUrl);

        mShortCutView.showAllMainMenu();
    }


    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the URL was handled, so it does not load it and the
            // current page stays.
            if (url.startsWith("http://protocol//openredpackettip")) { // 抢红包地址跳过
                return true;
            } else if (url.contains("&op=goods")) { // 商品页
                GiftCommodityWebActivity.start(self, url);
                return true;
            } else if (url.contains("&op=raider")) { // 攻略页
                // Opens another instance of this activity on top of the current one instead of
                // navigating in place.
                GiftStrategyWebActivity.start(self, url);
                return true;
            }
            // Any other URL falls back to the default handling.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String URL, Bitmap favicon) {
            showProgressBar();
            super.onPageStarted(view, URL, favicon);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            hideProgressBar();
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // 域名解析失败以外的错误, 或文章页本身域名解析失败(无网络)时显示无网络页面
            if (errorCode != WebViewClient.ERROR_HOST_LOOKUP || failingUrl.equals(mUrl)) {
                // For example, a host lookup failure on an image from another domain is ignored
                // and the article stays visible. A timeout, or a lookup failure on mUrl itself,
                // blanks the page and shows the no-network view.
                hideProgressBar();
                mWebView.loadUrl("about:blank", WebViewUtils.getHeaders());
                showNoWifi2(true);
            }
        }

        // 证书错误时不继续加载
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            sslErrorHandler.cancel();
        }
    };

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_more_toolbar_layout;
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so the bus releases this activity during teardown.
        EventBusHelper.getInstance().unregister(self);
        super.onDestroy();
    }
}
