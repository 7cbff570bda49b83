/*
 * Wraps the Alibaba trade SDK (AlibcTrade, AlibcLogin, TopAuth) behind one lazily created shared
 * instance. init registers a URL hook and an image hook and starts the SDK. The open methods route
 * item, cart and order pages through a login gate into AlibcTrade.openByCode or openByUrl. That
 * gate logs in first only when CommonUtil.isTaobaoInstalled reports true and isLoggedIn is false,
 * then opens from the login callback. The init, login, logout and gated open paths do nothing
 * unless AppInfo.isProduction() is true; openByCodeInner and bindAccountInner do not check it. Two
 * mutable fields carry state between calls: openedByUrl and bindState, which setBindState should
 * set before bindAccount.
 */
package com.lorvitix.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.util.ShowUtil;
import app.util.CommonUtil;
import app.util.AppInfo;
import app.util.FeatureSwitch;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ShareCommodityUtil;
import app.util.ToastUtil;
import app.util.UrlParamParser;
import app.util.UserUtil;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcBizParams;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;
import com.alibaba.alibctriver.AlibcImageCenter;
import com.alibaba.alibctriver.AlibcNavigateCenter;
import com.alibaba.triver.kit.api.proxy.IImageProxy;
import com.baichuan.nb_trade.AlibcTrade;
import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;
import com.baichuan.nb_trade.core.AlibcTradeSDK;
import com.base.dialog.TipDialog;
import com.randy.alibcextend.auth.AuthCallback;
import com.randy.alibcextend.auth.TopAuth;
import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.common.bean.AuthStateInfo;
import com.lorvitix.dialog.GeneralDialog;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.SimpleBean;
import com.lorvitix.enumerate.BindStateEnum;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.event.BindRidEvent;
import com.lorvitix.event.BindRidSucEvent;
import com.lorvitix.interfaces.BCLoginCallback;
import com.lorvitix.interfaces.BCLogoutCallback;
import com.lorvitix.ui.activity.BrowseRecordActivity;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BaiChuanHelper {
    /**
     * Log tag taken from the runtime class name, so a subclass logs under its own name.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Created on the first getInstance call and reused afterwards. The field is public and
     * non-final, so other code can read or overwrite it directly.
     */
    public static BaiChuanHelper instance;
    public static BaiChuanHelper getInstance() {
        if (instance == null) {
            instance = new BaiChuanHelper();
        }
        return instance;
    }
    /**
     * A fresh object is built on each call, so one caller's changes to it never reach the next
     * open. Both openByCodeInner and openByUrlInner use it.
     */
    public final AlibcShowParams buildShowParams() {
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setBackUrl("yztm://platform/tb");
        return showParams;
    }

    /**
     * Builds the state string for an auth request. The token uid and the enum's message are
     * serialised to JSON, then URL-encoded twice, so a '{' becomes %7B after the first pass and
     * %257B after the second. On any failure it returns json as it stood at that moment. That is
     * empty if serialisation failed, raw JSON if the first encode failed, or once-encoded text if
     * the second encode failed.
     */
    public String getBindState(BindStateEnum bindState) {
        LogUtils.log(TAG, "getState ===========");

        String json = "";
        String state;
        try {
            AuthStateInfo authStateInfo = new AuthStateInfo();
            authStateInfo.setU(UserUtil.getTokenUid());
            authStateInfo.setState(bindState.getMsg());
            json = JsonUtil.toJson(authStateInfo);
            LogUtils.log(TAG, "getState info:" + json);
            json = URLEncoder.encode(json, "utf-8");
            // The second pass encodes the percent signs produced by the first, so a reader must
            // decode twice to recover the JSON.
            state = URLEncoder.encode(json, "utf-8");
        } catch (Exception e) {
            LogUtils.log(TAG, "getState:" + e.getMessage());
            LogUtils.log(TAG, "getState:" + json);
            return json;
        } catch (Throwable t) {
            LogUtils.log(TAG, "getState:" + json);
            return json;
        }
        LogUtils.log(TAG, "getState:" + state);
        return state;
    }

    /**
     * Outside production this does nothing: no hooks are registered and the SDK is not
     * initialised.
     */
    public void init(Application application) {
        if (AppInfo.isProduction()) {
            // Returning true claims the URL. Track links open the browse record page, and share
            // links pass the id parsed by UrlParamParser to shareItem. Any other URL returns false
            // and is not handled here.
            AlibcNavigateCenter.registerNavigateUrl(new AlibcNavigateCenter.IUrlNavigate() {
                @Override
                public boolean openUrl(Context context, String url) {
                    LogUtils.log(TAG, "registerNavigateUrl openUrl:" + url);
                    LogUtils.log(TAG, "openUrl url:" + url);
                    if (url.startsWith("yztm://track")) {
                        openBrowseRecord(context);
                        return true;
                    }
                    if (url.startsWith("yztm://share")) {
                        String id = UrlParamParser.extractId(url);
                        LogUtils.log(TAG, "id:" + id);
                        shareItem(context, id);
                        return true;
                    }
                    return false;
                }
            });
            AlibcImageCenter.registerImage(new IImageProxy() {
                @Override
                public void setImageUrl(ImageView imageView, String url, ImageStrategy imageStrategy) {
                    LogUtils.log(TAG, "registerImage setImageUrl:" + url);
                    // Prefixing "" turns a null url into the text "null" rather than passing null
                    // to the loader.
                    ImageLoaderHelper2.getInstance().displayWithLoadingListener("" + url, imageView);
                }

                @Override
                public void loadImage(String url, ImageStrategy imageStrategy, ImageListener imageListener) {
                    // Only logs the URL; nothing is loaded on this path.
                    LogUtils.log(TAG, "registerImage loadImage:" + url);
                }
            });
            // Empty config map; 16 is only the initial capacity. asyncInit reports its outcome
            // solely through the log, so callers of init cannot tell whether it succeeded.
            Map<String, String> configMap = new HashMap<>(16);
            AlibcTradeSDK.asyncInit(application, configMap, new AlibcTradeInitCallback() {
                @Override
                public void onFailure(int code, String msg) {
                    LogUtils.log(TAG, "asyncInit onFailure,code：" + code + ",msg:" + msg);
                }

                @Override
                public void onSuccess() {
                    LogUtils.log(TAG, "asyncInit onSuccess");
                }
            });
        }
    }

    /**
     * Returns false outside production and whenever AlibcLogin throws. Callers therefore treat
     * both cases as logged out and go through login.
     */
    public boolean isLoggedIn() {
        if (AppInfo.isProduction()) {
            try {
                return AlibcLogin.getInstance().isLogin();
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Alias of isLoggedIn.
     */
    public boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * Two routes lead to the same callback. If already logged in, nick and userId are read from
     * the SDK's user info map, each defaulting to an empty string when absent. Otherwise the SDK
     * login UI is shown and its result is forwarded. The third callback argument is always an
     * empty string. Outside production the callback is never invoked.
     */
    public void login(Activity activity, BCLoginCallback loginCallback) {
        if (AppInfo.isProduction()) {
            LogUtils.log(TAG, "login baichuan login");
            if (AlibcLogin.getInstance().isLogin()) {
                Map<String, Object> userInfo = AlibcLogin.getInstance().getUserInfo();
                String userNick = "";
                if (userInfo.get("nick") != null) {
                    userNick = (String) userInfo.get("nick");
                }
                String userId = "";
                if (userInfo.get("userId") != null) {
                    userId = (String) userInfo.get("userId");
                }
                if (loginCallback != null) {
                    loginCallback.onSuccess(userId, userNick, "");
                }
            } else {
                AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
                    @Override
                    public void onFailure(int i, String s) {
                        LogUtils.log(TAG, "login baichuan login onFailure i:" + i + ",s:" + s);
                        if (loginCallback != null) {
                            loginCallback.onFailure(i, s);
                        }
                    }

                    @Override
                    public void onSuccess(String userId, String username) {
                        LogUtils.log(TAG, "login baichuan login onSuccess");
                        Log.i(TAG, "userId:" + userId + ",userNick:" + username);
                        if (loginCallback != null) {
                            loginCallback.onSuccess(userId, username, "");
                        }
                    }
                });
            }
        }
    }

    /**
     * Needs a user token, as shareItem does. Without one, LoginActivity starts with request code
     * 1001 and this request is not resumed after login.
     */
    public final void openBrowseRecord(Context context) {
        if (!UserUtil.hasToken()) {
            LoginActivity.start(context, 1001);
            return;
        }
        BrowseRecordActivity.start(context);
    }

    public final void shareItem(Context context, String id) {
        if (!UserUtil.hasToken()) {
            LoginActivity.start(context, 1001);
            return;
        }
        // Passes ShareTypeEnum.OTHER's code and an empty string alongside the item id.
        ShareCommodityUtil.startShareByNumIid(context, ShareTypeEnum.OTHER.getCode(), "", id);
    }



    /**
     * Forwards the SDK's logout result to the callback. The activity argument is not used, and
     * outside production the callback never fires.
     */
    public void logout2(Activity activity, BCLogoutCallback logoutCallback) {
        if (AppInfo.isProduction()) {
            AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
                @Override
                public void onFailure(int i, String s) {
                    if (logoutCallback != null) {
                        logoutCallback.onFailure(i, s);
                    }
                }

                @Override
                public void onSuccess(String s, String s1) {
                    if (logoutCallback != null) {
                        logoutCallback.onSuccess();
                    }
                }
            });
        }
    }

    /**
     * Same as logout2.
     */
    public void logout(Activity activity, BCLogoutCallback logoutCallback) {
        logout2(activity, logoutCallback);
    }

    /**
     * If login fails, only a toast is shown and the page is not opened. On success the open runs
     * inside the login callback, so it happens only after login completes.
     */
    public final void openByCodeWithLogin(final Activity activity, final String code, final String id, final Map<String, String> extParams) {
        if (AppInfo.isProduction()) {
            // 已安装淘宝，需先完成百川登录授权
            if (CommonUtil.isTaobaoInstalled(activity)) {
                if (isLoggedIn()) {
                    openByCodeInner(activity, code, id, extParams);
                } else {
                    // 先授权
                    login(activity, new BCLoginCallback() {
                        @Override
                        public void onSuccess(String userId, String username, String avatarUrl) {
                            // 再打开
                            openByCodeInner(activity, code, id, extParams);
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            ToastUtil.showToast("授权失败");
                        }
                    });
                }
            } else {
                // 未安装淘宝，直接打开
                openByCodeInner(activity, code, id, extParams);
            }
        }
    }

    /**
     * Mirrors openByCodeWithLogin for a plain URL, with the same production check, login order and
     * toast on failure.
     */
    public final void openByUrlWithLogin(final Activity activity, final String url) {
        if (AppInfo.isProduction()) {
            // 已安装淘宝，需先完成百川登录授权
            if (CommonUtil.isTaobaoInstalled(activity)) {
                if (isLoggedIn()) {
                    openByUrlInner(activity, url);
                } else {
                    // 先授权
                    login(activity, new BCLoginCallback() {
                        @Override
                        public void onSuccess(String userId, String username, String avatarUrl) {
                            // 再打开
                            openByUrlInner(activity, url);
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            ToastUtil.showToast("授权失败");
                        }
                    });
                }
            } else {
                // 未安装淘宝，直接打开
                openByUrlInner(activity, url);
            }
        }
    }

    /**
     * Does not check isProduction itself; it relies on callers for that. The id is set on the biz
     * params only when non-empty, so openSuiteCart's null id leaves it unset. extParams are passed
     * through as given, and the SDK result is only logged.
     */
    public final void openByCodeInner(final Activity activity, final String code, final String id, final Map<String, String> extParams) {
        LogUtils.log(TAG, "openByCodeInner:code:" + code + ",id:" + id);
        AlibcTaokeParams alibcTaokeParams = buildTaokeParams();

        AlibcShowParams alibcShowParams = buildShowParams();

        AlibcBizParams alibcBizParams = new AlibcBizParams();
        if (!TextUtils.isEmpty(id)) {
            alibcBizParams.setId(id);
        }
        alibcBizParams.setExtParams(extParams);

        // A separate empty map for the SDK's extra params. Page-specific values travel in the biz
        // params' extParams instead.
        Map<String, String> exParams = new HashMap<>();

        AlibcTrade.openByCode(activity, code, alibcBizParams, alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onSuccess(int i, Object o) {
                LogUtils.log(TAG, "open success: code = " + i);
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.log(TAG, "open fail: code = " + code + ", msg = " + msg);
            }
        });
    }

    /**
     * Built fresh on each call with one fixed value, so every code and URL open uses the same
     * taoke params.
     */
    public final AlibcTaokeParams buildTaokeParams() {
        return new AlibcTaokeParams("YOUR_TAOKE_PID");
    }

    public final void openByUrlInner(final Activity activity, final String url) {
        if (AppInfo.isProduction()) {
            AlibcTaokeParams alibcTaokeParams = buildTaokeParams();

            AlibcShowParams alibcShowParams = buildShowParams();

            Map<String, String> exParams = new HashMap<>();

            LogUtils.log(TAG, "openByUrlInner url:" + url);
            // Set before the SDK call and never cleared here. It stays true after any URL open
            // until a caller resets it through setOpenedByUrl.
            openedByUrl = true;

            AlibcTrade.openByUrl(activity, url, alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
                @Override
                public void onSuccess(int i, Object o) {
                    LogUtils.log(TAG, "open success: code = " + i);

                }

                @Override
                public void onFailure(int i, String s) {
                    LogUtils.log(TAG, "open fail: code = " + i + ", msg = " + s);

                }
            });
        }
    }

    public final void openSuiteDetail(Activity activity, String code, Map<String, String> extParams) {
        // The item code goes into the id slot of openByCodeWithLogin, so the detail template
        // receives it as the biz id.
        String path = "suite://bc.suite.basic/bc.template.detail";
        openByCodeWithLogin(activity, path, code, extParams);
    }

    public void openSuiteCart(Activity activity, Map<String, String> extParams) {
        // Passes no id, so the cart template opens with only the ext params.
        String path = "suite://bc.suite.basic/bc.template.cart";
        openByCodeWithLogin(activity, path, null, extParams);
    }

    /**
     * Shared through the singleton; true once any URL open has started, regardless of whether the
     * SDK reported success.
     */
    public boolean openedByUrl = false;

    public boolean isOpenedByUrl() {
        return openedByUrl;
    }

    public void setOpenedByUrl(boolean openedByUrl) {
        this.openedByUrl = openedByUrl;
    }

    /**
     * Chooses how bindAccountInner reports a successful bind. It defaults to TOAST and keeps its
     * value across calls until setBindState changes it.
     */
    public BindStateEnum bindState = BindStateEnum.TOAST;

    public void setBindState(BindStateEnum bindState) {
        this.bindState = bindState;
    }

    public void bindAccount(final Activity activity) {
        // Thin entry point to bindAccountInner.
        bindAccountInner(activity);
    }

    /**
     * Shows the TopAuth dialog. On success it shows a loading indicator on whichever of the two
     * ExtraBaseActivity types the activity is. It then sends the returned code, with the bind
     * state's message, to the server through ApiHelper.loginByCode and reports the reply. onError
     * only logs.
     */
    public final void bindAccountInner(final Activity activity) {
        TopAuth.showAuthDialog(activity, R.drawable.ic_launcher,
                "示例商城", "YOUR_APP_KEY", new AuthCallback() {
                    @Override
                    public void onSuccess(String s, String s1) {
                        LogUtils.log(TAG, "accessToken received,expireTime:" + s1);
                        // Each step checks isFinishing first so no UI is touched on a closing
                        // activity; in that case the loading indicator is not hidden.
                        if (activity.isFinishing()) {
                            return;
                        }
                        if (activity instanceof ExtraBaseActivity) {
                            ((ExtraBaseActivity) activity).showLoading();
                        } else if (activity instanceof com.lorvitix.activity.ExtraBaseActivity) {
                            ((com.lorvitix.activity.ExtraBaseActivity) activity).showProgressBar();
                        }

                        // Read once from the shared instance and captured as final. A setBindState
                        // call made while the request is in flight therefore does not change how
                        // this reply is reported.
                        final BindStateEnum bindState = BaiChuanHelper.getInstance().getBindState();
                        ApiHelper.loginByCode(s, null, bindState.getMsg(), new LoadServiceHelper.OnloadDataListener() {
                            @Override
                            public void onLoadFail(Throwable throwable, String s) {
                                if (activity.isFinishing()) {
                                    return;
                                }
                                if (activity instanceof ExtraBaseActivity) {
                                    ((ExtraBaseActivity) activity).hideLoading();
                                } else if (activity instanceof com.lorvitix.activity.ExtraBaseActivity) {
                                    ((com.lorvitix.activity.ExtraBaseActivity) activity).hideProgressBar();
                                }
                                LogUtils.log(TAG, "getBindSid onLoadFail content:" + s);
                                // Network failure shows a toast only; no event is posted and
                                // account info is not reloaded.
                                ToastUtil.showToastRes(R.string.network_bad);
                            }

                            @Override
                            public void onLoadSuccess(int i, String s) {
                                LogUtils.log(TAG, "getBindRid  onLoadSuccess content:" + s);
                                if (activity.isFinishing()) {
                                    return;
                                }
                                if (activity instanceof ExtraBaseActivity) {
                                    ((ExtraBaseActivity) activity).hideLoading();
                                } else if (activity instanceof com.lorvitix.activity.ExtraBaseActivity) {
                                    ((com.lorvitix.activity.ExtraBaseActivity) activity).hideProgressBar();
                                }
                                // Empty or unparsable replies return early with a toast and skip
                                // the account refresh at the end.
                                if (TextUtils.isEmpty(s)) {
                                    ToastUtil.showToastRes(R.string.server_response_null);
                                    return;
                                }
                                final SimpleBean simpleBean = JsonUtil.parseObject(SimpleBean.class, s);
                                if (simpleBean == null) {
                                    ToastUtil.showToastRes(R.string.server_response_null);
                                    return;
                                }
                                // Error code 0 means the bind succeeded. BindRidSucEvent is posted
                                // for every bind state before the state-specific feedback. Any
                                // other code shows the server message in an HTML dialog.
                                if (simpleBean.getError_code() == 0) {
                                    EventBus.getDefault().post(new BindRidSucEvent());

                                    // DIALOG_TIP and DIALOG show identical dialogs titled 绑定成功.
                                    // ACCOUNT_SECURITY posts the server message at once, while
                                    // LIMIT posts BindRidEvent with an empty message only when its
                                    // dialog closes. With TOAST and message "ok", the user just
                                    // sees a toast reading "ok".
                                    switch (bindState) {
                                        case TOAST:
                                            ToastUtil.showToast(simpleBean.getError_message());
                                            break;
                                        case ACCOUNT_SECURITY:
                                            EventBus.getDefault().post(new BindRidEvent(simpleBean.getError_message()));
                                            break;
                                        case DIALOG_TIP: {
                                            final TipDialog dialog = new TipDialog(activity).setTitle("绑定成功").setContent(simpleBean.getError_message());
                                            dialog.setConfirmText("确定");
                                            dialog.show();
                                        }
                                        break;
                                        case LIMIT: {
                                            final TipDialog dialog = new TipDialog(activity).setTitle("绑定成功").setContent(simpleBean.getError_message());
                                            dialog.setConfirmText("确定");
                                            dialog.show();
                                            // Confirm only dismisses, and the dismiss listener
                                            // does the posting, so closing the dialog any way
                                            // posts the same event.
                                            dialog.setConfirmListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            dialog.setDismissListener(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialog) {
                                                    EventBus.getDefault().post(new BindRidEvent(""));
                                                }
                                            });
                                        }
                                        break;
                                        case DIALOG: {
                                            final TipDialog dialog = new TipDialog(activity).setTitle("绑定成功").setContent(simpleBean.getError_message());
                                            dialog.setConfirmText("确定");
                                            dialog.show();
                                        }
                                        break;
                                        default:
                                            break;
                                    }
                                } else {
                                    // Failure dialog shown for every bind state; closing it posts
                                    // an event only for LIMIT.
                                    final GeneralDialog tipDialog = new GeneralDialog(activity);
                                    tipDialog.showHtmlMessage("" + simpleBean.getError_message());
                                    tipDialog.setConfirmButtonListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipDialog.dismiss();
                                        }
                                    });
                                    tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            switch (bindState) {
                                                case LIMIT:
                                                    EventBus.getDefault().post(new BindRidEvent(""));
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    });
                                }
                                // Reached after both the success and failure branches, so account
                                // info is reloaded whenever the server sent a parsable reply. The
                                // UI callback is empty.
                                ReqHelper.getInstance().loadAccountInfo(new ReqHelper.UpdateUI() {
                                    @Override
                                    public void update() {

                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onError(String s, String s1) {
                        // Auth error path; the loading indicator was never shown here, so there is
                        // nothing to hide.
                        LogUtils.log(TAG, "code:" + s + ",msg:" + s1);
                    }
                });
    }

    public BindStateEnum getBindState() {
        return bindState;
    }

    /**
     * The agent, guide and rebate variants differ only in the pageType value and the rate keys put
     * into extParams. Detail variants open the detail template with an item code; page variants
     * open the cart template with no id.
     */
    public void openAgentDetail(Activity activity, String code, String dlRate, String maxDlRate) {
        Map<String, String> extParams = new HashMap<>();
        extParams.put("pageType", "agent");
        // HashMap accepts null values, so a null rate is stored as a null entry rather than being
        // skipped.
        extParams.put("dlRate", dlRate);
        extParams.put("maxDlRate", maxDlRate);
        openSuiteDetail(activity, code, extParams);
    }

    public void openAgentPage(Activity activity) {
        Map<String, String> extParams = new HashMap<>();
        extParams.put("pageType", "agent");
        openSuiteCart(activity, extParams);
    }

    public void openGuideDetail(Activity activity, String code) {
        Map<String, String> extParams = new HashMap<>();
        extParams.put("pageType", "guide");
        openSuiteDetail(activity, code, extParams);
    }

    public void openGuidePage(Activity activity) {
        Map<String, String> extParams = new HashMap<>();
        extParams.put("pageType", "guide");
        openSuiteCart(activity, extParams);
    }

    public void openRebateDetail(Activity activity, String code, String flRate) {
        Map<String, String> extParams = new HashMap<>();
        extParams.put("pageType", "rebate");
        // flRate is the only extra key for rebate details, besides pageType.
        extParams.put("flRate", flRate);
        openSuiteDetail(activity, code, extParams);
    }

    public void openRebatePage(Activity activity) {
        Map<String, String> extParams = new HashMap<>();
        extParams.put("pageType", "rebate");
        openSuiteCart(activity, extParams);
    }

    /**
     * 无线商详，有 app 券链接时优先使用券链接
     */
    public void openDetailList(Activity activity, CommodityInfo item) {
        // Logs the whole item as JSON before opening it.
        LogUtils.log(TAG, "openDetailList info:" + JsonUtil.toJson(item));
        String numIid = item.getNum_iid();
        String coupouSite = item.getPro_url();
        // Example: with pro_url set and app_coupon_site empty, pro_url is opened. Once
        // app_coupon_site has any text, it is opened instead.
        if(!TextUtils.isEmpty(item.getApp_coupon_site())) {
            coupouSite = item.getApp_coupon_site();
        }
        String flRate = item.getRebate_rate();
        String dlMaxRate = item.getRebate_rate_max();
        openItemByUrl(activity, numIid, flRate, dlMaxRate, coupouSite);
    }

    // 只按链接打开，商品 id 和比率未使用
    public void openItemByUrl(Activity activity, String numIid, String flRate, String dlRate, String url) {
        openLink(activity, url);
    }

    public void openAgentItem(Activity activity, String numIid, String dlRate, String dlMaxRate) {
        // Forwards dlMaxRate as openAgentDetail's maxDlRate; numIid becomes the item code.
        openAgentDetail(activity, numIid, dlRate, dlMaxRate);
    }

    public void openUrl(Activity activity, String url) {
        // openUrl and openLink are identical; both go through the login gate in
        // openByUrlWithLogin.
        openByUrlWithLogin(activity, url);
    }

    public void openLink(Activity activity, String url) {
        openByUrlWithLogin(activity, url);
    }

    // 打开待审核的订单
    public void openWaitConfirmOrders(Activity activity) {
        // Fixed order-list URL on the waitConfirm tab, opened through the login gate.
        openUrl(activity, "https://h5.m.taobao.com/mlapp/olist.html?tabCode=waitConfirm");
    }

    public void openOrderList(Activity activity) {
        // Goods mode comes from the stored app_goods_mode preference, defaulting to 0 before
        // ShowUtil maps it. Mode 2 opens the order list through the trade SDK. Any other mode
        // opens the same URL in WebActivity, after FeatureSwitch.isBlocked is checked.
        if (ShowUtil.resolveGoodsMode(PreferenceStore.getInt("app_goods_mode", 0)) == 2) {
            openUrl(activity, "https://h5.m.taobao.com/mlapp/olist.html?tabCode=all");
        } else {
            // When isBlocked reports true, nothing opens and no message is shown here.
            if (FeatureSwitch.isBlocked(activity)) return;
            WebActivity.startActivity(activity, "", "https://h5.m.taobao.com/mlapp/olist.html?tabCode=all");
        }
    }
}
