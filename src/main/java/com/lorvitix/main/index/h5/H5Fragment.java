/*
 * Shows a web page inside the app and keeps it in step with the user's login token. init builds
 * the url from the param bean's content plus user parameters, so it must run before initLazyLoad,
 * which reads that url. initLazyLoad sets up the WebView, attaches the client and a JavaScript
 * bridge, and starts the load. The client shows the loading indicator while a page loads and
 * switches to the network-error state on failure. onResume reloads the page when the token baked
 * into the url no longer matches the current one, and onRetry reloads the stored url.
 */
package com.lorvitix.main.index.h5;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import app.util.LogUtils;
import app.util.UrlParamParser;
import app.util.UrlParamUtils;
import app.util.UserUtil;
import app.util.WebViewSecurity;

import com.base.interfaces.IBasePresenter;
import com.lorvitix.R;
import com.lorvitix.common.fragment.ExtraBaseFragment;
import com.lorvitix.entity.WebJsDetail;
import com.lorvitix.helper.UrlProtocolInterceptor;

public class H5Fragment extends ExtraBaseFragment {
    @BindView(R.id.fragment_h5_webview)
    public H5TabWebView mWebView;

    private String url;

    /**
     * One client for the fragment's whole life; it drives the loading indicator and the error
     * screen from page events.
     */
    private final WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.d(TAG,"onPageFinished url:"+url);
            hideLoading();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.d(TAG, "onPageStarted url:" + url);
            showLoading();
            // Makes the view visible again after an earlier error hid it, so a retry that starts
            // loading shows the page.
            mWebView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtils.d(TAG,"errorCode:"+errorCode + ",description:" + description + ",failingUrl:" + failingUrl);
            // For a host-lookup failure the loading indicator is left up; every other error code
            // hides it. In all cases the page is blanked, the view hidden and the network-bad
            // state shown.
            if (errorCode != WebViewClient.ERROR_HOST_LOOKUP) {
                hideLoading();
            }
            mWebView.loadUrl("about:blank");
            mWebView.setVisibility(View.GONE);
            showNetworkBad();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.d(TAG,"shouldOverrideUrlLoading url:"+url);
            // Returning true stops the WebView from loading the url itself, because the
            // interceptor has already handled it; otherwise the default behaviour applies.
            if (UrlProtocolInterceptor.getInstance().intercept(self, mWebView, url, true)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load of any page whose certificate fails validation.
            handler.cancel();
        }
    };

    @Override
    public void init(Bundle bundle) {
        // Cached here because later steps compare against it and reload it; getUrl recomputes it
        // from the param bean on each call.
        url = getUrl();
        LogUtils.d(TAG, "url:" + url);
    }

    @Override
    public void initLazyLoad() {
        super.initLazyLoad();
        WebSettings settings = mWebView.getSettings();//如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        settings.setAppCacheEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportMultipleWindows(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); //默认的缓存使用模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The client and the bridge are set before loadUrl so that the first page's events and
        // scripts already see them.
        mWebView.setWebViewClient(webViewClient);
        WebViewSecurity.secureWebView(mWebView);
        WebJsDetail appJs= new WebJsDetail(getActivity(),null);
        // Page scripts reach the WebJsDetail object under the global name appH5Js.
        mWebView.addJavascriptInterface(appJs, "appH5Js");
        showLoading();
        mWebView.loadUrl(url);
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager)self.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG,"onResume url:"+url);
        try {
            if(isStartUrl()){
                //如果是同一个页面，从其他页面返回的，则检测token是否变化，若变化则需要刷新页面
                if (url.contains("&pm=open")) {
                    LogUtils.d(TAG,"&pm=open");
                    String urlStr = UrlParamParser.extractParam(url, "token=");
                    String current_token = UserUtil.getToken();
                    LogUtils.d(TAG, "token check");
                    // If the token in the url (for example "a") differs from UserUtil's current
                    // token (for example "b" after a re-login), the url is rebuilt with the new
                    // parameters and the back history is cleared so the old-token pages cannot be
                    // returned to.
                    if (!urlStr.equals(current_token)) {
                        LogUtils.d(TAG, "refresh");
                        url = getUrl();
                        mWebView.clearHistory();
                        mWebView.loadUrl(getUrl());
                    }
                }
            }
            // Calls a page-defined onResume function on every resume, whether or not the page was
            // reloaded.
            mWebView.loadUrl("javascript:onResume();");
        } catch (Exception e) {
        }
    }

    /**
     * 网络加载失败后，点击重新加载时调用
     */
    @Override
    public void onRetry() {
        // The bound view is null once the ButterKnife binding has been cleared, so a retry then
        // does nothing.
        if (mWebView != null) {
            showLoading();
            mWebView.loadUrl(url);
        }
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_h5;
    }

    public String getUrl(){
        // The param bean's content is the base url; appendUserParams adds the user fields, which
        // is why the token check in onResume can find "token=" in the result.
        String url = getParamBean().getContent();
        return UrlParamUtils.appendUserParams(url);
    }

    public boolean isStartUrl(){
        String startUrl = getParamBean().getContent();
        // A prefix test against the base url, so the url with its appended user parameters still
        // counts as the start page; with null content the prefix becomes the text "null".
        return url.startsWith(startUrl+"");
    }
}
