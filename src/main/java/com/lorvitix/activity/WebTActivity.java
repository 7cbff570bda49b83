/*
 * Shows one web page in a WebView under a custom toolbar and links page scripts to native
 * features. A caller uses the static startActivity overloads to pack title, URL, back mode and an
 * optional commodity into the intent. initUI then builds the message handler, reads the extras,
 * sets up the WebView, may show a coupon tip, and shapes the toolbar from a type matched in the
 * URL. Pictures, file choices and downloads go out to helpers and come back as calls into page
 * JavaScript, while the login_reload preference tells onResume whether to reopen the page.
 */
package com.lorvitix.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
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
import android.widget.TextView;

import butterknife.BindView;

import app.util.DomainUtil;
import app.util.ImageUtils;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ClickThrottle;
import app.util.ToastUtil;
import app.util.UrlParamParser;
import app.util.UrlParamUtils;
import app.util.UserUtil;
import app.util.WebViewSecurity;
import app.util.RequestParamsBuilder;
import app.util.PreferenceStore;
import app.util2.DensityUtil;

import com.lorvitix.R;
import com.lorvitix.dialog.CouponTipDialog;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.EntryFriendInfo;
import com.lorvitix.entity.WebJsDetail;
import com.lorvitix.enumerate.WebTTypeEnum;
import com.lorvitix.event.BindRidSucEvent;
import com.lorvitix.helper.DownloadHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.ShareHelper;
import com.lorvitix.helper.StringListManager;
import com.lorvitix.helper.UrlProtocolInterceptor;
import com.fenlatec.devtool.utils.file.FileUtil;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives picture results from WebJsDetail through the OnWebJsPicUploadCallback methods below and
 * turns each one into a javascript: call on the page.
 */
public class WebTActivity extends ExtraBaseActivity implements WebJsDetail.OnWebJsPicUploadCallback {
    /**
     * Filled from the web_layout_webview view through ButterKnife binding; most methods here call
     * it without a null check.
     */
    @BindView(R.id.web_layout_webview)
    public WebView mWebView;

    /**
     * Toolbar controls, looked up only in initActionBar when hasToolbar() is true, so they stay
     * null otherwise; dealType restyles rightTxt and rightTwoTxt per page type.
     */
    public ImageButton mBackBtn;
    public ImageButton mCloseBtn;
    public TextView rightTxt;
    public TextView rightTwoTxt;// 右2,

