/*
 * Hosts a WebView that shows an H5 detail page at the top of a vertical layout. The view starts at
 * one screen height and resizes to the page's content height once loading ends. loadWebView
 * expands the URL through UrlConfig. When a page finishes, the WebViewClient injects script that
 * calls back into JsBridge, registered as hwsH5JsDetail, which resizes the view and notifies
 * h5Callback. The page can also open image previews, show toasts, ask for login, open a home
 * screen, push star counts to callback and start a comment. The bridge and the link interceptor
 * cast the context to Activity and AppCompatActivity, so the view must be created with such an
 * Activity.
 */
package com.lorvitix.widget.hws;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.PicPreviewActivity;
import com.lorvitix.entity.PicDisplayDetail;
import com.lorvitix.helper.UrlProtocolInterceptor;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.interfaces.HWSCallback;
import com.lorvitix.interfaces.JYHDetailH5Callback;
import com.lorvitix.ui.activity.hws.HWSHomeActivity;
import app.util.JsonUtil;
import app.util.LogUtils;
import com.lorvitix.utils.WebViewUtils;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.lorvitix.utils.WebViewUtils;
import com.lorvitix.utils.ScreenUtils;

public class HWSDetailHeadView extends LinearLayout {
    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Set in init. Only setWebViewOnTouchListener checks it for null; every other public method
     * uses it directly.
     */
    private WebView mWebView;
    /**
     * 是否需要加载完成回调
     */
    private boolean isFinishCallback = true;
    /**
     * Receives star counts the page pushes through JsBridge.updateStar; while it is null those
     * pushes are dropped.
     */
    private HWSCallback callback;

    public void setWebViewOnTouchListener(OnTouchListener onTouchListener) {
        if (mWebView != null) {
            mWebView.setOnTouchListener(onTouchListener);
        }
    }

    public void setH5Callback(JYHDetailH5Callback h5Callback) {
        this.h5Callback = h5Callback;
    }

    public void setCallback(HWSCallback callback) {
        this.callback = callback;
    }

    /**
     * Told about load failures, finished loads (only when isFinishCallback is true) and comment
     * requests from the page; null means nothing is told.
     */
    private JYHDetailH5Callback h5Callback;

    /**
     * Bound to the looper of the thread that builds the view, normally the main thread; it runs
     * the delayed re-measures in JsBridge.finishedLoad.
     */
    private Handler mDelayHandler = new android.os.Handler();

    public HWSDetailHeadView(Context context) {
        super(context);
        init(context);
    }

