package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import app.config2.AppConfig;
import app.util.AppInfo;
import app.util.ImagePathUtils;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.RequestParamsBuilder;
import app.util.ToastUtil;
import app.util.UserUtil;
import app.util.WebViewSecurity;

import com.lorvitix.R;
import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.LocalAccountDetails;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.utils.EmulatorDetector;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ThirdPartyLoginActivity extends ExtraBaseActivity {
	@BindView(R.id.register_webview)
	public WebView mWebView;
	private String url;
	private final WebViewClient mWebViewClient = new WebViewClient() {
		//在这个方法实现加载交给android程序做呢,还是原生代码做
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			LogUtils.info(TAG, "url" + url);
			if (url.startsWith("http://protocol//")) { //保存账户信息
				//解码
				String json = null;
				try {
					json = URLDecoder.decode(url.replaceFirst("http://protocol//", ""), "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				LogUtils.info(TAG, "param:" + json);
				saveLocalAccountData(json);
				return true;
			} else {
				return super.shouldOverrideUrlLoading(view, url);
			}
		}

		@Override
		public void onPageStarted(final WebView view, final String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			hideProgressBar();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			hideProgressBar();

			// A host lookup failure hides the page only when the failing URL is the authorize URL
			// built from the device and server ids. Every other error code hides it whatever the
			// URL. Hiding means blanking the page, showing the no-network view and hiding the
			// WebView.
			switch (errorCode) {
				case ERROR_HOST_LOOKUP:
					if (failingUrl.equals(UrlConfig.getInstance().getAuthorizeUrl(AppInfo.getDeviceId2(),
							AppInfo.getServerId()))) {
						hideProgressBar();
						//显示错误框
						mWebView.loadUrl("about:blank", RequestParamsBuilder.buildBaseParams());
						showNoWifi2(true);
						//隐藏
						mWebView.setVisibility(View.GONE);
					}
					break;

				default:
					hideProgressBar();
					//显示错误框
					mWebView.loadUrl("about:blank", RequestParamsBuilder.buildBaseParams());
					showNoWifi2(true);
					//隐藏
					mWebView.setVisibility(View.GONE);
					break;
			}

			// This runs after the switch, so a failed load of a protocol URL still has its payload
			// decoded and saved, the same way as in shouldOverrideUrlLoading.
			if (failingUrl.startsWith("http://protocol//")) {
				mWebView.loadUrl("about:blank", RequestParamsBuilder.buildBaseParams());
				//保存数据并返回
				String param = null;
				try {
					param = URLDecoder.decode(failingUrl.replaceFirst("http://protocol//", ""), "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				LogUtils.info(TAG, "param:" + param);
				saveLocalAccountData(param);
			}
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, final SslError error) {
			LogUtils.info(TAG, "onReceivedSslError error:" + error);
			// Any SSL error cancels the load, so a page with certificate problems is not shown.
			handler.cancel();
		}
	};

	/**
	 * The title and URL travel as the "TITLE" and "URL" extras, which initUI reads back.
	 */
	public static void start(Context context, String title, String url) {
		Intent intent = new Intent(context, ThirdPartyLoginActivity.class);
		intent.putExtra("TITLE", title);
		intent.putExtra("URL", url);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutID() {
		return R.layout.login_thirdpartylogin;
	}

	@Override
	public void initUI() {
		setBarTitle(getIntent().getStringExtra("TITLE"));
		url = getIntent().getStringExtra("URL");
		initWebView();
	}

	private void initWebView() {
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		//添加ua
		RequestParamsBuilder.appendUserAgent(this, settings);
		//webChromeClient
		mWebView.setWebChromeClient(new WebChromeClient());
		mWebView.setWebViewClient(mWebViewClient);
		WebViewSecurity.secureWebView(mWebView);
		// The progress bar stays visible until onPageFinished or onReceivedError hides it.
		showProgressBar();
		mWebView.loadUrl(url, RequestParamsBuilder.buildBaseParams());
	}

	/**
	 * Opens clazz, sets result 100 and finishes, so this screen leaves the back stack once the
	 * next one opens.
	 */
	private void gotoAndFinish(Class<?> clazz) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		startActivity(intent);
		setResult(100);
		finish();
	}

	private void gotoPlaceDraw() {
		// Opens WebTActivity with the place-draw title and the order home URL; both callers finish
		// this activity right afterwards.
		WebTActivity.startActivity(self, getResources().getString(R.string.placedraw_title), UrlConfig.getInstance().getOrderHomeUrl());
	}

	private void saveLocalAccountData(String param) {
		// A null or empty payload ends here with a toast, and nothing is saved.
		if (TextUtils.isEmpty(param)) {
			ToastUtil.showToastRes(R.string.server_response_null);
		} else {
			// When EmulatorDetector reports an emulator, the account is not saved and only a toast
			// is shown.
			if (EmulatorDetector.isEmulator()) {
				hideProgressBar();
				ToastUtil.showToastRes(R.string.simulator);
			} else {
				LogUtils.info(TAG, "用户信息:" + param);
				Class<LocalAccountDetails> clazz = LocalAccountDetails.class;
				BaseDetail baseDetail = JsonUtil.parseObject(clazz, param);
				// The cast assumes getData of the parsed LocalAccountDetails returns its nested
				// detail type. If data is null, baseDetail's error message is toasted instead.
				LocalAccountDetails.LocalAccountDetail data = (LocalAccountDetails.LocalAccountDetail) baseDetail.getData();
				if (data != null) {
					//保存本地账户信息
					UserUtil.saveLocalAccount(data);
					//请求邀请信息
					ReqHelper.getInstance().loadInviteStatus(new ReqHelper.UpdateUI() {
						@Override
						public void update() {
							//初始化邀请码是否已填写状态
							ReqHelper.getInstance().loadFillInviteCode(new ReqHelper.UpdateUI() {
								@Override
								public void update() {
								}
							});
						}
					});
					//跳转
					LogUtils.info(TAG, "AppConfig.LOGIN_ENTRY:" + AppConfig.REQUEST_CODE_A);
					// Code 2003 opens MineFavoriteActivity and finishes. Code 1005 finishes only
					// if local_mobile holds a valid mobile number, otherwise it opens
					// BoundEmailActivity. Code 1006 finishes if "aplipay_account" is set;
					// otherwise it opens a bind screen and this activity stays open. Codes not
					// listed also leave this activity open.
					switch (AppConfig.REQUEST_CODE_A) {
						case 2002: {
							gotoAndFinish(MineInfoActivity.class);
						}
						break;

						case 1001: {
							setResult(100);
							finish();
						}
						break;

						case 2004: {
							gotoAndFinish(MinePrizeActivity.class);
						}
						break;

						case 2003: {
							gotoAndFinish(MineFavoriteActivity.class);
						}
						break;

						case 1002:
						case 1003:
						case 1004: {
							// Codes 1002–1004, 2005 and 4001–4003 leave the exit decision to
							// loadSignStatusData, which makes it after the sign-in status loads.
							loadSignStatusData();
						}
						break;

						case 1005: {
							String localMobile = PreferenceStore.getString("local_mobile", "");
							if (TextUtils.isEmpty(localMobile) || !ImagePathUtils.isMobile(localMobile)) {
								gotoAndFinish(BoundEmailActivity.class);
							} else {
								setResult(100);
								finish();
							}
						}
						break;

						case 1006: {
							String alipay = PreferenceStore.getString("aplipay_account", null);
							if (!TextUtils.isEmpty(alipay)) {
								setResult(100);
								finish();
							} else {
								String localMobile = PreferenceStore.getString("local_mobile", "");
								if (TextUtils.isEmpty(localMobile)) {
									BoundMobileActivity.start(self);
								} else {
									BoundAlipayActivity.start(self);
								}
							}
						}
						break;

						case 2006: {
							gotoAndFinish(BasicInfoActivity.class);
						}
						break;

						case 2008: {
							gotoAndFinish(AccountSecurityActivity.class);
						}
						break;

						case 2001:{
							gotoAndFinish(ShakeActivity.class);
						}
						break;

						case 2005:{
							loadSignStatusData();
						}
						break;

						case 4001:
						case 4002:{
							loadSignStatusData();
						}
						break;

						case 4003:{
							loadSignStatusData();
						}
						break;

						case 3003:{
							gotoPlaceDraw();
							setResult(100);
							finish();
						}
						break;

						case 2007:{
							LogUtils.error(TAG,"模块已经移除");
							setResult(100);
							finish();
						}
						break;

						default:
							break;
					}
				} else {
					ToastUtil.showToast(baseDetail.getError_message());
				}
			}
		}
	}

	/**
	 * After sign-in status loads, code 2005 opens ShakeActivity, 4003 opens the place-draw page
	 * and finishes, and 1002–1004, 4001 and 4002 finish with result 100. Any other code does
	 * nothing. REQUEST_CODE_A is read when the callback runs, not when the request starts.
	 */
	private void loadSignStatusData() {
		ReqHelper.getInstance().loadSignInStatus(new ReqHelper.UpdateUI() {
			@Override
			public void update() {
				switch (AppConfig.REQUEST_CODE_A) {
					case 2005:{
						gotoAndFinish(ShakeActivity.class);
					}
					break;

					case 4003:{
						gotoPlaceDraw();
						setResult(100);
						finish();
					}
					break;

					case 1002:
					case 1003:
					case 1004:
					case 4001:
					case 4002:{
						setResult(100);
						finish();
					}
					break;
				}
			}
		});
	}
}
