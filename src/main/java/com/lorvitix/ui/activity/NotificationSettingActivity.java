/*
 * Settings screen with three notification checkboxes. The first is kept on the server through
 * NotificationSettingPresenter: its state is read with loadWxRemind, returned through
 * updateWxRemind, and each toggle is saved as an open flag of 1 or 0 in mParamDetail. The other
 * two are local PreferenceStore booleans that default to true and are written on every toggle.
 * updateWxRemind detaches the listener while setting the box, so loading the server value does not
 * trigger a save.
 */
package com.lorvitix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.LogUtils;
import app.util.PreferenceStore;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.ui.view.INotificationSettingView;

import presenter.NotificationSettingPresenter;

/**
 * 通知设置页
 */
public class NotificationSettingActivity extends ExtraBase2Activity implements CompoundButton.OnCheckedChangeListener, INotificationSettingView {
    @BindView(R.id.wxremind_checkbox)
    public CheckBox mWxCB;
    @BindView(R.id.commend_checkbox)
    public CheckBox mCommendCB;
    @BindView(R.id.im_checkbox)
    public CheckBox mImCB;
    @BindView(R.id.black_view)
    public View mBlackView;
    public NotificationSettingPresenter mPresenter;

    /**
     * One ParamDetail is reused for every save. Its open flag is 1 when the first checkbox is
     * checked and 0 when not.
     */
    public ParamDetail mParamDetail = new ParamDetail();

    /**
     * 启动通知设置页
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NotificationSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notificationsetting;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mPresenter = new NotificationSettingPresenter(this);
        // The result of this load comes back through updateWxRemind.
        mPresenter.loadWxRemind();
        setBarTitle(R.string.notificationsetting_title);
        mWxCB.setOnCheckedChangeListener(this);
        mCommendCB.setOnCheckedChangeListener(this);
        // setChecked runs after the listener is attached, so if the stored value changes the box
        // state, onCheckedChanged writes the same value back to the store.
        mCommendCB.setChecked(PreferenceStore.getBoolean("notification_community_commend_remind", true));
        mImCB.setOnCheckedChangeListener(this);
        mImCB.setChecked(PreferenceStore.getBoolean("notification_im_remind", true));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.wxremind_checkbox:
                // Setting the state the box already has causes no second callback.
                mWxCB.setChecked(isChecked);
                if (isChecked) {
                    mParamDetail.setOpen(1);
                } else {
                    mParamDetail.setOpen(0);
                }
                // Every toggle of this box sends a save request with the current flag.
                mPresenter.saveSettings(mParamDetail);
                break;
            case R.id.commend_checkbox:
                mCommendCB.setChecked(isChecked);
                PreferenceStore.putBoolean("notification_community_commend_remind", isChecked);
                break;
            case R.id.im_checkbox:
                mImCB.setChecked(isChecked);
                PreferenceStore.putBoolean("notification_im_remind", isChecked);
                if (isChecked) {
                    LogUtils.i(TAG, "im notification open");
                } else {
                    LogUtils.i(TAG, "im notification close");
                }
                break;
        }
    }

    @Override
    public void updateWxRemind(boolean isChecked) {
        // The listener is detached so this programmatic change does not reach onCheckedChanged and
        // start a save.
        mWxCB.setOnCheckedChangeListener(null);
        mWxCB.setChecked(isChecked);
        mWxCB.setOnCheckedChangeListener(this);
        if (isChecked) {
            mParamDetail.setOpen(1);
        } else {
            mParamDetail.setOpen(0);
        }
    }

    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @OnClick(R.id.black_view)
    public void onBlackView() {
        //空实现,屏蔽
    }

}
