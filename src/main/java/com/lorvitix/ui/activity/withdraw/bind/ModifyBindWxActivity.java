/*
 * Lets the user change the WeChat account used for withdrawals. When a mobile number is stored,
 * the user must first request an SMS code and have the server accept it, which unlocks the bind
 * button; with no stored number the bind text is offered directly. Binding sends a WeChat
 * authorization request, and the result comes back as a success or failure event handled by the
 * @Subscribe methods. On success the code from the event is exchanged at the WeChat token endpoint
 * for an access token and openid, which go to ApiHelper.loginByWechat. An error_code of 0 reloads
 * account info and closes the activity one second later.
 */
package com.lorvitix.ui.activity.withdraw.bind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.SmsCountdown;
import app.util.ToastUtil;
import app.util.PreferenceStore;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvitix.R;
import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.SimpleBean;
import com.lorvitix.entity.WeiXinToken;
import com.lorvitix.event.WxAuthFailureEvent;
import com.lorvitix.event.WxAuthSuccessEvent;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.ui.activity.base.MVPActivity;
import com.lorvitix.widget.BtnView;
import com.lorvitix.wxapi.WXEntryActivity;

import java.util.concurrent.TimeUnit;

import app.rx.SchedulerProvider;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;

public class ModifyBindWxActivity extends MVPActivity {

    @BindView(R.id.modify_bind_wx_nick_txt)
    public TextView modifyBindWxNickTxt;
    @BindView(R.id.modify_bind_wx_mobile_success_layout)
    public LinearLayout modifyBindWxMobileSuccessLayout;
    @BindView(R.id.modify_bind_wx_mobile_layout)
    public LinearLayout modifyBindWxMobileLayout;
    @BindView(R.id.modify_bind_wx_bind_layout)
    public RelativeLayout modifyBindWxBindLayout;
    @BindView(R.id.modify_bind_wx_bind_txt)
    public TextView modifyBindWxBindTxt;
    @BindView(R.id.modify_bind_wx_bind_2_txt)
    public TextView modifyBindWxBind2Txt;
    @BindView(R.id.modify_bind_wx_edit)
    public EditText modifyBindWxEdit;
    @BindView(R.id.modify_bind_wx_get_code_btn)
    public BtnView modifyBindWxGetCodeBtn;
    @BindView(R.id.modify_bind_wx_submit_code_txt)
    public TextView modifyBindWxSubmitCodeTxt;
    @BindView(R.id.modify_bind_wx_mobile_tip_txt)
    public TextView modifyBindWxMobileTipTxt;
    @BindView(R.id.modify_bind_wx_bind_none_view)
    public View modifyBindWxBindNoneView;


    /**
     * WeChat API handle, created and registered again on each bindWx call before a request is
     * sent.
     */
    private IWXAPI mIWXAPI;

