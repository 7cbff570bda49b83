/*
 * Shows the signed-in user's profile screen: VIP level, avatar, nickname, registration time and
 * the linked Alipay and WeChat accounts, all read from PreferenceStore keys. ButterKnife binds the
 * views and routes taps to the @OnClick methods. Most of these methods first check ClickThrottle
 * and whether a token exists, then open the matching bind, modify or info activity, or
 * LoginActivity. init fills the VIP level, nickname and registration time once. onResume redraws
 * the Alipay and WeChat rows from cached preferences, then asks ReqHelper to reload account info
 * and redraws the nickname and avatar in its callback.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ClickThrottle;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.dialog.ChoosePicDialog;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.helper.AvatarHelper;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.lorvitix.ui.activity.UpgradeWebActivity;
import com.lorvitix.ui.activity.withdraw.bind.BindWxActivity;
import com.lorvitix.ui.activity.withdraw.bind.ModifyBindWxActivity;
import com.lorvitix.widget.MenuItemView;
import com.lorvitix.widget.VipLevelView;

public class MineInfoActivity extends ExtraBase2Activity {
    @BindView(R.id.mine_info_vip_level_view)
    public VipLevelView mVipLevelView;
    @BindView(R.id.mine_info_avatar_img)
    public ImageView mAvatarImg;
    @BindView(R.id.mine_info_nickname_view)
    public MenuItemView mNickNameView; // 昵称
    @BindView(R.id.mine_info_alipay_view)
    public MenuItemView mAliPayView; // 支付宝号

    /**
     * 刷新个人昵称
     */
    private void refreshNickName() {
        // An empty or missing nickname leaves whatever hint the row already shows, so a missing
        // value never blanks it.
        String nickName = PreferenceStore.getString("cm_nick", "");
        if (!TextUtils.isEmpty(nickName)) {
            mNickNameView.setHint(nickName);
        }
    }

    /**
     * 启动
     */
    public static void start(Context context, String uid) {
        // A null uid, or one that differs from UserUtil.getUid(), opens nothing, so only the
        // current user's own profile can be launched this way.
        if (uid != null && uid.equals(UserUtil.getUid())) {
            start(context);
        }
    }

    /**
     * 启动
     */
    public static void start(Context context) {
        // Without a token the login screen opens instead of this screen.
        if (UserUtil.hasToken()) {
            context.startActivity(new Intent(context, MineInfoActivity.class));
        } else {
            LoginActivity.start(context, 2002);
        }
    }

    /**
     * 刷新昵称
     */
    public static void refreshNickNameOf(MineInfoActivity activity) {
        // The views must already be bound, because the private method writes to them.
        activity.refreshNickName();
    }

    /**
     * 刷新头像
     */
    public static void refreshAvatarOf(MineInfoActivity activity) {
        // Same precondition as refreshNickNameOf: updateAvatar writes to bound views.
        activity.updateAvatar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // vip_level falls back to "0" when unset; updateAvatar shows it again after each account
        // reload.
        mVipLevelView.show(PreferenceStore.getString("vip_level", "0"));
        refreshNickName();
        // The empty-string concatenation leaves the stored text unchanged; a missing register_time
        // shows an empty hint.
        mineInfoAccountRegisterTimeView
                .setHint("" + PreferenceStore.getString("register_time", ""));
    }

    @OnClick(R.id.mine_info_avatar_view)
    public void avatarClick() {
        if (!ClickThrottle.isRapidClick()) {
            if (UserUtil.hasToken()) {
                // Each dialog choice requests its permission with a tip, and only after the grant
                // does it start the matching avatar upload.
                ChoosePicDialog chooseDialog = new ChoosePicDialog(this);
                chooseDialog.setOnChoosePicListener(new ChoosePicDialog.OnChoosePicListener() {
                    @Override
                    public void onCameraClick() {
                        PermissionHelper.getInstance().requestWithTip(self, PermissionEntryEnum.CAMERA,
                                new OnGrantedPermissionListener() {
                                    @Override
                                    public void onGrantedPermissionListener() {
                                        // PermissionHelper is a shared singleton, so the listener
                                        // is reset here or it would stay set past this request.
                                        PermissionHelper.getInstance().setListener(null);
                                        AvatarHelper.getInstance().startAvatarUpload(self,
                                                AvatarHelper.AvatarType.CAMERA_UPLOAD);
                                    }
                                });
                    }

                    @Override
                    public void onGalleryClick() {
                        PermissionHelper.getInstance().requestWithTip(self, PermissionEntryEnum.PICK_PIC,
                                new OnGrantedPermissionListener() {
                                    @Override
                                    public void onGrantedPermissionListener() {
                                        PermissionHelper.getInstance().setListener(null);
                                        AvatarHelper.getInstance().startAvatarUpload(self, AvatarHelper.AvatarType.GALLERY_UPLOAD);
                                    }
                                });
                    }
                });
                chooseDialog.showDialog();
            } else {
                LoginActivity.start(self, 1001);
            }
        }
    }

    @OnClick(R.id.mine_info_account_security)
    public void securityClick() {
        if (!ClickThrottle.isRapidClick()) {
            countEvent("tab5_zil_safe");
            AccountSecurityActivity.start(self);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @OnClick(R.id.mine_info_basicinfo)
    public void userInfoClick() {
        if (!ClickThrottle.isRapidClick()) {
            countEvent("tab5_zil_jib");
            BasicInfoActivity.start(self);
        }
    }

    @OnClick(R.id.mine_info_nickname_view)
    public void nickNameClick() {
        // Unlike the other handlers there is no ClickThrottle or token check; repeated taps are
        // left to the binding's debouncing listener.
        NickNameActivity.start(self);
    }

    /**
     * 更新支付宝信息
     */
    private void updateAliPay() {
        mAliPayView.getCustomMenuItemSeekImg().setVisibility(View.VISIBLE);
        // Runs on every onResume, so the click listener is replaced each time rather than stacked.
        mAliPayView.getCustomMenuItemContentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebTActivity.startActivity(self, "", UrlConfig.getInstance().getPage20191024Url());
            }
        });
        // The key is spelled "aplipay_account"; aliPayClick reads the same key, so both must
        // change together.
        String account = PreferenceStore.getString("aplipay_account", "");
        if (TextUtils.isEmpty(account)) {
            mAliPayView.setIsShowHint(false);
        } else {
            mAliPayView.setIsShowHint(true);
            mAliPayView.setHint(account);
            boolean editedAlipay = PreferenceStore.getBoolean("edited_alipay", false);
            // The arrow shows only while edited_alipay is false, which matches aliPayClick
            // allowing the modify screen only in that case.
            mAliPayView.setIsShowArrow(!editedAlipay);
        }
    }

    @OnClick(R.id.mine_info_alipay_view)
    public void aliPayClick() {
        if (!ClickThrottle.isRapidClick()) {
            if (UserUtil.hasToken()) {
                String account = PreferenceStore.getString("aplipay_account", "");
                // With no account, a phone number is needed first: for example, an empty
                // local_mobile opens BoundMobileActivity, and a stored one opens
                // BoundAlipayActivity.
                if (TextUtils.isEmpty(account)) {
                    String localMobile = PreferenceStore.getString("local_mobile", "");
                    if (TextUtils.isEmpty(localMobile)) {
                        BoundMobileActivity.start(self);
                    } else {
                        BoundAlipayActivity.start(self);
                    }
                } else {
                    boolean alipayEdited = PreferenceStore.getBoolean("edited_alipay", false);
                    if (!alipayEdited) {
                        startActivity(new Intent(this, ModifyBoundAlipayActivity.class));
                    } else {
                        // An account that has already been edited cannot be changed again, so only
                        // a toast appears.
                        ToastUtil.showToastRes(R.string.bind_alipay_tip);
                    }
                }
            } else {
                LoginActivity.start(self, 1006);
            }
        }
    }

    @BindView(R.id.mine_info_account_register_time_view)
    public MenuItemView mineInfoAccountRegisterTimeView; // 注册时间

    @BindView(R.id.mine_info_wx_view)
    public MenuItemView mineInfoWxView; // 微信号

    /**
     * 更新微信信息
     */
    private void updateWx() {
        String wx = PreferenceStore.getString("user_wxpay", "");
        if (TextUtils.isEmpty(wx)) {
            mineInfoWxView.setIsShowHint(false);
        } else {
            mineInfoWxView.setIsShowHint(true);
            mineInfoWxView.setHint(wx);
            boolean userEditedWechat = PreferenceStore.getBoolean("user_edited_wechat", false);
            // Once user_edited_wechat is true, the row also stops taking clicks, and the arrow is
            // hidden.
            if (!userEditedWechat) {
                mineInfoWxView.setIsShowArrow(true);
            } else {
                mineInfoWxView.setIsShowArrow(false);
                mineInfoWxView.setEnabled(false);
            }
        }
    }

    /**
     * 微信支付点击事件
     */
    @OnClick(R.id.mine_info_wx_view)
    public void wxPayClick() {
        if (!ClickThrottle.isRapidClick()) {
            if (UserUtil.hasToken()) {
                String wx = PreferenceStore.getString("user_wxpay", "");
                // An unbound account opens BindWxActivity; a bound one opens ModifyBindWxActivity
                // only if it has not been edited, and otherwise the tap does nothing.
                if (TextUtils.isEmpty(wx)) {
                    startActivity(new Intent(this, BindWxActivity.class));
                } else {
                    boolean userEditedWechat = PreferenceStore.getBoolean("user_edited_wechat", false);
                    if (!userEditedWechat) {
                        startActivity(new Intent(this, ModifyBindWxActivity.class));
                    }
                }
            } else {
                LoginActivity.start(self, 1006);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The rows are redrawn here so that changes made in the bind and modify screens show when
        // the user returns.
        updateAliPay();
        updateWx();
        // The reload callback redraws only the nickname and avatar; the Alipay and WeChat rows
        // keep the values cached before this request.
        ReqHelper.getInstance().loadAccountInfo(new ReqHelper.UpdateUI() {
            @Override
            public void update() {
                refreshNickName();
                updateAvatar();
            }
        });
    }

    /**
     * 更新头像
     */
    private void updateAvatar() {
        mVipLevelView.show(PreferenceStore.getString("vip_level", "0"));
        String avatar = PreferenceStore.getString("head_sculpture", "");
        // An empty avatar URL shows the default icon, and the return skips the image loader.
        if (TextUtils.isEmpty(avatar)) {
            mAvatarImg.setImageResource(R.drawable.icon_head);
            return;
        }
        ImageLoaderHelper2.getInstance().displayHeadIcon(avatar, mAvatarImg);
    }

    /**
     * VIP信息
     */
    @OnClick(R.id.mine_info_viplevel_layout)
    public void vipLevelClick() {
        if (!ClickThrottle.isRapidClick()) {
            if (UserUtil.hasToken()) {
                // The "token_and_uid" preference, default "0", is passed as bytes in the platform
                // default charset.
                UpgradeWebActivity.startActivity(self, "VIP用户", UrlConfig.getInstance().getVipIntroUrl(),
                        PreferenceStore.getString("token_and_uid", "0").getBytes());
            } else {
                LoginActivity.start(self, 1001);
            }
        }
    }
}
