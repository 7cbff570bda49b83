/*
 * Binds a WeChat account for withdrawals by running WeChat OAuth and showing one of three panels:
 * progress, success or failure. init starts a frame animation and, two seconds later, sends a
 * SendAuth request through the WeChat SDK. The result comes back as an EventBus event. On a
 * success event, the code is exchanged at WeChat's access_token endpoint, and the returned token
 * and openid are passed to ApiHelper.loginByWechat. If the server answers with error_code 0,
 * account info is reloaded, and after one second the screen finishes and may reopen
 * WxWithdrawActivity with the given mode. Every other outcome shows the failure panel.
 */
package com.lorvitix.ui.activity.withdraw.bind;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvitix.R;
import com.lorvitix.entity.SimpleBean;
import com.lorvitix.entity.WeiXinToken;
import com.lorvitix.event.WxAuthFailureEvent;
import com.lorvitix.event.WxAuthSuccessEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.ui.activity.base.MVPActivity;
import com.lorvitix.ui.activity.withdraw.WxWithdrawActivity;
import com.lorvitix.wxapi.WXEntryActivity;

import java.util.concurrent.TimeUnit;

import app.rx.SchedulerProvider;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;

public class BindWxActivity extends MVPActivity {

    @BindView(R.id.bind_wx_process_img)
    public ImageView bindWxProcessImg;

    @BindView(R.id.bind_wx_process_layout)
    public LinearLayout bindWxProcessLayout;

    @BindView(R.id.bind_wx_suc_layout)
    public LinearLayout bindWxSucLayout;

    @BindView(R.id.bind_wx_tip_txt)
    public TextView bindWxTipTxt;

    @BindView(R.id.bind_wx_fail_layout)
    public LinearLayout bindWxFailLayout;


