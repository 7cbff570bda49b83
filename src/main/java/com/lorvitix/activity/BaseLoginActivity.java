/*
 * Hosts the app's login page in a WebView and turns what that page asks for into native login
 * flows: account login via pseudo-URLs or a JavaScript bridge, plus third-party authorization
 * through the WeChat, QQ and Weibo SDKs and a Taobao helper. Every path ends in
 * saveLocalAccountData, which parses the server's account JSON, stores the account and calls
 * saveInfo. saveInfo broadcasts the login and uses the shared AppConfig.REQUEST_CODE_A to pick
 * follow-up work. That work ends in loginSuccessDealTip and gotoAndFinish, which open the screen
 * for that code and close the login pages. initUI must run before initWebView, because the page
 * load can be routed through mHandler.
 */
package com.lorvitix.activity;

import android.annotation.SuppressLint;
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
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import app.config2.AppConfig;
import app.util.ClickThrottle;
import app.util.CommonUtil;
import app.util.AppInfo;
import app.util.DomainUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.QqHelper;
import app.util.RequestParamsBuilder;
import app.util.ToastUtil;
import app.util.UserUtil;
import app.util.WebViewSecurity;

import com.base.BaseApp;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.lorvitix.R;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.dialog.RegisterSuccessDialog2;
import com.lorvitix.entity.LocalAccountDetails;
import com.lorvitix.entity.LoginSkipDetail;
import com.lorvitix.entity.WebJsDetail;
import com.lorvitix.entity.WeiXinToken;
import com.lorvitix.enumerate.AESEnum;
import com.lorvitix.event.CommunityMessageEvent;
import com.lorvitix.event.CommunityPostDetailEvent;
import com.lorvitix.event.CommunityPostEvent;
import com.lorvitix.event.LoginBackEvent;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LoginSuccessOneClickFinishEvent;
import com.lorvitix.event.LoginThirdAuthCancelEvent;
import com.lorvitix.event.RegisterSuccessEvent;
import com.lorvitix.helper.BaiChuanHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.OneClickLoginHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.interfaces.BCLoginCallback;
import com.lorvitix.ui.activity.NotificationSettingActivity;
import com.lorvitix.ui.activity.WeChatRemindActivity;
import com.lorvitix.ui.activity.withdraw.bind.BindWxActivity;
import com.lorvitix.user.browse.BrowseActivity;
import com.lorvitix.user.receivedCoupon.ReceivedCouponActivity;
import com.lorvitix.user.shareList.ShareListActivity;
import com.lorvitix.utils.EmulatorDetector;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.rx.SchedulerProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;

/**
 * Subclasses supply the concrete login screens; they can claim URLs first through
 * shouldOverrideUrlLoadingFromLoginWebViewClient, and they inherit the event subscribers below.
 */
public abstract class BaseLoginActivity extends ExtraBaseActivity {

    /**
     * Static, so it is shared by every login screen; onResume reads it and then clears it, and
     * only then is the WeChat code exchanged.
     */
    public static boolean isThirdLogin = false;
    @BindView(R.id.web_layout_webview)
    public WebView mWebView;
    /**
     * Created in initUI; the background domain check in initWebView posts to it, so it must exist
     * before initWebView runs.
     */
    public Handler mHandler;
    /**
     * 微信的SDK
     **/
    private IWXAPI mIWXAPI;
    /**
     * qq登录的SDK
     **/
    public Tencent mTencent;
    /**
     * 新浪微博的SDK
     **/
    private IWBAPI mWBAPI;

    /**
     * Current page URL; the domain check may rewrite it, and the reload button and error handling
     * compare against it.
     */
    public String mUrl;

    /**
     * Keeps the URL first given to initWebView, even if mUrl is later rewritten; back-press and
     * skip type 0 test it for the authorize page.
     */
    private String backUrl;

    /**
     * 手机的唯一标识
     **/
    public String mDeviceId;
    /**
     * 服务的唯一标识
     **/
    public String mServerId;

    /*********
     * 界面的唯一标识
     *************/
    public String uuid = UUID.randomUUID().toString();

    /**
     * Makes setLastInfo run only after the first finished page load of this activity, not on every
     * later navigation.
     */
    private boolean loadedLastInfo = false;

    @Override
    public int getLayoutID() {
        return R.layout.web_layout;
    }


    @Override
    public boolean hasToolbar() {
        return false;
    }


    @Override
    public void initUIBefore() {
        super.initUIBefore();
        // Both ids are passed to every third-party login request and to the skip and Weibo URL
        // builders, so they must be set before any login starts.
        mDeviceId = AppInfo.getDeviceId();
        mServerId = AppInfo.getServerId();
    }


