/*
 * Shows a commodity page from the server in one WebView while a second WebView quietly loads the
 * commodity's product URL to capture the first product-detail address it passes through. initUI
 * reads the commodity from the intent, then sets the toolbar, the visible page and the background
 * page, in that order, since each step uses it. When the visible page navigates to a fixed
 * sentinel URL, the captured address is opened in an external shopping app. onReceivedError and
 * onPageFinished share isLoadError to swap the page for the no-network view, and the reload button
 * clears it.
 */
package com.lorvitix.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util.LogUtils;
import app.util.RequestParamsBuilder;
import app.util.ToastUtil;
import app.util.WebViewSecurity;

import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.UrlConfig;

/**
 * 中转页面
 */
public class TransferPageActivity extends ExtraBaseActivity {

    /**
     * Filled in by TransferPageActivity_ViewBinding; it shows the server page, and its client
     * watches for the sentinel URL.
     */
    @BindView(R.id.transferpage_webView)
    public WebView mWebView;
    /**
     * Loads the commodity's product URL in the background; only its page-start events are read, to
     * capture referralLinkUrl.
     */
    @BindView(R.id.transferpage_filterwebview)
    public WebView mFilterWebView;
    /**
     * Read from the intent in initUI; initData dereferences it at once, so the screen must be
     * started with this extra.
     */
    private CommodityInfo mCommodityInfo;
    /**
     * Stays empty until the background view reaches a detail URL; while empty, tapping the app
     * button only shows a retry toast.
     */
    private String referralLinkUrl = "";
    // 是否成功抓取到推荐链接
    private boolean isSavaReferralLinkUrl = false;
    /**
     * Set by onReceivedError, read by onPageFinished, and cleared by the reload button before a
     * new load.
     */
    private boolean isLoadError = false;
    @BindView(R.id.custom_actionbar_icon)
    public ImageView mToolbarIcon;

    public static void start(Context context, CommodityInfo commodityInfo) {
        Intent intent = new Intent(context, TransferPageActivity.class);
        // The key must match the one initUI reads back with getSerializableExtra.
        intent.putExtra("commodity_detail_info", commodityInfo);
        context.startActivity(intent);
    }

    @Override
    public void initUI() {
        // Must run before the init steps below, which all read mCommodityInfo.
        mCommodityInfo = (CommodityInfo) getIntent().getSerializableExtra("commodity_detail_info");
        initData();
        initWebView();
        initFilterWebView();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_transferpage;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_commodity_detail_layout;
    }

    private void initData() {
        // For example, site "天猫" gives the title "天猫商品"; a null site gives "null商品", since Java
        // string concatenation prints null.
        String title = mCommodityInfo.getSite() + "商品";
        setBarTitle(title);
        // Only these two exact site values change the icon; any other value keeps whatever the
        // layout sets.
        if (!TextUtils.isEmpty(mCommodityInfo.getSite())) {
            if (mCommodityInfo.getSite().equals("淘宝")) {
                mToolbarIcon.setImageResource(R.drawable.icon_taobao);
            } else if (mCommodityInfo.getSite().equals("天猫")) {
                mToolbarIcon.setImageResource(R.drawable.icon_tianmao);
            }
        }
        setOnBtnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the no-network view and clearing the flag before reloading lets
                // onPageFinished of the new load show the page again.
                showNoWifi(false);
                isLoadError = false;
                // Rebuilds the same URL that initWebView loads, so a reload starts the page over
                // from its first address.
                String url = UrlConfig.getInstance().getModuleIdUrl("html5", "app_goods_info", "index", mCommodityInfo.getSpare_id());
                mWebView.loadUrl(url, RequestParamsBuilder.buildBaseParams());
            }
        });
        ReqHelper.getInstance().sendCommodityInfo(mCommodityInfo);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets insecure subresources load on secure pages under the platform's compatibility
            // rules; the setter exists only from API 21.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Together with the wide viewport, the page is laid out at its own viewport width and
        // zoomed out to fit the screen.
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        RequestParamsBuilder.appendUserAgent(this, webSetting);
        mWebView.setWebChromeClient(new WebChromeClient());
        // The client must be set before loadUrl so the first load's callbacks, including the
        // sentinel check, reach it.
        mWebView.setWebViewClient(webViewClient);
        WebViewSecurity.secureWebView(mWebView);
        String url = UrlConfig.getInstance().getModuleIdUrl("html5", "app_goods_info", "index", mCommodityInfo.getSpare_id());
        LogUtils.log(TAG, "url:" + url);
        // The headers from buildBaseParams go only with this request, not with later navigations
        // the page makes itself.
        mWebView.loadUrl(url, RequestParamsBuilder.buildBaseParams());
    }

    /**
     * A field initializer, so the client exists before initUI runs and is shared by every load of
     * mWebView.
     */
    private final WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.log(TAG, "shouldOverrideUrlLoading url:" + url);
            // Exact string match; every other URL falls through to the default handling at the
            // end.
            if (url.equals("http://protocol//taobaoapp")) {
                final boolean isInstall = CommonUtil.isAppInstalled(self, "com.taobao.taobao");
                if (isInstall) {
                    countEvent("tao_button");
                    try {
                        // Empty means the background view has not yet reached a detail URL, so the
                        // user is asked to retry later.
                        if (TextUtils.isEmpty(referralLinkUrl)) {
                            ToastUtil.showToast("请稍候重试");
                        } else {
                            // 跳转淘宝商品详情界面
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            // Targets one activity by name; if the installed app lacks it,
                            // startActivity throws and the catch shows the outdated-app toast.
                            intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                            intent.setData(Uri.parse(referralLinkUrl));
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        LogUtils.log(TAG, "taobao error:" + e.getMessage());
                        ToastUtil.showToast("淘宝APP可能版本过低，请更新后再使用");
                    }
                } else {
                    ToastUtil.showToast("未安装淘宝APP");
                }
                // Returning true keeps the WebView from trying to load the sentinel URL itself,
                // whichever branch ran.
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.log(TAG, "onPageStarted url:" + url);
            showProgressBar();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtils.log(TAG, "onPageFinished url:" + url);
            // Relies on onReceivedError having set the flag earlier in the same load; either way
            // the progress bar is hidden.
            if (isLoadError) {
                hideProgressBar();
                mWebView.setVisibility(View.INVISIBLE);
                showNoWifi(true);
            } else {
                hideProgressBar();
                mWebView.setVisibility(View.VISIBLE);
            }
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling aborts the load on any certificate error instead of proceeding.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showNoWifi(true);
            // Hidden here with GONE; onPageFinished later sets INVISIBLE for the same failed load.
            mWebView.setVisibility(View.GONE);
            isLoadError = true;
        }
    };

    private void initFilterWebView() {
        WebViewSecurity.secureWebView(mFilterWebView);
        mFilterWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // 保存第一次出现的商品详情链接
                if (url != null) {
                    // The flag keeps only the first match: if a redirect chain passes two detail
                    // pages, the later one is ignored.
                    if ((url.contains("/detail.") || url.contains("m.jd.com/product/") || url.contains("item.m.jd.com/")) && !isSavaReferralLinkUrl) {
                        referralLinkUrl = url;
                        isSavaReferralLinkUrl = true;
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        // Loaded once in initUI; the captured address depends on where this URL redirects.
        mFilterWebView.loadUrl(mCommodityInfo.getPro_url(), RequestParamsBuilder.buildBaseParams());
    }
}
