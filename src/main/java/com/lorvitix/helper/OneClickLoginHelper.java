/*
 * Drives one-tap phone-number login through the JVerification SDK from a lazily created singleton.
 * initSdk sets up the SDK. prepareLogin and preLogin pre-fetch the number. authLogin checks that
 * no token is stored and that verifyEnable passes, installs the auth-page UI from buildUiConfig,
 * then opens the page. SDK code 6000 passes the returned content and operator to
 * ApiHelper.bindLoginToken, and a server reply with error code 0 or 302 starts
 * LoginOneClickActivity with the raw JSON. authPageActive follows the SDK's page events and is
 * read through isAuthPageActive.
 */
package com.lorvitix.helper;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.CommonUtil;
import app.util.ClickThrottle;
import app.util2.DensityUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.QqHelper;
import app.util.ToastUtil;
import app.util.UserUtil;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyCollectControl;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.lorvitix.R;
import com.lorvitix.activity.Base2Activity;
import com.lorvitix.activity.BaseActivity;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.LoginOneClickActivity;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.entity.SimpleBean;
import com.lorvitix.widget.OneClickLoginView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 一键登录帮助类
 */
public class OneClickLoginHelper {
    public final String logTag = getClass().getSimpleName();
    /**
     * Timeout in milliseconds for preLogin and getToken; authLogin sets its own literal 5 seconds.
     */
    public final int timeoutMillis = 5000;
    public static OneClickLoginHelper instance;
    /**
     * Written by the page-event callback in authLogin: true on event 6, false on events 7 and 1.
     */
    public boolean authPageActive = false;

    public OneClickLoginHelper() {

    }

    /**
     * 获得单例实例
     */
    public static OneClickLoginHelper getInstance() {
        // Double-checked creation, so that only one helper is built even if two threads call this
        // at the same time.
        if (instance == null) {
            synchronized (OneClickLoginHelper.class) {
                if (instance == null) {
                    instance = new OneClickLoginHelper();
                }
            }
        }
        return instance;
    }


