package com.lorvitix.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.QqHelper;
import app.util.UserUtil;
import app.util.DomainUtil;
import app.util.WebViewSecurity;
import app.util.RequestParamsBuilder;
import app.util.PreferenceStore;

import com.lorvitix.R;
import com.lorvitix.entity.LocalAccountDetails;
import com.lorvitix.enumerate.MainTabEnum;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.main.MainNewActivity;
import com.lorvitix.utils.EmulatorDetector;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

public class ResetPasswordActivity extends ExtraBaseActivity {

    @BindView(R.id.web_layout_webview)
    public WebView mWebView;
    private String mTitle;
    private String mUrl;
    private final boolean postMethod = false;
    private Handler mHandler;
    /**
     * Set to true when shouldOverrideUrlLoading handles modifypassword or setpassword, so the
     * error path does not run them again.
     */
    private boolean isStart = false;

    @Override
    public int getLayoutID() {
        return R.layout.web_layout;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_web_toolbar_layout;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void initUI() {
        // Both values come from the extras set by startActivity below.
        mTitle = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        setBarTitle(mTitle);
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                LogUtils.log(TAG, "what:" + msg.what);
                super.handleMessage(msg);
                if (msg.what == 2001) {
                    mUrl = DomainUtil.rewriteDomain(mUrl);
                }
                mWebView.loadUrl(mUrl, RequestParamsBuilder.buildBaseParams());
            }
        };
        initWebView();
    }

    /**
     * 初始化webview
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        RequestParamsBuilder.appendUserAgent(this, webSettings);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(mWebViewClient);
        WebViewSecurity.secureWebView(mWebView);
        // The reload button reuses mUrl, including a domain rewritten by the check.
        setOnBtnReload2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressBar();
                showNoWifi2(false);
                mWebView.loadUrl(mUrl, RequestParamsBuilder.buildBaseParams());
            }
        });
        showProgressBar();
        // The check runs off the main thread because it uses the network; mHandler then loads
        // mUrl, rewriting it first on 2001.
        if (DomainUtil.isDomainUsable(mUrl)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (DomainUtil.checkUrlAvailable(mUrl, false)) {
                        mHandler.sendEmptyMessage(1001);
                    } else {
                        mHandler.sendEmptyMessage(2001);
                    }
                }
            }).start();
        } else {
            mWebView.loadUrl(mUrl, RequestParamsBuilder.buildBaseParams());
        }
    }



    private final WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgressBar();
            mWebView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            showProgressBar();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtils.log(TAG, "errorCode:" + errorCode + ",description:" + description + ",failingUrl：" + failingUrl);
            // Errors other than -2 (ERROR_HOST_LOOKUP) show the no-network panel. A lookup failure
            // blanks the page, and if nothing was handled yet, runs the action for that protocol
            // address. The fake host cannot resolve, so such addresses fail this way when not
            // intercepted.
            if (errorCode != -2) {
                hideProgressBar();
                mWebView.setVisibility(View.GONE);
                showNoWifi2(true);

            } else {
                mWebView.loadUrl("about:blank", RequestParamsBuilder.buildBaseParams());

                LogUtils.log(TAG, "model:" + Build.MODEL);
                LogUtils.log(TAG, "isStart:" + isStart);
                if (!isStart) {
                    // In this path resetpassword only closes the screen; no account data is read.
                    if (failingUrl.equals("http://protocol//resetpassword")) {
                        finish();
                    }
                    if (failingUrl.equals("http://protocol//modifypassword")) {
                        UserUtil.clearUserData();
                        LoginActivity.start(self, 1001);
                        finish();
                    }
                    if (failingUrl.equals("http://protocol//setpassword")) {
                        showProgressBar();
                        ApiHelper.getAllUserInfo(onAccountInfoListener);
                    }

                }


            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.log(TAG, "shouldOverrideUrlLoading url:" + url);
            if (url.startsWith("http://protocol//resetpassword")) {
                String param = null;
                try {
                    param = URLDecoder.decode(url.replaceFirst("http://protocol//resetpassword", ""), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                UserUtil.clearUserData();
                LogUtils.log(TAG, "param:" + param);
                PreferenceStore.putInt("login_type", 1);
                saveLocalAccountData(param);
                return true;
            }
            // This and the later branches need an exact match with no payload.
            if (url.equals("http://protocol//modifypassword")) {
                LogUtils.log(TAG, "http://protocol//modifypassword");
                isStart = true;
                UserUtil.clearUserData();
                LoginActivity.start(self, 1001);
                finish();
                return true;
            }
            // Posts MINE, then brings MainNewActivity forward with CLEAR_TOP, which removes
            // activities above an existing instance.
            if (url.equals("http://protocol//modify2password")) {
                LogUtils.log(TAG, "http://protocol//modify2password");
                EventBus.getDefault().post(MainTabEnum.MINE);
                Intent intent = new Intent(self, MainNewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;
            }
            // Loads the full user info; the screen closes only when that request succeeds.
            if (url.equals("http://protocol//setpassword")) {
                LogUtils.log(TAG, "http://protocol//setpassword");
                isStart = true;
                showProgressBar();
                ApiHelper.getAllUserInfo(onAccountInfoListener);
                return true;
            }
            if (url.startsWith("http://protocol//qq//")) {
                QqHelper.showQqContactDialog(self, url.replace("http://protocol//qq//", ""));
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    };
    /**
     * Success stores the returned details and closes. Failure only hides the progress bar and
     * leaves the page open.
     */
    private final LoadServiceHelper.OnloadDataListener onAccountInfoListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadSuccess(int index, String data) {

            hideProgressBar();
            UserUtil.saveUserDetails(data);
            finish();
        }

        @Override
        public void onLoadFail(Throwable e, String errorMsg) {

            hideProgressBar();

        }
    };



    /**
     * 保存返回的账号数据
     *
     * @param data 用户数据
     */
    private void saveLocalAccountData(String data) {
        LogUtils.log(TAG, "用户信息:" + data);
        // Same checks as registration. On success it shows a toast, posts MINE, and opens the main
        // screen with CLEAR_TOP before closing.
        if (TextUtils.isEmpty(data)) {
            ToastUtil.showToastRes(R.string.server_response_null);
            return;
        }
        if (EmulatorDetector.isEmulator()) {
            hideProgressBar();
            ToastUtil.showToastRes(R.string.simulator);
            return;
        }
        LocalAccountDetails mAccountDetails = JsonUtil.parseObject(LocalAccountDetails.class, data);
        LocalAccountDetails.LocalAccountDetail mResultData = mAccountDetails.getData();
        if (mResultData == null) {
            ToastUtil.showToast(mAccountDetails.getError_message());
            return;
        }
        UserUtil.saveLocalAccount(mResultData);
        ToastUtil.showToast("登录成功");
        EventBus.getDefault().post(MainTabEnum.MINE);
        Intent intent = new Intent(self, MainNewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    /**
     * 启动
     *
     * @param context 上下文
     * @param title   标题
     * @param url     地址
     */
    public static void startActivity(Context context, String title, String url) {
        // The title becomes the bar title and the url the page that is loaded.
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
