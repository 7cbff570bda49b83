/*
 * Shows a product page in a WebView and surrounds it with app controls: a share button, back and
 * forward arrows, a favorite toggle, a button that hands the page to an installed shop app, and a
 * price remark banner. initUI reads the intent into fields first, and every later init step reads
 * those fields. The WebViewClient tracks navigation in historyPage, isGoingBack and isLoadError,
 * and the arrow click handlers and the reload button change the same fields. A ten-second Timer
 * and the error callbacks decide when the page is swapped for the no-network layout. Favorite
 * requests go out through ApiHelper and come back in two listeners that update favoriteStatus and
 * repaint the favorite bar.
 */
package com.lorvitix.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.RequestParamsBuilder;
import app.util.ShareUtil;
import app.util.ToastUtil;
import app.util.UserUtil;
import app.util.WebViewSecurity;

import com.lorvitix.R;
import com.lorvitix.dialog.ShareDialog;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.entity.StateBean;
import com.lorvitix.event.StringEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.UrlConfig;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Its layout and toolbar come from getLayoutID and getToolbarLayoutId, and all setup runs from
 * initUI.
 */
public class CommodityDetailActivity extends ExtraBaseActivity {

    @BindView(R.id.commodity_detail_webView)
    public WebView mWebView;
    @BindView(R.id.commodity_detail_btnArrowLeft)
    public View btnArrowLeft;
    @BindView(R.id.commodity_detail_btnArrowRight)
    public View btnArrowRight;
    public View layoutArrow;
    /**
     * Count of counted page starts, used to gate the back arrow: going back needs a value above 1.
     * Forward page starts add one, the back arrow subtracts one, and reload resets it to 0.
     */
    private int historyPage = 0;
    /**
     * The back arrow sets this just before goBack so the next onPageStarted does not count the
     * revisited page.
     */
    private boolean isGoingBack = false;
    /**
     * Set on an about:blank start or on any onReceivedError. Only the reload button clears it, so
     * after one failure onPageFinished stays on its error branch for later pages too.
     */
    private boolean isLoadError = false;
    /**
     * First product-like URL seen while loading, handed to the shop app by taobaoClick. It stays
     * empty if no URL matched.
     */
    private String referralLinkUrl = "";
    /**
     * Latch that keeps referralLinkUrl at the first match instead of the latest one.
     */
    private boolean isSavaReferralLinkUrl = false;
    private boolean favoriteStatus = false;
    /**
     * True until the first page with the single-count prefix checked in onPageStarted starts. Only
     * that first start adds to historyPage.
     */
    private boolean xiaoMi3NavBar = true;

    @BindView(R.id.custom_actionbar_icon)
    public ImageView mToolbarIcon;
    @BindView(R.id.taobaologin_tip)
    public ImageView mRemarkLoginTip;

    @BindView(R.id.commodity_detail_favoritetxt)
    public TextView mFavoriteText;
    @BindView(R.id.commodity_detail_favoriteicon)
    public ImageView mFavoriteIcon;
    @BindView(R.id.custom_actionbar_right_btn)
    public Button mRightBtn;
    @BindView(R.id.commodity_detail_favoritelayout)
    public LinearLayout mFavoriteBar;
    @BindView(R.id.commodity_detail_taobaolayout)
    public View mTaoBaoAppView;
    @BindView(R.id.remark_layout)
    public RelativeLayout mRemarkLayout;
    @BindView(R.id.remark_price)
    public TextView mRemarkPriceText;
    @BindView(R.id.remark_cancel_display)
    public ImageButton mRemarkCancelDisplay;
    @BindView(R.id.commodity_kindlyremind)
    public TextView kindlyRemindTxt;

    /**
     * UI-thread handler that the banner loop posts to. onDestroy sets it to null, and the loop
     * checks for that.
     */
    private Handler mHandler = new Handler();

