/*
 * Wraps a ConfirmHintDialog with a fixed bind-phone message; its OK button dismisses the hint and
 * then starts BoundMobileActivity from the given activity.
 */
package com.lorvitix.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvitix.activity.BoundMobileActivity;

/**
 * 绑定手机号提示：去绑定打开绑定手机页
 */
public class BindPhoneDialog {
    public final Activity activity;
    public final ConfirmHintDialog hintDialog;

    public BindPhoneDialog(final Activity activity) {
        this.activity = activity;
        hintDialog = new ConfirmHintDialog(activity);
        hintDialog.setMessage("为了账号安全，请先绑定手机号");
        hintDialog.setOkButton("去绑定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint is dismissed before the new screen starts, so it is already closed when
                // the activity opens.
                hintDialog.dismiss();
                activity.startActivity(new Intent(activity, BoundMobileActivity.class));
            }
        });
    }

    public void show() {
        hintDialog.show();
    }

    /**
     * Alias of show; both only show the hint.
     */
    public void showDialog() {
        show();
    }
}
