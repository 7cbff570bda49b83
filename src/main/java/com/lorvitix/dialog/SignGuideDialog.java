/*
 * Subclass of SignInGuideDialog; show(int) only forwards the type to showGuide.
 */
package com.lorvitix.dialog;

import android.content.Context;

/**
 * 签到引导（旧签到页用的名字）
 */
public class SignGuideDialog extends SignInGuideDialog {

    public SignGuideDialog(Context context) {
        super(context);
    }

    public void show(int type) {
        showGuide(type);
    }
}
