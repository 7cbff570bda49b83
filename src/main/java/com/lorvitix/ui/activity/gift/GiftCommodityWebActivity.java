/*
 * Shows a gift product page in a WebView and adds a buy button driven by the product's share
 * details. start decodes the URL once and passes it in the intent; initUI configures the WebView,
 * hooks up the reload and scroll-to-top controls, and loads that URL. The WebViewClient routes
 * special links to other screens. Each time a goods page starts loading, it asks the presenter for
 * share details using the id taken from the URL. updateView stores those details and relabels the
 * button, and buyClick uses them to jump to the store; EventBusHelper registration in initUI is
 * undone in onDestroy.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.entity.GiftCommodityShareDetail;
import com.lorvitix.helper.EventBusHelper;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.presenter.impl.GiftCommodityWebPresenterImpl;
import com.lorvitix.ui.activity.base.BaseGiftActivity;
import com.lorvitix.ui.view.IGiftCommodityWebView;
import app.util2.DensityUtil;
import com.lorvitix.utils.GoodsJumpUtils;
import com.lorvitix.utils.HtmlHighlightUtils;
import app.util.LogUtils;
import app.util.AppInfo;
import com.lorvitix.utils.UrlUtils;
import com.lorvitix.utils.WebViewUtils;
import com.lorvitix.widget.ObservableWebView;
import com.lorvitix.widget.community.ShortCutView;

/**
 * Function : 专门处理礼物－商品页的webview
 */

public class GiftCommodityWebActivity extends BaseGiftActivity implements IGiftCommodityWebView {

    @BindView(R.id.buy_txt)
    TextView mBuyTxt;

    @BindView(R.id.webView)
    ObservableWebView mWebView;

    @BindView(R.id.statusbar_view)
    View mStatusBarView;

    @BindView(R.id.gift_commodity_web_more_view)
    ShortCutView mShortCutView;

