/*
 * Header view for the sign-in screen, showing a status-bar-fitted info area, a horizontal strip of
 * daily rewards, the sign-in button, the coin balance with its cash equivalent, the VIP level and
 * a limited-task panel. When a token exists, setData reads the cached sign-in status from
 * PreferenceStore. Otherwise it builds and caches a default status. It then fills the day strip
 * and the button, and updateInfo refreshes coin and VIP figures from stored values. showLimitData
 * fills the task panel separately and replaces the tip area's click handler. Several click
 * handlers open LoginActivity instead of their target when no token exists.
 */
package com.lorvitix.user.signin;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.PriceFormatter;
import app.util.UserUtil;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.MineJiFenBaoActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.dialog.WebTipDialog;
import com.lorvitix.entity.LimitTaskDetail;
import com.lorvitix.entity.SignInStatusDetails;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.ui.activity.UpgradeWebActivity;

import java.util.ArrayList;
import java.util.List;

import app.util2.DeviceUtil;
import app.util2.StatusBarHelper;

public class SignInHeadView extends BaseLayout {
    /**
     * The adapter is built over this list in initView; later days arrive through
     * dayAdapter.setNewData.
     */
    private final List<SignInStatusDetails.SignInStatusDetailInfos> signInStatusList = new ArrayList<>();
    @BindView(R.id.sign_in_info_layout)
    public LinearLayout signInInfoLayout;
    @BindView(R.id.sign_in_head_img)
    public ImageView signInHeadImg;
    @BindView(R.id.sign_in_head_coin_txt)
    public TextView signInHeadCoinTxt;
    @BindView(R.id.sign_in_head_rmb_txt)
    public TextView signInHeadRmbTxt;
    @BindView(R.id.sign_in_head_coin_layout)
    public LinearLayout signInHeadCoinLayout;
    @BindView(R.id.sign_in_head_vip_img)
    public ImageView signInHeadVipImg;
    @BindView(R.id.sign_in_head_vip_txt)
    public TextView signInHeadVipTxt;
    @BindView(R.id.sign_in_head_cash_layout)
    public LinearLayout signInHeadCashLayout;
    @BindView(R.id.sign_in_head_recycler_view)
    public RecyclerView signInHeadRecylerView;
    @BindView(R.id.sign_in_head_num_txt)
    public TextView signInHeadNumTxt;
    @BindView(R.id.sign_in_head_desc_layout)
    public LinearLayout signInHeadDescLayout;
    @BindView(R.id.sign_in_head_action_img)
    public ImageView signInHeadActionImg;
    @BindView(R.id.sign_in_head_action_txt)
    public TextView signInHeadActionTxt;
    @BindView(R.id.sign_in_head_action_layout)
    public LinearLayout signInHeadActionLayout;
    @BindView(R.id.sign_in_head_tip_layout)
    public LinearLayout signInHeadTipLayout;
    @BindView(R.id.sign_in_head_tip_text)
    public TextView signInHeadTipText;
    @BindView(R.id.sign_in_head_lock_layout)
    public View signInHeadLockLayout;
    @BindView(R.id.sign_in_head_lock_title)
    public TextView signInHeadLockTitle;
    @BindView(R.id.sign_in_head_lock_desc)
    public TextView signInHeadLockDesc;

    @BindView(R.id.sign_in_head_order_day)
    public TextView signInHeadOrderDay;
    @BindView(R.id.sign_in_head_order_desc)
    public TextView signInHeadOrderDesc;
    @BindView(R.id.sign_in_head_order_value)
    public TextView signInHeadOrderValue;
    @BindView(R.id.sign_in_head_invite_day)
    public TextView signInHeadInviteDay;
    @BindView(R.id.sign_in_head_invite_desc)
    public TextView signInHeadInviteDesc;
    @BindView(R.id.sign_in_head_invite_value)
    public TextView signInHeadInviteValue;

