/*
 * Footer view of the permission list that shows one privacy action row when the loaded data holds
 * privacy info. Tapping the row opens a confirm dialog whose text comes from that info. Confirming
 * clears the stored user data and preferences, finishes the activities held in ActivityStack and
 * starts SplashActivity. setData must run before a tap can do anything, because it stores the info
 * that the click handler reads.
 */
package com.lorvitix.assist.permission;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.UserUtil;

import com.base.dialog.TipDialog;
import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.SplashActivity;
import com.lorvitix.common.bean.PermissionData;
import com.lorvitix.common.bean.PermissionPrivacyInfo;
import com.lorvitix.widget.MenuItemView;

import app.util2.ActivityStack;

public class PermissionFootView extends BaseLayout<PermissionData> {

    /**
     * 隐私信息
     */
    @BindView(R.id.permission_privacy_view)
    public MenuItemView privacyView;

    /**
     * 隐私
     */
    public PermissionPrivacyInfo permissionPrivacyInfo;

    public PermissionFootView(Context context) {
        super(context);
    }

    public PermissionFootView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PermissionFootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_permission_foot;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        privacyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (permissionPrivacyInfo == null) {
                    return;
                }
                if (TextUtils.isEmpty(permissionPrivacyInfo.getContent())) {
                    return;
                }
                TipDialog tipDialog = new TipDialog(getContext());
                // The dialog body is the privacy content itself; only the confirm button has an
                // action here.
                tipDialog.setContent(permissionPrivacyInfo.getContent()).setCancelText("取消").setConfirmText("确定").setConfirmListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // User data and preferences are cleared before the activities are
                        // finished, so the new SplashActivity starts with an empty store.
                        UserUtil.clearUserData();
                        PreferenceStore.clearAll();
                        // Each activity in ActivityStack is logged and finished by index; then
                        // SplashActivity is started from this view's context.
                        for (int i = 0; i < ActivityStack.activities.size(); i++) {
                            LogUtils.log(TAG, "finish Activity:" + ActivityStack.activities.get(i).getClass().getSimpleName() + ",i:" + i);
                            ActivityStack.activities.get(i).finish();
                        }
                        Intent intent = new Intent(getContext(), SplashActivity.class);
                        getContext().startActivity(intent);
                    }
                }).show();
            }
        });
    }

    @Override
    public void setData(PermissionData data) {
        super.setData(data);
        permissionPrivacyInfo = data.getPrivacy();
        if (permissionPrivacyInfo == null) {
            privacyView.setVisibility(GONE);
        } else {
            privacyView.setVisibility(VISIBLE);
            privacyView.setName(permissionPrivacyInfo.getAction());
        }
    }
}
