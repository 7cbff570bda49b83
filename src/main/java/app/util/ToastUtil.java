/*
 * Shows short or long toasts from text or string resources, sending every show call through one
 * private post method. post drops empty text and does nothing before the application context is
 * set. It then shows the toast directly on the main thread or posts it to a handler bound to the
 * main looper. Many public names are plain aliases, and a separate builder makes a styled TextView
 * for in-page toasts.
 */
package app.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.base.BaseApp;

/**
 * Toast工具类：所有Toast都在主线程显示，空文本不显示
 */
public class ToastUtil {
    /**
     * Bound to the main looper when the class loads, so work posted from any thread runs on the UI
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Toast makeToast(CharSequence msg) {
        // Only creates the toast; the caller must call show() on it from the main thread.
        return Toast.makeText(BaseApp.context, msg, Toast.LENGTH_SHORT);
    }

    private static void post(final CharSequence msg, final int duration) {
        if (TextUtils.isEmpty(msg) || BaseApp.context == null) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseApp.context, msg, duration).show();
            }
        };
        // On the main thread the toast is shown at once; from other threads it is queued to the
        // main handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    private static String res(int resId) {
        // Returns null when there is no context, and post then ignores that as empty text.
        return BaseApp.context == null ? null : BaseApp.context.getString(resId);
    }

    public static void showToastRes(int resId) {
        post(res(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence msg) {
        post(msg, Toast.LENGTH_SHORT);
    }

    /**
     * This method and the alias methods after it forward to showToast or showToastRes, so they
     * follow the same empty-text and threading rules.
     */
    public static void showToast(int resId) {
        showToastRes(resId);
    }

    public static void showLongToastRes(int resId) {
        post(res(resId), Toast.LENGTH_LONG);
    }

    public static void showLongToast(CharSequence msg) {
        post(msg, Toast.LENGTH_LONG);
    }

    public static void show(CharSequence msg) {
        showToast(msg);
    }

    public static void show(int resId) {
        showToastRes(resId);
    }

    public static void showText(CharSequence msg) {
        showToast(msg);
    }

    public static void showTextRes(int resId) {
        showToastRes(resId);
    }

    public static void showRes(int resId) {
        showToastRes(resId);
    }

    public static void showResource(int resId) {
        showToastRes(resId);
    }

    public static void showMessage(CharSequence msg) {
        showToast(msg);
    }

    public static void showToastMessage(CharSequence msg) {
        showToast(msg);
    }

    public static void showShort(CharSequence msg) {
        showToast(msg);
    }

    public static void showShort(int resId) {
        showToastRes(resId);
    }

    /**
     * 服务端返回的错误码
     */
    public static void showErrorCode(int errorCode) {
        // For example, 404 shows the prefix followed by 404.
        showToast("错误码：" + errorCode);
    }

    /**
     * 页面内队列Toast的视图
     */
    public static View createToastView() {
        // Unlike post, this reads BaseApp.context with no null check, so the context must already
        // be set.
        TextView textView = new TextView(BaseApp.context);
        // padding is 10 dp in pixels, giving 20 dp on the sides, 10 dp above and below, and 5 dp
        // corners.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                BaseApp.context.getResources().getDisplayMetrics());
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        textView.setBackground(background);
        return textView;
    }

    public static void setToastText(View toastView, CharSequence text) {
        // Views other than TextView are left unchanged.
        if (toastView instanceof TextView) {
            ((TextView) toastView).setText(text);
        }
    }
}