    /**
     * Opens this screen with no extras; its starting state is read from PreferenceStore in init.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ModifyBindWxActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_bind_wx;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setBarTitle(R.string.title_activity_modify_bind_wx);
        // Shows the nickname of the currently bound WeChat account; an empty stored value leaves
        // the label blank.
        modifyBindWxNickTxt.setText("" + PreferenceStore.getString("user_wxpay", ""));
        String phone = PreferenceStore.getString("local_mobile", "");
        // No stored mobile: only the second bind text shows, so this path reaches bindWx without
        // any SMS step.
        if (TextUtils.isEmpty(phone)) {
            modifyBindWxBind2Txt.setVisibility(View.VISIBLE);
            modifyBindWxMobileSuccessLayout.setVisibility(View.GONE);
            modifyBindWxMobileLayout.setVisibility(View.GONE);
            modifyBindWxBindLayout.setVisibility(View.GONE);
        } else {
            // With a mobile number, the verification section and the first bind layout show; the
            // success layout stays hidden until getBindWxSubmitCode gets error_code 0.
            modifyBindWxBind2Txt.setVisibility(View.GONE);
            modifyBindWxMobileSuccessLayout.setVisibility(View.GONE);
            modifyBindWxMobileLayout.setVisibility(View.VISIBLE);
            // The stored number is put into the tip so the user sees which phone receives the
            // code.
            String tip = String.format("为了确保您的账户安全，修改微信提现账号需要进行手机验证 （验证码将发送%s，请注意查收）", phone);
            modifyBindWxMobileTipTxt.setText(tip);
            modifyBindWxBindLayout.setVisibility(View.VISIBLE);
        }

        // Keeps the submit button's clickability and background in step with the code field; any
        // text enables it, an empty field disables it.
        modifyBindWxEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    modifyBindWxSubmitCodeTxt.setClickable(true);
                    modifyBindWxSubmitCodeTxt.setBackgroundResource(R.drawable.shape_modify_bind_wx_btn_enble);

                } else {
                    modifyBindWxSubmitCodeTxt.setClickable(false);
                    modifyBindWxSubmitCodeTxt.setBackgroundResource(R.drawable.shape_modify_bind_wx_btn_disable);

                }
            }
        });
        // In the phone path the bind button starts unclickable; only a successful code check in
        // getBindWxSubmitCode turns it on.
        modifyBindWxBindTxt.setClickable(false);

    }

    @Override
    public Object getPresenter() {
        return null;
    }


    /**
     * Handles the authorization success event; the value returned by getOpenid is sent as the code
     * parameter of the token exchange.
     */
    @Subscribe
    public void onEvent(WxAuthSuccessEvent wxAuthSuccessEvent) {
        LogUtils.log(TAG, "WxAuthSuccessEvent ============");
        if (wxAuthSuccessEvent == null) return;
        LogUtils.log(TAG, "WxAuthSuccessEvent ============" + wxAuthSuccessEvent.getOpenid());
        // Authorization-code exchange URL, with the app id and secret in the query string.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                "appid=" + "YOUR_WX_APP_ID" +
                "&secret=" + "YOUR_WX_APP_SECRET" +
                "&code=" + wxAuthSuccessEvent.getOpenid() +
                "&grant_type=authorization_code";
        // only the endpoint is logged, the query holds the app secret
        LogUtils.log(TAG, "===========url:" + url.substring(0, url.indexOf('?')));
        // First request, a GET to the token endpoint; a null body, unparsable JSON or a failed
        // request each end in the same bind-failed toast.
        LoadServiceHelper.getInstance().loadWithServerIdGet(url, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int dataId, String content) {
                LogUtils.log(TAG, "content:" + content);
                if (content != null) {
                    WeiXinToken weiXinToken = JsonUtil.parseObject(WeiXinToken.class, content);
                    if (weiXinToken == null) {
                        ToastUtil.showToast("绑定失败");
                        return;
                    }
                    LogUtils.log(TAG, "openid:" + weiXinToken.getOpenid());
                    // Second request passes the access token and openid to the app's server, whose
                    // reply decides whether the binding succeeded.
                    ApiHelper.loginByWechat(weiXinToken.getAccess_token(), weiXinToken.getOpenid(), new LoadServiceHelper.OnloadDataListener() {
                        @Override
                        public void onLoadSuccess(int dataId, String json) {
                            LogUtils.log(TAG, "===================json:" + json);
                            if (TextUtils.isEmpty(json)) {
                                ToastUtil.showToast("绑定失败");
                                return;
                            }
                            BaseDetail baseDetail = JsonUtil.parseObject(SimpleBean.class, json);
                            if (baseDetail == null) {
                                ToastUtil.showToast("绑定失败");
                                return;
                            }
                            // The server message is shown for every parsed reply; only error_code
                            // 0 counts as success.
                            ToastUtil.showToast("" + baseDetail.getError_message());
                            if (baseDetail.getError_code() == 0) {
                                ReqHelper.getInstance().loadAccountInfo(null);

                                // Finishes one second later, observed on the main thread so finish
                                // runs on the UI thread.
                                Observable.timer(1L, TimeUnit.SECONDS)
                                        .observeOn(SchedulerProvider.mainThread())
                                        .subscribe(new Action1<Long>() {
                                            @Override
                                            public void call(Long aLong) {
                                                finish();
                                            }
                                        });

                            }
                        }

                        @Override
                        public void onLoadFail(Throwable e, String errorResponse) {
                            ToastUtil.showToast("绑定失败");
                        }
                    });
                } else {
                    ToastUtil.showToast("绑定失败");
                }

            }

            @Override
            public void onLoadFail(Throwable e, String errorResponse) {
                LogUtils.log(TAG, "content:" + errorResponse);
                ToastUtil.showToast("绑定失败");
            }
        });

    }

    @Subscribe
    public void onEvent(WxAuthFailureEvent wxAuthFailureEvent) {
        ToastUtil.showToast("绑定失败");
    }

    /**
     * Asks the server to send an SMS code, posting the params from ApiHelper.getUserParams; on
     * error_code 0 the get-code button starts its countdown, otherwise only the server message is
     * shown.
     */
    private void getBindWxGetCode() {
        String url = UrlConfig.getInstance().getWechatEditPhoneCodeUrl();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, ApiHelper.getUserParams(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int dataId, String json) {
                // An empty body and unparsable JSON share the server-response-null toast, while a
                // failed request gets network_bad.
                if (TextUtils.isEmpty(json)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                BaseDetail baseDetail = JsonUtil.parseObject(SimpleBean.class, json);
                if (baseDetail == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                ToastUtil.showToast(baseDetail.getError_message());
                if (baseDetail.getError_code() == 0) {
                    SmsCountdown.startCountdown(modifyBindWxGetCodeBtn);
                }
            }

            @Override
            public void onLoadFail(Throwable e, String errorResponse) {
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });

        // 点击获取短信验证码按钮
    }

    /**
     * Sends the code for checking; on error_code 0 the phone section is swapped for the success
     * layout, the bind button becomes clickable and the placeholder view is hidden.
     */
    private void getBindWxSubmitCode(String code) {
        // 点击获取校验验证码
        ApiHelper.checkCode(code, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int dataId, String json) {
                if (TextUtils.isEmpty(json)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                BaseDetail baseDetail = JsonUtil.parseObject(SimpleBean.class, json);
                if (baseDetail == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                ToastUtil.showToast(baseDetail.getError_message());
                if (baseDetail.getError_code() == 0) {
                    modifyBindWxMobileSuccessLayout.setVisibility(View.VISIBLE);
                    modifyBindWxMobileLayout.setVisibility(View.GONE);
                    modifyBindWxBindTxt.setClickable(true);
                    modifyBindWxBindNoneView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadFail(Throwable e, String errorResponse) {
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }

    /**
     * One handler for all four clickable views; both bind texts lead to bindWx, covering the phone
     * and no-phone paths.
     */
    @OnClick({R.id.modify_bind_wx_bind_txt, R.id.modify_bind_wx_get_code_btn, R.id.modify_bind_wx_bind_2_txt, R.id
            .modify_bind_wx_submit_code_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modify_bind_wx_bind_txt:
                bindWx();
                break;
            case R.id.modify_bind_wx_bind_2_txt:
                bindWx();
                break;
            case R.id.modify_bind_wx_get_code_btn:
                getBindWxGetCode();
                break;
            case R.id.modify_bind_wx_submit_code_txt:
                // Checked again after trimming because the text listener only looks at length: an
                // entry of three spaces has length 3 and enables the button, but trims to empty
                // and is rejected here.
                String code = modifyBindWxEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("请输入手机验证码");
                    return;
                }
                getBindWxSubmitCode(code);
                break;
        }
    }


    /**
     * Sets the static WX_WITHDRAW_AUTH flag on WXEntryActivity, then creates and registers the API
     * and sends a SendAuth request with the snsapi_userinfo scope.
     */
    private void bindWx() {
        WXEntryActivity.WX_WITHDRAW_AUTH = true;
        mIWXAPI = WXAPIFactory.createWXAPI(self, "YOUR_WX_APP_ID", false);
        mIWXAPI.registerApp("YOUR_WX_APP_ID");
        // Without the WeChat app installed no request is sent and only a toast appears.
        if (mIWXAPI.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo";
            mIWXAPI.sendReq(req);
        } else {
            ToastUtil.showToast("未安装微信应用");
        }
    }


}
