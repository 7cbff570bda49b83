package app.util;

import android.widget.Toast;

/**
 * Thin pass-through so that callers in this package use app.util2.ToastUtil without changing their
 * imports.
 */
public class ToastUtil {
    public static Toast makeToast(CharSequence msg) {
        return app.util2.ToastUtil.makeToast(msg);
    }

    public static void showToastRes(int resId) {
        app.util2.ToastUtil.showToastRes(resId);
    }

    public static void showToast(CharSequence msg) {
        app.util2.ToastUtil.showToast(msg);
    }

    public static void showLongToastRes(int resId) {
        app.util2.ToastUtil.showLongToastRes(resId);
    }

    public static void showLongToast(CharSequence msg) {
        app.util2.ToastUtil.showLongToast(msg);
    }
}
