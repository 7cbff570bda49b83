/*
 * Holds one SkipTaoBaoDialog per activity and runs a caller's skip callback. showSkipDialog checks
 * the network first, then calls the callback at once when the name is empty or the activity is
 * finishing; otherwise it fills the dialog and calls back after 1 second. closeSkipTaoBaoDialog
 * dismisses the dialog 100 ms later and runs on every onStop.
 */
package com.lorvitix.common.activity;

import android.text.TextUtils;

import app.util.CommonUtil;
import app.util.ToastUtil;

import com.base.interfaces.IBasePresenter;
import com.lorvitix.R;
import com.lorvitix.common.dialog.SkipTaoBaoDialog;
import com.lorvitix.common.interfaces.OnSkipListener;

/**
 * 跳转淘宝弹框封装
 */

public abstract class ExtraSkipDialogBaseActivity<T extends IBasePresenter> extends ExtraParamBaseActivity<T> {
    private SkipTaoBaoDialog skipTaoBaoDialog;

    @Override
    public void onStop() {
        // Only posts the close before super.onStop; the dismiss itself runs 100 ms later on
        // baseHandler.
        closeSkipTaoBaoDialog();
        super.onStop();
    }

    /**
     * 跳转淘宝弹框
     *
     * @param name
     * @param pic
     * @param skipListener
     */
    public void showSkipDialog(String name, String pic, final OnSkipListener skipListener) {
        //检查网络
        if (!CommonUtil.isNetworkConnected()) {
            // With no network the callback is never called, unlike the empty-name and finishing
            // cases.
            ToastUtil.showToastRes(R.string.network_bad);
            return;
        }
        //如果为空，则不进行淘宝弹框
        if (TextUtils.isEmpty(name)) {
            if (skipListener != null) {
                skipListener.onSkipListener();
            }
            return;
        }
        //如果activity不存在
        if (isFinishing()) {
            if (skipListener != null) {
                skipListener.onSkipListener();
            }
            return;
        }
        // Created once and reused; setSkipInfo overwrites the previous name and picture.
        if (skipTaoBaoDialog == null) {
            skipTaoBaoDialog = new SkipTaoBaoDialog(self);
        }
        skipTaoBaoDialog.setSkipInfo(name, pic);
        baseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Rechecked because the activity may finish during the 1-second delay, in which
                // case the callback is dropped.
                if (self.isFinishing()) return;
                if (skipListener != null) {
                    skipListener.onSkipListener();
                }
            }
        }, 1000);
    }

    public static SkipTaoBaoDialog getSkipTaoBaoDialog(ExtraSkipDialogBaseActivity extraSkipDialogBaseActivity) {
        return extraSkipDialogBaseActivity.skipTaoBaoDialog;
    }

    /**
     * 关闭淘宝弹框
     */
    public void closeSkipTaoBaoDialog() {
        baseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the activity is finishing when the 100 ms delay ends, the dismiss is
                    // skipped.
                    if (isFinishing()) return;
                    if (getSkipTaoBaoDialog(ExtraSkipDialogBaseActivity.this) != null && getSkipTaoBaoDialog(ExtraSkipDialogBaseActivity.this).isShowing()) {
                        getSkipTaoBaoDialog(ExtraSkipDialogBaseActivity.this).dismiss();
                    }
                } catch (Exception e) {
                }
            }
        }, 100);
    }
}
