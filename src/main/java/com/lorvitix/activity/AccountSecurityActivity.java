/*
 * Builds the account security screen from values cached in PreferenceStore and sends each row's
 * tap to the matching flow: password pages, mobile or email binding, or rid binding and unbinding.
 * The whole screen is rebuilt in initData on every onResume, so changes made in other screens show
 * when the user comes back. Rid unbinding posts to the unbind URL and, on error code 0, reloads
 * account info before clearing the row hint. A BindRidEvent handled by onEvent reloads account
 * info and refreshes the same row through updateBindRidStatus. The four @OnClick handlers drop
 * rapid repeat taps via ClickThrottle and send users without a token to LoginActivity with a
 * per-row request code.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ShareCommodityUtil;
import app.util.RidTipHelper;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ClickThrottle;
import app.util.ToastUtil;
import app.util.QqHelper;
import app.util.UserUtil;
import app.util.PreferenceStore;

import com.klinker.android.link_builder.LinkBuilder;

import com.base.dialog.TipDialog;
import com.klinker.android.link_builder.Link;
import com.lorvitix.R;
import com.lorvitix.dialog.GeneralDialog;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.entity.RidTipInfo;
import com.lorvitix.event.BindRidEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.widget.MenuItemView;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the account security rows (password, mobile, email, rid binding) from values cached in
 * PreferenceStore. All of this state is read again on every resume.
 */
public class AccountSecurityActivity extends ExtraBase2Activity {

    @BindView(R.id.account_security_update_pwd)
    public MenuItemView mModifyPsdView;
    @BindView(R.id.account_security_set_password)
    public MenuItemView mSetPsdView;
    @BindView(R.id.account_security_mobile_view)
    public MenuItemView mMobileView;
    @BindView(R.id.account_security_email_view)
    public MenuItemView mEmailView;
    @BindView(R.id.tip_txt)
    public TextView tipTxt;
    @BindView(R.id.tip_txt_2)
    public TextView tipTxt2;
    @BindView(R.id.account_security_bind_view)
    public MenuItemView mBindView;

    private final Handler handler = new Handler();

    /**
     * Opens this screen only when the user has a token; without one it opens LoginActivity with
     * request code 2008 instead.
     */
    public static void start(Context context) {
        if (UserUtil.hasToken()) {
            Intent intent = new Intent(context, AccountSecurityActivity.class);
            context.startActivity(intent);
        } else {
            LoginActivity.start(context, 2008);
        }
    }

    /**
     * Left empty because all view state is built in initData, which onResume runs after creation
     * and again on every return to the screen.
     */
    @Override
    public void init(Bundle savedInstanceState) {
    }