    @Override
    public void initUI() {
        // Handles the result of the domain check in initWebView: message 2001 (host unusable)
        // rewrites mUrl through DomainUtil before loading, and message 1001 loads mUrl unchanged.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                LogUtils.d(TAG, "what:" + msg.what);
                // Drops the message once the activity is finishing, so a late domain check cannot
                // load into a closing screen.
                if (self.isFinishing()) {
                    return;
                }
                super.handleMessage(msg);
                if (msg.what == 2001) {
                    mUrl = DomainUtil.rewriteDomain(mUrl);
                    LogUtils.d(TAG, "ServerHTTPSURL:" + UrlConfig.getInstance().getPtLoginUrl());
                    LogUtils.d(TAG, "mUrl:" + mUrl);
                }
                // Runs for every message, not only for 1001 and 2001.
                mWebView.loadUrl(mUrl, RequestParamsBuilder.buildBaseParams());
            }
        };
    }

    /**
     * 登录成功后保存信息
     *
     * @param content 用户信息
     */
    public void saveInfo(String content) {
        // Runs after the account has been stored; it refreshes server data, then decides through
        // REQUEST_CODE_A when the success tip appears.
        LogUtils.d(TAG, "用户信息:" + content);
        loadInviteStatusData();
        ReqHelper.getInstance().refreshUserData();
        EventBus.getDefault().post(new CommunityPostEvent());
        // Carries this instance's uuid; other login screens that receive it see a different uuid
        // and finish, while this one stays to show the tip.
        EventBus.getDefault().post(new LoginSuccessEvent(uuid));
        LogUtils.d(TAG, "Constant.LOGIN_ENTRY:" + AppConfig.REQUEST_CODE_A);
        // Most codes show the tip at once. Codes 1002–1004, 2005 and 4001–4006 go through
        // loadSignStatusData, which shows it only after sign status has loaded. Any code with no
        // case here does nothing more, so the screen stays open.
        switch (AppConfig.REQUEST_CODE_A) {
            case 8001:
            case 8002:
            case 8003:
            case 8004:
                loginSuccessDealTip();
                break;
            // This code also refreshes the community detail and message lists before the tip.
            case 7001:
                EventBus.getDefault().post(new CommunityPostDetailEvent());
                EventBus.getDefault().post(new CommunityMessageEvent());
                loginSuccessDealTip();
                break;
            case 1001:
                loginSuccessDealTip();
                break;
            case 1002:
                loadSignStatusData();
                break;
            case 1003:
                loadSignStatusData();
                break;
            case 1004:
                loadSignStatusData();
                break;
            case 1005:
                loginSuccessDealTip();
                break;
            case 1006:
                loginSuccessDealTip();
                break;
            case 1007:
                loginSuccessDealTip();
                break;
            case 2001:
                loginSuccessDealTip();
                break;
            case 2002:
                loginSuccessDealTip();
                break;
            case 2003:
                loginSuccessDealTip();
                break;
            case 2004:
                loginSuccessDealTip();
                break;
            case 2005:
                loadSignStatusData();
                break;
            case 2006:
                loginSuccessDealTip();
                break;
            case 2007:
                loginSuccessDealTip();
                break;
            case 2008:
                loginSuccessDealTip();
                break;
            case 2009:
                loginSuccessDealTip();
                break;
            case 2010:
                loginSuccessDealTip();
                break;
            case 2011:
                loginSuccessDealTip();
                break;
            case 2012:
                loginSuccessDealTip();
                break;
            case 2013:
                loginSuccessDealTip();
                break;
            case 2014:
                loginSuccessDealTip();
                break;
            case 3001:
                loginSuccessDealTip();
                break;
            case 3002:
                loginSuccessDealTip();
                break;
            case 3003:
                loginSuccessDealTip();
                break;
            case 3004:
                loginSuccessDealTip();
                break;
            case 3005:
                loginSuccessDealTip();
                break;
            case 3006:
                loginSuccessDealTip();
                break;
            case 3007:
                loginSuccessDealTip();
                break;
            case 3008:
                loginSuccessDealTip();
                break;
            case 4001:
                loadSignStatusData();
                break;
            case 4002:
                loadSignStatusData();
                break;
            case 4003:
                loadSignStatusData();
                break;
            case 4004:
                loadSignStatusData();
                break;
            case 4005:
                loadSignStatusData();
                break;
            case 4006:
                loadSignStatusData();
                break;
            case 5001:
                loginSuccessDealTip();
                break;
            case 5002:
                loginSuccessDealTip();
                break;
            // This code also refreshes entry data before showing the tip.
            case 6001:
                ReqHelper.getInstance().refreshEntryData();
                loginSuccessDealTip();
                break;
            case 6002:
                loginSuccessDealTip();
                break;
        }
    }


    /**
     * 加载本地帐号信息
     */
    public void loadLocalAccountData(String access_token, String openid, String type, String uuid, String uuiid, final int loginType) {
        // With an empty token or openid it returns with no request, no cancel event, and no hide
        // of a progress bar a caller may have shown.
        if (TextUtils.isEmpty(access_token) || TextUtils.isEmpty(openid)) {
            return;
        }
        // The uuid and uuiid parameters receive the device id and server id from every caller in
        // this class; type is "wx", "qq" or "sina".
        String url = UrlConfig.getInstance().getThirdLoginUrl(access_token, openid, type, uuid, uuiid);
        LoadServiceHelper.getInstance().loadData(url, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable e, String content) {
                // The progress bar is hidden before the finishing check, so it is cleared even
                // when the screen is closing.
                hideProgressBar();
                dealThrowable(e, false);
                if (isFinishing()) {
                    return;
                }
                // LoginThirdAuthCancelEvent tells listeners the third-party attempt ended without
                // a login; every auth failure path in this class posts it.
                EventBus.getDefault().post(new LoginThirdAuthCancelEvent());
            }


            @Override
            public void onLoadSuccess(int type, String content) {
                LogUtils.d(TAG, "content:" + content);
                hideProgressBar();
                // loginType travels unchanged to saveLocalAccountData: 4 for WeChat, 3 for QQ, 5
                // for Weibo.
                saveLocalAccountData(content, loginType);
            }

        });
    }

    /**
     * Second half of the WeChat flow: onResume calls it when isThirdLogin is set, and it trades
     * the authorization code kept under WX_APP_CODE for an access token.
     */
    public void loadWeiXinTokenData() {
        String code = PreferenceStore.getString("WX_APP_CODE", "");
        // With no stored code, the attempt counts as cancelled, so the page can reset its
        // third-party buttons.
        if (TextUtils.isEmpty(code)) {
            EventBus.getDefault().post(new LoginThirdAuthCancelEvent());
            return;
        }
        showProgressBar();
        // Standard OAuth authorization-code exchange against the WeChat API; the JSON reply holds
        // access_token and openid.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                "appid=" + "YOUR_WX_APP_ID" + "&secret=" + "YOUR_WX_APP_SECRET" + "&code=" + code + "&grant_type=authorization_code";
        LoadServiceHelper.getInstance().loadData(url, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable e, String content) {
                LogUtils.d(TAG, "content:" + content);
                hideProgressBar();
                dealThrowable(e, false);
                if (isFinishing()) {
                    return;
                }
                EventBus.getDefault().post(new LoginThirdAuthCancelEvent());
            }


            @Override
            public void onLoadSuccess(int type, String content) {
                // A null body or unparsable JSON both take the else branch: a toast and a cancel
                // event.
                WeiXinToken weiXinToken = content == null ? null : JsonUtil.parseObject(WeiXinToken.class, content);
                if (weiXinToken != null) {
                    LogUtils.d(TAG, "openid:" + weiXinToken.getOpenid());
                    // The progress bar shown above stays up until loadLocalAccountData's callbacks
                    // hide it.
                    loadLocalAccountData(weiXinToken.getAccess_token(), weiXinToken.getOpenid(), "wx", mDeviceId, mServerId, 4);
                } else {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    if (isFinishing()) {
                        return;
                    }
                    EventBus.getDefault().post(new LoginThirdAuthCancelEvent());
                }
            }

        });
    }

    /**
     * Sends the sign and nick from the Taobao helper to the app server; sign also goes into the
     * URL along with the server and device ids.
     */
    public void loadTaobaoData(String sign, String nick) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sign", sign);
        params.put("taobao_user_nick", nick);
        String url = UrlConfig.getInstance().getTaobaoThirdLoginUrl(sign, mServerId, mDeviceId);
        // AESEnum.TAOBAO is passed to postData to select how this request is handled; other
        // requests in this class use loadData without it.
        LoadServiceHelper.getInstance().postData(url, params, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable e, String content) {
                LogUtils.d(TAG, "loadTaobaoData onLoadFail:" + content);
                ToastUtil.showToastRes(R.string.network_bad);
                if (isFinishing()) {
                    return;
                }
                EventBus.getDefault().post(new LoginThirdAuthCancelEvent());
            }

            @Override
            public void onLoadSuccess(int type, String content) {
                LogUtils.d(TAG, "loadTaobaoData onLoadSuccess:" + content);
                // Taobao logins are stored with login type 2.
                saveLocalAccountData(content, 2);
            }

        }, AESEnum.TAOBAO);
    }

    /**
     * Shared end point of every login path. It checks the response, stores the account and login
     * type, then calls saveInfo. A null or empty content, which is what a failed URL decode
     * yields, only shows the empty-response toast.
     */
    public void saveLocalAccountData(String content, int loginType) {
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToastRes(R.string.server_response_null);
            return;
        }
        LocalAccountDetails details = JsonUtil.parseObject(LocalAccountDetails.class, content);
        if (details == null) {
            ToastUtil.showToastRes(R.string.server_response_null);
            return;
        }
        // A missing data object is checked before error_code, so even a 302 response without data
        // only shows its error message.
        LocalAccountDetails.LocalAccountDetail detail = details.getData();
        if (detail == null) {
            ToastUtil.showToast(details.getError_message());
            return;
        }
        // A 302 response means the server wants another step: it opens LoginActivity at data.url
        // and closes the one-click page through LoginSuccessOneClickFinishEvent, without storing
        // anything.
        if (details.getError_code() == 302) {
            details.getData();
            LoginActivity.start(self, detail.getUrl());
            EventBus.getDefault().post(new LoginSuccessOneClickFinishEvent());
            return;
        }
        // Any other nonzero code only shows the server's message; nothing is stored.
        if (details.getError_code() != 0) {
            ToastUtil.showToast(details.getError_message());
            return;
        }

        // Stored before the account so that UserUtil reads the new type; the caller's value is the
        // default.
        PreferenceStore.putInt("login_type", loginType);

        // The nested userinfo may be missing; any exception while reading it leaves the caller's
        // type in place.
        try {
            int login_type = detail.getUserinfo().getLogin_type();
            LogUtils.d(TAG, "interfaceLoginType:" + login_type + ",login_type:" + loginType);
            // Only web logins (type 1) defer to the server's type. Example: a web login whose
            // userinfo reports 3 is stored as 3; a QQ login (3) whose userinfo reports 1 stays 3.
            if (login_type != 0 && loginType == 1) {
                //如果旧接口返回体login_type非0，则以旧接口login_type为准。
                PreferenceStore.putInt("login_type", login_type);
            }
        } catch (Exception e) {
        }

        // saveInfo runs only after the account is saved, because its follow-ups read the stored
        // user data.
        UserUtil.saveLocalAccount(detail);
        saveInfo(content);
    }

    /**
     * Shows the previous login on the page: it records the label of the current stored account as
     * last_login_info and hands the name and type to the page's last_login_tip function.
     */
    public void setLastInfo() {
        int type = UserUtil.getLoginType();
        String name = PreferenceStore.getString("last_login_account", "");
        LogUtils.d(TAG, "type:" + type + ",name:" + name);
        // loginSuccessDealTip later compares the new account's label with this saved value.
        PreferenceStore.putString("last_login_info", UserUtil.getLoginLabelWithAccount(type));
        // JSONObject.quote escapes the stored name as a JavaScript string literal, so quotes in it
        // cannot break the injected script; type is an int and is inserted as is.
        this.mWebView.loadUrl("javascript:var login_name = " + JSONObject.quote(name) + ";" + "var login_type = " + type + ";" + "last_login_tip(login_type,login_name);");
    }


    /**
     * 登录成功后处理提示信息
     */
    public void loginSuccessDealTip() {
        // last_uid_hash is the previous user's hash, and uid_hash is the one just stored by the
        // login.
        String lastUidHash = PreferenceStore.getString("last_uid_hash", "");
        LogUtils.d(TAG, "lastUidHash:" + lastUidHash);
        // A known previous user with a different hash takes the account-change branch; no previous
        // hash, or the same one, takes the register-tip branch.
        if (!TextUtils.isEmpty(lastUidHash) && !lastUidHash.equals(PreferenceStore.getString("uid_hash", ""))) {
            String accountType = UserUtil.getAccountWithTypePrefix();
            String lastLoginType = PreferenceStore.getString("last_login_info", "");
            LogUtils.d(TAG, "loginSuccessDealTip login currentLoginInfo:" + accountType + ",lastLoginInfo：" + lastLoginType);
            // Different uids with the same label, such as the same account text, skip the warning
            // and go straight on.
            if (!lastLoginType.equals(accountType)) {
                final ConfirmDialog dialog = new ConfirmDialog();
                dialog.setMessage(Html.fromHtml("我们检测到你这次登录好物优选账号（<font color=#ff6c00>" + accountType + "</font>）和上次登录账号（<font color=#ff6c00>" + lastLoginType + "</font>）不一致。如果发现Z币丢失了，很有可能登错账号了。请在设置那边退出好物优选账号后，再重新登录使用。也可以联系客服QQ100000000帮忙处理。"));
                // The warning cannot be dismissed by back or outside taps, so the only way on is
                // the button, which runs gotoAndFinish.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setGravity(Gravity.LEFT);
                dialog.setPositiveButton("确定", new ConfirmDialog.OnPositiveListener() {
                    @Override
                    public void onClicked() {
                        gotoAndFinish();
                    }
                });
                dialog.show(getSupportFragmentManager(), TAG);
            } else {
                gotoAndFinish();
            }
        } else {
            LogUtils.d(TAG, "loginSuccessDealTip register");
            // register_tip holds a message to show once after registration; when it is empty, the
            // plain success toast is used.
            final String msg = PreferenceStore.getString("register_tip", "");
            if (!TextUtils.isEmpty(msg)) {
                EventBus.getDefault().post(new RegisterSuccessEvent());
                // Turns literal "\n", "//n" and "/n" sequences into newlines; "//n" must be
                // replaced before "/n", or "a//nb" would become "a/" plus newline plus "b".
                final String content = msg.replace("\\n", "\n").replace("//n", "\n").replace("/n", "\n");
                final RegisterSuccessDialog2 dialog = new RegisterSuccessDialog2(self);
                // A finishing activity cannot show the dialog, so the message falls back to a
                // toast after gotoAndFinish.
                if (!isFinishing()) {
                    dialog.showRegisterSuccess(content);
                    dialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gotoAndFinish();
                            dialog.dismiss();
                        }
                    });
                } else {
                    gotoAndFinish();
                    ToastUtil.showToast(content);
                }
            } else {
                gotoAndFinish();
                ToastUtil.showToast("登录成功");
            }
        }
        // Runs right away, even while a dialog is still open, so the next login compares against
        // this user.
        PreferenceStore.putString("last_uid_hash", PreferenceStore.getString("uid_hash", ""));
        PreferenceStore.putInt("first_one_click_login", 0);
    }

    /**
     * Must be called after initUI; it stores the URL, sets up the WebView and starts the first
     * load, either directly or after a background domain check.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView(String url) {
        mUrl = url;
        backUrl = url;
        // Only the authorize page offers third-party buttons, so the SDK instances are created up
        // front just there; the awake methods create them lazily for other pages.
        if (url.contains("m=authorize&response_type=code")) {
            mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
            mIWXAPI.registerApp("YOUR_WX_APP_ID");
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
            if (mWBAPI == null) {
                AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.shop.example/",
                        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                mWBAPI = WBAPIFactory.createWBAPI(this);
                mWBAPI.registerApp(this, authInfo);
            }
        }
        // 使用JS
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Compatibility mode lets HTTPS pages load some HTTP content; the setting exists from
        // Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        RequestParamsBuilder.appendUserAgent(this, webSettings);
        LogUtils.d(TAG, "UserAgent:" + webSettings.getUserAgentString());
        // The page calls login.success(json) to finish a login through saveLocalAccountData, the
        // same as the protocol URLs do.
        mWebView.addJavascriptInterface(new LoginJsInterface(), "login");
        mWebView.addJavascriptInterface(new WebJsDetail(this, null), "appH5Js");
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(mWebViewClient);
        // Called after the JavaScript bridges and clients have been set.
        WebViewSecurity.secureWebView(mWebView);
        // The reload button hides the no-network view and reloads mUrl, which the error handler
        // keeps unchanged.
        setOnBtnReload2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d(TAG, "setOnBtnReload2ClickListener");
                showNoWifi2(false);
                mWebView.loadUrl(mUrl, RequestParamsBuilder.buildBaseParams());
            }
        });
        showProgressBar();
        // For usable domains, availability is checked off the main thread, and the result comes
        // back to mHandler as 1001 or 2001.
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
            // Domains that fail isDomainUsable load at once, with no check and no rewrite.
            mWebView.loadUrl(mUrl, RequestParamsBuilder.buildBaseParams());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            // Lets the Weibo SDK finish an authorization that returned through an activity result.
            if (mWBAPI != null) {
                mWBAPI.authorizeCallback(BaseLoginActivity.this, requestCode, resultCode, intent);
            }

            LogUtils.d(TAG, "onActivityResult:" + requestCode + "----" + resultCode);
            // Request code 100 is the RegisterActivity started from shouldOverrideUrlLoading;
            // result 100 is treated as a finished registration and gets the success tip.
            if (requestCode == 100) {
                if (resultCode == 100) {
                    loginSuccessDealTip();
                }
            }
            // 调用qq登录返回
            if (requestCode == 11101 || requestCode == 10102) {
                // The QQ SDK sends its results to mQQLoginListener.
                Tencent.onActivityResultData(requestCode, resultCode, intent, mQQLoginListener);
            }

            super.onActivityResult(requestCode, resultCode, intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Routes page navigation: known pages and protocol URLs are handled natively and consumed, and
     * other URLs fall through to default loading.
     */
    public WebViewClient mWebViewClient = new WebViewClient() {


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.d(TAG, "onPageStarted url:" + url);
            showProgressBar();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.d(TAG, "shouldOverrideUrlLoading url:" + url);
            if (shouldOverrideUrlLoadingFromLoginWebViewClient(view, url)) {
                return true;
            }
            // The invite-code page is blocked on emulators; on real devices it falls through to
            // the later checks.
            if (url.contains("m=authorize&ac=invitecode") && EmulatorDetector.isEmulator()) {
                hideProgressBar();
                ToastUtil.showToastRes(R.string.simulator);
                return true;
            } else if (url.contains("?m=register&ac=agreement")) {
                WebActivity.startActivity(self, "用户协议", UrlConfig.getInstance().getRegisterAgreementUrl());
                return true;
            } else if (url.contains("?m=helpcenter&ac=about&relation=secret")) {
                WebActivity.startActivity(self, "隐私政策", UrlConfig.getInstance().getSecretUrl());
                return true;
            } else if (url.equals(UrlConfig.getInstance().getRegisterUrl()) || url.equals(UrlConfig.getInstance().getPtRegisterUrl())) {
                if (EmulatorDetector.isEmulator()) {
                    hideProgressBar();
                    ToastUtil.showToastRes(R.string.simulator);
                    return true;
                }
                AppConfig.REQUEST_CODE_B = 1001;
                Intent intent = new Intent(self, RegisterActivity.class);
                startActivityForResult(intent, 100);
                return true;
            } else if (url.equals(UrlConfig.getInstance().getForgetUrl()) || url.equals(UrlConfig.getInstance().getPtForgetUrl())) {
                countEvent("find_mima");
                LoginActivity.start(self, UrlConfig.getInstance().getForgetAppUrl());
                return true;
            } else if (url.equals(UrlConfig.getInstance().getWxLoginUrl())) {
                // ClickThrottle drops repeat taps; both paths return true, so the WebView never
                // loads these login URLs itself.
                if (!ClickThrottle.isRecentAction()) {
                    return awakeWeiXinAuth();
                }
                return true;
            } else if (url.equals(UrlConfig.getInstance().getQqLoginUrl())) {
                if (!ClickThrottle.isRecentAction()) {
                    return awakeQQAuth();
                }
                return true;
            } else if (url.equals(UrlConfig.getInstance().getTaobaoLoginUrl())) {
                if (!ClickThrottle.isRecentAction()) {
                    return awakeTaoBaoAuth();
                }
                return true;
            } else if (url.equals(UrlConfig.getInstance().getSinaFastLoginUrl(mDeviceId, mServerId))) {
                if (!ClickThrottle.isRecentAction()) {
                    return awakeWeiBoAuth();
                }
                return true;
            } else if (url.startsWith("http://protocol//qq//")) {
                if (!ClickThrottle.isRecentAction()) {
                    QqHelper.showQqContactDialog(self, url.replace("http://protocol//qq//", ""));
                }
                return true;
            }
            //跳转skip
            else if (url.startsWith("http://protocol//skip")) {
                // The rest of the URL is URL-decoded UTF-8 JSON for LoginSkipDetail; decode or
                // parse failures consume the URL and do nothing.
                if (ClickThrottle.isRecentAction()) {
                    return true;
                }
                String param;
                try {
                    param = java.net.URLDecoder.decode(url.replaceFirst("http://protocol//skip", ""), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    return true;
                }
                LoginSkipDetail detail = JsonUtil.parseObject(LoginSkipDetail.class, param);
                if (detail == null) {
                    return true;
                }
                LogUtils.d(TAG, "type:" + detail.getType() + ",mUrl:" + backUrl);
                // Type 0 closes this page, type 1 opens LoginActivity at the given URL, and type 2
                // opens a login URL; any other type is consumed with no action.
                switch (detail.getType()) {
                    case 0:
                        // When the origin was the authorize page, LoginActivity instances are told
                        // to close too.
                        if (!TextUtils.isEmpty(backUrl)) {
                            if (backUrl.contains("m=authorize&response_type=code")) {
                                EventBus.getDefault().post(new LoginBackEvent("LoginActivity"));
                            }
                        }
                        finish();
                        break;
                    case 1:
                        LoginActivity.start(self, detail.getUrl());
                        break;
                    case 2:
                        // An empty URL falls back to the authorize URL, and param is appended raw:
                        // an empty url with param "&x=1" gives the authorize URL followed by
                        // "&x=1".
                        String loginUrl = detail.getUrl();
                        if (TextUtils.isEmpty(loginUrl)) {
                            loginUrl = UrlConfig.getInstance().getAuthorizeUrl(mDeviceId, mServerId);
                        }
                        if (!TextUtils.isEmpty(detail.getParam())) {
                            loginUrl = loginUrl + detail.getParam();
                        }
                        LoginActivity.start(self, loginUrl);
                        break;
                }
                return true;
            }
            //重置密码跳转
            else if (url.startsWith("http://protocol//resetpassword")) {
                // Like the generic branch below, the payload is account JSON and is saved as a web
                // login (type 1).
                if (EmulatorDetector.isEmulator()) {
                    hideProgressBar();
                    ToastUtil.showToastRes(R.string.simulator);
                    return true;
                }
                LogUtils.d(TAG, "login url:" + url);
                String param = null;
                // If decoding fails, param stays null and saveLocalAccountData only shows the
                // empty-response toast.
                try {
                    param = java.net.URLDecoder.decode(url.replaceFirst("http://protocol//resetpassword", ""), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                LogUtils.d(TAG, "param:" + param);
                saveLocalAccountData(param, 1);
                return true;
            }
            //登录
            else if (url.startsWith("http://protocol//")) {
                // Catch-all for the remaining protocol URLs: the part after the prefix is the
                // login response itself.
                if (EmulatorDetector.isEmulator()) {
                    hideProgressBar();
                    ToastUtil.showToastRes(R.string.simulator);
                    return true;
                }
                LogUtils.d(TAG, "login url:" + url);
                String param = null;
                try {
                    param = java.net.URLDecoder.decode(url.replaceFirst("http://protocol//", ""), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                LogUtils.d(TAG, "param:" + param);
                saveLocalAccountData(param, 1);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            LogUtils.d(TAG, "errorCode:" + errorCode + ",description:" + description + ",failingUrl：" + failingUrl);
            hideProgressBar();
            // For host-lookup errors, only a failure of the page in mUrl swaps in the blank page
            // and no-network view; any other error always does.
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                if (failingUrl.equals(mUrl)) {
                    mWebView.loadUrl("about:blank", RequestParamsBuilder.buildBaseParams());
                    showNoWifi2(true);
                    mWebView.setVisibility(View.GONE);
                }
            } else {
                mWebView.loadUrl("about:blank", RequestParamsBuilder.buildBaseParams());
                showNoWifi2(true);
                mWebView.setVisibility(View.GONE);
            }
            // A protocol URL that reached loading fails here, so its login payload is still read
            // and saved from the failing URL.
            if (failingUrl.startsWith("http://protocol//")) {
                mWebView.loadUrl("about:blank", RequestParamsBuilder.buildBaseParams());
                String param = null;
                try {
                    param = java.net.URLDecoder.decode(failingUrl.replaceFirst("http://protocol//", ""), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                LogUtils.d(TAG, "param:" + param);
                saveLocalAccountData(param, 1);
            }
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            LogUtils.d(TAG, "onReceivedSslError error:" + error);
            // 证书无效时不继续加载
            handler.cancel();
            hideProgressBar();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.d(TAG, "onPageFinished url:" + url);
            // Protocol URLs that finish loading instead of failing are parsed here the same way.
            if (url.startsWith("http://protocol//")) {
                if (EmulatorDetector.isEmulator()) {
                    hideProgressBar();
                    ToastUtil.showToastRes(R.string.simulator);
                    return;
                }
                LogUtils.d(TAG, "login url:" + url);
                String param = null;
                try {
                    param = java.net.URLDecoder.decode(url.replaceFirst("http://protocol//", ""), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                LogUtils.d(TAG, "param:" + param);
                saveLocalAccountData(param, 1);
            }
            hideProgressBar();
            mWebView.setVisibility(View.VISIBLE);
            // The page must be loaded before its last_login_tip function can be called, so the
            // injection waits for the first finished load.
            if (!loadedLastInfo) {
                setLastInfo();
                loadedLastInfo = true;
            }
        }
    };

    public class LoginJsInterface {
        @JavascriptInterface
        public void success(String param) {
            LogUtils.d(TAG, "param:" + param);
            saveLocalAccountData(param, 1);
        }

        @JavascriptInterface
        public void failure(String param) {
        }
    }


    /**
     * 微信授权
     */
    public boolean awakeWeiXinAuth() {
        // Starts WeChat authorization. This method does not handle the result; onResume continues
        // once isThirdLogin is set, reading the code from WX_APP_CODE.
        LogUtils.d(TAG, "weixin login!!!");
        if (mIWXAPI == null) {
            mIWXAPI = WXAPIFactory.createWXAPI(self, "YOUR_WX_APP_ID", false);
            mIWXAPI.registerApp("YOUR_WX_APP_ID");
        }
        // The emulator check is reached only when WeChat is installed; without it, the flow counts
        // as cancelled.
        if (mIWXAPI.isWXAppInstalled()) {
            if (EmulatorDetector.isEmulator()) {
                hideProgressBar();
                ToastUtil.showToastRes(R.string.simulator);
                return true;
            }
            LogUtils.d(TAG, "weixin app!!!");
            // snsapi_userinfo scope lets the token exchanged later identify the user's openid.
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo";
            mIWXAPI.sendReq(req);
        } else {
            ToastUtil.showToast("未安装微信应用");
            EventBus.getDefault().post(new LoginThirdAuthCancelEvent());
        }
        return true;
    }

    public void showTaobaoLogin() {
        LogUtils.d(TAG, "showTaobaoLogin");
        // The helper's sign and nick go to loadTaobaoData; a failure counts as a cancelled
        // third-party login.
        BaiChuanHelper.getInstance().login(self, new BCLoginCallback() {
            @Override
            public void onSuccess(String sign, String nick, String third) {
                LogUtils.d(TAG, sign + "," + nick + "," + third);
                loadTaobaoData(sign, nick);
            }

            @Override
            public void onFailure(int code, String error) {
                LogUtils.d(TAG, "授权取消" + code + error);
                EventBus.getDefault().post(new LoginThirdAuthCancelEvent());
            }
        });
    }


    /**
     * qq授权
     **/
    public boolean awakeQQAuth() {
        // QQ follows the same order as WeChat: install check first, emulator check second.
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", self);
        }
        if (mTencent.isQQInstalled(self)) {
            if (EmulatorDetector.isEmulator()) {
                hideProgressBar();
                ToastUtil.showToastRes(R.string.simulator);
                return true;
            }
            LogUtils.d(TAG, "loginQQ");
            loginQQ();
        } else {
            LogUtils.d(TAG, "未安装QQ");
            ToastUtil.showToast("未安装QQ应用");
            EventBus.getDefault().post(new LoginThirdAuthCancelEvent());
        }
        return true;
    }

    /**
     * 淘宝授权
     **/
    public boolean awakeTaoBaoAuth() {
        // Taobao and Weibo check for an emulator before anything else.
        if (EmulatorDetector.isEmulator()) {
            hideProgressBar();
            ToastUtil.showToastRes(R.string.simulator);
            return true;
        }
        showTaobaoLogin();
        return true;
    }

    /**
     * 微博授权
     **/
    public boolean awakeWeiBoAuth() {
        if (EmulatorDetector.isEmulator()) {
            hideProgressBar();
            ToastUtil.showToastRes(R.string.simulator);
            return true;
        }

        // Installation is checked through the package name before the SDK is set up.
        if (!CommonUtil.isAppInstalled(BaseApp.context, "com.sina.weibo")) {
            ToastUtil.showToast(" 未安装微博应用");
            EventBus.getDefault().post(new LoginThirdAuthCancelEvent());
            return true;
        }
        if (mWBAPI == null) {
            AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.shop.example/",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
            mWBAPI = WBAPIFactory.createWBAPI(this);
            mWBAPI.registerApp(this, authInfo);
        }
        LogUtils.d(TAG, "调用新浪第三方登陆");

        // Success passes uid as openid and the token to loadLocalAccountData as "sina" (type 5);
        // error and cancel both count as a cancelled login.
        mWBAPI.authorize(BaseLoginActivity.this, new WbAuthListener() {

            // 授权失败
            @Override
            public void onError(UiError arg0) {
                ToastUtil.showToast("授权失败");
                LogUtils.e(TAG, "Auth exception : ");
                EventBus.getDefault().post(new LoginThirdAuthCancelEvent());
            }

            // 授权完成
            @Override
            public void onComplete(Oauth2AccessToken arg0) {
                String uid = arg0.getUid();
                String token = arg0.getAccessToken();
                LogUtils.d(TAG, "uid:" + uid);
                loadLocalAccountData(token, uid, "sina", mDeviceId, mServerId, 5);
            }

            // 取消登录
            @Override
            public void onCancel() {
                ToastUtil.showToast("授权失败");
                LogUtils.e(TAG, "Auth exception : ");
                EventBus.getDefault().post(new LoginThirdAuthCancelEvent());

            }
        });
        return true;
    }

    /***************
     * 授权
     *************/
    public void loginQQ() {
        // Creates the SDK instance if no earlier step has; results arrive through onActivityResult
        // into mQQLoginListener.
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        }
        mTencent.login(this, "all", mQQLoginListener);
    }


    /**
     * Default hook consumes nothing; subclasses override it to take URLs before the shared
     * routing.
     */
    public boolean shouldOverrideUrlLoadingFromLoginWebViewClient(WebView view, String url) {
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Cleared right after the call, so each WeChat authorization is exchanged only once.
        if (isThirdLogin) {
            loadWeiXinTokenData();
            isThirdLogin = false;
        }
    }


    /**
     * qq登录监听
     **/
    public IUiListener mQQLoginListener = new IUiListener() {

        // All outcomes but success, and a missing field in the reply, post the cancel event so the
        // page can reset.
        @Override
        public void onError(com.tencent.tauth.UiError error) {
            LogUtils.d(TAG, "onError");
            EventBus.getDefault().post(new LoginThirdAuthCancelEvent());
        }

        @Override
        public void onComplete(Object response) {
            LogUtils.d(TAG, "onComplete");
            try {
                // The reply is expected as a JSON object with access_token and openid; either
                // missing throws JSONException.
                String access_token = ((JSONObject) response).getString("access_token");
                String openId = ((JSONObject) response).getString("openid");
                showProgressBar();
                // QQ logins are stored with login type 3 and labelled "qq" for the server.
                loadLocalAccountData(access_token, openId, "qq", mDeviceId, mServerId, 3);
            } catch (JSONException e) {
                e.printStackTrace();
                EventBus.getDefault().post(new LoginThirdAuthCancelEvent());
            }
        }

        @Override
        public void onCancel() {
            LogUtils.d(TAG, "onCancel");
            EventBus.getDefault().post(new LoginThirdAuthCancelEvent());
        }

        @Override
        public void onWarning(int arg0) {
        }
    };

    /**
     * Two requests in sequence: invite info is loaded only after invite status has updated.
     */
    public void loadInviteStatusData() {
        ReqHelper.getInstance().loadInviteStatus(new ReqHelper.UpdateUI() {
            @Override
            public void update() {
                ReqHelper.getInstance().loadInviteInfo(null);
            }
        });
    }

    /**
     * Used by saveInfo for codes whose tip must wait until sign status has loaded.
     */
    public void loadSignStatusData() {
        ReqHelper.getInstance().loadSignStatus(new ReqHelper.UpdateUI() {
            @Override
            public void update() {
                // Only these codes show the tip after loading; any other code leaves the screen as
                // it is.
                switch (AppConfig.REQUEST_CODE_A) {
                    case 2005:
                    case 1002:
                    case 1003:
                    case 1004:
                    case 3006:
                    case 3007:
                    case 3008:
                    case 4001:
                    case 4002:
                    case 4003:
                    case 4004:
                    case 4005:
                    case 4006:
                        loginSuccessDealTip();
                        break;
                }
            }
        });
    }


    @Subscribe
    public void onEvent(LoginBackEvent event) {
        LogUtils.d(TAG, "LoginBackEvent=========");
        if (event == null) {
            return;
        }
        LogUtils.d(TAG, "name:" + this.getClass().getSimpleName() + ",event:" + event.getActivity_name());
        // Compares simple names only, so instances of different classes with the same simple name
        // would match as well.
        if (this.getClass().getSimpleName().equals(event.getActivity_name())) {
            finish();
        }
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        LogUtils.d(TAG, "LoginSuccessEvent=========");
        if (event == null) {
            return;
        }
        LogUtils.d(TAG, "name:" + uuid + ",event:" + event.getUuid());
        if (!uuid.equals(event.getUuid())) {
            finish();
        }
    }

    @Override
    public void onCustomBackPressed() {
        LogUtils.d(TAG, "onCustomBackPressed mUrl " + backUrl);
        if (!TextUtils.isEmpty(backUrl)) {
            if (backUrl.contains("m=authorize&response_type=code")) {
                EventBus.getDefault().post(new LoginBackEvent(this.getClass().getSimpleName()));
            }
        }
        super.onCustomBackPressed();
    }


    /**
     * Opens the follow-up screen for REQUEST_CODE_A, closes the one-click auth page, then finishes
     * this activity. Codes without a case only close.
     */
    public void gotoAndFinish() {
        String mobile = PreferenceStore.getString("local_mobile", "");
        // Codes 1003, 1005, 1006, 1004 and 1007 open a binding or reminder screen only when the
        // stored value it needs is missing.
        switch (AppConfig.REQUEST_CODE_A) {
            case 1003:
                if (TextUtils.isEmpty(mobile)) {
                    startActivity(new Intent(self, BoundMobileActivity.class));
                }
                break;
            case 1005:
                if (TextUtils.isEmpty(PreferenceStore.getString("local_mobile", ""))) {
                    startActivity(new Intent(self, BoundEmailActivity.class));
                }
                break;
            // Without an Alipay account, a missing mobile number is bound first; otherwise the
            // Alipay binding opens.
            case 1006:
                if (TextUtils.isEmpty(PreferenceStore.getString("aplipay_account", null))) {
                    if (TextUtils.isEmpty(mobile)) {
                        BoundMobileActivity.start(self);
                    } else {
                        BoundAlipayActivity.start(self);
                    }
                }
                break;
            case 1004:
                if (PreferenceStore.getInt("attention_wechat", 0) == 0) {
                    Intent intent = new Intent(this, WeChatRemindActivity.class);
                    startActivity(intent);
                }
                break;
            case 1007:
                if (TextUtils.isEmpty(PreferenceStore.getString("user_wxpay", null))) {
                    startActivity(new Intent(self, BindWxActivity.class));
                }
                break;
            case 2002:
                startActivity(new Intent(self, MineInfoActivity.class));
                break;
            case 2003:
                MineFavoriteActivity.start(self);
                break;
            case 2005:
                startActivity(new Intent(self, ShakeActivity.class));
                break;
            case 2006:
                startActivity(new Intent(self, BasicInfoActivity.class));
                break;
            case 2007:
                LogUtils.e(TAG, "模块已经移除");
                break;
            case 2008:
                startActivity(new Intent(self, AccountSecurityActivity.class));
                break;
            case 2009:
                startActivity(new Intent(self, MessageActivity.class));
                break;
            case 2010:
                startActivity(new Intent(self, NotificationSettingActivity.class));
                break;
            case 2001:
                startActivity(new Intent(self, ShakeActivity.class));
                break;
            case 2004:
                startActivity(new Intent(self, MinePrizeActivity.class));
                break;
            case 2011:
                BrowseActivity.start(self);
                break;

            case 4002:
                ToastUtil.showToast("下载应用赚Z币暂未开放");
                break;
            case 4003:
                WebTActivity.startActivity(self, self.getResources().getString(R.string.placedraw_title), UrlConfig.getInstance().getOrderHomeUrl());
                break;
            case 4004:
                WebTActivity.startActivity(self, self.getResources().getString(R.string.title_activity_making_share), UrlConfig.getInstance().getShareHomeUrl());
                break;
            case 4005:
                WebTActivity.startActivity(self, self.getResources().getString(R.string.title_activity_making), UrlConfig.getInstance().getMakingInexHomeUrl());
                break;
            case 3002:
                ToastUtil.showToast("下载应用赚Z币暂未开放");
                break;
            case 3003:
                WebTActivity.startActivity(self, self.getResources().getString(R.string.placedraw_title), UrlConfig.getInstance().getOrderHomeUrl());
                break;
            case 3004:
                WebTActivity.startActivity(self, self.getResources().getString(R.string.title_activity_making_share), UrlConfig.getInstance().getShareHomeUrl());
                break;
            case 3005:
                WebTActivity.startActivity(self, self.getResources().getString(R.string.title_activity_making), UrlConfig.getInstance().getMakingInexHomeUrl());
                break;
            case 3007:
                WebNoTitleActivity.startActivity(self, "", PreferenceStore.getString("cache_wd_friend", ""));
                break;
            case 2012:
                MineFavoriteActivity.start(self);
                break;
            case 2013:
                MineFavoriteActivity.start(self);
                break;
            case 2014:
                ReceivedCouponActivity.start(self);
                break;
            case 3008:
                startActivity(new Intent(self, ShareListActivity.class));
                break;
            case 6002:
                DailyTaskActivity.start(self);
                break;
            case 8001:
                startActivity(new Intent(self, MineInfoActivity.class));
                break;

        }
        // 一键登录页延迟300毫秒再关闭
        if (self instanceof LoginOneClickActivity) {
            // On the one-click login screen, the auth page is dismissed 300 ms later on the main
            // thread, after finish has already run.
            Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(SchedulerProvider.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    LogUtils.d(TAG, "login MILLISECONDS");
                    OneClickLoginHelper.getInstance().dismissAuthPage();
                }
            });
        } else {
            OneClickLoginHelper.getInstance().dismissAuthPage();
        }
        // Runs for every code, right after any follow-up activity has started.
        finish();
    }
}
