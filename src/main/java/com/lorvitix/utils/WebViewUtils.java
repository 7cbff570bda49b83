/*
 * Applies one shared WebView setup. configure sets script, storage, zoom and viewport options and
 * adds to the user agent. initWebView also applies WebViewSecurity to the view. The other setup
 * methods are aliases of those two, and getHeaders returns base request parameters from
 * RequestParamsBuilder.
 */
package com.lorvitix.utils;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Map;

import app.util.RequestParamsBuilder;
import app.util.WebViewSecurity;

/**
 * WebView的通用设置和请求头
 */
public class WebViewUtils {
    public static void configure(Context context, WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        // setMixedContentMode exists only from API 21, hence the check; compatibility mode lets an
        // https page load some http content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Runs after the other settings on the same WebSettings object.
        RequestParamsBuilder.appendUserAgent(context, settings);
    }

    public static void initSettings(Context context, WebSettings settings) {
        configure(context, settings);
    }

    public static void applySettings(Context context, WebSettings settings) {
        configure(context, settings);
    }

    public static void setupSettings(Context context, WebSettings settings) {
        configure(context, settings);
    }

    public static void apply(Context context, WebSettings settings) {
        configure(context, settings);
    }

    public static void initWebView(WebView webView) {
        configure(webView.getContext(), webView.getSettings());
        // configure runs first, so the security step sees the settings already applied.
        WebViewSecurity.secureWebView(webView);
    }

    public static void init(WebView webView) {
        initWebView(webView);
    }

    public static void setup(WebView webView) {
        initWebView(webView);
    }

    /**
     * 加载页面时附带的用户参数（device_id、server_id、u、token）
     */
    public static Map<String, String> getHeaders() {
        return RequestParamsBuilder.buildBaseParams();
    }

    public static Map<String, String> getHeaders(Context context) {
        // The context is not read; both overloads return the same parameters.
        return getHeaders();
    }
}
