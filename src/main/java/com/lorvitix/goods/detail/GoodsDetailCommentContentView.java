/*
 * Shows a goods comment page inside a WebView under a navigation bar whose back button hides the
 * whole view. setData takes the comment URL and the filter and script pairs from GoodsDetailData,
 * loads the page once per view instance and records the page's host. The WebViewClient then runs
 * session_js or comment_js whenever a finished page's URL starts with the matching filter.
 * UrlProtocolInterceptor gets the first chance at each navigation, and isAllowedUrl then limits
 * the rest to http or https on the comment, comment-filter or session-filter host, while
 * WebJsDetail is exposed to page scripts as appH5Js.
 */
package com.lorvitix.goods.detail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.LogUtils;
import app.util.WebViewSecurity;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsDetailData;
import com.lorvitix.entity.WebJsDetail;
import com.lorvitix.helper.UrlProtocolInterceptor;

import app.util2.DeviceUtil;
import app.util2.StatusBarHelper;

public class GoodsDetailCommentContentView extends BaseLayout<GoodsDetailData> {

	@BindView(R.id.goods_detail_comment_content_webview)
	public WebView webView;
	@BindView(R.id.goods_detail_comment_content_navbar_view)
	public GoodsDetailCommentContentNavBarView navbarView;

	/**
	 * Guards setData, so the page loads and the scripts are captured only on the first call with a
	 * non-empty comment URL; later calls only update visibility.
	 */
	private boolean loaded = false;
	/**
	 * URL prefix matched against each finished page URL. Its host is also accepted by
	 * isAllowedUrl, and session_filter works the same way.
	 */
	private String comment_filter;
	private String comment_js;
	private String session_filter;
	private String session_js;
	/**
	 * Host of the comment URL, taken on the first load; navigation to this host is allowed.
	 */
	private String comment_host;

	public GoodsDetailCommentContentView(Context context) {
		super(context);
	}

	public GoodsDetailCommentContentView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public GoodsDetailCommentContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Binds the views test1 to test4 to calls into the page: an alert, the appH5Js toast, the
	 * comment-picture bridge method with a fixed argument, and an asset script. The layout must
	 * contain all four ids, because a null from findViewById would throw here.
	 */
	public void checkJs() {
		findViewById(R.id.test1).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.loadUrl("javascript:alert(\"22223\")");
			}
		});

		findViewById(R.id.test2).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.loadUrl("javascript:appH5Js.showToast(\"test\")");
			}
		});

		findViewById(R.id.test3).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String params = "%7B%22index%22:0,%22list%22:%5B%7B%22pic%22:%22https://img.alicdn.com/imgextra/i2/0/O1CN019HmHfp1dkXTDCU4YO_!!0-rate.jpg%22%7D%5D%7D";
				String fun = "javascript:appH5Js.startGoodsCommentPrePic('"+params+"')";
				webView.loadUrl(fun);
			}
		});

		findViewById(R.id.test4).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The asset text goes to loadUrl unchanged, so it runs in the page only if it is
				// itself a javascript: URL.
				String content = DeviceUtil.readAssetFile(getContext(), "goods_comment_hook.js");
				LogUtils.i(TAG, "test4 content:" + content);
				webView.loadUrl(content);
			}
		});
	}

	@Override
	public void initView(@Nullable AttributeSet attrs) {
		StatusBarHelper.adjustForStatusBar(navbarView);

		navbarView.getNavbarBackImg().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides this whole content view rather than only the bar; the page stays loaded in
				// the WebView.
				setVisibility(GONE);
			}
		});

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// The cast requires this view to be created with an Activity context; any other Context
		// throws ClassCastException here.
		webView.addJavascriptInterface(new WebJsDetail((Activity) getContext()), "appH5Js");
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				LogUtils.i(TAG, "onPageFinished url:" + url);
				// webView is nulled when the binding is unbound, and a page callback can still
				// arrive after that.
				if (null == webView) {
					return;
				}

				// The session and comment checks are independent, so a URL that matches both
				// filters gets session_js first and then comment_js.
				if (!TextUtils.isEmpty(session_filter) && url.startsWith(session_filter)) {
					if (!TextUtils.isEmpty(session_js)) {
						LogUtils.i(TAG, "session_js:" + session_js);
						webView.loadUrl(session_js);
					}
				}

				if (!TextUtils.isEmpty(comment_filter) && url.startsWith(comment_filter)) {
					if (!TextUtils.isEmpty(comment_js)) {
						LogUtils.i(TAG, "comment_js:" + comment_js);
						webView.loadUrl(comment_js);
					}
				}
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				LogUtils.i(TAG, "onPageStarted url:" + url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				LogUtils.i(TAG, "shouldOverrideUrlLoading url:" + url);
				// The interceptor decides first; when it returns true the load is consumed and no
				// further checks run.
				boolean b = UrlProtocolInterceptor.getInstance().interceptPicPre((Activity) getContext(), webView, url);
				if (b) {
					return b;
				}
				// Returning true cancels the navigation, so links to hosts that are not allowed
				// never load.
				if (!isAllowedUrl(url)) {
					return true;
				}
				// Falls through to WebViewClient's default, which lets the WebView load the URL
				// itself.
				return super.shouldOverrideUrlLoading(view, url);
			}
		});
		WebViewSecurity.secureWebView(webView);
	}

	@Override
	public void setData(GoodsDetailData data) {
		super.setData(data);

		String comment_url = data.getComment_url();
		// An empty comment URL hides the view, even when a page was loaded earlier.
		if (TextUtils.isEmpty(comment_url)) {
			setVisibility(GONE);
			return;
		}
		setVisibility(VISIBLE);

		if (loaded) {
			return;
		} else {
			loaded = true;
		}

		// getHost returns null for a URL without a host; then comment_host matches nothing and
		// only the filter hosts are allowed.
		comment_host = Uri.parse(comment_url).getHost();
		webView.loadUrl(comment_url);
		checkJs();

		comment_js = data.getComment_js();
		comment_filter = data.getComment_filter();
		session_js = data.getSession_js();
		session_filter = data.getSession_filter();

		CookieManager cookieManager = CookieManager.getInstance();
		// Only whether cookies exist for the comment URL is logged, never their value.
		String cookies = cookieManager.getCookie(comment_url);
		LogUtils.i(TAG, "Cookies present = " + !TextUtils.isEmpty(cookies));
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_goods_detail_comment_content;
	}

	public WebView getWebView() {
		return webView;
	}

	private boolean isAllowedUrl(String url) {
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		String host = uri.getHost();
		if (host == null || !("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))) {
			return false;
		}
		return host.equalsIgnoreCase(comment_host)
				|| (!TextUtils.isEmpty(comment_filter) && host.equalsIgnoreCase(Uri.parse(comment_filter).getHost()))
				|| (!TextUtils.isEmpty(session_filter) && host.equalsIgnoreCase(Uri.parse(session_filter).getHost()));
	}
}