    /**
     * Request body handed to postUrl when the vip_intro back path reposts mUrl; being static, it
     * is shared by every instance of this screen.
     */
    private static byte[] postData = null;
    private static final boolean postMethod = false;
    private WebJsDetail webJsDetail;
    private CouponTipDialog mDialog;
    private String mTitle;
    private String mUrl;
    private Handler mHandler;
    /**
     * Pending chooser callbacks: the Uri[] form is set by onShowFileChooser, the single-Uri form
     * by the openFileChooser overloads, and onActivityResult answers and clears whichever is set.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;// 高于Android 5.0
    private ValueCallback<Uri> mUploadMessage;// 低于Android 5.0
    /**
     * Request code used by both chooser paths so onActivityResult can recognise their result.
     */
    private final int FILECHOOSER_RESULTCODE = 1000;
    /**
     * Back-navigation state for vip_intro pages: postCanGoBack allows one repost of mUrl when the
     * history index equals postCanGoBackPos, and every followed link sets it true again; after a
     * repost the position moves from 1 to 2.
     */
    private boolean postCanGoBack = true;
    // 默认是1
    private int postCanGoBackPos = 1;
    /**
     * A value of 1 makes the toolbar back button and the back key close the screen instead of
     * walking web history; initActionBar reads it from the backfinish extra.
     */
    private int mBackFinish = 0;// 返回时关闭页面
    // 当前类型
    private int type = WebTTypeEnum.NONE.getCode();
    /**
     * Page-level client: it toggles the progress bar and banner removal on page start and finish,
     * swaps most failed loads for an error panel, lets the protocol interceptor take links, and
     * cancels on certificate errors.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.log(TAG, "onPageFinished url:" + url);
            hideProgressBar();
            // hideTopBanner runs on both start and finish, so the removal script keeps retrying
            // across the whole load.
            hideTopBanner();
            // hideJd acts only for URLs containing one fixed domain string.
            hideJd(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.log(TAG, "onPageStarted url:" + url);
            showProgressBar();
            // Makes the view visible again after onReceivedError hid it, so a retried load shows
            // up.
            mWebView.setVisibility(View.VISIBLE);
            hideTopBanner();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtils.log(TAG, "errorCode:" + errorCode + ",description:" + description + ",failingUrl:" + failingUrl);
            // Host lookup failures leave the current page and progress bar as they are; any other
            // error blanks the view and shows the reload panel, whose button set up in initView
            // reloads mUrl.
            if (errorCode != WebViewClient.ERROR_HOST_LOOKUP) {
                hideProgressBar();
                // Replaces the failed content with an empty page before the view is hidden.
                mWebView.loadUrl("about:blank", RequestParamsBuilder.buildBaseParams());
                showNoWifi2(true);
                mWebView.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.log(TAG, "shouldOverrideUrlLoading url:" + url);
            // Each link navigation writes 1001 to login_reload, the value for which onResume
            // neither restarts nor rebuilds the URL.
            PreferenceStore.putInt("login_reload", 1001);
            // Any followed link re-arms the one-time vip_intro repost used by the back handlers.
            postCanGoBack = true;
            // The interceptor gets this activity, the WebView and the URL; when it reports the URL
            // as handled, returning true keeps the WebView from loading it.
            if (UrlProtocolInterceptor.getInstance().intercept(self, mWebView, url, true)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling makes the load fail on any certificate error; no prompt is shown from
            // here.
            handler.cancel();
        }

    };

    /**
     * Configures the WebView and starts the first load; it reads mUrl and posts to mHandler, so
     * initUI must run initData and create the handler before calling it.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    private void initView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);// 开启H5(APPCache)缓存功能
        webSettings.setBuiltInZoomControls(true);

        // With multiple windows allowed, window-opening requests from the page go to
        // WebChromeClientImpl.onCreateWindow.
        webSettings.setSupportMultipleWindows(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.setWebChromeClient(new WebChromeClientImpl());
        // 处理下载
        if (UrlParamParser.canDownload(mUrl)) {
            LogUtils.log(TAG, "load... true");
            mWebView.setDownloadListener(new DownloadStartListener());
        } else {
            LogUtils.log(TAG, "load... false");
        }
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets some HTTP content load inside HTTPS pages on Lollipop and
            // later.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        RequestParamsBuilder.appendUserAgent(this, webSettings);
        mWebView.setWebViewClient(webViewClient);
        // Android接口
        webJsDetail = new WebJsDetail(this, this);
        mWebView.addJavascriptInterface(webJsDetail, "appH5Js");
        WebViewSecurity.secureWebView(mWebView);

        // The reload panel button hides the no-network view and reloads mUrl with the base request
        // parameters.
        setOnBtnReload2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressBar();
                showNoWifi2(false);
                mWebView.loadUrl(mUrl, RequestParamsBuilder.buildBaseParams());
            }
        });
        showProgressBar();
        // 域名可用性检测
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
     * Removes the home_notice element by posting the same script to the main thread 20 times, 100
     * ms apart, so an element added within about two seconds of the call is still removed.
     */
    private void hideTopBanner() {
        new Thread() {
            @Override
            public void run() {
                int times = 0;

                while (times < 20) {
                    times++;
                    try {
                        // WebView calls must run on the main thread, so each attempt is posted
                        // there from the worker thread.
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

                    }
                }
            }
        }.start();
    }

