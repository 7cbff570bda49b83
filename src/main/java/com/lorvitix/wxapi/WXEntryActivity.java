/*
 * Receives WeChat SDK callbacks for both login authorization and share results and relays them
 * through app state and EventBus. onCreate and onNewIntent pass the intent to IWXAPI.handleIntent,
 * which calls back onReq or onResp. onResp handles the authorization side first: it stores a login
 * code, posts auth events when WX_WITHDRAW_AUTH is set, or posts a cancel event. It then calls
 * respDeal for the share side and finishes the activity.
 */
package com.lorvitix.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.UserUtil;
import app.util.PreferenceStore;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvitix.R;
import com.lorvitix.activity.BaseLoginActivity;
import com.lorvitix.enumerate.DailyTaskShareStatusEnum;
import com.lorvitix.enumerate.WxShareEntryEnum;
import com.lorvitix.event.DailyTaskShareEvent;
import com.lorvitix.event.LoginThirdAuthCancelEvent;
import com.lorvitix.event.WxAuthFailureEvent;
import com.lorvitix.event.WxAuthSuccessEvent;
import com.lorvitix.helper.DailyTaskHelper;

import app.config2.AppState;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信授权登录与分享的回调类
 *
 */

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * When true, the next response is reported as WxAuthSuccessEvent or WxAuthFailureEvent. Every
     * onResp branch leaves it false, so the flag covers a single response.
     */
    public static boolean WX_WITHDRAW_AUTH = false;

    private final String TAG = getClass().getSimpleName();

    // IWXAPI 是第三方app和微信通信的openApi接口
    private IWXAPI mIWXAPI;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_wxentry);

        // APPID是微信开放平台获取的appid
        mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 将应用注册到微信
        mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");

        mIWXAPI.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent makes later getIntent calls return this intent rather than the one that first
        // started the activity.
        setIntent(intent);
        mIWXAPI.handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.log(TAG, "onReq");
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.log(TAG, "onResp");
        switch (baseResp.errCode) {
            // If the activity is already finishing, the early return skips respDeal, the
            // shareEntryCode reset and finish().
            case BaseResp.ErrCode.ERR_AUTH_DENIED: {/** 用户拒绝授权*/
                LogUtils.log(TAG, "BaseResp.ErrCode.ERR_AUTH_DENIED");
                if (WX_WITHDRAW_AUTH) {
                    EventBus.getDefault().post(new WxAuthFailureEvent());
                }
                WX_WITHDRAW_AUTH = false;
                if (isFinishing()) {
                    return;
                }
                EventBus.getDefault().post(new LoginThirdAuthCancelEvent());
            }
            break;
            case BaseResp.ErrCode.ERR_USER_CANCEL: {/** 用户取消*/
                LogUtils.log(TAG, "BaseResp.ErrCode.ERR_USER_CANCEL");
                if (WX_WITHDRAW_AUTH) {
                    EventBus.getDefault().post(new WxAuthFailureEvent());
                }
                WX_WITHDRAW_AUTH = false;
                if (isFinishing()) {
                    return;
                }
                EventBus.getDefault().post(new LoginThirdAuthCancelEvent());
            }
            break;
            case BaseResp.ErrCode.ERR_OK: {/** 用户同意 */
                LogUtils.log(TAG, "BaseResp.ErrCode.ERR_OK");
                // Any successful SendAuth response stores its code and marks a third-party login,
                // whatever the flag says.
                if (baseResp instanceof SendAuth.Resp) {/** 微信授权登录 */
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    String code = resp.code;
                    PreferenceStore.putString("WX_APP_CODE", code);
                    BaseLoginActivity.isThirdLogin = true;
                    LogUtils.log(TAG, "code received");
                }
                // With the flag set, a successful response that carries no auth code is reported
                // as a failure.
                if (WX_WITHDRAW_AUTH) {
                    WX_WITHDRAW_AUTH = false;
                    if (baseResp instanceof SendAuth.Resp) {/** 微信授权登录 */
                        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                        String code = resp.code;
                        LogUtils.log(TAG, "code received");
                        EventBus.getDefault().post(new WxAuthSuccessEvent(code));
                    } else {
                        EventBus.getDefault().post(new WxAuthFailureEvent());
                    }
                }
            }
            break;
            // Any other error code is handled like a cancellation.
            default: {
                LogUtils.log(TAG, "default");
                if (WX_WITHDRAW_AUTH) {
                    EventBus.getDefault().post(new WxAuthFailureEvent());
                }
                WX_WITHDRAW_AUTH = false;
                if (isFinishing()) {
                    return;
                }
                EventBus.getDefault().post(new LoginThirdAuthCancelEvent());
            }
            break;
        }
        // respDeal runs after the auth handling, so share handling and the entry reset follow
        // every response that does not return early.
        respDeal(baseResp);

        finish();
    }

    public void respDeal(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED: {/** 用户拒绝授权*/
                LogUtils.log(TAG, "BaseResp.ErrCode.ERR_AUTH_DENIED");
                if (UserUtil.hasToken()) {
                    // Only a DAILY_TASK entry produces a toast or event; other entries do nothing.
                    switch (WxShareEntryEnum.getEnum(AppState.shareEntryCode)) {
                        case DAILY_TASK: {
                            ToastUtil.showToast("分享错误");
                        }
                        break;
                    }
                }
            }
            break;
            case BaseResp.ErrCode.ERR_USER_CANCEL: {/** 用户取消*/
                LogUtils.log(TAG, "BaseResp.ErrCode.ERR_USER_CANCEL");
                if (UserUtil.hasToken()) {
                    switch (WxShareEntryEnum.getEnum(AppState.shareEntryCode)) {
                        case DAILY_TASK: {
                            ToastUtil.showToast("分享取消");
                        }
                        break;
                    }
                }
            }
            break;
            case BaseResp.ErrCode.ERR_OK: {/** 用户同意 */
                LogUtils.log(TAG, "BaseResp.ErrCode.ERR_OK");
                if (UserUtil.hasToken()) {
                    switch (WxShareEntryEnum.getEnum(AppState.shareEntryCode)) {
                        // The daily-task share is recorded through DailyTaskHelper, and
                        // DailyTaskShareEvent is posted with the SUC code.
                        case DAILY_TASK: {
                            DailyTaskHelper.getInstance().onShareFriend();
                            ToastUtil.showToast("分享成功");
                            EventBus.getDefault().post(new DailyTaskShareEvent(DailyTaskShareStatusEnum.SUC.getCode()));
                        }
                        break;
                    }
                }
            }
            break;
            default: {
                // Unknown codes only log, and the share entry is still reset below.
                LogUtils.log(TAG, "default");
            }
            break;
        }
        // reset the share entry after each response
        AppState.shareEntryCode = WxShareEntryEnum.NONE.getCode();
    }
}