    /**
     * Assigned only in initView; setData and updateDayHListView use it without a null check.
     */
    private SignInStatusAdapter dayAdapter;

    public SignInHeadView(Context context) {
        super(context);
    }

    public SignInHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SignInHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LinearLayout getSignInHeadActionLayout() {
        return signInHeadActionLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_sign_in_head;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        StatusBarHelper.fitStatusBar(signInInfoLayout);
        // Sets the header image height to two thirds of the screen width: a 1080 px wide screen
        // gives 1080 * 500 / 750 = 720. Multiplying before dividing keeps integer division from
        // losing precision.
        signInHeadImg.getLayoutParams().height = DeviceUtil.getScreenWidth() * 500 / 750;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        signInHeadRecylerView.setLayoutManager(linearLayoutManager);
        dayAdapter = new SignInStatusAdapter(signInStatusList);
        signInHeadRecylerView.setAdapter(dayAdapter);
        // The cash, coin and tip layouts share one rule: without a token they open LoginActivity,
        // otherwise MineJiFenBaoActivity.
        signInHeadCashLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserUtil.hasToken()) {
                    LoginActivity.start(getContext(), 1002);
                    return;
                } else {
                    MineJiFenBaoActivity.start(getContext());
                }
            }
        });
        signInHeadVipImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserUtil.hasToken()) {
                    LoginActivity.start(getContext(), 1002);
                    return;
                } else {
                    // Passes the stored token_and_uid preference as bytes, falling back to "0"
                    // when it is unset.
                    UpgradeWebActivity.startActivity(getContext(), "VIP用户", UrlConfig.getInstance().getVipIntroUrl(), PreferenceStore.getString("token_and_uid", "0").getBytes());
                }
            }
        });
        signInHeadDescLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is created on each tap; its confirm button only cancels it, and
                // touches outside it do not dismiss it.
                WebTipDialog dialog = new WebTipDialog(getContext());
                dialog.showWebDialog("签到说明", UrlConfig.getInstance().getPage20190808Url(), "好的", null);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setConfirmClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
            }
        });
        signInHeadCoinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserUtil.hasToken()) {
                    LoginActivity.start(getContext(), 1002);
                    return;
                } else {
                    MineJiFenBaoActivity.start(getContext());
                }
            }
        });
        // This handler lasts only until showLimitData installs one that may open a URL instead.
        signInHeadTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserUtil.hasToken()) {
                    LoginActivity.start(getContext(), 1002);
                    return;
                } else {
                    MineJiFenBaoActivity.start(getContext());
                }
            }
        });
    }

    @Override
    public void setData(Object obj) {
        super.setData(obj);
        // Any exception while reading or building the status is logged and swallowed, so
        // updateInfo below still runs.
        try {
            String sDef = "";
            // With a token, the view only reflects the cached JSON under signin_status; if it is
            // empty, unparsable or lacks data, the day strip and button are left as they were.
            if (UserUtil.hasToken()) {
                sDef = PreferenceStore.getString("signin_status", sDef);
                LogUtils.log(TAG, "init SIGNIN_STATUS:" + sDef);
                if (!TextUtils.isEmpty(sDef)) {
                    SignInStatusDetails mDetails = JsonUtil.parseObject(SignInStatusDetails.class, sDef);
                    if (mDetails != null) {
                        SignInStatusDetails.SignInStatusDetail detail = mDetails.getData();
                        if (null != detail) {
                            // Copies the cached detail's reward amounts into their own keys before
                            // the UI is updated.
                            PreferenceStore.putString("today_signin_cent", detail.getToday_sign_cent());
                            PreferenceStore.putString("tomorrow_signin_cent", detail.getTomorrow_sign_cent());
                            updateDayHListView(detail.getApp_cent_list());
                            dayAdapter.updateSignInStatus(detail.getHas_sign(), detail.getSign_num());
                            signInHeadNumTxt.setText("已连续签到" + detail.getSign_num() + "天");
                            // A has_sign of "1" shows tomorrow's reward on a grey, disabled
                            // button; any other value, including null, leaves the button enabled
                            // and showing today's reward.
                            if ("1".equals(detail.getHas_sign())) {
                                signInHeadActionTxt.setText("明日签到赚" + detail.getTomorrow_sign_cent() + "Z币");
                                signInHeadActionTxt.setTextColor(Color.parseColor("#a8a8a8"));
                                signInHeadActionLayout.setBackgroundResource(R.drawable.shape_sign_in_btn_signed);
                                signInHeadActionLayout.setEnabled(false);
                            } else {
                                signInHeadActionTxt.setText("签到赚" + detail.getToday_sign_cent() + "Z币");
                                signInHeadActionTxt.setTextColor(Color.parseColor("#ffffff"));
                                signInHeadActionLayout.setBackgroundResource(R.drawable.shape_sign_in_btn);
                                signInHeadActionLayout.setEnabled(true);
                            }

                        }
                    }
                }
            } else {//假数据处理
                // Without a token a default status is built (not signed, a streak of zero, and
                // rewards 3, 3, 4, 4, 5, 5, 10 for days 1 to 7) and cached under signin_status as
                // JSON, so later reads find it.
                SignInStatusDetails mDetails = new SignInStatusDetails();
                mDetails.setError_code(0);
                mDetails.setError_message("");
                // The detail and info types are inner classes, so they are created through the
                // mDetails instance.
                SignInStatusDetails.SignInStatusDetail detail = mDetails.new SignInStatusDetail();
                detail.setHas_sign("0");
                detail.setSign_num("0");
                detail.setToday_sign_cent("1");
                detail.setTomorrow_sign_cent("1");

                List<SignInStatusDetails.SignInStatusDetailInfos> mList = new ArrayList<SignInStatusDetails.SignInStatusDetailInfos>();
                String[] cents = new String[]{"3", "3", "4", "4", "5", "5", "10"};
                // The loop count must match the length of cents; its seven entries give days "1"
                // through "7".
                for (int i = 0; i < 7; i++) {
                    SignInStatusDetails.SignInStatusDetailInfos infos = mDetails.new SignInStatusDetailInfos();
                    infos.setDay((i + 1) + "");
                    infos.setCent(cents[i]);
                    mList.add(infos);
                }
                detail.setApp_cent_list(mList);
                mDetails.setData(detail);
                PreferenceStore.putString("signin_status", JsonUtil.toJson(mDetails));
                updateDayHListView(mList);
                dayAdapter.updateSignInStatus(detail.getHas_sign(), detail.getSign_num());
                signInHeadNumTxt.setText("已连续签到" + detail.getSign_num() + "天");
                // Unlike the token path, this label leaves out the reward amount.
                signInHeadActionTxt.setText("签到赚" + "Z币");
                signInHeadActionTxt.setTextColor(Color.parseColor("#ffffff"));
                signInHeadActionLayout.setBackgroundResource(R.drawable.shape_sign_in_btn);
                signInHeadActionLayout.setEnabled(true);
                PreferenceStore.putString("today_signin_cent", detail.getToday_sign_cent());
                PreferenceStore.putString("tomorrow_signin_cent", detail.getTomorrow_sign_cent());
            }
        } catch (Exception e) {
            LogUtils.log(TAG, "e:" + e.getMessage());
        }
        // Runs even when the status block failed, since the coin and VIP figures come from
        // separate stored values.
        updateInfo();
    }

    /**
     * A null list is only logged, and the adapter keeps its previous days.
     */
    private void updateDayHListView(List<SignInStatusDetails.SignInStatusDetailInfos> mList) {
        LogUtils.log(TAG, "updateDayHListView");
        if (mList != null) {
            LogUtils.log(TAG, "updateDayHListView size:" + mList.size());
            dayAdapter.setNewData(mList);
        } else {
            LogUtils.log(TAG, "updateDayHListView null");
        }
    }

    private void updateInfo() {
        // The balance defaults to "0" when it is not stored; the same string feeds both the Z-coin
        // label and PriceFormatter's cash text.
        String coin = PreferenceStore.getString("all_available_cent", "0");
        LogUtils.log(TAG, "coin:" + coin);
        signInHeadCoinTxt.setText(coin + "Z币");
        signInHeadRmbTxt.setText(PriceFormatter.formatPrice(coin));

        // Levels "1" and "2" get their own icon and label; "0", null and any other value fall back
        // to the ordinary-user look.
        String vip = UserUtil.getVipLevel();
        if ("0".equals(vip)) {
            signInHeadVipImg.setImageResource(R.mipmap.icon_sign_in_to_vip0);
            signInHeadVipTxt.setText("当前等级:普通用户");
        } else if ("1".equals(vip)) {
            signInHeadVipImg.setImageResource(R.mipmap.icon_sign_in_to_vip1);
            signInHeadVipTxt.setText("当前等级:VIP1");
        } else if ("2".equals(vip)) {
            signInHeadVipImg.setImageResource(R.mipmap.icon_sign_in_to_vip2);
            signInHeadVipTxt.setText("当前等级:VIP2");
        } else {
            signInHeadVipImg.setImageResource(R.mipmap.icon_sign_in_to_vip0);
            signInHeadVipTxt.setText("当前等级:普通用户");
        }
    }

    public void showLimitData(final LimitTaskDetail limitDetail) {
        // An empty tip_4 falls back to the built-in conversion text.
        StatusBarHelper.setText(signInHeadTipText, TextUtils.isEmpty(limitDetail.getTip_4())
                ? "1Z币=0.01元  轻松兑换现金,手机话费" : limitDetail.getTip_4());
        // Replaces the tip handler set in initView: after the login check it opens url_4 in
        // WebTActivity when present, otherwise MineJiFenBaoActivity.
        signInHeadTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtil.hasToken()) {
                    LoginActivity.start(getContext(), 1002);
                    return;
                }
                // 1. 有url
                if (!TextUtils.isEmpty(limitDetail.getUrl_4())) {
                    WebTActivity.startActivity(getContext(), "", limitDetail.getUrl_4());
                } else {
                    MineJiFenBaoActivity.start(getContext());
                }
            }
        });
        signInHeadLockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the lock panel does nothing when detail_url is empty.
                if (!TextUtils.isEmpty(limitDetail.getDetail_url())) {
                    WebTActivity.startActivity(getContext(), "", limitDetail.getDetail_url());
                }
            }
        });
        // The lock panel is shown only when limit_title is non-empty; the order and invite rows
        // below are filled regardless, each using limit_days as its day count.
        StatusBarHelper.setVisible(signInHeadLockLayout, !TextUtils.isEmpty(limitDetail.getLimit_title()));
        StatusBarHelper.setText(signInHeadLockTitle, limitDetail.getLimit_title());
        StatusBarHelper.setText(signInHeadLockDesc, limitDetail.getLast_time());
        StatusBarHelper.setText(signInHeadOrderDay, limitDetail.getLimit_days() + "天");
        // The order row pairs the required limit_clear_pay_price with the current clear_pay_price;
        // the invite row pairs limit_invite_times with invite_times.
        StatusBarHelper.setText(signInHeadOrderDesc, "自购订单并确认收货\n金额≥" + limitDetail.getLimit_clear_pay_price() + "元");
        StatusBarHelper.setText(signInHeadOrderValue, limitDetail.getClear_pay_price() + "元");
        StatusBarHelper.setText(signInHeadInviteDay, limitDetail.getLimit_days() + "天");
        StatusBarHelper.setText(signInHeadInviteDesc, "邀请好友注册成功\n≥" + limitDetail.getLimit_invite_times() + "个");
        StatusBarHelper.setText(signInHeadInviteValue, limitDetail.getInvite_times() + "个");
    }
}
