package com.lorvitix.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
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
import app.util.AppInfo;
import app.util.UserUtil;
import app.util.DomainUtil;
import app.util.WebViewSecurity;
import app.util.RequestParamsBuilder;
import app.util.PreferenceStore;

import app.config2.AppConfig;

import com.lorvitix.R;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.dialog.RegisterSuccessDialog2;
import com.lorvitix.entity.LocalAccountDetails;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.utils.EmulatorDetector;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class RegisterActivity extends ExtraBaseActivity {
    @BindView(R.id.web_layout_webview)
    public WebView mWebView;
    private static final boolean postMethod = false;
    /**
     * Register page address: set in initWebView, read by the check thread, and replaced with the
     * rewritten domain when the check fails.
     */
    private String mUrl;
    /**
     * Created with the no-argument constructor on the UI thread, so it runs messages on the main
     * looper. It must exist before initWebView starts the check thread that posts to it.
     */
    private Handler mHandler;

    @Override
    public int getLayoutID() {
        return R.layout.web_layout;
    }
    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void initUI() {
        setBarTitle("注册");
        // Every message loads mUrl. Only 2001 (check failed) rewrites the domain first, so 1001
        // loads the URL unchanged.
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
            // Compatibility mode lets this page load some http content; the setting exists only
            // from API 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        RequestParamsBuilder.appendUserAgent(this, webSettings);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(mWebViewClient);
        WebViewSecurity.secureWebView(mWebView);
        // The reload button builds the register URL again from the device and server ids instead
        // of reusing mUrl, so a domain rewritten by the check is not used here.
        setOnBtnReload2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.log(TAG, "setOnBtnReload2ClickListener");
                showProgressBar();
                showNoWifi2(false);
                mWebView.loadUrl(UrlConfig.getInstance().getRegisterDeviceUrl(AppInfo.getDeviceId2(), AppInfo.getServerId()), RequestParamsBuilder.buildBaseParams());
            }
        });

        mUrl = UrlConfig.getInstance().getRegisterDeviceUrl(AppInfo.getDeviceId2(), AppInfo.getServerId());
        showProgressBar();
        // Only a usable domain is checked, on a separate thread because the check uses the
        // network. Otherwise the page loads at once without a check.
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
            LogUtils.log(TAG, "onPageFinished url:" + url);
            if (url.startsWith("http://protocol//")) {
                String param = null;
                try {
                    param = URLDecoder.decode(url.replaceFirst("http://protocol//", ""), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The previous user's data is cleared and login_type set to 1 before the new
                // account is stored.
                UserUtil.clearUserData();
                LogUtils.log(TAG, "param:" + param);
                PreferenceStore.putInt("login_type", 1);
                saveLocalAccountData(param);
            }
            hideProgressBar();
            mWebView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.log(TAG, "onPageStarted url:" + url);
            showProgressBar();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtils.log(TAG, "errorCode:" + errorCode + ",description:" + description + ",failingUrl:" + failingUrl);
            // -2 is WebViewClient.ERROR_HOST_LOOKUP and is ignored here. Any other error swaps in
            // a blank page, hides the WebView, and shows the no-network panel whose button
            // reloads.
            if (errorCode != -2) {

                hideProgressBar();
                mWebView.loadUrl("about:blank", RequestParamsBuilder.buildBaseParams());
                showNoWifi2(true);
                mWebView.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.log(TAG, "shouldOverrideUrlLoading url" + url);
            //用户协议
            if (url.equals(UrlConfig.getInstance().getRegisterAgreementUrl()) || url.equals(UrlConfig.getInstance().getPtRegisterAgreementUrl())) {
                WebActivity.startActivity(self, "注册协议", UrlConfig.getInstance().getRegisterAgreementUrl());
                return true;
            }
            // The qq prefix is excluded here so those URLs reach the contact-dialog branch below.
            // Returning true keeps the WebView from trying to load the fake address.
            if (url.startsWith("http://protocol//") && !url.startsWith("http://protocol//qq//")) {
                String param = null;
                try {
                    param = URLDecoder.decode(url.replaceFirst("http://protocol//", ""), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                UserUtil.clearUserData();
                LogUtils.log(TAG, "param:" + param);
                PreferenceStore.putInt("login_type", 1);
                saveLocalAccountData(param);
                return true;
            }
            if (url.startsWith("http://protocol//qq//")) {
                // Passes everything after the qq prefix to the dialog.
                QqHelper.showQqContactDialog(self, url.replace("http://protocol//qq//", ""));
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load; there is no way to proceed past it.
            handler.cancel();
        }
    };


    /**
     * 保存返回的账号数据
     *
     * @param data 用户数据
     */
    private void saveLocalAccountData(String data) {
        LogUtils.log(TAG, "用户信息:" + data);
        // Empty or null data stops here with a toast. The emulator check comes next, before
        // parsing, so nothing is stored on an emulator.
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
        // No data object means the server reported an error; its message is shown and nothing is
        // saved.
        if (mResultData == null) {
            ToastUtil.showToast(mAccountDetails.getError_message());
            return;
        }

        // The account is saved before the invite and sign-in requests start.
        UserUtil.saveLocalAccount(mResultData);
        //用户信息保存成功  先加载邀请码状态
        loadInviteStatusData();
        LogUtils.log(TAG, "Constant.REGISTER_ENTRY:" + AppConfig.REQUEST_CODE_B);
        // With 1001 the activity returns result 100 and closes. With 1002 it waits for the sign-in
        // status and then shows a prompt. With any other value it stays open after saving.
        switch (AppConfig.REQUEST_CODE_B) {
            case 1001:
                setResult(100);
                finish();
                break;
            case 1002:
                loadSignStatusData();
                break;
        }
    }

    /**
     * 加载邀请码的状态
     */
    private void loadInviteStatusData() {
        // When the invite status arrives, the callback chains the invite-code submission, which is
        // sent with no callback.
        ReqHelper.getInstance().loadInviteStatus(new ReqHelper.UpdateUI() {
            @Override
            public void update() {
                loadFillInviteCodeData();
            }
        });
    }

    /**
     * 提交填写的邀请码
     */
    private void loadFillInviteCodeData() {
        ReqHelper.getInstance().loadFillInviteCode(null);
    }

    private void loadSignStatusData() {
        // The prompt is shown only after the sign-in status response arrives.
        ReqHelper.getInstance().loadSignInStatus(new ReqHelper.UpdateUI() {
            @Override
            public void update() {
                loginSuccessDealTip();
            }
        });
    }

    /**
     * If last_uid_hash is non-empty and differs from uid_hash, a different account logged in
     * before. Then, if last_login_info also differs from the current account label, a
     * non-cancelable prompt is shown that closes the screen on OK; otherwise the screen just
     * closes. With no previous hash or the same hash, the register_tip text is shown in a dialog,
     * or a toast if finishing. At the end uid_hash is copied to last_uid_hash, right after the
     * prompt appears and before any tap.
     */
    private void loginSuccessDealTip() {
        // 新老用户登录弹窗提示
        String lastUidHash = PreferenceStore.getString("last_uid_hash", "");
        LogUtils.log(TAG, "lastUidHash:" + lastUidHash);
        if (!TextUtils.isEmpty(lastUidHash) && !lastUidHash.equals(PreferenceStore.getString("uid_hash", ""))) {
            final String accountWithTypePrefix = UserUtil.getAccountWithTypePrefix();
            final String lastLoginInfo = PreferenceStore.getString("last_login_info", "");
            if (!lastLoginInfo.equals(accountWithTypePrefix)) {
                final ConfirmDialog confirmDialog = new ConfirmDialog();
                confirmDialog.setMessage(Html.fromHtml("我们检测到你这次登录一折特卖账号（<font color=#ff6c00>" + accountWithTypePrefix +
                        "</font>）和上次登录账号（<font color=#ff6c00>" + lastLoginInfo + "</font>）不一致。" +
                        "如果发现Z币丢失了，很有可能登错账号了。请在设置那边" +
                        "退出一折特卖账号后，再重新登录使用。也可以联系客服QQ123456789帮忙处理。"));
                confirmDialog.setCancelable(false);
                confirmDialog.setCanceledOnTouchOutside(false);
                confirmDialog.setGravity(Gravity.LEFT);
                confirmDialog.setPositiveButton("确定", new ConfirmDialog.OnPositiveListener() {
                    @Override
                    public void onClicked() {
                        gotoAndFinish();
                    }
                });
                confirmDialog.show(getSupportFragmentManager(), TAG);
            } else {
                gotoAndFinish();
            }
        } else {
            // 新用户显示首次登录弹窗
            final String registerTip = PreferenceStore.getString("register_tip", "");
            if (!TextUtils.isEmpty(registerTip)) {
                // Turns three escaped forms into real newlines. The longer "//n" is replaced
                // before "/n", so "a//nb" becomes a line break instead of leaving "a/" before it.
                final String show = registerTip.replace("\\n", "\n").replace("//n", "\n").replace("/n", "\n");
                final RegisterSuccessDialog2 registerSuccessDialog = new RegisterSuccessDialog2(self);
                // A dialog cannot be attached while the activity is finishing, so the text is
                // shown as a toast after closing.
                if (!isFinishing()) {
                    registerSuccessDialog.showRegisterSuccess(show);
                    registerSuccessDialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gotoAndFinish();
                            registerSuccessDialog.dismiss();
                        }
                    });
                } else { // 界面已结束时使用吐司
                    gotoAndFinish();
                    ToastUtil.showToast(show);
                }
            } else {
                gotoAndFinish();
                ToastUtil.showToast("登录成功");
            }
        }
        // 不管新老用户，登录成功后都将uid_hash值赋值给last_uid_hash
        PreferenceStore.putString("last_uid_hash", PreferenceStore.getString("uid_hash", ""));
    }

    /**
     * Only closes this screen.
     */
    private void gotoAndFinish() {
        finish();
    }

    /**
     * 注册
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        // Starts the screen with no extras; the URL is built inside initWebView.
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }
}