    /**
     * 拉起授权页
     */
    public void authLogin(final Context context, final ResponseCallback callback) {
        LogUtils.log(logTag, "authLogin");
        // Returns without calling the callback when a token already exists or verifyEnable fails,
        // so in those cases the caller gets neither onSuccess nor onFail.
        if (UserUtil.hasToken()) {
            return;
        }
        //如果条件不允许，不调用一键授权页
        if (!verifyEnable(context)) {
            return;
        }
        // 设置授权页面UI样式
        setCustomUi(context);

        LogUtils.log(logTag, "loginAuth=========");
        // With auto-finish off, the SDK does not close the page itself after a result;
        // dismissAuthPage closes it.
        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(false);//请求授权 默认不自动关闭授权页面
        settings.setTimeout(5 * 1000);//设置超时时间为 5 秒
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                LogUtils.log(logTag, "onEvent cmd:" + cmd + ",msg:" + msg);
                // Event codes other than 6, 7 and 1 are only logged.
                if (cmd == 6) {
                    authPageActive = true;
                } else if (cmd == 7) {
                    authPageActive = false;
                } else if (cmd == 1) {
                    authPageActive = false;
                }
            }
        });
        JVerificationInterface.loginAuth(context, settings, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator, JSONObject jsObj) {
                LogUtils.log(logTag, "authLogin code:" + code + ",content：" + content + "，operator：" + operator);
                // A result that arrives while ClickThrottle reports a recent action is dropped
                // entirely, failures included, so the callback is not called.
                if (ClickThrottle.isRecentAction()) {
                    LogUtils.log(logTag, "is login fast loginAuth");
                    return;
                }
                // Code 6000 is treated as success: content and operator go to
                // ApiHelper.bindLoginToken along with the stored distributor id.
                if (code == 6000) {
                    String distributorId = PreferenceStore.getString("", "");
                    ApiHelper.bindLoginToken(content, operator, distributorId, new LoadServiceHelper.OnloadDataListener() {
                        @Override
                        public void onLoadFail(Throwable t, String msg) {
                            if (callback != null) {
                                callback.onFail();
                            }
                        }

                        @Override
                        public void onLoadSuccess(int error_code, String json) {
                            LogUtils.log(logTag, "getOneLogin json：" + json);
                            // An empty body shows a toast and returns without calling the
                            // callback.
                            if (TextUtils.isEmpty(json)) {
                                ToastUtil.showToastRes(R.string.server_response_null);
                                return;
                            }
                            // Error code 0 or 302 counts as success, and the callback runs before
                            // LoginOneClickActivity receives the full JSON. Any other code only
                            // shows the server's error message, again without calling the
                            // callback.
                            SimpleBean tokenInfo = JsonUtil.parseObject(SimpleBean.class, json);
                            if (tokenInfo.getError_code() == 0 || tokenInfo.getError_code() == 302) {
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                                LoginOneClickActivity.startLoginSuccess(context, json);
                                return;
                            }
                            ToastUtil.showToast(tokenInfo.getError_message());
                        }
                    });
                } else if (code == 6002) {
                } else {
                    // Any code other than 6000 and 6002 reports onFail; 6002 does nothing, so
                    // neither callback runs.
                    if (callback != null) {
                        callback.onFail();
                    }
                }
            }
        });
    }

    /**
     * 验证当前环境是否可一键认证
     */
    public boolean verifyEnable(Context context) {
        // True only when the stored switch control_login_one_click is 1 (default 1), either
        // first_one_click_login is 1 (default 1) or the last login used a mobile number, and the
        // SDK's checkVerifyEnable agrees. Because the return is in finally, any exception yields
        // false.
        boolean enable = false;
        try {
            int one_click = PreferenceStore.getInt("control_login_one_click", 1);
            LogUtils.log(logTag, "verifyEnable: one_click:" + one_click);
            if (one_click == 1) {
                boolean isLastLoginMobile = UserUtil.isLastLoginMobile();
                int firstOneClickLogin = PreferenceStore.getInt("first_one_click_login", 1);
                LogUtils.log(logTag, "verifyEnable: 移动网络 mobile:" + isLastLoginMobile + ",firstOneClickLogin:" + firstOneClickLogin);
                if (firstOneClickLogin == 1 || isLastLoginMobile) {
                    enable = JVerificationInterface.checkVerifyEnable(context);
                    if (!enable) {
                        LogUtils.log(logTag, "checkVerifyEnable 当前网络环境不支持认证");
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            LogUtils.log(logTag, "verifyEnable:" + enable);
            return enable;
        }
    }

    /**
     * 预取号（未登录且环境支持时）
     */
    public void prepareLogin(final Context context) {
        // verifyEnable runs here and again inside preLogin; exceptions from either are swallowed.
        if (UserUtil.hasToken()) {
            return;
        }
        try {
            if (!verifyEnable(context)) {
                return;
            }
            preLogin(context);
        } catch (Exception e) {
        }
    }

    /**
     * 预取号
     */
    public void preLogin(final Context context) {
        //如果条件不允许，不调用一键授权页
        try {
            if (!verifyEnable(context)) {
                return;
            }
            // The pre-fetch result is only logged; nothing is stored here.
            JVerificationInterface.preLogin(context, timeoutMillis, new PreLoginListener() {
                @Override
                public void onResult(final int code, final String content, JSONObject jsObj) {
                    LogUtils.log(logTag, "preLogin code：" + code + ",content：" + content);
                }
            });
        } catch (Exception e) {
            LogUtils.log(logTag, "preLogin " + e.getMessage());
        }
    }


    /**
     * 初始化 SDK
     */
    public void initSdk(Application application) {
        try {
            // Debug mode and collection control, with app-list collection off, are set before init
            // so that they are in place when the SDK starts.
            JVerificationInterface.setDebugMode(false);
            JVerifyCollectControl.Builder builder = new JVerifyCollectControl.Builder();
            builder.appList(false);//关闭app获取机制
            JVerificationInterface.setCollectControl(application, builder.build());

            JVerificationInterface.init(application, new RequestCallback<String>() {
                @Override
                public void onResult(int code, String msg) {
                    LogUtils.log(logTag, "JVerificationInterface init code" + code + ",msg:" + msg);
                }
            });
        } catch (Exception e) {
            LogUtils.log(logTag, "init " + e.getMessage());
        }
    }

    /**
     * Registers the config from buildUiConfig together with a second config built with no
     * settings; authLogin calls this before loginAuth so that the page opens with this UI.
     */
    public final void setCustomUi(Context activity) {
        // 设置自定义授权页面样式
        JVerificationInterface.setCustomUIWithConfig(buildUiConfig(activity), buildDefaultUiConfig(activity));
    }

    //关闭授权页面
    public void dismissAuthPage() {
        try {
            LogUtils.log(logTag, "dismissLoginAuthActivity");
            // Any exception from the SDK is logged and swallowed.
            JVerificationInterface.dismissLoginAuthActivity();
        } catch (Exception e) {
            LogUtils.log(logTag, "finish:" + e.getMessage());
        }
    }


    public final JVerifyUIConfig buildDefaultUiConfig(Context activity) {
        final JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();
        return uiConfigBuilder.build();
    }

    /**
     * 构建授权界面的样式（full trans self）
     */
    public final JVerifyUIConfig buildUiConfig(final Context activity) {
        // The 299 dp top margin puts this button below the one-tap button, which the config places
        // at offset 235 with height 44 (ending at 279), so the two are 20 units apart if the SDK
        // reads those values as dp.
        int otherLoginHeight = 299;
        final JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();
        //自定义布局view
        TextView otherLoginView = new TextView(activity);
        otherLoginView.setBackgroundResource(R.drawable.shape_login_other);
        // Matches setLogBtnWidth(280), so this button lines up with the one-tap button.
        final int maxWidth = 280;
        otherLoginView.setTextSize(17);
        otherLoginView.setText("其他手机号码登录");
        otherLoginView.setGravity(Gravity.CENTER);
        otherLoginView.setTextColor(Color.parseColor("#e3493d"));
        RelativeLayout.LayoutParams oneLoginBtnlayoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(maxWidth), DensityUtil.dp2px(44));
        oneLoginBtnlayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        oneLoginBtnlayoutParams.setMargins(0, DensityUtil.dp2px(otherLoginHeight), 0, 0);

        otherLoginView.setLayoutParams(oneLoginBtnlayoutParams);
        //底部qq
        RelativeLayout.LayoutParams qqllLayoutParams = new RelativeLayout.LayoutParams(CommonUtil.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        qqllLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        qqllLayoutParams.setMargins(0, 0, 0, 0);
        OneClickLoginView customView = new OneClickLoginView(activity);
        customView.setLayoutParams(qqllLayoutParams);
        //相对自身布局的位置
        RelativeLayout.LayoutParams qqBtnlayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        qqBtnlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        qqBtnlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        qqBtnlayoutParams.setMargins(0, 0, DensityUtil.dp2px(20), DensityUtil.dp2px(130));
        // The same QQ layout is also added below as a custom view of its own, with its own click
        // handler.
        customView.getQQLayout().setLayoutParams(qqBtnlayoutParams);
        //协议列表
        final ArrayList<PrivacyBean> privacyBeanList = new ArrayList<PrivacyBean>();
        // The agreement and privacy URLs come from UrlConfig; the same two URLs are also set
        // through setAppPrivacyOne and setAppPrivacyTwo.
        privacyBeanList.add(new PrivacyBean("用户协议", UrlConfig.getInstance().getRegisterAgreementUrl(), "和"));
        privacyBeanList.add(new PrivacyBean("隐私政策", UrlConfig.getInstance().getSecretUrl(), "以及"));

        // One toast is built for each config and passed to enableHintToast as the prompt shown
        // when the privacy box is unticked; setPrivacyState(false) starts the box unticked.
        final Toast toastCheck = ToastUtil.makeToast("请同意并勾选相关协议~");
        // Images are given by resource name, such as icon_login_close and ic_launcher, not by R
        // ids, and the nav text and background path are empty.
        uiConfigBuilder.setStatusBarTransparent(true)
                .setAuthBGImgPath("")
                .setNavText("")
                .setNavTextColor(Color.WHITE)
                .setNavTransparent(true)
                .setNavReturnImgPath("icon_login_close")
                .setNavReturnBtnWidth(48)
                .setNavReturnBtnHeight(48)
                .setNavReturnBtnOffsetX(0)
                .setLogoWidth(72)
                .setLogoHeight(72)
                .setLogoOffsetY(50)
                .setLogoImgPath("ic_launcher")
                .setLogoHidden(false)
                .setNumberColor(0xff333333)
                .setNumFieldOffsetY(150)
                .setNumberSize(24)
                .setSloganTextColor(0xff333333)
                .setSloganTextSize(11)
                .setSloganOffsetY(190)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnOffsetY(235)
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnTextSize(17)
                .setLogBtnImgPath("shape_login_one_click")
                .setLogBtnWidth(280)
                .setLogBtnHeight(44)
                .setPrivacyTextWidth(260)
                .setAppPrivacyOne("《用户协议》", UrlConfig.getInstance().getRegisterAgreementUrl())
                .setAppPrivacyTwo("《隐私政策》", UrlConfig.getInstance().getSecretUrl())
                .setAppPrivacyColor(0xffaaaaaa, 0xff477aac)
                .setPrivacyTextSize(11)
                .setPrivacyTopOffsetY(363)
                .setPrivacyOffsetX(25)
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyCheckboxInCenter(true)
                .setPrivacyText("我已阅读并同意", "\n")
                .setPrivacyNameAndUrlBeanList(privacyBeanList)
                .enableHintToast(true, toastCheck)
                .setPrivacyCheckboxSize(32)
                .setPrivacyState(false)
        ;
        // A tap on the bottom view does nothing. The other-number button opens
        // LoginActivity.accountLogin with the context given to buildUiConfig, not the click's
        // context, and the QQ layout opens a chat with a fixed number.
        uiConfigBuilder.addCustomView(customView, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        }).addCustomView(otherLoginView, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                LogUtils.log(logTag, "otherTxt onClicked");
                LoginActivity.accountLogin(activity);
            }
        }).addCustomView(customView.getQQLayout(), false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(final Context context, View view) {
                QqHelper.openQqChat(context, "123456789");
            }
        });
        return uiConfigBuilder.build();
    }

    public final void getToken(Context activity) {
        // The token result is only logged; nothing is returned to the caller.
        JVerificationInterface.getToken(activity, timeoutMillis, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator, JSONObject jsObj) {
                LogUtils.log(logTag, "getToken code:" + code + ",content:" + content + ",operator:" + operator);
            }
        });
    }

    public boolean isAuthPageActive() {
        return authPageActive;
    }


    /**
     * 显示加载条
     */
    public final void showLoadingBar(Context context) {
        // Base2Activity is tested before BaseActivity; any other context shows no bar.
        if (context instanceof Base2Activity) {
            ((Base2Activity) context).showFullScreenProgressBar();
        } else if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgressBar();
        }
    }

    /**
     * 隐藏加载条
     */
    public final void hideLoadingBar(Context context) {
        // Uses the same checks as showLoadingBar, so each activity type hides the same kind of bar
        // it showed.
        if (context instanceof Base2Activity) {
            ((Base2Activity) context).hideFullScreenProgressBar();
        } else if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgressBar();
        }
    }
}
