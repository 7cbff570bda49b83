/*
 * Builds the browse-mode privacy prompt and drives what happens once the user agrees. initUI fills
 * the content text with a sentence whose two agreement titles are links that open web pages.
 * showTip and showFirstTip lead to showContinueBrowse, whose confirm button records consent in
 * preferences and then calls onPrivacyAgreed. showPermissionDialog first offers to request missing
 * storage and phone-state permissions. It calls onPrivacyAgreed directly when none are missing or
 * when the user rejects the request. onPrivacyAgreed posts startup events, records the network
 * type, and then either loads data or shows a LowVersionDialog.
 */
package com.lorvitix.dialog;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util.AppInfo;
import app.util.NetworkUtil;
import app.util.PreferenceStore;
import app.util.RowGrouper;

import app.config2.AppConfig;

import app.util2.ActivityStack;

import com.klinker.android.link_builder.Link;
import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.common.bean.PermissionInfo;
import com.lorvitix.event.PushInitEvent;
import com.lorvitix.event.SplashPrivacyFinishEvent;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.UrlConfig;

import com.klinker.android.link_builder.LinkBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 浏览模式提示
 */

public class BrowserTipDialog extends BaseDialog {
    @BindView(R.id.content_txt)
    public TextView contentText;

    public BrowserTipDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_browser_tip;
    }

    @Override
    public void initUI() {
        // The link texts are the same strings that appear in the sentence passed to
        // LinkBuilder below. Keep them in step when editing either one.
        Link userDirection = new Link("用户协议")
                .setTextColor(Color.parseColor("#e3493d"))
                .setHighlightAlpha(0f)
                .setUnderlined(true)
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(final String s) {
                        WebTActivity.startActivity(context, "用户协议", UrlConfig.getInstance().getRegisterAgreementUrl());
                    }
                });
        Link secret = new Link("隐私政策")
                .setTextColor(Color.parseColor("#e3493d"))
                .setHighlightAlpha(0f)
                .setUnderlined(true)
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(final String s) {
                        WebTActivity.startActivity(context, "隐私政策", UrlConfig.getInstance().getSecretUrl());
                    }
                });
        CharSequence builderName = LinkBuilder.from(context, "您需要同意《用户协议》和《隐私政策》后我们才能为您提供该功能或服务。")
                .addLink(userDirection)
                .addLink(secret)
                .build();
        contentText.setText(builderName);
        // The clickable spans only receive taps with LinkMovementMethod set; without it the links
        // are styled but inert.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 显示权限申请dialog
     *
     * @param context
     */
    public static void showPermissionDialog(Context context) {
        // This flag is written before any check, so it is stored even when no permission is
        // missing.
        PreferenceStore.putString("install_permission_option", "over");
        final String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
        List<String> permissionList = new ArrayList<>();
        // Only permissions not yet granted are collected. If both are granted the list is empty,
        // and the flow goes straight to onPrivacyAgreed.
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permissions[i]);
            }
        }
        if (!RowGrouper.isEmpty(permissionList)) {
            final List<PermissionInfo> permissionInfos = PermissionHelper.getInstance().buildPermissionInfos(permissionList);
            final InstallPermissionDialog dialog = new InstallPermissionDialog(context);
            dialog.showRequiredPermissions(permissionInfos);
            // Start closes the prompt and requests just the missing permissions from the current
            // top activity with request code 10004. That activity's permission-result callback
            // gets the outcome; onPrivacyAgreed is not called from this branch.
            dialog.setStartClickListener(view -> {
                dialog.dismiss();
                ActivityCompat.requestPermissions(ActivityStack.getCurrentActivity(), PermissionHelper.getInstance().toArray(permissionList), 10004);
            });
            // Rejecting still continues startup through onPrivacyAgreed, without the permissions.
            dialog.setRejectClickListener(view -> {
                dialog.dismiss();
                onPrivacyAgreed(context);
            });
        } else {
            onPrivacyAgreed(context);
        }
    }

    /**
     * 不带监听显示浏览模式提示
     */
    public static void showFirstTip(Context context) {
        showContinueBrowse(context, null);
    }

    /**
     * 显示浏览模式提示，同意后回调监听
     *
     * @param context
     */
    public static void showContinueBrowse(Context context, View.OnClickListener continueListener) {
        BrowserTipDialog browserTipDialog = new BrowserTipDialog(context);
        // Cancel only closes the dialog and leaves both preference flags unchanged.
        browserTipDialog.setCancelButtonListener(view -> browserTipDialog.dismiss());
        browserTipDialog.setConfirmButtonListener(view -> {
            // Confirm clears the browse-mode and first-install-tip flags before startup runs. Next
            // the caller's listener, if any, receives the same click view, and the dialog is
            // dismissed last.
            PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false);
            PreferenceStore.putBoolean("first_install_tip", false);
            onPrivacyAgreed(context);
            if (continueListener != null) {
                continueListener.onClick(view);
            }
            browserTipDialog.dismiss();
        });
        browserTipDialog.showWithButtons("继续浏览模式", "同意");
    }

    /**
     * 同意隐私条款 开始发送请求
     *
     * @param context
     */
    public static void onPrivacyAgreed(Context context) {
        AppConfig.IS_UPDATING = true;
        EventBus.getDefault().post(new SplashPrivacyFinishEvent());
        // The push-init event is posted only while the stored value is 0, its default when unset.
        // Storing 1 right after makes every later call skip it.
        if (PreferenceStore.getInt("first_init_push", 0) == 0) {
            EventBus.getDefault().post(new PushInitEvent());
            PreferenceStore.putInt("first_init_push", 1);
        }
        // The type is chosen in order: no connection gives NONET, a mobile connection gives GPRS,
        // and any other connection gives WIFI.
        if (CommonUtil.isNetworkConnected()) {
            if (CommonUtil.isMobileConnected()) {
                NetworkUtil.networkType = "GPRS";
            } else {
                NetworkUtil.networkType = "WIFI";
            }
        } else {
            NetworkUtil.networkType = "NONET";
        }
        LoadServiceHelper.getInstance().refreshUserAgent();
        // Outside production the combined data load is skipped, and a LowVersionDialog is shown
        // instead.
        if (AppInfo.isProduction()) {
            ReqHelper.getInstance().loadCombinedData();
        } else {
            new LowVersionDialog.LowVersionDialogBuilder(context).create().show();
        }
    }

    /**
     * 浏览模式下的提示：与首次提示相同
     */
    public static void showTip(Context context) {
        showFirstTip(context);
    }
}
