/*
 * Shows an HTML fragment in a WebView inside a BaseDialog whose two buttons both just dismiss.
 * initUI sets up the WebView: a fixed 340 dp height, a JavaScript bridge named dialogJsDetail, and
 * a client that closes the dialog on any link navigation and offers the URL to
 * UrlProtocolInterceptor. When a page finishes loading, the client runs script that calls back
 * into JsBridge.finishedLoad, which makes the WebView visible on the UI thread. loadContent feeds
 * in the HTML and shows the dialog with a single button label.
 */
package com.lorvitix.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import app.util2.DensityUtil;
import app.util.LogUtils;
import app.util.WebViewSecurity;

import com.lorvitix.R;
import com.lorvitix.helper.UrlProtocolInterceptor;

public class LimitDialog extends BaseDialog {

    @BindView(R.id.web_view)
    public WebView mWebView;

    public OnSkipUrlListener skipUrlListener;

    public LimitDialog(Context context) {
        super(context);
        // Both button listeners are set to plain dismiss; callers can replace them afterwards
        // through the same BaseDialog setters.
        setConfirmButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 取消
        setCancelButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_limit;
    }

    @Override
    public int getBackgroundId() {
        return R.drawable.dialog_limit_bg;
    }

    @Override
    public void initUI() {
            WebSettings webSettings = mWebView.getSettings();
            // clearCache(true) also removes disk-cached files, so earlier content is not served
            // again.
            mWebView.clearCache(true);
            webSettings.setJavaScriptEnabled(true);
            WebViewSecurity.secureWebView(mWebView);
            // urlClient is never installed on the WebView; the client set below forwards its URL
            // decisions to it.
            final WebViewClient urlClient = new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    // The dialog closes on every link navigation, before the interceptor is asked,
                    // so it closes whether or not the URL is handled.
                    dismiss();

                    // 拦截协议
                    if (UrlProtocolInterceptor.getInstance().intercept((AppCompatActivity) context, mWebView, url, false)) {
                        if (skipUrlListener != null) {
                            skipUrlListener.onSkipUrlListener();
                        }
                        // Returning true stops the WebView from loading the URL itself; the skip
                        // listener runs only in this handled case.
                        return true;
                    }
                    // For unhandled URLs the default WebViewClient result, false, lets the WebView
                    // load the page.
                    return super.shouldOverrideUrlLoading(webView, url);
                }
            };

            ViewGroup.LayoutParams layoutParams = mWebView.getLayoutParams();
            // A fixed 340 dp is converted to pixels for the current screen density.
            layoutParams.height = DensityUtil.dp2px(340);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mWebView.setLayoutParams(layoutParams);

            // The name dialogJsDetail must match the object called by the script injected in
            // onPageFinished.
            mWebView.addJavascriptInterface(new JsBridge(), "dialogJsDetail");
            // 页面加载完成后通过js接口回传页面高度
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    return urlClient.shouldOverrideUrlLoading(webView, url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The script passes document.documentElement.scrollHeight to finishedLoad once
                    // the page has loaded.
                    mWebView.loadUrl("javascript:window.dialogJsDetail.finishedLoad(document.documentElement.scrollHeight);");
                }
            });
    }

    public void loadContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            // A null base URL loads the HTML with no origin for relative links. Empty or null
            // content skips loading, but the dialog is still shown.
            mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
        super.showMessage("好的");
    }

    // 按内容高度重新设置webview高度
    public final void adjustHeight(int height) {
        // Pixel height is the content height times the zoom scale; content height 500 at scale 2.0
        // gives 1000.
        int dialogHeight = (int) (mWebView.getContentHeight() * mWebView.getScale());// 获取内容高度
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dialogHeight);
        mWebView.setLayoutParams(layoutParams);
    }

    public class JsBridge {

        @JavascriptInterface
        public void finishedLoad(final int height) {
            // JavascriptInterface methods run on a WebView background thread, not the UI thread,
            // so the view change below is posted with runOnUiThread.
            LogUtils.info(tag, "finishedLoad");

            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The Activity check stops the view from being touched after its activity has
                    // started finishing.
                    if (context != null && !((Activity) context).isFinishing()) {
                        mWebView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    public void setSkipUrlListener(final OnSkipUrlListener skipUrlListener) {
        this.skipUrlListener = skipUrlListener;
    }

    /**
     * Called only when UrlProtocolInterceptor reports it handled a clicked URL.
     */
    public interface OnSkipUrlListener {
        // 拦截跳转
        void onSkipUrlListener();
    }
}
