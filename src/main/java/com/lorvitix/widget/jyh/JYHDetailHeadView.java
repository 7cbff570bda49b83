/*
 * Hosts the top of a detail page: a WebView that loads the detail URL for a type and id, followed
 * by a vertical list of recommendation rows built from the detail's choices. The page talks back
 * through a JavaScript bridge named yhjH5JsDetail. When a page finishes, the client injects a
 * script that reports the document height to finishedLoad, which resizes the WebView on the UI
 * thread at once and again 50 and 500 ms later. Copy requests arrive as a special URL caught in
 * shouldOverrideUrlLoading; other URLs go to UrlProtocolInterceptor first. setData supplies the
 * mDetail that the copy dialog and openCoupon read, and getContext() is cast to an Activity
 * throughout.
 */
package com.lorvitix.widget.jyh;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ClipboardUtil;
import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.RequestParamsBuilder;
import app.util.ToastUtil;
import app.util.UserUtil;
import app.util.WebViewSecurity;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.PicPreviewActivity;
import com.lorvitix.dialog.CustomDialog;
import com.lorvitix.entity.CopyDetail;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.entity.PicDisplayDetail;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.helper.UrlProtocolInterceptor;
import com.lorvitix.interfaces.JYHDetailH5Callback;
import com.lorvitix.interfaces.JYHWorthCallback;
import com.lorvitix.ui.activity.jyh.JYHDetailActivity;

import app.calreria.CalreRiaHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * 描述:精优惠详情页头部WebView
 */
public class JYHDetailHeadView extends LinearLayout {
    private final String TAG = getClass().getSimpleName();
    private WebView mWebView;
    private LinearLayout recommendLayout;
    /**
     * Receives worth-status changes reported by the page; it may be null, so every use checks it
     * first.
     */
    @Nullable
    private JYHWorthCallback callback;
    /**
     * Receives page events (load finished, load failure, comment requests); while it is null those
     * events are dropped.
     */
    @Nullable
    private JYHDetailH5Callback h5Callback;
    /**
     * Decides whether the next finishedLoad report is forwarded to h5Callback; each loadWebView
     * call sets it, and it starts as true.
     */
    private boolean isFinishCallback = true;

    /**
     * Bound to the looper of the thread that constructs the view; it schedules the delayed height
     * re-measurements after a load.
     */
    private final Handler mDelayHandler = new Handler();

    /**
     * Detail from the last non-null setData call; null until then, and read by the copy dialog and
     * by openCoupon.
     */
    private JYHDetail mDetail;

    public JYHDetailHeadView(Context context) {
        super(context);
        init(context);
    }

    public JYHDetailHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JYHDetailHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public JYHDetailHeadView(Context context, AttributeSet attrs, int defStyleAttr,
                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates without attaching (false) and adds the view only at the end, so the WebView is
     * fully configured before it joins this layout.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_jyhdetailhead, this, false);
        mWebView = view.findViewById(R.id.head_webview);
        initWebView();
        recommendLayout = view.findViewById(R.id.recommend_layout);
        addView(view);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings mSetting = mWebView.getSettings();
        // Empties the WebView cache before the cache-first mode below is switched on, so earlier
        // cached pages are not served first.
        mWebView.clearCache(true);
        // 可以和js交互
        mSetting.setJavaScriptEnabled(true);
        // Exposes JsBridge to page scripts as window.yhjH5JsDetail; the onPageFinished script
        // below reaches finishedLoad through this name.
        mWebView.addJavascriptInterface(new JsBridge(), "yhjH5JsDetail");
        mSetting.setLoadWithOverviewMode(true);
        mSetting.setUseWideViewPort(true);
        mSetting.setAppCacheEnabled(true);//缓存
        mSetting.setBuiltInZoomControls(false);//不显示缩放控件
        mSetting.setSupportMultipleWindows(true);//多窗口处理
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//缓存
            // Cache first: a cached copy is used even when expired, and the network only when
            // nothing is cached.
            mSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP subresources instead of blocking all of them.
            mSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        RequestParamsBuilder.appendUserAgent(getContext(), mSetting);

