/*
 * Bottom block of a detail screen that shows HTML content in a WebView, or hides its layout when
 * there is no content. init inflates view_jyhbottom, binds the fields from that inflated tree,
 * sets up the WebView and only then adds the tree to this LinearLayout. setBottom later loads the
 * HTML string.
 */
package com.lorvitix.widget.jyh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.WebViewSecurity;

import com.lorvitix.R;

/**
 * @description:jyh详情-底部view
 **/
public class JYHBottomView extends LinearLayout {

    @BindView(R.id.bottom_layout)
    public LinearLayout bottomLayout;//布局
    @BindView(R.id.bottom_webview)
    public WebView webView;//webview

    public JYHBottomView(Context context) {
        super(context);
        init(context);
    }

    public JYHBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JYHBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(Context context) {
        // Inflated without a parent, so binding must use childView as the source; the fields stay
        // null until ButterKnife.bind runs.
        View childView = View.inflate(context, R.layout.view_jyhbottom, null);
        ButterKnife.bind(this, childView);

        //webview
        webView.clearCache(true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        //兼容安卓5,开启混合模式，即https和http同时加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure resources; the setting
            // exists only from API 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebViewSecurity.secureWebView(webView);
        // Starts with an empty page so nothing shows before setBottom is called.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        addView(childView);
    }

    //设置webview数据
    public void setBottom(String content) {
        // Null or empty content hides the whole bottom layout; the WebView keeps whatever it
        // loaded last.
        if (TextUtils.isEmpty(content)) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            // With a null base URL the content loads as about:blank, so relative links in it have
            // no base to resolve against.
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }
}