    public HWSDetailHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HWSDetailHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HWSDetailHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates without attaching and configures the WebView before adding it. The WebView starts
     * one screen tall so the page has room to render before its real content height is known.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_hwsdetailhead, this, false);
        mWebView = (WebView) view.findViewById(R.id.head_webview);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,ScreenUtils.getScreenHeight());
        mWebView.setLayoutParams(params);
        initWebView();
        addView(view);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        // Clears the WebView cache, disk files included, each time a view is built, before the
        // cache-first mode below is set.
        mWebView.clearCache(true);
        webSettings.setJavaScriptEnabled(true);
        // The page reaches JsBridge as window.hwsH5JsDetail; the script injected in onPageFinished
        // depends on this exact name.
        mWebView.addJavascriptInterface(new JsBridge(), "hwsH5JsDetail");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportMultipleWindows(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setSupportZoom(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Uses any cached copy, even a stale one, and goes to the network only when nothing is
            // cached.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        WebViewUtils.apply(getContext(), webSettings);

        WebViewUtils.init(mWebView);

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d(TAG, "shouldOverrideUrlLoading:" + url);

                // A URL the interceptor consumes is never loaded in the WebView. The cast throws
                // ClassCastException unless the context is an AppCompatActivity.
                if(UrlProtocolInterceptor.getInstance().intercept((AppCompatActivity) getContext(), mWebView, url, true)){
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.d(TAG, "onPageFinished url:" + url);
                // Measures the document height inside the page and passes it to
                // JsBridge.finishedLoad, which resizes the view and fires the finished callback.
                // This runs on every page finish, including navigations inside the page. Without
                // it the view keeps its initial screen height.
                mWebView.loadUrl("javascript:window.hwsH5JsDetail.finishedLoad(document.documentElement.scrollHeight);");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.d(TAG, "onPageStarted url:" + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtils.d(TAG, "errorCode:" + errorCode + ",description:" + description + ",failingUrl:" + failingUrl);

                if (h5Callback != null) {
                    // Only reports the failure and leaves the WebView's own error page in place; a
                    // finishedLoad from onPageFinished may still follow.
                    h5Callback.loadFailure();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时取消加载
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                LogUtils.d(TAG, "onLoadResource:" + url);
            }
        });
    }

    /**
     * Scales the content height by the current zoom; for example, 1200 content pixels at scale 2.0
     * give a layout height of 2400 pixels.
     */
    public void updateWebViewHeight() {
        updateWebViewHeight((int) (mWebView.getContentHeight() * mWebView.getScale()));
    }

    private void updateWebViewHeight(int viewHeight) {
        // 按内容高度调整webView高度
        int height = (int) (mWebView.getContentHeight() * mWebView.getScale());
        // Takes the WebView's current content height times its scale as the new height. Repeated
        // calls therefore pick up content that grows after layout. A fresh LayoutParams replaces
        // any width or margins set earlier.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        mWebView.setLayoutParams(layoutParams);
    }

    public void loadWebView(String url) {
        loadWebView(true, url);
    }

    /**
     * The flag applies to every later page finish until the next load call, including navigations
     * inside the page.
     */
    public void loadWebView(boolean isFinishCallback, String url) {
        this.isFinishCallback = isFinishCallback;
        // Relative paths are expanded by UrlConfig; the expanded form is what gets logged and
        // loaded.
        url = UrlConfig.getInstance().getFullUrl(url);
        LogUtils.d(TAG, "url:" + url);
        mWebView.loadUrl(url);
    }

    /**
     * Pushes a count into the page's updateStar script function. Null input or non-numeric input
     * such as "12a" is dropped, and " 7 " becomes updateStar(7). Parsing to a long means only a
     * plain number is spliced into the script text.
     */
    public void updateStar(final String count) {
        if (count == null) {
            return;
        }
        long value;
        try {
            value = Long.parseLong(count.trim());
        } catch (NumberFormatException e) {
            LogUtils.d(TAG, "updateStar count:" + count);
            return;
        }
        mWebView.loadUrl("javascript:updateStar(" + value + ");");
    }

    /**
     * 负责H5和原生交互
     */
    private class JsBridge {

        /**
         * Bridge methods run on a WebView background thread, not the UI thread. This one expects
         * PicDisplayDetail JSON and opens the preview at its index; empty or unparseable input is
         * ignored.
         */
        @JavascriptInterface
        public void openPicDisplay(String jsonStr) {
            if (TextUtils.isEmpty(jsonStr)) {
                return;
            }

            PicDisplayDetail detail = JsonUtil.parseObject(PicDisplayDetail.class, jsonStr);
            if (detail == null) {
                return;
            }

            PicPreviewActivity.start(getContext(), detail.getIndex(), detail.getPics());
        }

        @JavascriptInterface
        public void showToast(String message) {
            ToastUtil.show(message);
        }

        /**
         * Checks login state and starts login on the UI thread of the host Activity, and only when
         * no user is signed in.
         */
        @JavascriptInterface
        public void login() {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!UserUtil.isLogin()) {
                        LoginActivity.start(getContext(), 1001);
                    }
                }
            });
        }

        /**
         * Opens the home screen for the id the page gives, straight from the bridge thread.
         */
        @JavascriptInterface
        public void startHWSHome(String id){
            HWSHomeActivity.start(getContext(), id);
        }

        /**
         * Carries counts from the page to native code, the opposite direction of the outer
         * updateStar. The string reaches callback unparsed, on the UI thread.
         */
        @JavascriptInterface
        public void updateStar(final String count) {
            LogUtils.d(TAG, "count：" + count);
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.updateStar(count);
                    }
                }
            });
        }

        /**
         * Receives the height that the script injected in onPageFinished measures.
         */
        @JavascriptInterface
        public void finishedLoad(final int height) {
            LogUtils.d(TAG, "finishedLoad");
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Once the host Activity is finishing, no callback or resize happens.
                    if (!((Activity) getContext()).isFinishing()) {

                        if (isFinishCallback && h5Callback != null) {
                            // Called before any resize, and only for loads started with
                            // isFinishCallback set to true.
                            h5Callback.finishedLoad();
                        }

                        // Resizes now and again after 50, 300 and 500 ms, so content height that
                        // still grows after the finish signal is picked up. Each delayed run
                        // checks isFinishing again.
                        updateWebViewHeight(height);
                        mDelayHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!((Activity) getContext()).isFinishing()) {
                                    updateWebViewHeight(height);
                                }
                            }
                        }, 50);

                        mDelayHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!((Activity) getContext()).isFinishing()) {
                                    updateWebViewHeight(height);
                                }
                            }
                        }, 300);

                        mDelayHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!((Activity) getContext()).isFinishing()) {
                                    updateWebViewHeight(height);
                                }
                            }
                        }, 500);
                    }
                }
            });
        }

        /**
         * 评论文章
         */
        @JavascriptInterface
        public void startComment() {
            // Runs on the bridge thread and calls h5Callback there, so the receiver must switch to
            // the UI thread before touching views.
            if (h5Callback != null) {
                h5Callback.startComment();
            }
        }
    }
}
