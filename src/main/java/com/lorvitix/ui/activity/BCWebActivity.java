package com.lorvitix.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import butterknife.BindView;

import app.util.LogUtils;
import app.util.WebViewSecurity;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBaseActivity;
import com.lorvitix.dialog.CouponTipDialog;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.helper.UrlProtocolInterceptor;

public class BCWebActivity extends ExtraBaseActivity {
    @BindView(R.id.webView)
    public WebView mWebView;
    @BindView(R.id.custom_toolbar_back_btn)
    public ImageButton mBackBtn;

    @BindView(R.id.custom_toolbar_close_btn)
    public ImageButton mCloseBtn;

    private String mUrl;
    private CouponTipDialog mDialog;
    private CommodityInfo mCommodityInfo;

    @Override
    public int getLayoutID() {
        return R.layout.activity_bcweb;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_web_toolbar_layout;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void initUI() {
        setBarTitle(getIntent().getStringExtra("title"));
        mUrl = getIntent().getStringExtra("url");
        // getSerializableExtra returns null when no CommodityInfo was passed, and initExtraView
        // then shows nothing.
        mCommodityInfo = (CommodityInfo) getIntent().getSerializableExtra("CommodityInfo");
        initExtraView();
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back walks the WebView history first and leaves the screen only when there is no
                // earlier page; the close button finishes at once.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCloseBtn.setVisibility(View.VISIBLE);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.log(TAG, "shouldOverrideUrlLoading url:" + url);
                if (url.contains("tbopen://")){
                    return true;
                }
                // Other urls go to UrlProtocolInterceptor with this activity and the WebView; when
                // it reports them handled, loading stops here too.
                if (UrlProtocolInterceptor.getInstance().intercept(self, mWebView, url, false)) {
                    return true;
                }
                // Urls nobody handled fall back to the default, which lets the WebView load them
                // itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        };
        //允许使用js
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Wide viewport together with overview mode lays the page out at its viewport width and
        // zooms out to fit the screen.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportMultipleWindows(true);
        //可使用localStorage
        mWebView.getSettings().setDomStorageEnabled(true);
        //支持使用画面缩放
        mWebView.getSettings().setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // LOAD_CACHE_ELSE_NETWORK serves cached resources even when expired and goes to the
            // network only on a cache miss.
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some plain HTTP content instead of
            // blocking all of it.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Applied after every settings call above, so any setting it changes is not overwritten by
        // them.
        WebViewSecurity.secureWebView(mWebView);
        // The client is set before loadUrl so that navigations from the first page already go
        // through the url filter above.
        mWebView.setWebViewClient(webViewClient);
        mWebView.loadUrl(mUrl);
    }

    /**
     * Shows the coupon tip only for commodity launches; with no CommodityInfo it does nothing.
     */
    private void initExtraView() {
        if (mCommodityInfo != null) {
            //判断是否接入app端添加app券点击提示
            int showType = mCommodityInfo.getAppShowC();
            String url = mCommodityInfo.getApp_coupon_site();
            // The dialog appears only when appShowC is 1 and the coupon site url is non-empty; any
            // other combination shows nothing.
            if (showType == 1 && !TextUtils.isEmpty(url)) {
                mDialog = new CouponTipDialog(self);
                mDialog.showCommodityInfo(mCommodityInfo);
                // The dismiss is posted on mHandler to run 2000 ms after the dialog is shown.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                }, 2000);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Shortest overload: backfinish 0 and no CommodityInfo. Every overload ends in the
     * five-argument version, which builds the Intent.
     */
    public static void startActivity(Context context, String title, String url) {
        startActivity(context, title, url, 0);
    }

    public static void startActivity(Context context, String title, String url, int BackFinish) {
        startActivity(context, title, url, BackFinish, null);
    }

    public static void startActivity(Context context, String title, String url, CommodityInfo commodityInfo) {
        startActivity(context, title, url, 0, commodityInfo);
    }

    /**
     * Builds an explicit Intent carrying title, backfinish, url and CommodityInfo extras under the
     * keys initUI reads; a null commodityInfo is stored as a null extra.
     */
    public static void startActivity(Context context, String title, String url, int BackFinish, CommodityInfo commodityInfo) {
        Intent intent = new Intent(context, BCWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("backfinish", BackFinish);
        intent.putExtra("url", url);
        intent.putExtra("CommodityInfo", commodityInfo);
        context.startActivity(intent);
    }

}
