/*
 * Singleton around SMS verification state. isVerified returns false in every case, and
 * showNotVerifiedToast shows one fixed message whatever its arguments. getInstance uses a
 * double-checked lock over the volatile instance field.
 */
package com.lorvitix.helper;

import android.app.Activity;
import android.view.View;

import app.util.ToastUtil;

import com.lorvitix.interfaces.OnCallbackListener;


public class VerifyHelper {

    public static volatile VerifyHelper instance;

    public static VerifyHelper getInstance() {
        if (instance == null) {
            synchronized (VerifyHelper.class) {
                if (instance == null) {
                    instance = new VerifyHelper();
                }
            }
        }
        return instance;
    }

    public void requestVerifyCode(Activity context, String phone) {
    }

    public void cancelVerify() {
    }


    public boolean isVerified() {
        return false;
    }

    public void verifyCode(Activity context, String code) {
    }

    public void resetVerify() {
    }

    public void showNotVerifiedToast(Activity activity, View view, String uid, boolean isRequestBalance, boolean pushHistory) {
        ToastUtil.showToast("您尚未短信验证通过,请退出后重新登录");
    }


    public void verifyWithCallback(final Activity activity, final OnCallbackListener listener) {
    }

    /**
     * Calls the listener at once when it is non-null; the activity argument is not used.
     */
    public void runCallback(final Activity activity, final OnCallbackListener listener) {
        if (listener != null) {
            listener.OnCallback();
        }
    }
}