    /**
     * Holds the mode to hand back to WxWithdrawActivity; -1 means none was given, and then nothing
     * is reopened after a successful bind.
     */
    private int model = -1;
    public static void start(Context context, int model) {
        Intent intent = new Intent(context, BindWxActivity.class);
        // The extra is written under "mode", the same key init reads, with -1 as its default.
        intent.putExtra("mode", model);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setBarTitle(R.string.title_activity_bind_wx);
        model = getIntent().getIntExtra("mode", -1);
        bindWxProcessLayout.setVisibility(View.VISIBLE);
        // The cast requires wx_auth_frame_anim to be an AnimationDrawable; any other drawable type
        // throws ClassCastException here.
        bindWxProcessImg.setImageResource(R.drawable.wx_auth_frame_anim);
        AnimationDrawable animationDrawable = (AnimationDrawable) bindWxProcessImg.getDrawable();
        animationDrawable.start();
        // The auth request is sent two seconds after init, on the main thread, while the progress
        // animation plays.
        Observable.timer(2, TimeUnit.SECONDS).observeOn(SchedulerProvider.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // If the user leaves during the delay, no request is sent and no SDK
                        // object is created.
                        if (isFinishing()) {
                            return;
                        }
                        // This static flag lives on WXEntryActivity and is shared across screens;
                        // it is raised before the request is sent and is not reset here.
                        WXEntryActivity.WX_WITHDRAW_AUTH = true;
                        mIWXAPI = WXAPIFactory.createWXAPI(self, "YOUR_WX_APP_ID", false);
                        mIWXAPI.registerApp("YOUR_WX_APP_ID");
                        // Without WeChat installed, only a toast is shown and the progress panel
                        // stays visible.
                        if (mIWXAPI.isWXAppInstalled()) {
                            // send oauth request
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "wechat_sdk_demo";
                            mIWXAPI.sendReq(req);
                        } else {
                            ToastUtil.showToast("未安装微信应用");
                        }
                    }
                });
    }

    @Subscribe
    public void onEvent(WxAuthSuccessEvent event) {
        LogUtils.d(TAG, "WxAuthSuccessEvent ============");
        if(event == null) {
            return;
        }
        // The event's getOpenid value is used below as the OAuth code for the authorization_code
        // grant.
        LogUtils.d(TAG, "WxAuthSuccessEvent ============" + event.getOpenid());
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                "appid=" + "YOUR_WX_APP_ID" +
                "&secret=" + "YOUR_WX_APP_SECRET" +
                "&code=" + event.getOpenid() +
                "&grant_type=authorization_code";
        // The logged URL has the secret placeholder replaced by *** so the secret is not written
        // to the log.
        LogUtils.d(TAG,"===========url:" + url.replace("YOUR_WX_APP_SECRET", "***"));
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable throwable, String content) {
                LogUtils.d(TAG, "content:" + content);
                bindWxProcessLayout.setVisibility(View.GONE);
                bindWxFailLayout.setVisibility(View.VISIBLE);
                bindWxSucLayout.setVisibility(View.GONE);
                bindWxTipTxt.setText("绑定失败");
            }

            @Override
            public void onLoadSuccess(int code, String content) {
                LogUtils.d(TAG, "content:" + content);
                // A null body falls through to the failure panel in the else branch further down.
                if(content != null) {
                    // An unparseable body yields null and shows the generic failure text.
                    WeiXinToken weiXinToken = JsonUtil.parseObject(WeiXinToken.class, content);
                    if (weiXinToken == null) {
                        bindWxProcessLayout.setVisibility(View.GONE);
                        bindWxFailLayout.setVisibility(View.VISIBLE);
                        bindWxSucLayout.setVisibility(View.GONE);
                        bindWxTipTxt.setText("绑定失败");
                        return;
                    }
                    LogUtils.d(TAG, "openid:" + weiXinToken.getOpenid());
                    // Second step: the token and openid from WeChat are sent to the app's own
                    // server to link the account.
                    ApiHelper.loginByWechat(weiXinToken.getAccess_token(), weiXinToken.getOpenid(), new LoadServiceHelper.OnloadDataListener() {
                        @Override
                        public void onLoadFail(Throwable throwable, String content) {
                            bindWxProcessLayout.setVisibility(View.GONE);
                            bindWxFailLayout.setVisibility(View.VISIBLE);
                            bindWxSucLayout.setVisibility(View.GONE);
                            bindWxTipTxt.setText("绑定失败");
                        }

                        @Override
                        public void onLoadSuccess(int statusCode, String content) {
                            LogUtils.d(TAG, "===================json:" + content);
                            if (TextUtils.isEmpty(content)) {
                                bindWxProcessLayout.setVisibility(View.GONE);
                                bindWxFailLayout.setVisibility(View.VISIBLE);
                                bindWxSucLayout.setVisibility(View.GONE);
                                bindWxTipTxt.setText("绑定失败");
                                return;
                            }
                            SimpleBean simpleBean = JsonUtil.parseObject(SimpleBean.class, content);
                            if (simpleBean == null) {
                                bindWxProcessLayout.setVisibility(View.GONE);
                                bindWxFailLayout.setVisibility(View.VISIBLE);
                                bindWxSucLayout.setVisibility(View.GONE);
                                bindWxTipTxt.setText("绑定失败");
                                return;
                            }
                            // error_code 0 is the only success value; any other code shows the
                            // server's error_message, and the string concatenation prints a null
                            // message as "null".
                            if (simpleBean.getError_code() == 0) {
                                bindWxProcessLayout.setVisibility(View.GONE);
                                bindWxFailLayout.setVisibility(View.GONE);
                                bindWxSucLayout.setVisibility(View.VISIBLE);
                                // Account info is reloaded with no listener, so the bind screen
                                // does not wait for it.
                                ReqHelper.getInstance().loadAccountInfo(null);
                                // After a one-second pause on the success panel the screen
                                // finishes; for example, with mode 1 it then calls
                                // WxWithdrawActivity.start(self, 1), and with -1 it only closes.
                                Observable.timer(1, TimeUnit.SECONDS).observeOn(SchedulerProvider.mainThread())
                                        .subscribe(new Action1<Long>() {
                                            @Override
                                            public void call(Long aLong) {
                                                finish();
                                                if (model != -1) {
                                                    WxWithdrawActivity.start(self, model);
                                                }
                                            }
                                        });

                            } else {
                                bindWxProcessLayout.setVisibility(View.GONE);
                                bindWxFailLayout.setVisibility(View.VISIBLE);
                                bindWxSucLayout.setVisibility(View.GONE);
                                bindWxTipTxt.setText("" + simpleBean.getError_message());
                            }
                        }
                    });

                } else {
                    bindWxProcessLayout.setVisibility(View.GONE);
                    bindWxFailLayout.setVisibility(View.VISIBLE);
                    bindWxSucLayout.setVisibility(View.GONE);
                    bindWxTipTxt.setText("绑定失败");
                }
            }
        });
    }

    @Subscribe
    public void onEvent(WxAuthFailureEvent event) {
        // A failure event from the WeChat callback puts the screen into the same failure state as
        // a failed network step.
        bindWxProcessLayout.setVisibility(View.GONE);
        bindWxFailLayout.setVisibility(View.VISIBLE);
        bindWxSucLayout.setVisibility(View.GONE);
        bindWxTipTxt.setText("绑定失败");
    }

    /**
     * Created only inside the delayed callback in init, so it stays null if the activity finishes
     * first.
     */
    private IWXAPI mIWXAPI;
    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_wx;
    }

    @Override
    public Object getPresenter() {
        return null;
    }
}
