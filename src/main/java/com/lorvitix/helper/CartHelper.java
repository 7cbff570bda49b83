package com.lorvitix.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.WebViewSecurity;

import com.lorvitix.entity.TaoBaoCartSnatchDetail;

/**
 * 淘宝购物车助手
 */
public class CartHelper {
    public final String tag;
    public String cartUrl;
    public String cartJs;
    public OnTaoBaoCartListener listener;
    public static CartHelper instance;

    public CartHelper() {
        this.tag = this.getClass().getSimpleName();
        String cartInfoStr = PreferenceStore.getString("taobao_cart_snatch", "");
        LogUtils.log(this.tag, "TAOBAO_CART_SNATCH:" + cartInfoStr);
        if (!TextUtils.isEmpty(cartInfoStr)) {
            TaoBaoCartSnatchDetail cartInfo = JsonUtil.parseObject(TaoBaoCartSnatchDetail.class, cartInfoStr);
            if (cartInfo != null) {
                this.cartUrl = cartInfo.getCart_url();
                this.cartJs = cartInfo.getCart_js();
            }
        }
    }

    public static CartHelper getInstance() {
        if (CartHelper.instance == null) {
            synchronized (CartHelper.class) {
                if (CartHelper.instance == null) {
                    CartHelper.instance = new CartHelper();
                }
            }
        }
        return CartHelper.instance;
    }

    /**
     * 加载购物车页
     *
     * @param webView
     */
    public void loadCartPage(WebView webView) {
        String url = this.cartUrl;
        LogUtils.log(this.tag, "before url" + url);
        if (TextUtils.isEmpty(this.cartUrl)) {
            url = "https://h5.m.taobao.com/mlapp/cart.html";
        }
        LogUtils.log(this.tag, "after url" + url);

        // 读取 Cookies
        CookieManager cookieManager = CookieManager.getInstance();
        String cookies = cookieManager.getCookie(url);
        LogUtils.log(this.tag, "Cookies present = " + !TextUtils.isEmpty(cookies));

        // 加载页面
        webView.loadUrl(url);
    }

    /**
     * 配置WebView
     *
     * @param context
     * @param webView
     */
    public void setupWebView(Context context, final WebView webView) {
        // 使用javascript
        WebSettings websetting = webView.getSettings();
        websetting.setJavaScriptEnabled(true);
        // 不保存账号密码
        websetting.setSavePassword(false);
        // 设置可以支持缩放
        websetting.setSupportZoom(true);
        // 扩大比例的缩放
        websetting.setLoadWithOverviewMode(true);
        // 自适应屏幕
        websetting.setUseWideViewPort(true);
        //启用应用缓存
        websetting.setAppCacheEnabled(true);
        // 设置开启dom storage api 功能
        websetting.setDomStorageEnabled(true);

        // 添加JS交互
        webView.addJavascriptInterface(new CartJsInterface(), "cartJsDetail");

        WebViewSecurity.secureWebView(webView);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                LogUtils.log(tag, "onLoadResource url:" + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.log(tag, "shouldOverrideUrlLoading url:" + url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtils.log(tag, "onPageStarted url:" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.log(tag, "onPageFinished url:" + url);
                catchUrl(view);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.log(tag, "onReceivedError description:" + description + ",url:" + failingUrl);
                if (null != listener) {
                    listener.onTaoBaoCartFailureListener();
                }
            }
        });
    }

    /**
     * 捕获URL
     */
    public final void catchUrl(WebView webView) {
        String catchUrl = this.cartJs;
        LogUtils.log(this.tag, "before catchUrl" + catchUrl);
        if (TextUtils.isEmpty(this.cartJs)) {
            catchUrl = "javascript:var cart_url =\"\"; var cart_all_url = window.performance.getEntries();for(i=0;i<cart_all_url.length;i++){ if(cart_all_url[i][\"name\"].indexOf(\"mtop.trade.queryBag\")>0){ cart_url=cart_all_url[i][\"name\"];}};function getUrlParam(name){var reg = new RegExp(\"(^|&)\"+ name +\"=([^&]*)(&|$)\");var r = cart_url.match(reg);if(r!=null)return  unescape(r[2]); return null;};eval(\"var \"+getUrlParam(\"callback\")+\" = function(data){cartJsDetail.loadTaoBaoCartInfo(JSON.stringify(data.data.data));};\");var script = document.createElement(\"script\");script.setAttribute(\"src\",cart_url);document.getElementsByTagName(\"head\")[0].appendChild(script);";
        }
        LogUtils.log(this.tag, "after catchUrl:" + catchUrl);
        webView.loadUrl(catchUrl);
    }

    /**
     * 设置监听器
     *
     * @param listener
     */
    public void setListener(OnTaoBaoCartListener listener) {
        this.listener = listener;
    }

    /**
     * js交互，用以获取淘宝购物车信息
     */
    public class CartJsInterface {
        @JavascriptInterface
        public void loadTaoBaoCartInfo(String info) {
            LogUtils.log(tag, "content:" + info);
            if (null != listener) {
                listener.onTaoBaoCartListener(info);
            }
        }
    }

    public interface OnTaoBaoCartListener {
        void onTaoBaoCartListener(String infoStr);

        void onTaoBaoCartFailureListener();
    }
}