        WebViewSecurity.secureWebView(mWebView);

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Sends the full document height to the bridge once the page has loaded; this
                // starts the resize chain in FinishedLoadTask.
                mWebView.loadUrl("javascript:window.yhjH5JsDetail.finishedLoad(document" +
                        ".documentElement.scrollHeight);");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                LogUtils.d(TAG, "errorCode:" + errorCode + ",description:" + description +
                        ",failingUrl:" + failingUrl);
                // A load error is reported to h5Callback as a failure; nothing is retried here.
                if (h5Callback != null) {
                    h5Callback.loadFailure();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Copy requests are this prefix followed by URL-encoded JSON for a CopyDetail;
                // every branch inside returns true, so the WebView never navigates to such a URL.
                String prefix = "http://protocol//copy//";
                if (url.startsWith(prefix)) {
                    String json;
                    try {
                        // Strips the prefix and decodes the rest as UTF-8; replaceFirst reads the
                        // prefix as a regex, which matches literally because it holds no special
                        // characters.
                        json = URLDecoder.decode(url.replaceFirst(prefix, ""), "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        return true;
                    }
                    if (TextUtils.isEmpty(json)) return true;
                    CopyDetail detail = JsonUtil.parseObject(CopyDetail.class, json);
                    if (detail == null) {
                        return true;
                    }
                    // The clipboard is written before mDetail is checked, so copying works even
                    // before setData; only the follow-up dialog needs the detail.
                    ClipboardUtil.copyText(getContext(), detail.getContent());
                    if (mDetail == null) return true;
                    // A dialog follows only when third-party opening is enabled (value 1);
                    // otherwise the copy ends silently.
                    if (mDetail.getIs_third_open() == 1) {
                        String title;
                        // Channels "1" to "7" get a button reading "打开" plus the channel's own
                        // description; any other channel gets the generic "打开应用" label.
                        switch (mDetail.getThird_channel()) {
                            case "1":
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                            case "6":
                            case "7":
                                title = "打开" + mDetail.getThird_channel_desc();
                                break;
                            default:
                                title = "打开应用";
                                break;
                        }
                        final CustomDialog dialog = new CustomDialog(getContext());
                        dialog.showCommonDialog(null, mDetail.getCopy_win_tip() + "", "取消", title);
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setConfirmClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setCancelClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                CommonUtil.shareToApp(mDetail.getThird_channel(), "");
                            }
                        });
                    }
                    return true;
                }
                // Other URLs go to the shared protocol interceptor first; getContext() must be an
                // AppCompatActivity here or the cast throws ClassCastException. URLs it does not
                // claim fall through to the default handling.
                if (UrlProtocolInterceptor.getInstance().intercept(
                        (AppCompatActivity) getContext(), mWebView, url, true)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
                                           SslError sslError) {
                // 证书错误时不继续加载
                sslErrorHandler.cancel();
            }
        });
    }

    /**
     * Overload that passes true, so the load-finished event is forwarded to h5Callback.
     */
    public void loadWebView(int type, String id) {
        loadWebView(true, type, id);
    }

    /**
     * A null detail is ignored, keeping the previous mDetail and rows. Otherwise the rows are
     * removed and rebuilt, so repeated calls do not stack duplicates.
     */
    public void setData(@Nullable JYHDetail detail) {
        if (detail == null) {
            return;
        }
        mDetail = detail;
        try {
            recommendLayout.removeAllViews();
            List<JYHDetail> list = detail.getChoices();
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    JYHDetailRecommendView view = new JYHDetailRecommendView(getContext());
                    // Passes true for every row but the last, so dividers appear only between
                    // rows; with three choices, i = 0 and 1 get true and i = 2 gets false.
                    view.setData(list.get(i), i < size - 1);
                    recommendLayout.addView(view);
                }
            }
        } catch (Exception e) {

        }
    }

    public void setRecommendOnTouchListener(OnTouchListener l) {
        if (recommendLayout != null) {
            recommendLayout.setOnTouchListener(l);
        }
    }

    public void setWebViewOnTouchListener(OnTouchListener l) {
        if (mWebView != null) {
            mWebView.setOnTouchListener(l);
        }
    }

    /**
     * Passes the current rendered height, content height times zoom scale, to the private
     * overload.
     */
    public void updateWebViewHeight() {
        updateWebViewHeight((int) (mWebView.getContentHeight() * mWebView.getScale()));
    }

    /**
     * Derives the height from getContentHeight() times getScale() and subtracts one pixel; e.g.
     * content 900 at scale 2.0 gives 1799. The width stays MATCH_PARENT.
     */
    private void updateWebViewHeight(int jsHeight) {
        int height = (int) (mWebView.getContentHeight() * mWebView.getScale()) - 1;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, height);
        mWebView.setLayoutParams(params);
    }


    /**
     * Records whether this load should forward finishedLoad, builds the URL from UrlConfig for the
     * type and id, and starts loading; the flag is read when the page reports back.
     */
    public void loadWebView(boolean isFinishCallback, int type, String id) {
        this.isFinishCallback = isFinishCallback;
        String url = UrlConfig.getInstance().getJyhDetailUrl(type, id);
        LogUtils.d(TAG, "url:" + url);
        mWebView.loadUrl(url);
    }

    public class JsBridge {
        @JavascriptInterface
        public void startJYHDetail(int id, String title) {
            JYHDetailActivity.start(getContext(), String.valueOf(id), title);
        }

        @JavascriptInterface
        public void openCoupon() {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Passes the current mDetail, which is still null if setData has not been
                    // called.
                    CalreRiaHelper.getInstance().openJyhDetail(getContext(), mDetail);
                }
            });
        }

        @JavascriptInterface
        public void login() {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Opens login with request code 1001 only when no token is stored; a logged-in
                    // user gets no response.
                    if (!UserUtil.hasToken()) {
                        LoginActivity.start(getContext(), 1001);
                    }
                }
            });
        }

        /**
         * Called by the onPageFinished script with document.documentElement.scrollHeight; the work
         * is queued on the UI thread as a FinishedLoadTask.
         */
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void finishedLoad(final int height) {
            LogUtils.d(TAG, "finishedLoad");
            ((Activity) getContext()).runOnUiThread(new FinishedLoadTask(this, height));
        }

        /**
         * Holds the reported height; the nested runnables read it back through their task
         * reference.
         */
        private class FinishedLoadTask implements Runnable {
            private final JsBridge bridge;
            private int height;

            public FinishedLoadTask(JsBridge bridge, int height) {
                this.bridge = bridge;
                this.height = height;
            }

            @Override
            public void run() {
                // Does nothing once the activity is finishing, so no callbacks or layout changes
                // run during teardown.
                if (!((Activity) getContext()).isFinishing()) {
                    if (isFinishCallback && h5Callback != null) {
                        h5Callback.finishedLoad();
                    }
                    updateWebViewHeight(height);

                    // Re-measures twice more, 50 ms and 500 ms later, so height changes after the
                    // first measurement are picked up; each repeat checks isFinishing again.
                    mDelayHandler.postDelayed(new ShortDelayHeightUpdate(this), 50);
                    mDelayHandler.postDelayed(new LongDelayHeightUpdate(this), 500);
                }
            }

            private class ShortDelayHeightUpdate implements Runnable {
                private final FinishedLoadTask task;

                public ShortDelayHeightUpdate(FinishedLoadTask task) {
                    this.task = task;
                }

                @Override
                public void run() {
                    if (!((Activity) getContext()).isFinishing()) {
                        updateWebViewHeight(task.height);
                    }
                }
            }

            private class LongDelayHeightUpdate implements Runnable {
                private final FinishedLoadTask task;

                public LongDelayHeightUpdate(FinishedLoadTask task) {
                    this.task = task;
                }

                @Override
                public void run() {
                    if (!((Activity) getContext()).isFinishing()) {
                        updateWebViewHeight(task.height);
                    }
                }
            }
        }

        /**
         * Forwards the page's worth status and like/unlike counts to callback on the UI thread;
         * the outer updateWorthStatus sends data the other way.
         */
        @JavascriptInterface
        public void updateWorthStatus(final int status, final long like, final long unlike) {
            LogUtils.d(TAG, "status：" + status + ",like：" + like + ",unlike:" + unlike);
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.updateWorthStatus(status, like, unlike);
                    }
                }
            });
        }

        /**
         * Parses a PicDisplayDetail JSON string and opens the picture preview at its index; empty
         * or unparseable input is ignored.
         */
        @JavascriptInterface
        public void openPicDisplay(String json) {
            if (TextUtils.isEmpty(json)) return;
            PicDisplayDetail detail = JsonUtil.parseObject(PicDisplayDetail.class, json);
            if (detail == null) return;
            PicPreviewActivity.start(getContext(), detail.getIndex(), detail.getPics());
        }

        @JavascriptInterface
        public void showToast(String text) {
            ToastUtil.showToast(text);
        }

        /**
         * Asks h5Callback to start a comment; the request is dropped when no callback is set.
         */
        @JavascriptInterface
        public void startComment() {
            if (h5Callback != null) {
                h5Callback.startComment();
            }
        }
    }

    public void setCallback(JYHWorthCallback callback) {
        this.callback = callback;
    }

    public void setH5Callback(JYHDetailH5Callback h5Callback) {
        this.h5Callback = h5Callback;
    }

    /**
     * Pushes a new worth status into the page by calling its updateOrignWorthStatus function, with
     * the three numbers joined into the script as literals.
     */
    public void updateWorthStatus(int status, long like, long unlike) {
        mWebView.loadUrl("javascript:updateOrignWorthStatus(" + status + "," + like + "," +
                unlike + ");");
    }
}
