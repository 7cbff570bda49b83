/*
 * Shows a dialog reminding the user to sign in; confirming dismisses it and opens SignInActivity,
 * and cancelling only dismisses it.
 */
package com.lorvitix.utils;

import android.content.Context;
import android.content.Intent;

import com.base.dialog.TipDialog;
import com.lorvitix.activity.SignInActivity;

/**
 * 今天还没签到的提醒弹窗
 */
public class SignInDialogUtils {
    public static void show(final Context context) {
        final TipDialog dialog = new TipDialog(context);
        dialog.setContent("亲，你今天还没签到哟～").setConfirmText("去签到").setCancelText("取消").show();
        dialog.setConfirmListener(v -> {
            dialog.dismiss();
            // The context passed to show is captured here and used when the user taps confirm.
            context.startActivity(new Intent(context, SignInActivity.class));
        });
        dialog.setCancelListener(v -> dialog.dismiss());
    }
}