    /**
     * For a matching URL, waits one second and then runs three jQuery-style scripts that remove
     * page sections by id and class; they do anything only if the page defines $.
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
     * Shows CouponTipDialog only when the commodity extra has appShowC equal to 1 and a non-empty
     * coupon site, then dismisses it after two seconds unless the screen is finishing.
     */
    private void initExtraView() {
        Intent intent = getIntent();
        CommodityInfo commodityInfo = (CommodityInfo) intent.getSerializableExtra("CommodityInfo");

        if (commodityInfo != null) {
            int appShowC = commodityInfo.getAppShowC();
            String appCouponSite = commodityInfo.getApp_coupon_site();
            if (appShowC == 1 && !TextUtils.isEmpty(appCouponSite)) {
                mDialog = new CouponTipDialog(self);
                mDialog.showCommodityInfo(commodityInfo);
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (mDialog != null && !isFinishing()) {
                            mDialog.dismiss();
                        }
                    }
                }, 2000);
            }
        }
    }

    /**
     * Reads title and url from the extras; a missing bundle or empty url shows a toast and calls
     * finish(), which does not stop the rest of this method from running.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            mTitle = bundle.getString("title");
            mUrl = bundle.getString("url");

            if (TextUtils.isEmpty(mUrl)) {
                // 进行错误信息处理
                ToastUtil.showToast("请检查传单参数");
                finish();
            }
        } else {
            ToastUtil.showToast("请检查传单参数");
            finish();
        }
        if (hasToolbar()) {
            // A missing title leaves the bar empty, and onReceivedTitle later fills it from the
            // page.
            if (TextUtils.isEmpty(mTitle)) {
                setBarTitle("");
            } else {
                setBarTitle(mTitle);
            }
        }
    }

    /**
     * The order matters: the handler must exist before initView posts to it, and initData must set
     * mUrl before initView and initActionBar read it.
     */
    @Override
    public void initUI() {
        // Runs on the main thread with the domain-check result posted from initView's worker
        // thread; it skips the load once the screen is finishing.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                LogUtils.log(TAG, "what:" + msg.what);
                if (self.isFinishing()) {
                    return;
                }
                super.handleMessage(msg);
                if (msg.what == 2001) {
                    // Only a failed availability check (2001) swaps the domain; both codes then
                    // load the resulting mUrl.
                    mUrl = DomainUtil.rewriteDomain(mUrl);
                }
                mWebView.loadUrl(mUrl, RequestParamsBuilder.buildBaseParams());
            }
        };
        initData();
        initView();
        initExtraView();
        initActionBar();
    }

    @Subscribe
    public void onEvent(String event) {
        // Runs when the picture picker posts its finish event; only a pending page action in
        // WebJsDetail starts compression of the shared list, and the results come back through
        // onPicUploadSuccessV288.
        if (event.equals("event_select_pic_finish")) {
            if (webJsDetail == null) {
                return;
            }
            if (TextUtils.isEmpty(webJsDetail.getAction())) {
                return;
            }
            ArrayList<String> picList = StringListManager.getInstance().getItems();
            webJsDetail.compressImgV288(picList);
        }
    }

    @Subscribe
    public void onEvent(BindRidSucEvent eventArg) {
        try {
            // Asks the page to refresh through its onResume function; exceptions from loadUrl are
            // ignored.
            mWebView.loadUrl("javascript:onResume();");
        } catch (Exception e) {
        }
    }

    /**
     * Wires the custom toolbar only when the layout has one; the back button follows the same
     * vip_intro rules as onKeyUp and closes the screen when there is no web history.
     */
    private void initActionBar() {
        if (hasToolbar()) {
            // 初始化自定义标题栏
            mBackBtn = (ImageButton) findViewById(R.id.custom_toolbar_back_btn);
            mCloseBtn = (ImageButton) findViewById(R.id.custom_toolbar_close_btn);
            rightTxt = (TextView) findViewById(R.id.custom_toolbar_right_btn);
            rightTwoTxt = (TextView) findViewById(R.id.custom_toolbar_right_two_btn);// 右二
            mBackFinish = getIntent().getIntExtra("backfinish", 0);
            mBackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBackFinish == 1) {
                        finish();
                    } else {
                        if (mWebView.canGoBack()) {
                            WebBackForwardList webList = mWebView.copyBackForwardList();
                            LogUtils.log(TAG, "mUrl:" + mUrl);
                            // Example for vip_intro pages: at history index 1 with
                            // postCanGoBackPos 1 and the flag set, mUrl is reposted with postData,
                            // history is cleared, the flag drops and the position becomes 2;
                            // otherwise index 0 or 1 closes the screen, while index 2 or more
                            // re-arms the flag and steps back.
                            if (mUrl.contains("vip_intro")) {
                                int currentIndex = webList.getCurrentIndex();
                                LogUtils.log(TAG, "currentIndex:" + currentIndex + ",postCanGoBackPos:" + postCanGoBackPos);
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
                            finish();
                        }
                    }
                }
            });
            mCloseBtn.setVisibility(View.VISIBLE);
            mCloseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // 根据url判定当前的类型
            type = getType(mUrl);
            LogUtils.log(TAG, "type:" + type);
            dealType();
        }
    }

    /**
     * Styles the right-hand toolbar texts per page type; every case except NONE, MAKING_ENTRY and
     * default also hides the close button.
     */
    private void dealType() {
        LogUtils.log(TAG, "type:" + type + ",mUrl：" + mUrl);
        switch (WebTTypeEnum.getEnum(type)) {
            case NONE:
                rightTxt.setVisibility(View.GONE);
                break;
            case MAKING_INEX: {
                getTitleText().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                getTitleText().setTextSize(17);
                rightTxt.setVisibility(View.VISIBLE);
                mCloseBtn.setVisibility(View.GONE);
                rightTxt.setBackgroundResource(0);
                rightTxt.setGravity(Gravity.CENTER);
                rightTxt.setVisibility(View.VISIBLE);
                rightTxt.setTextSize(9);
                rightTxt.setText( "好友");
                Drawable drawableRight = getResources().getDrawable(R.mipmap.icon_making_share);
                // The icon is sized 26 dp square and drawn above the text, making a compact
                // icon-over-label button.
                drawableRight.setBounds(0, 0, DensityUtil.dpToPx(26), DensityUtil.dpToPx(26));
                rightTxt.setCompoundDrawables(null, drawableRight, null, null);
                rightTxt.setPadding(0, DensityUtil.dpToPx(2), 0, DensityUtil.dpToPx(2));
                rightTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickThrottle.isRapidClick()) {
                            return;
                        }
                        // Opens the friend URL taken from the JSON stored under entry_friend_info;
                        // an empty value or a null parse result does nothing.
                        String content = PreferenceStore.getString("entry_friend_info", "");
                        LogUtils.log(TAG, "ENTRY_FRIEND_INFO content:" + content);
                        if (!TextUtils.isEmpty(content)) {
                            LogUtils.log(TAG, "friend content:" + content);
                            EntryFriendInfo info = JsonUtil.parseObject(EntryFriendInfo.class, content);

                            if (info == null) {
                                return;
                            }
                            WebNoTitleActivity.startActivity(self, "", info.getMy_friend_url());
                        }
                    }
                });
                break;
            }
            case MAKING_LOWER:
                rightTxt.setVisibility(View.VISIBLE);
                mCloseBtn.setVisibility(View.GONE);
                rightTxt.setText(R.string.title_activity_making);
                rightTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ClickThrottle.isRapidClick()) {
                            // Opens another instance of this screen on the making home URL, which
                            // gets its own type from that URL.
                            startActivity(self, getResources().getString(R.string.title_activity_making), UrlConfig.getInstance().getMakingInexHomeUrl());
                        }
                    }
                });
                break;
            case MAKING_SHARE:
                getTitleText().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                getTitleText().setTextSize(17);
                rightTxt.setVisibility(View.GONE);
                mCloseBtn.setVisibility(View.GONE);
                break;
            case MAKING_ENTRY:

                break;
            case NEW_ORDER: {
                getTitleText().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                getTitleText().setTextSize(17);
                mCloseBtn.setVisibility(View.GONE);
                rightTxt.setBackgroundResource(0);
                rightTxt.setGravity(Gravity.CENTER);
                rightTxt.setVisibility(View.VISIBLE);
                rightTxt.setTextSize(9);
                rightTxt.setText("说明");
                Drawable drawableRight = getResources().getDrawable(R.mipmap.icon_placedraw);
                drawableRight.setBounds(0, 0, DensityUtil.dpToPx(26), DensityUtil.dpToPx(26));
                rightTxt.setCompoundDrawables(null, drawableRight, null, null);
                rightTxt.setPadding(0, DensityUtil.dpToPx(2), 0, 0);
                rightTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ClickThrottle.isRapidClick()) {
                            startActivity(self, "如何购物下单获得奖励", UrlConfig.getInstance().getPage20210719Url());
                        }
                    }
                });
                // 初始化搜索
                rightTwoTxt.setBackgroundResource(0);
                rightTwoTxt.setGravity(Gravity.CENTER);
                rightTwoTxt.setVisibility(View.VISIBLE);
                rightTwoTxt.setTextSize(9);
                rightTwoTxt.setText("搜索");
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_order_search);
                drawable.setBounds(0, 0, DensityUtil.dpToPx(26), DensityUtil.dpToPx(26));
                rightTwoTxt.setCompoundDrawables(null, drawable, null, null);
                rightTwoTxt.setPadding(0, DensityUtil.dpToPx(2), 0, 0);
                rightTwoTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The statistics event is recorded on every tap, even ones the throttle
                        // then drops.
                        StatisticsHelper.getInstance().onEvent("Order_search");
                        if (!ClickThrottle.isRapidClick()) {
                            WebNoTitleActivity.startActivity(self, "", UrlConfig.getInstance().getOrderSearchUrl());
                        }
                    }
                });
                break;
            }
            case FREE_ORDER:
                getTitleText().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                getTitleText().setTextSize(17);
                mCloseBtn.setVisibility(View.GONE);
                rightTxt.setBackgroundResource(R.drawable.shape_free_order_share);
                rightTxt.setGravity(Gravity.CENTER);
                rightTxt.setVisibility(View.VISIBLE);
                rightTxt.setTextSize(12);
                rightTxt.setText(" 分享好友");
                Drawable drawableFreeOrder = getResources().getDrawable(R.mipmap.icon_free_order_share);
                drawableFreeOrder.setBounds(0, 0, DensityUtil.dpToPx(12), DensityUtil.dpToPx(12));
                rightTxt.setCompoundDrawables(drawableFreeOrder, null, null, null);// 设置左图标
                // A 12 dp left icon plus asymmetric padding on the shape background forms the
                // share button.
                rightTxt.setPadding(DensityUtil.dpToPx(5), DensityUtil.dpToPx(3), DensityUtil.dpToPx(8), DensityUtil.dpToPx(3));
                rightTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The page's shareGoodsFree function does the sharing; exceptions from
                            // loadUrl are only logged.
                            mWebView.loadUrl("javascript:shareGoodsFree();");
                        } catch (Exception e) {
                            LogUtils.log(TAG, "shareGoodsFree:" + e.getMessage());
                        }
                    }
                });
                break;
            default:
                rightTxt.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returns the code of the first enum value, in declaration order, whose target is non-empty
     * and appears in url, else NONE; when url holds the targets of two values, the
     * earlier-declared one wins. url must not be null.
     */
    private int getType(String url) {
        for (WebTTypeEnum e : WebTTypeEnum.values()) {
            LogUtils.log(TAG,e.getTarget() + ",url：" + url );
            if (!TextUtils.isEmpty(e.getTarget()) && url.contains(e.getTarget())) {
                return e.getCode();
            }
        }
        return WebTTypeEnum.NONE.getCode();
    }

    @Override
    public void onResume() {
        // The WebView resumes before the base class runs its own resume.
        mWebView.onResume();
        super.onResume();

        // login_reload drives restarts: 2001 reopens the same title and URL in a fresh screen, and
        // 3001 rebuilds the URL with the current token and uid; both store 1001 first so the
        // restart happens only once.
        int login_reload = PreferenceStore.getInt("login_reload", 1001);
        if (login_reload == 2001) {
            // 重置状态
            PreferenceStore.putInt("login_reload", 1001);
            finish();
            startActivity(this, mTitle, mUrl);
        }
        // 切换账号
        if (login_reload == 3001) {
            // 重置状态
            PreferenceStore.putInt("login_reload", 1001);
            finish();
            // Example: for ...?a=1&token=OLD&u=7&x=2, oldTokenAndU is &token=OLD&u=7&x=2, the tail
            // is &x=2, and the result is ...?a=1&token=NEW&u=9&x=2; the split expects &token= to
            // come before &u=.
            if (mUrl.contains("&token=") && mUrl.contains("&u=")) {
                String oldTokenAndU = mUrl.substring(mUrl.indexOf("&token="));
                String replace_u = mUrl.substring(mUrl.indexOf("&u="));
                replace_u = replace_u.replace("&u=", "");
                String tail = "";
                if (replace_u.contains("&")) {
                    tail = replace_u.substring(replace_u.indexOf("&"));
                }
                String newTokenAndU = "&token=" + UserUtil.getToken() + "&u=" + UserUtil.getTokenUid();
                LogUtils.log(TAG, "oldTokenAndU:" + oldTokenAndU+ ",newTokenAndU:" + newTokenAndU);
                mUrl = mUrl.replace(oldTokenAndU, newTokenAndU) + tail;
                LogUtils.log(TAG, "new mUrl:" + mUrl);
                // When the pair is unchanged no new screen starts and the finish above just closes
                // this one; a URL lacking either parameter also just closes.
                if (!oldTokenAndU.equals(newTokenAndU)) {
                    startActivity(this, mTitle, mUrl);
                }
            }
        }
        try {
            // Calls the page's onResume function on every resume, after any restart handling.
            mWebView.loadUrl("javascript:onResume();");
        } catch (Exception e) {

        }
        ShareHelper.getInstance().refresh();
    }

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


    @Override
    public void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    /**
     * The shorter overloads default backFinish to 0 and the commodity to null; all of them end in
     * the five-argument version.
     */
    public static void startActivity(Context context, String tilte, String url) {
        startActivity(context, tilte, url, 0);
    }

    public static void startActivity(Context context, String tilte, String url, int backFinish) {
        startActivity(context, tilte, url, backFinish, null);
    }

    public static void startActivity(Context context, String tilte, String url, CommodityInfo commodityInfo) {
        startActivity(context, tilte, url, 0, commodityInfo);
    }

    public static void startActivity(Context context, String tilte, String url, int backFinish, CommodityInfo commodityInfo) {
        // An empty URL starts nothing; otherwise the URL gets the user parameters appended before
        // it goes into the intent.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebTActivity.class);
        intent.putExtra("title", tilte);
        intent.putExtra("backfinish", backFinish);
        intent.putExtra("url", UrlParamUtils.appendUserParams(url));
        intent.putExtra("CommodityInfo", commodityInfo);
        // Opened from a receiver or the application (a reminder's tap), not from a screen.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onPicUploadSuccess(ArrayList<String> picPathList, String action) {
        // Sends only the first picture, base64-encoded, to the page's handlePic as a single-quoted
        // string, followed by the action as a quoted literal.
        if (!isFinishing() && picPathList != null && picPathList.size() > 0) {
            String base64Str = ImageUtils.encodeImageToBase64(picPathList.get(0));
            String commend = "javascript:handlePic('" + base64Str + "'," + toJsString(action) + ")";
            LogUtils.log(TAG, "commend:" + commend);
            mWebView.loadUrl(commend);
        }
    }

    @Override
    public void onPicUploadSuccessV281(ArrayList<String> picPathList, String action) {
        // Like onPicUploadSuccess, but the base64 text is wrapped in a JSON object under img, so
        // JSONObject does the escaping.
        if (!isFinishing() && picPathList != null && picPathList.size() > 0) {
            String base64Str = ImageUtils.encodeImageToBase64(picPathList.get(0));
            // base64格式
            JSONObject json = new JSONObject();
            try {
                json.put("img", base64Str);
                String commend = "javascript:handlePicV281(" + json + "," + toJsString(action) + ")";
                LogUtils.log(TAG, "commend:" + commend);
                mWebView.loadUrl(commend);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPicUploadSuccessV288(ArrayList<String> picPathList, String action) {
        // Clears the shared picture list, then calls handlePicV288 once per picture with a one-key
        // object numbered from 1; two paths give img_1 and then img_2, each with the same action,
        // and a JSONException skips the rest.
        if (!isFinishing()) {
            //  清空对象
            StringListManager.getInstance().clear();
            if (picPathList != null && picPathList.size() > 0) {
                try {
                    for (int i = 0; i < picPathList.size(); i++) {
                        // base64格式
                        JSONObject json = new JSONObject();
                        json.put("img_" + (i + 1), ImageUtils.encodeImageToBase64(picPathList.get(i)));
                        String commend = "javascript:handlePicV288(" + json + "," + toJsString(action) + ")";
                        LogUtils.log(TAG, "commend:" + commend);
                        mWebView.loadUrl(commend);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPicUploadSuccessV290(ArrayList<String> picPathList, String action) {
        // Same flow as the V288 callback, calling handlePicV290 instead.
        if (!isFinishing()) {
            //  清空对象
            StringListManager.getInstance().clear();
            if (picPathList != null && picPathList.size() > 0) {
                try {
                    for (int i = 0; i < picPathList.size(); i++) {
                        // base64格式
                        JSONObject json = new JSONObject();
                        json.put("img_" + (i + 1), ImageUtils.encodeImageToBase64(picPathList.get(i)));
                        String commend = "javascript:handlePicV290(" + json + "," + toJsString(action) + ")";
                        LogUtils.log(TAG, "commend:" + commend);
                        mWebView.loadUrl(commend);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 将文本转为可放入 javascript: URL 的 JS 字符串字面量
     */
    private static String toJsString(String value) {
        // quote adds the quotes and escapes; % becomes %25 because a javascript: URL is
        // percent-decoded before it runs, so 50% is sent as 50%25 and read back as 50%. A null
        // action becomes the text null.
        return JSONObject.quote(String.valueOf(value)).replace("%", "%25");
    }

    @Override
    public void onPicUploadFailure(String action) {
        // A failure is only logged; the page receives no call.
        if (!isFinishing()) {
            LogUtils.log(TAG, "图片选择失败");
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        LogUtils.log(TAG, "keyCode:" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            if (mBackFinish == 1) {
                finish();
            } else {
                WebBackForwardList webList = mWebView.copyBackForwardList();
                LogUtils.log(TAG, "mUrl:" + mUrl);
                if (mUrl.contains("vip_intro")) {
                    int currentIndex = webList.getCurrentIndex();
                    LogUtils.log(TAG, "currentIndex:" + currentIndex + ",postCanGoBackPos:" + postCanGoBackPos);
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
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (mUploadMessage != null) {
                Uri result = data != null && resultCode == RESULT_OK ? data.getData() : null;
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            } else if (uploadMessageAboveL != null) {
                String dataString = data != null && resultCode == RESULT_OK ? data.getDataString() : null;
                ClipData clipData = data != null && resultCode == RESULT_OK ? data.getClipData() : null;
                Uri[] clipUris = null;
                if (clipData != null) {
                    clipUris = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        clipUris[i] = clipData.getItemAt(i).getUri();
                    }
                }
                // 单选结果优先于多选结果
                Uri[] results = dataString != null ? new Uri[]{Uri.parse(dataString)} : clipUris;
                uploadMessageAboveL.onReceiveValue(results);
                uploadMessageAboveL = null;
            }
        }
    }

    /**
     * Chrome client for new windows, titles and file choosers; the chooser methods store the
     * callback in the activity and start the system picker, whose answer returns through
     * onActivityResult.
     */
    public class WebChromeClientImpl extends WebChromeClient {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // The new WebView is never added to a layout; it only takes the new window's
            // navigation, where three fixed protocol prefixes store show_mode 1, 2 or 3 instead of
            // loading.
            WebView newWebView = new WebView(view.getContext());
            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    LogUtils.log(TAG, "inner shouldOverrideUrlLoading:" + url);
                    if (url.startsWith("http://protocol//" + "taobaoshoppingmode1")) {
                        PreferenceStore.putInt("show_mode", 1);
                        return true;
                    }
                    if (url.startsWith("http://protocol//" + "taobaoshoppingmode2")) {
                        PreferenceStore.putInt("show_mode", 2);
                        return true;
                    }
                    if (url.startsWith("http://protocol//" + "taobaoshoppingmode3")) {
                        PreferenceStore.putInt("show_mode", 3);
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(webView, url);
                }
            });
            // Handing the WebView to the transport and sending the message completes the window
            // creation; returning true reports that a window was made.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Fills the title only when none came from the intent; once it is set, later page
            // titles are ignored.
            if (hasToolbar()) {
                if (TextUtils.isEmpty(mTitle)) {
                    mTitle = title;
                    setBarTitle(mTitle);
                }
            }
        }

        // For Android >= 5.0
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            LogUtils.log(TAG, ">= 5.0 onShowFileChooser");
            // Stores the callback so onActivityResult can answer it; the picker accepts any MIME
            // type, and returning true tells WebView the chooser is handled here.
            uploadMessageAboveL = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);
            return true;
        }

        // For Android  > 4.1.1
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            LogUtils.log(TAG, "> 4.1.1 openFileChooser");
            // The older overloads funnel into the two-argument form, which stores the single-Uri
            // callback and opens the same picker.
            openFileChooser(uploadMsg, acceptType);
        }

        // For Android < 3.0
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            LogUtils.log(TAG, "< 3.0 openFileChooser");
            openFileChooser(uploadMsg, "");
        }

        //For Android 3.0+
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            LogUtils.log(TAG, "3.0+ openFileChooser");
            mUploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);
        }
    }

    @Override
    public void onDestroy() {
        // Empties the shared picture list so no selection carries over to another screen.
        StringListManager.getInstance().clear();
        super.onDestroy();
        postCanGoBackPos = 1;
    }

    private void setDownloadStatus(int status) {
        // Passes a status to the page's down_btn function; the download listener sends 2 on start,
        // 1 on failure and 3 on success.
        String js = "javascript:var download_status = "+status+";down_btn(download_status);";
        LogUtils.log(TAG, "setDownloadStatus js:" + js);
        mWebView.loadUrl(js);
    }

    public class DownloadStartListener implements DownloadListener {
        @Override
        public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
            // s is the download URL and the other arguments go unused; each helper callback checks
            // isFinishing before touching the WebView.
            if (self.isFinishing()) {
                return;
            }
            LogUtils.log(TAG, "onDownloadStart:" + s);
            DownloadHelper.getInstance().downloadFile(self, s, new DownloadHelper.DownloadHelperListener() {
                @Override
                public void onFailure() {
                    LogUtils.log(TAG, "onFailure");
                    if (self.isFinishing()) {
                        return;
                    }
                    setDownloadStatus(1);
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    LogUtils.log(TAG, "onProgress bytesWritten:" + bytesWritten + ",totalSize:" + totalSize);
                    if (self.isFinishing()) {
                        return;
                    }
                }

                @Override
                public void onStart() {
                    LogUtils.log(TAG, "DownloadListener onStart");
                    if (self.isFinishing()) {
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
                        LogUtils.log(TAG, "onSuccess file:" + file);
                        setDownloadStatus(3);
                        // After reporting success the downloaded file is opened; exceptions here
                        // are swallowed.
                        FileUtil.openFile(self, file.getPath());
                    } catch (Exception e) {

                    }
                }
            });
        }
    }
}
