/*
 * Login screen that loads an authorization page in a web view, plus static entry points that
 * decide how a login starts. The numeric start checks browse mode, records the previous login
 * label and the request code, then tries one-click login and otherwise opens this activity
 * directly; the URL start opens it on a given page.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import app.config2.AppConfig;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.UserUtil;

import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.dialog.BrowserTipDialog;
import com.lorvitix.helper.OneClickLoginHelper;
import com.lorvitix.helper.UrlConfig;

public class LoginActivity extends BaseLoginActivity {
    @Override
    public void initUI() {
        super.initUI();
        String authUrl = getIntent().getStringExtra("url");
        // Without a url extra, the authorize URL is built from the device and server ids held by
        // the base class.
        if (TextUtils.isEmpty(authUrl)) {
            authUrl = UrlConfig.getInstance().getAuthorizeUrl(mDeviceId, mServerId);
        }
        initWebView(authUrl);
    }

    public static void start(Context context) {
        // Uses request code 1001 when the caller gives none.
        start(context, 1001);
    }

    public static void accountLogin(Context context) {
        LogUtils.log("LoginActivity","accountLogin");
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, int loginCode) {
        LogUtils.log("LoginActivity","start=====loginCode："+loginCode);
        //判断如果是浏览者模式，则弹窗处理
        boolean isBrowseMode = PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false);
        // In browse mode only a tip dialog is shown, and nothing is recorded or started.
        if (isBrowseMode) {
            BrowserTipDialog.showFirstTip(context);
            return;
        }
        //保存上次的登录方式
        PreferenceStore.putString("last_login_info",
                UserUtil.getLoginLabelWithAccount(UserUtil.getLoginType()));
        //记录本次登录的请求码
        AppConfig.REQUEST_CODE_A = loginCode;
        //判断是否走一键登录
        if (OneClickLoginHelper.getInstance().verifyEnable(context)) {
            // The account login screen opens only when the helper calls onResponse.
            OneClickLoginHelper.getInstance().authLogin(context, new ResponseCallback() {
                @Override
                public void onResponse() {
                    super.onResponse();
                    accountLogin(context);
                }
            });
        } else {
            accountLogin(context);
        }
    }

    public static void start(Context context, String authUrl) {
        // An empty or null URL starts nothing.
        if (TextUtils.isEmpty(authUrl)) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("url", authUrl);
        context.startActivity(intent);
    }

    @Override
    public boolean shouldOverrideUrlLoadingFromLoginWebViewClient(WebView view, String url) {
        return super.shouldOverrideUrlLoadingFromLoginWebViewClient(view, url);
    }
}