    /**
     * Sets every row from the cached mobile, email, password flag, user source and rid name, and
     * rebuilds both hint texts and the rid row listener. Because setText and setOnClickListener
     * replace what was there, repeated calls from onResume do not stack listeners or spans.
     */
    private void initData() {
        //初始化手机的状态
        String mobileStr = PreferenceStore.getString("local_mobile", "");
        // With no mobile cached, the hint is hidden and the arrow shown so the row reads as
        // tappable; otherwise the number is the hint and there is no arrow, matching mobileClick,
        // which opens binding only when the value is empty.
        if (TextUtils.isEmpty(mobileStr)) {
            mMobileView.setIsShowHint(false);
            mMobileView.setIsShowArrow(true);
        } else {
            mMobileView.setIsShowHint(true);
            mMobileView.setIsShowArrow(false);
            mMobileView.setHint(mobileStr);
        }

        //初始化邮箱的状态
        String emailStr = PreferenceStore.getString("local_email", "");
        // Unlike the mobile row, the email row is removed from the layout (GONE) when no email is
        // cached, and is shown with the address as its hint otherwise.
        if (TextUtils.isEmpty(emailStr)) {
            mEmailView.setVisibility(View.GONE);
            mEmailView.setIsShowHint(false);
            mEmailView.setIsShowArrow(true);
        } else {
            mEmailView.setVisibility(View.VISIBLE);
            mEmailView.setHint(emailStr);
            mEmailView.setIsShowHint(true);
            mEmailView.setIsShowArrow(false);
        }

        //判断是否已设置过密码
        String isSetPwdStr = PreferenceStore.getString("is_set_pwd", "");
        // Picks which password row shows: is_set_pwd "1" shows modify; otherwise a non-empty
        // user_source other than "1" shows set only when a mobile is cached, and an empty or "1"
        // user_source shows set. E.g. is_set_pwd "", user_source "2", no mobile leaves neither row
        // visible.
        if (isSetPwdStr.equals("1")) {
            mModifyPsdView.setVisibility(View.VISIBLE);
            mSetPsdView.setVisibility(View.GONE);
        } else {
            String userSourceStr = PreferenceStore.getString("user_source", "");
            LogUtils.log(TAG, "userSource:" + userSourceStr);
            if (!TextUtils.isEmpty(userSourceStr) && !userSourceStr.equals("1")) {
                if (!TextUtils.isEmpty(mobileStr)) {
                    mModifyPsdView.setVisibility(View.GONE);
                    mSetPsdView.setVisibility(View.VISIBLE);
                } else {
                    mModifyPsdView.setVisibility(View.GONE);
                    mSetPsdView.setVisibility(View.GONE);
                }
            } else {
                mModifyPsdView.setVisibility(View.GONE);
                mSetPsdView.setVisibility(View.VISIBLE);
            }
        }


        //提示信息
        String hintStr = getString(R.string.security_account_hint);
        SpannableStringBuilder ssb = new SpannableStringBuilder(hintStr);
        ClickableSpan qqSpan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                QqHelper.showQqContactDialog(self, "123456789");
            }
        };
        // Colors and makes clickable only the first occurrence of the literal; the end index adds
        // 9, its length. If the string resource lacks it, the hint stays plain text.
        if (hintStr.contains("123456789")) {
            ssb.setSpan(qqSpan, hintStr.indexOf("123456789"), hintStr.indexOf("123456789") + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#4396f3"));
            ssb.setSpan(fcs, hintStr.indexOf("123456789"), hintStr.indexOf("123456789") + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A transparent highlight stops a colored background flashing on tap; LinkMovementMethod
        // is required for ClickableSpan taps to reach onClick.
        tipTxt.setHighlightColor(this.getResources().getColor(android.R.color.transparent));
        tipTxt.setText(ssb);
        tipTxt.setMovementMethod(LinkMovementMethod.getInstance());

        // Only recolors the two literal fragments red without underline; no click listener is set
        // on these links here.
        tipTxt2.setText(LinkBuilder.from(this, getString(R.string.security_account_hint_2))
                .addLink(new Link("注：").setTextColor(Color.parseColor("#ff5346")).setUnderlined(false))
                .addLink(new Link("[退出淘宝账号]，").setTextColor(Color.parseColor("#ff5346")).setUnderlined(false))
                .build());

        // Shows the cached rid name before the listener is attached; an empty rid_name leaves
        // whatever hint the row already has.
        updateBindRidStatus();
        mBindView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not bound: start the binding flow. Bound: when rid_is_unbind is 0, a
                // confirmation dialog leads to the unbind request; any other value only toasts
                // tip2 from the same RidTipInfo.
                if (!UserUtil.isRidBound()) {
                    ShareCommodityUtil.bindForAccountSecurity(self);
                } else {
                    final RidTipInfo ridTipInfo = RidTipHelper.getRidTipInfo();

                    int unbindCount = PreferenceStore.getInt("rid_is_unbind", 0);

                    if (unbindCount == 0) {
                        final GeneralDialog dialog = new GeneralDialog(self);
                        dialog.showCancelConfirm(ridTipInfo.getTip1());
                        dialog.setCancelButtonListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.setConfirmButtonListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Posts the user params to the unbind URL; each callback returns
                                // early if the activity is finishing, since the reply may arrive
                                // after the user has left.
                                LoadServiceHelper.getInstance().loadWithServerIdPost(UrlConfig.getInstance().getUnbindUrl(), ApiHelper.getUserParams(), new LoadServiceHelper.OnloadDataListener() {

                                    @Override
                                    public void onLoadFail(Throwable throwable, String msg) {
                                        if (self.isFinishing()) {
                                            return;
                                        }
                                        ToastUtil.showToastRes(R.string.network_bad);
                                    }

                                    @Override
                                    public void onLoadSuccess(int status, String result) {
                                        if (self.isFinishing()) {
                                            return;
                                        }

                                        if (TextUtils.isEmpty(result)) {
                                            ToastUtil.showToastRes(R.string.server_response_null);
                                            return;
                                        }

                                        ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, result);
                                        if (responseStatus == null) {
                                            ToastUtil.showToastRes(R.string.server_response_null);
                                            return;
                                        }

                                        // The server message is toasted whatever the code. Only
                                        // error code 0 triggers a fresh account info load, after
                                        // which the hint is cleared directly, because
                                        // updateBindRidStatus keeps the old hint when rid_name is
                                        // empty.
                                        ToastUtil.showToast(responseStatus.getError_message());

                                        if (responseStatus.getError_code() == 0) {
                                            ReqHelper.getInstance().loadAccountInfo(new ReqHelper.UpdateUI() {
                                                @Override
                                                public void update() {
                                                    if (self.isFinishing()) {
                                                        return;
                                                    }
                                                    mBindView.setHint("");
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        ToastUtil.showToast(ridTipInfo.getTip2());
                    }
                }
            }
        });
    }

    /**
     * Copies the cached rid name into the bind row hint only when it is non-empty; it never clears
     * the hint.
     */
    private void updateBindRidStatus() {
        String infoStr = PreferenceStore.getString("rid_name", "");
        if (!TextUtils.isEmpty(infoStr)) {
            mBindView.setHint("" + infoStr);
        }
    }

    /**
     * Rebuilds every row on each resume so values changed by the binding or password screens
     * appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Opens the password page with the modify URL; the login fallback uses request code 1001, the
     * same as setPwdClick.
     */
    @OnClick(R.id.account_security_update_pwd)
    public void modifyPwdClick() {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        countEvent("xiug_mima");
        if (UserUtil.hasToken()) {
            String url = UrlConfig.getInstance().getForgetModifyUrl();
            ResetPasswordActivity.startActivity(this, getString(R.string.account_and_password_update), url);
        } else {
            LoginActivity.start(self, 1001);
        }
    }

    /**
     * Same as modifyPwdClick, but with the set-password URL, title and event name.
     */
    @OnClick(R.id.account_security_set_password)
    public void setPwdClick() {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        countEvent("set_mima");
        if (UserUtil.hasToken()) {
            String url = UrlConfig.getInstance().getForgetSetUrl();
            ResetPasswordActivity.startActivity(this, getString(R.string.password_settings), url);
        } else {
            LoginActivity.start(self, 1001);
        }
    }

    /**
     * Only an unbound mobile opens BoundMobileActivity, after clearing the mobile_bound_top_show
     * flag; a bound number just shows a toast, and without a token login opens with code 1003.
     */
    @OnClick(R.id.account_security_mobile_view)
    public void mobileClick() {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        if (UserUtil.hasToken()) {
            String mobileStr = PreferenceStore.getString("local_mobile", "");
            if (TextUtils.isEmpty(mobileStr)) {
                PreferenceStore.putBoolean("mobile_bound_top_show", false);
                Intent intent = new Intent(this, BoundMobileActivity.class);
                startActivity(intent);
            } else {
                ToastUtil.showToast("当前手机号已绑定，如需修改，请联系客服QQ:123456789核实修改。");
            }
        } else {
            LoginActivity.start(self, 1003);
        }
    }

    /**
     * Same pattern as mobileClick: an empty cached email opens BoundEmailActivity, otherwise a
     * toast is shown; the login fallback uses code 1005.
     */
    @OnClick(R.id.account_security_email_view)
    public void emailClick() {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        if (UserUtil.hasToken()) {
            String emailStr = PreferenceStore.getString("local_email", "");
            if (TextUtils.isEmpty(emailStr)) {
                Intent intent = new Intent(this, BoundEmailActivity.class);
                startActivity(intent);
            } else {
                ToastUtil.showToastRes(R.string.account_bound);
            }
        } else {
            LoginActivity.start(self, 1005);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    /**
     * Skips null events and a finishing activity, then reloads account info and refreshes the rid
     * hint afterwards. The TipDialog with the event message is shown at once, without waiting for
     * the reload.
     */
    @Subscribe
    public void onEvent(BindRidEvent event) {
        if (event == null) {
            return;
        }

        if (self.isFinishing()) {
            return;
        }

        ReqHelper.getInstance().loadAccountInfo(new ReqHelper.UpdateUI() {
            @Override
            public void update() {
                if (self.isFinishing()) {
                    return;
                }
                refreshBindStatus(AccountSecurityActivity.this);
            }
        });

        TipDialog dialog = new TipDialog(self);
        dialog.setTitle("绑定成功").setContent(event.getMsg());
        dialog.setConfirmText("确定");
        dialog.show();
    }

    /**
     * Static entry that lets code holding the activity reach the private updateBindRidStatus; here
     * it is called from the account info callback in onEvent.
     */
    public static void refreshBindStatus(AccountSecurityActivity activity) {
        activity.updateBindRidStatus();
    }
}
