/*
 * Shows a web page in a WebView, taking the bar title and URL from the Intent extras that start
 * puts there. The base class drives setup through getLayoutID and initUI, which reads the extras
 * before the URL is loaded with extra HTTP headers from WebViewUtils. The WebView is paused and
 * resumed along with the activity.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvitix.R;
import app.util.LogUtils;
import app.util.ToastUtil;
import com.lorvitix.utils.WebViewUtils;

import java.util.Map;

public class H5Activity extends BaseActivity {
    private String title;
    String url;

    WebView webView;
    private WebViewClient webViewClient = new H5WebViewClient(this);

    /**
     * 启动
     *
     * @param context 上下文
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, H5Activity.class);
        // The keys "title" and "url" must match what getIntentData reads.
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        LogUtils.log("WebActivity", "title:" + title + ",url:" + url);
        context.startActivity(intent);
    }

    @Override
    public boolean hasBackBtn() {
        return true;
    }

    /**
     * 获取子视图id
     */
    @Override
    public int getLayoutID() {
        return R.layout.webview;
    }

    /**
     * 获取到上层传递过来的值
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            url = bundle.getString("url");
            // A missing or empty URL shows a toast and finishes the activity.
            if (TextUtils.isEmpty(url)) {
                ToastUtil.show("请检查传单参数");
                finish();
            }
        } else {
            ToastUtil.show("请检查传单参数");
            finish();
        }

        // A null or empty title gives an empty bar title.
        if (TextUtils.isEmpty(title)) {
            setBarTitle("");
        } else {
            setBarTitle(title);
        }
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        webView = (WebView) findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        // 清空缓存
        webView.clearCache(true);

        //支持js
        settings.setJavaScriptEnabled(true);
        //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);                  //缩放至屏幕的大小
        //支持本地缓存
        settings.setAppCacheEnabled(true);
        //设置缓存模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Cached copies are used even when expired, and the network is used only when nothing
            // is cached.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //优先使用缓存
        }
        // Runs after the settings above, so any setting it changes takes effect over them.
        WebViewUtils.configure(this, settings);
        webView.setWebViewClient(webViewClient);
        findViewById(R.id.custom_toolbar_back_btn).setOnClickListener(new BackClickListener(this));

        // 添加http的header
        Map<String, String> extraHeaders = WebViewUtils.getHeaders(this);
        // The extra headers are sent with this load request.
        webView.loadUrl(url, extraHeaders);
    }

    @Override
    public void initUI() {
        // The URL must be read from the extras before initWebView loads it.
        getIntentData();
        initWebView();
    }

    /**
     * 页面的生命也暂停
     */
    @Override
    public void onPause() {
        // The WebView pauses before the base class handles onPause, and on resume it is resumed
        // first as well.
        webView.onPause();
        super.onPause();
    }

    /**
     * 页面的生命周期开始
     */
    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();

    }
}