    /**
     * getIntentExtra replaces this from either the CommodityInfo or the URL extra before initData
     * loads it.
     */
    private String detailUrl = "about:blank";
    private String site = "";
    private String spareId = "";
    private String title = "";
    private String pic = "";
    private String id = "";
    private String isrec = "";
    private String app_isrec = "";
    private String promotion_price = "";

    private String mTitle;
    private CommodityInfo mCommodityInfo;

    /**
     * Ten-second load watchdog. initTimeout replaces it on each load or reload, and onDestroy
     * cancels it.
     */
    private Timer mTimer;

    /**
     * hideTmallTopBanner posts this on mHandler. Each javascript: URL runs a snippet in the
     * current page, and each snippet checks its element for null, so a page without the banner is
     * left untouched.
     */
    private final Runnable closeRunna = new Runnable() {
        @Override
        public void run() {
            try {
                if (mWebView != null) {
                    // Dispatches a synthetic click on the close button so the page's own close
                    // handler runs.
                    mWebView.loadUrl("javascript:var evt = document.createEvent('MouseEvents');" +
                            "evt.initEvent('click', true, true);" +
                            "var btnClose = document.getElementById('J_GloablSmartBannerClose'); " +
                            "if(btnClose != null)btnClose.dispatchEvent(evt);");

                    // Removes the bottom banner node from the DOM outright instead of clicking
                    // anything.
                    mWebView.loadUrl("javascript:var home_notice = document.getElementById('J_BottomSmartBanner');" +
                            "if(home_notice != null)home_notice.parentNode.removeChild(home_notice);");

                    mWebView.loadUrl("javascript:var evt = document.createEvent('MouseEvents');" +
                            "evt.initEvent('click', true, true);" +
                            "var btnClose = document.getElementById('smartAd-close'); " +
                            "if(btnClose != null)btnClose.dispatchEvent(evt);");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Decides which URLs the WebView may load, and keeps the navigation counters, the error flag
     * and the arrow images in step with page loads.
     */
    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
            LogUtils.log(TAG, "shouldOverrideUrlLoading url:" + urlString);
            // Returning true tells the WebView the URL was handled, so app-scheme links are
            // dropped: they are neither loaded nor opened in another app.
            if (urlString.startsWith("tmall://") || urlString.startsWith("taobao://")) {
                return true;
            }
            if (urlString.contains("http://m.taobao.com/channel/act/sale/tbdl1.html?")) {
                return true;
            }

            // A tel: link opens the dialer with the number filled in, but only when some activity
            // can resolve the intent. Either way the WebView does not load it.
            if (urlString.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(urlString));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                return true;
            }

            if (urlString.startsWith("intent://tmallclient/")) {
                return true;
            }

            // 拉起淘宝客户端的Scheme
            if (urlString.startsWith("tbopen://")) {
                return true;
            }
            // Any other URL falls through to the default handling, which lets the WebView load it
            // itself.
            return super.shouldOverrideUrlLoading(view, urlString);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.log(TAG, "onPageStarted url:" + url);
            // about:blank is the default detailUrl and is never a product page, so a start on it
            // counts as a failed load.
            if (url.equals("about:blank")) {
                isLoadError = true;
            }
            // Starts matching the listed prefixes are not counted, and neither is the start caused
            // by the back arrow. Example: the first counted page sets historyPage to 1, and a
            // tapped link makes it 2 and lights the back arrow. Pressing back returns it to 1, and
            // the revisited page's start adds nothing.
            if (!isGoingBack && !url.startsWith("http://api.test.shop.example/android/?") &&
                    !url.startsWith("http://redirect.simba.taobao.com/rd?") &&
                    !url.startsWith("http://ai.m.taobao.com/") &&
                    !url.startsWith("http://ai.taobao.com/") &&
                    !url.startsWith("http://detail.m.tmall.com/") &&
                    !url.startsWith("http://h5.m.taobao.com/awp/core/detail.htm?") &&
                    !url.startsWith("http://s.click.taobao.com/") &&
                    !url.startsWith("about:blank")) {
                LogUtils.log(TAG, "old historyPage:" + historyPage);
                // Pages under this prefix add to the count only the first time, guarded by
                // xiaoMi3NavBar.
                if (url.startsWith("http://s.click.tmall.com/")) {
                    if (xiaoMi3NavBar) {
                        ++historyPage;
                        xiaoMi3NavBar = false;
                    }
                } else {
                    ++historyPage;
                }
            }
            // Cleared after every start, so only the one start that follows goBack is skipped.
            isGoingBack = false;
            LogUtils.log(TAG, "new historyPage:" + historyPage);

            // Detail pages drop the progress bar as soon as they start instead of waiting for
            // onPageFinished.
            if (url.startsWith("http://detail.m.tmall.com/") ||
                    url.startsWith("http://h5.m.taobao.com/awp/core/detail.htm?")) {
                hideProgressBar();
            }

            // Saves the first URL that has a /detail. path or one of the listed item paths. Later
            // matches are ignored because of the latch.
            if (url.contains("/detail.") || url.contains("m.jd.com/product/") ||
                    url.contains("item.m.jd.com/")) {
                if (!isSavaReferralLinkUrl) {
                    referralLinkUrl = url;
                    isSavaReferralLinkUrl = true;
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtils.log(TAG, "onPageFinished url:" + url);
            if (url.startsWith("http://login.m.taobao.com/login.htm?") ||
                    url.startsWith("https://login.m.taobao.com/login.htm?")) {
                if (!TextUtils.isEmpty(site) && site.equals("天猫")) {
                    if (CommonUtil.isAppInstalled(self,"com.taobao.taobao")) {
                        LogUtils.log(TAG, "display tip");
                        if (!TextUtils.isEmpty(spareId)) {
                            mRemarkLoginTip.setVisibility(View.GONE);
                        } else {
                            mRemarkLoginTip.setVisibility(View.GONE);
                        }
                    } else {
                        mRemarkLoginTip.setVisibility(View.GONE);
                    }
                } else {
                    mRemarkLoginTip.setVisibility(View.GONE);
                }
            } else {
                mRemarkLoginTip.setVisibility(View.GONE);
            }

            // After a failure, the no-network layout appears only if the device is also offline;
            // when online the page is left as it is. Without a failure, the page and arrows are
            // shown and the no-network layout is hidden.
            if (isLoadError) {
                LogUtils.log(TAG, "network:" + CommonUtil.isNetworkConnected());
                if (!CommonUtil.isNetworkConnected()) {
                    hideProgressBar();
                    mWebView.setVisibility(View.INVISIBLE);
                    showNoWifi(true);//显示无网络布局
                }
            } else {
                // On these detail and cart pages the banner-closing loop starts only once the page
                // has finished.
                if (url.startsWith("http://detail.m.tmall.com/item.htm?id=") ||
                        url.startsWith("http://h5.m.taobao.com/awp/core/detail.htm?") ||
                        url.startsWith("http://h5.m.taobao.com/awp/base/cart.htm?")) {
                    hideTmallTopBanner();
                }
                mWebView.setVisibility(View.VISIBLE);
                showNoWifi(false);//隐藏无网络布局
                if (layoutArrow != null) {
                    layoutArrow.setVisibility(View.VISIBLE);
                }
            }

            // The arrow images use the same conditions as the arrow click handlers, so the pressed
            // image appears exactly when a tap would navigate.
            if (btnArrowLeft != null && btnArrowRight != null) {
                if (historyPage > 1 && mWebView.canGoBack()) {
                    btnArrowLeft.setBackgroundResource(R.drawable.btn_arrow_left_pressd);
                } else {
                    btnArrowLeft.setBackgroundResource(R.drawable.btn_arrow_left_normal);
                }

                if (mWebView.canGoForward()) {
                    btnArrowRight.setBackgroundResource(R.drawable.btn_arrow_right_pressed);
                } else {
                    btnArrowRight.setBackgroundResource(R.drawable.btn_arrow_right_normal);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtils.log(TAG, "onReceivedError errorCode:" + errorCode +
                    ",description:" + description + ",failingUrl:" + failingUrl);
            // Also hides the arrows. They reappear only on a finish without isLoadError, which
            // needs the reload button first.
            isLoadError = true;
            if (layoutArrow != null) {
                layoutArrow.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            LogUtils.log(TAG, "onReceivedSslError error:" + error);
            // Cancelling aborts the load on any certificate error, so the page does not show.
            handler.cancel();// 拒绝无效证书
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.activity_commodity_detail;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_commodity_detail_layout;
    }

    /**
     * Order matters. getIntentExtra fills site, id, spareId, mTitle and the remark fields that
     * every later step reads. initData sets the WebViewClient before the first loadUrl, so its
     * callbacks see that load.
     */
    @Override
    public void initUI() {
        getIntentExtra();
        initActionBar();
        initData();
        initArrow();
        initTimeout();
        initRemark();
    }

    @Override
    public void onDestroy() {
        // Removing pending posts and nulling mHandler stops the banner loop, whose thread checks
        // mHandler for null before each post.
        mHandler.removeCallbacks(closeRunna);
        mHandler = null;
        // Cancelling the timer keeps LoadTimeoutTask from running after the activity is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    private void getIntentExtra() {
        // Two intent shapes are accepted. A CommodityInfo under this key fills every product
        // field. Otherwise only TITLE and URL are read and site, spareId and id stay empty, so
        // later the share button and arrow handlers are not set up and the favorite bar is hidden.
        mCommodityInfo = (CommodityInfo) getIntent().getSerializableExtra("commodity_detail_info");

        if (mCommodityInfo != null) {
            if (mCommodityInfo.getSite() != null) {
                site = mCommodityInfo.getSite();
            } else {
                site = "";
            }
            // A null site makes this just the suffix, since site was set to an empty string above.
            mTitle = site + "商品";
            detailUrl = mCommodityInfo.getPro_url();
            spareId = mCommodityInfo.getSpare_id();
            title = mCommodityInfo.getTitle();
            pic = mCommodityInfo.getPic();
            id = mCommodityInfo.getId();
            isrec = mCommodityInfo.getIsrec();
            app_isrec = mCommodityInfo.getApp_isrec();
            promotion_price = mCommodityInfo.getPromotion_price();
        } else {
            mTitle = getIntent().getStringExtra("TITLE");
            detailUrl = getIntent().getStringExtra("URL");
        }
        // Read in both cases, so checkFavoriteStatus can show it before the server check answers.
        favoriteStatus = getIntent().getBooleanExtra("FAVORITE_STATUS", false);
    }

    private void initActionBar() {
        LogUtils.log(TAG, "site:" + site);
        // Only the two known site values set an icon. Any other non-empty site makes the icon view
        // visible with whatever image the layout gives it.
        if (!TextUtils.isEmpty(site)) {
            mToolbarIcon.setVisibility(View.VISIBLE);
            if (site.equals("淘宝")) {
                mToolbarIcon.setImageResource(R.drawable.icon_taobao);
            } else if (site.equals("天猫")) {
                mToolbarIcon.setImageResource(R.drawable.icon_tianmao);
            }
        }
        setBarTitle(mTitle);
        //有spareId时才显示右边分享按钮
        if (!TextUtils.isEmpty(spareId)) {
            mRightBtn.setVisibility(View.VISIBLE);
            mRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share domain is loaded first, and shareGood runs only from that
                    // callback, so the share URLs are built after the request answers.
                    ReqHelper.getInstance().loadShareDomain(new ReqHelper.UpdateUI() {
                        @Override
                        public void update() {
                            shareGood();
                        }
                    });
                }
            });
            mRightBtn.setText("分享");
            mRightBtn.setTextColor(Color.WHITE);
            mRightBtn.setTextSize(10);
            mRightBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ico_share), null, null);
        }
    }

    /**
     * Cancels any earlier timer before making a new one, so a reload never leaves two watchdogs
     * running.
     */
    private void initTimeout() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the timer's own thread. The check is posted to the UI
                // thread because it touches the WebView and other views.
                runOnUiThread(new LoadTimeoutTask());
            }
        };
        // 10000 ms after the load or reload starts, LoadTimeoutTask checks whether the page has
        // finished.
        mTimer.schedule(timerTask, 10000);
    }

    /**
     * Wires the arrows only for product entries with a non-empty id. It also sets the shop-app
     * button and the favorite bar.
     */
    private void initArrow() {
        if (!TextUtils.isEmpty(id)) {
            layoutArrow = findViewById(R.id.commodity_detail_layout_arrow);
            layoutArrow.setVisibility(View.VISIBLE);

            btnArrowLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Going back needs historyPage above 1, so the first counted page never backs
                    // into pages that were not counted.
                    if (historyPage > 1 && mWebView.canGoBack()) {
                        --historyPage;
                        isGoingBack = true;
                        mWebView.goBack();
                    }
                }
            });

            btnArrowRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mWebView.canGoForward()) {
                        mWebView.goForward();
                    }
                }
            });
        }


        // The shop-app button shows only when that package is installed. taobaoClick checks again
        // on tap.
        if (CommonUtil.isAppInstalled(this,"com.taobao.taobao")) {
            mTaoBaoAppView.setVisibility(View.VISIBLE);
        } else {
            mTaoBaoAppView.setVisibility(View.GONE);
        }

        // Paints the favorite state from the intent first. The server check below may change it
        // later.
        checkFavoriteStatus();
        if (TextUtils.isEmpty(id)) {
            mFavoriteBar.setVisibility(View.GONE);
        } else {
            mFavoriteBar.setVisibility(View.VISIBLE);
            //获取收藏状态
            ApiHelper.checkFavorite(id, site, onCheckFavoriteListener);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initData() {
        //提示正在跳到site对应网站
        if (!TextUtils.isEmpty(site)) {
            kindlyRemindTxt.setVisibility(View.VISIBLE);
            kindlyRemindTxt.setText("正在进入" + site);
            // The hint about entering the site disappears after 1000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    kindlyRemindTxt.setVisibility(View.GONE);
                }
            }, 1000);
        }

        WebSettings webSetting = mWebView.getSettings();
        RequestParamsBuilder.appendUserAgent(this, webSetting);
        mWebView.getSettings().setJavaScriptEnabled(true); // 支持Javascript
        // Mixed-content mode needs API 21. Older versions keep the WebView default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setSupportZoom(true);

        // Setting the client before any loadUrl puts shouldOverrideUrlLoading and the counters in
        // charge of the very first load.
        mWebView.setWebViewClient(mWebViewClient);

        // Called after the settings above, so any setting it changes replaces the value set here.
        WebViewSecurity.secureWebView(mWebView);

        // Reload starts over. It clears the error flag and the back history, reloads detailUrl
        // with the base params, restarts the watchdog, and resets historyPage to 0 so the back
        // arrow counts from scratch.
        setOnBtnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLoadError = false;
                showNoWifi(false);
                mWebView.clearHistory();
                mWebView.loadUrl(detailUrl, RequestParamsBuilder.buildBaseParams());
                initTimeout();
                if (historyPage > 0) {
                    historyPage = 0;
                }
            }
        });

        // Both branches load the same URL. Entries without an id only hide the vertical scrollbar
        // first.
        if (!TextUtils.isEmpty(id)) {
            mWebView.loadUrl(detailUrl, RequestParamsBuilder.buildBaseParams());
        } else {
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.loadUrl(detailUrl, RequestParamsBuilder.buildBaseParams());
        }
    }

    /**
     * Three checks run in order, and each later one may override the visibility set before it.
     * Example: a title equal to the detail string shows the layout, isrec "1" keeps it with the
     * price, and then app_isrec "3" hides it.
     */
    private void initRemark() {
        //商品详情
        if (!TextUtils.isEmpty(mTitle) && mTitle.equals(getString(R.string.commodity_detail))) {
            mRemarkLayout.setVisibility(View.VISIBLE);
        } else {
            mRemarkLayout.setVisibility(View.GONE);
        }

        // Any isrec other than "1" hides the remark. A null isrec skips this check.
        if (isrec != null) {
            if (isrec.equals("1")) {
                mRemarkPriceText.setText(promotion_price);
            } else {
                mRemarkLayout.setVisibility(View.GONE);
            }
        }

        if (app_isrec != null) {
            try {
                // Value 1 shows the price for 5000 ms, 2 shows it until the cancel button is
                // tapped, and 3 or any other number hides it. Integer.valueOf throws on a
                // non-numeric value, and the empty catch then keeps the visibility from the checks
                // above.
                switch (Integer.valueOf(app_isrec)) {
                    case 1:
                        mRemarkLayout.setVisibility(View.VISIBLE);
                        mRemarkPriceText.setText(promotion_price);
                        //5秒后消失
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRemarkLayout.setVisibility(View.GONE);
                            }
                        }, 5000);
                        break;
                    case 2:
                        mRemarkLayout.setVisibility(View.VISIBLE);
                        mRemarkPriceText.setText(promotion_price);
                        break;
                    case 3:
                        mRemarkLayout.setVisibility(View.GONE);
                        break;
                    default:
                        //默认隐藏起来
                        mRemarkLayout.setVisibility(View.GONE);
                        break;
                }
            } catch (Exception ignored) {
            }
        }

        mRemarkCancelDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRemarkLayout.setVisibility(View.GONE);
            }
        });
    }

    private final LoadServiceHelper.OnloadDataListener onFavoriteDataListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadSuccess(int requestId, String response) {
            LogUtils.log(TAG, "changeFavoriteAction:" + response);
            // Re-enabled on every answer, including a null parse result or an error code, so the
            // user can try again.
            mFavoriteBar.setClickable(true);

            ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, response);
            // A null parse result shows a toast and leaves favoriteStatus unchanged.
            if (responseStatus == null) {
                ToastUtil.showToastRes(R.string.server_response_null);
                return;
            }

            // The server's message is shown for success and failure alike.
            ToastUtil.showToast(responseStatus.getError_message());
            if (responseStatus.getError_code() != 0) {
                return;
            }
            // The local state flips only when the server accepted the change (error code 0), and
            // the event tells the favorites list which way it changed.
            favoriteStatus = !favoriteStatus;
            if (favoriteStatus) {
                //修改我的收藏
                EventBus.getDefault().post(new StringEvent("add_favorite"));
            } else {
                //修改我的收藏
                EventBus.getDefault().post(new StringEvent("cancel_favorite"));
            }
            checkFavoriteStatus();
        }

        @Override
        public void onLoadFail(Throwable error, String content) {
            mFavoriteBar.setClickable(true);
        }
    };

    @OnClick(R.id.commodity_detail_favoritelayout)
    public void favoriteClick() {
        // The bar stays disabled until a request listener answers, so repeated taps cannot send
        // several add or cancel requests at once.
        mFavoriteBar.setClickable(false);
        // Without a token, the login screen opens with request code 1001. The bar is re-enabled at
        // once because no request goes out.
        if (!UserUtil.hasToken()) {
            LoginActivity.start(self, 1001);
            mFavoriteBar.setClickable(true);
        } else {
            changeFavoriteAction();
        }
    }

    private void changeFavoriteAction() {
        // The current favoriteStatus picks the request: cancel when the item is favorited, add
        // when it is not. The listener flips the flag only on success.
        if (favoriteStatus) {
            ApiHelper.cancelFavorite(id, site, onFavoriteDataListener);
        } else {
            ApiHelper.addFavorite(id, site, onFavoriteDataListener);
        }
    }

    @OnClick(R.id.commodity_detail_taobaolayout)
    public void taobaoClick() {
        //检测是否安装手机淘宝
        if (CommonUtil.isAppInstalled(this,"com.taobao.taobao")) {
            countEvent("tao_button");
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                ComponentName cn = new ComponentName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                intent.setComponent(cn);
                // referralLinkUrl is the first product URL the WebView started. If no URL matched,
                // it is an empty string.
                intent.setData(Uri.parse(referralLinkUrl));
                startActivity(intent);
            } catch (Exception e) {
                LogUtils.log(TAG, "taobao error:" + e.getMessage());
                ToastUtil.showToast("淘宝APP可能版本过低，请更新后再使用");
            }
        } else {
            ToastUtil.showToast("未安装淘宝APP");
        }
    }

    private final LoadServiceHelper.OnloadDataListener onCheckFavoriteListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadSuccess(int requestId, String response) {
            // Re-enabled whether the check succeeds or fails, undoing the disable from
            // favoriteClick if one is pending.
            mFavoriteBar.setClickable(true);

            // A null parse result leaves the intent's favorite state on screen.
            StateBean state = JsonUtil.parseObject(StateBean.class, response);
            if (state == null) {
                return;
            }
            // Error code 0 means the item is already favorited. Any other code means it is not.
            favoriteStatus = state.getError_code() == 0;
            checkFavoriteStatus();
        }

        @Override
        public void onLoadFail(Throwable error, String content) {
            mFavoriteBar.setClickable(true);
        }
    };

    /**
     * Repaints the icon, label and color from favoriteStatus and holds no state of its own. Both
     * listeners and initArrow call it after changing or reading the flag.
     */
    private void checkFavoriteStatus() {
        if (favoriteStatus) {
            mFavoriteIcon.setBackgroundResource(R.drawable.btn_favorite_normal);
            mFavoriteText.setText("已收藏");
            mFavoriteText.setTextColor(Color.parseColor("#ff4b75"));
        } else {
            mFavoriteIcon.setBackgroundResource(R.drawable.btn_favorite_abnormal);
            mFavoriteText.setText("优品汇收藏");
            mFavoriteText.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * 分享商品
     */
    private void shareGood() {
        countEvent("goodshare");
        // Both URLs use the same page arguments and spareId, and only the domain differs, chosen
        // by getShareGoodDomain(1) and (2). They fill the wxmUrl and email slots of the dialog.
        String wxmUrl = UrlConfig.getInstance().getShareUrl(ShareUtil.getShareGoodDomain(1), "html5", "app_goods_share", "index", spareId, "1");
        String email = UrlConfig.getInstance().getShareUrl(ShareUtil.getShareGoodDomain(2), "html5", "app_goods_share", "index", spareId, "1");
        new ShareDialog(self).show(title, title + "，我觉得这个商品不错，你帮我参谋一下，分享来自#优品汇#", "我觉得这个商品不错，你帮我参谋一下，分享来自#优品汇#", pic, wxmUrl, email, getResources().getString(R.string.share_commidity_tip_title), "");
    }

    /**
     * The timer task in initTimeout posts this to the UI thread.
     */
    public class LoadTimeoutTask implements Runnable {

        @Override
        public void run() {
            // The timer is cancelled either way so its thread ends. Progress 100 means loaded,
            // so nothing else happens. Otherwise the no-network layout is shown.
            mTimer.cancel();
            mTimer.purge();
            // Example: at 10 s, a page at progress 60 is replaced by the no-network layout, while
            // one at 100 is left alone.
            if (mWebView.getProgress() < 100) {
                hideProgressBar();
                mWebView.setVisibility(View.INVISIBLE);
                showNoWifi(true);
            }
        }
    }

    /**
     * 隐藏天猫页面的广告条
     */
    private void hideTmallTopBanner() {
        // Runs on its own thread so the 100 ms sleeps never block the UI. The DOM work itself
        // happens on the UI thread through mHandler.
        new Thread() {
            @Override
            public void run() {
                // Twenty tries 100 ms apart keep closing the banner for about two seconds after
                // the page finishes, which reaches banners inserted after the load.
                for (int i = 0; i < 20; i++) {
                    try {
                        if (mHandler != null) {
                            mHandler.post(closeRunna);
                        }
                        Thread.sleep(100);// 等待100毫秒后再次尝试
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }
}