    /**
     * Decoded URL from the intent, which the retry button also reloads.
     */
    String mUrl;
    /**
     * Latest share details from updateView. It stays null until the first ones arrive, which makes
     * buyClick do nothing.
     */
    private GiftCommodityShareDetail mShareDetail;
    /**
     * Type is fixed to "1" in initUI; only the id changes for each goods page.
     */
    private ParamDetail mParamDetail;
    private GiftCommodityWebPresenterImpl mPresenter;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, GiftCommodityWebActivity.class);
        // Decoding happens here, so the stored extra is used as it is later.
        intent.putExtra("url", UrlUtils.decode(url));      //统一进行解码
        context.startActivity(intent);
    }

    @Override
    public void initUI() {
        EventBusHelper.getInstance().register(self);
        // On API 21 and up the placeholder is sized to the status bar height so the page starts
        // below it; otherwise it is removed from the layout.
        if (hasStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//设置状态栏占位高度
            mStatusBarView.getLayoutParams().height = AppInfo.getStatusBarHeight(self);
            mStatusBarView.setVisibility(View.VISIBLE);
        } else {
            mStatusBarView.setVisibility(View.GONE);
        }

        mShortCutView.showAllMainMenu();

        mPresenter = new GiftCommodityWebPresenterImpl(this);

        mParamDetail = new ParamDetail();
        mParamDetail.setType("1");

        mUrl = getIntent().getStringExtra("url");

        LogUtils.log(TAG, "mUrl:" + mUrl);

        WebSettings webSettings = mWebView.getSettings();

        //清除缓存
        mWebView.clearCache(true);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportMultipleWindows(true);

        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setSupportZoom(true);

        // From API 19 on, the cache is preferred over the network; because clearCache ran above,
        // that only reuses resources loaded after this screen opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, compatibility mode lets an HTTPS page load some HTTP content.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Runs after the settings above, so any setting it also touches ends up with its value.
        WebViewUtils.initSettings(this, webSettings);

        mWebView.setWebViewClient(mWebViewClient);

        // Retry hides the error view, shows progress and loads the original URL again, not the
        // page last visited.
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
                // The scroll-to-top button appears only past 1200 px of scroll: y 1201 shows it
                // and y 1200 hides it.
                if (y > 1200) {
                    showBtnTop(true);
                } else {
                    showBtnTop(false);
                }

            }
        });

        // The top button margin is 48 dp, converted to pixels.
        setGotoTopMargin(DensityUtil.dp2px(48.0F));

        setOnBtnTopClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.scrollTo(0, 0);
            }
        });

        mWebView.loadUrl(mUrl);

    }

    //    ----------------------------------------------------------------webview listener-----------------------------------------------------------------------------
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.log(TAG, "shouldOverrideUrlLoading url:" + url);

            // The checks run in order and the first match wins; every matched branch returns true,
            // so the WebView does not load that URL itself.
            if (url.startsWith("http://protocol//openredpackettip")) {


                // This URL is consumed without any action.
                return true;
            } else if (url.contains("&op=goods")) {//礼物商品
                // Goods links open a new instance of this activity rather than navigating inside
                // the current page.
                GiftCommodityWebActivity.start(self, url);
                return true;
            } else if (url.contains("&op=raider")) {//攻略
                GiftStrategyWebActivity.start(self, url);
                return true;
            } else if (HtmlHighlightUtils.isShowOrderUrl(url)) {        //显示晒单

                //索引和晒单id
                String strId = url.substring(url.indexOf("id=") + 3, url.length());
                // For a URL ending in index=2&id=15 this gives strIndex "2" and strId "15", which
                // opens GiftFilterActivity.start(self, 0, 15); index 0 calls the single-id start
                // instead.
                String strIndex = url.substring(url.indexOf("index=") + 6, url.indexOf("&id="));

                LogUtils.log(TAG, "strIndex:" + strIndex + ",strId:" + strId);
                // Non-numeric parts throw and are swallowed, and an index other than 0 or 2 opens
                // nothing; in both cases the URL is still consumed.
                try {
                    int id = Integer.valueOf(strId);
                    int index = Integer.valueOf(strIndex);

                    if (index == 0) {       //精选列表通用晒单页
                        GiftFilterActivity.start(self, id);
                    } else if (index == 2) {
                        GiftFilterActivity.start(self, 0, id);
                    }

                } catch (Throwable e) {
                }
                return true;
            }
            // Unmatched URLs fall through to the default client, which lets the WebView load them.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            // Each goods page that starts loading triggers a share-detail request with the id
            // parsed from its URL, so the buy button follows the page being shown.
            if (url.contains("&op=goods")) {


                String id = HtmlHighlightUtils.getGoodsId(url);
                LogUtils.log(TAG, "goods id:" + id);

                mParamDetail.setId(id);
                mPresenter.requestShareDetail(mParamDetail);

            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideProgressBar();
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Host lookup failures are ignored here, leaving the progress bar and page as they
            // are; any other error hides progress and shows the error view.
            if (errorCode != WebViewClient.ERROR_HOST_LOOKUP) {
                hideProgressBar();

                //清空一下 防止出现出错页面还有之前显示的内容
                mWebView.loadUrl("about:blank", WebViewUtils.getHeaders());
                showNoWifi2(true);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();// 证书校验失败时不继续加载
        }

    };

    @Override
    public int getLayoutID() {
        return R.layout.activity_giftcommodityweb;
    }

    @Override
    public boolean hasStatusBar() {
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @OnClick(R.id.gift_commodity_web_back_btn)
    void onToolbarBackClick() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void updateView(GiftCommodityShareDetail shareDetail) {
        // A null result is ignored, keeping the previous details and label.
        if (shareDetail == null) {
            return;
        }
        this.mShareDetail = shareDetail;
        LogUtils.log(TAG, "num_iid:" + shareDetail.getNum_iid());


        String site = shareDetail.getSite();

        String buyTxt = "去购买";

        // Site codes 1, 2 and 3 each pick a store-specific label; any other code, or null, keeps
        // the generic one.
        if ("1".equals(site)) {
            buyTxt = "去淘宝购买";
        } else if ("2".equals(site)) {
            buyTxt = "去天猫购买";
        } else if ("3".equals(site)) {
            buyTxt = "去京东购买";
        }

        mBuyTxt.setText(buyTxt);
    }

    @OnClick(R.id.buy_txt)
    void buyClick() {
        LogUtils.log(TAG, "buyClick");
        if (mShareDetail == null) {
            return;
        }

        // Buying goes ahead only when is_del is exactly "0"; any other value, including null, does
        // nothing.
        boolean isCan = "0".equals(mShareDetail.getIs_del());
        if (isCan) {
            GoodsJumpUtils.jumpToBuy(self, mShareDetail);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, matching the register call in initUI.
        EventBusHelper.getInstance().unregister(self);
        super.onDestroy();
    }
}
