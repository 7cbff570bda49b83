/*
 * Turns off file access, file-URL file access and password saving on a WebView and removes three
 * named JavaScript interfaces; a null view is ignored.
 */
package app.util;

import android.webkit.WebView;

public class WebViewSecurity {
    public static void secureWebView(WebView webView) {
        if (webView == null) return;
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }
}
