package app.util2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 沉浸式状态栏工具：状态栏透明时给顶部视图留出状态栏高度，并切换状态栏文字颜色
 */
public class StatusBarHelper {
    private static final int TAG_PADDED = 0x7f0f0f01;

    /**
     * 状态栏是否透明（内容延伸到状态栏下面）
     */
    public static boolean isTranslucent() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * 顶部增加状态栏高度的padding，同一个视图只加一次
     */
    public static void fitStatusBar(View view) {
        if (view == null || !isTranslucent() || view.getTag(TAG_PADDED) != null) {
            return;
        }
        int statusBarHeight = DeviceUtil.getStatusBarHeight();
        view.setTag(TAG_PADDED, Boolean.TRUE);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
    }

    public static void adjustForStatusBar(View view) {
        fitStatusBar(view);
    }

    public static void apply(View view) {
        fitStatusBar(view);
    }

    public static void applyTo(View view) {
        fitStatusBar(view);
    }

    public static void addStatusBarPadding(View view) {
        fitStatusBar(view);
    }

    public static void applyStatusBarPadding(View view) {
        fitStatusBar(view);
    }

    public static void setStatusBarPadding(View view) {
        fitStatusBar(view);
    }

    public static void fitToolbar(View view) {
        fitStatusBar(view);
    }

    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setViewVisible(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setText(TextView textView, CharSequence text) {
        if (textView != null) {
            textView.setText(text == null ? "" : text);
        }
    }

    /**
     * 透明状态栏，内容延伸到状态栏下面
     */
    public static void setTransparent(Activity activity) {
        if (activity == null || !isTranslucent()) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setup(Activity activity) {
        setTransparent(activity);
    }

    public static void setColor(Activity activity, int color) {
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * darkText为true时状态栏文字为深色（适合浅色背景）
     */
    private static void setDarkText(Window window, boolean darkText) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public static void setLightMode(Window window) {
        setDarkText(window, true);
    }

    public static void setDarkMode(Window window) {
        setDarkText(window, false);
    }

    public static void setStatusBarLightMode(Window window) {
        setDarkText(window, true);
    }

    public static void setStatusBarDarkMode(Window window) {
        setDarkText(window, false);
    }

    public static void setStatusBarLightBackground(Window window) {
        setDarkText(window, true);
    }

    public static void setStatusBarDarkBackground(Window window) {
        setDarkText(window, false);
    }

    public static void setStatusBarDarkFont(Window window) {
        setDarkText(window, true);
    }

    public static void setStatusBarLightFont(Window window) {
        setDarkText(window, false);
    }

    public static void setStatusBarDarkText(Window window) {
        setDarkText(window, true);
    }

    public static void setStatusBarLightText(Window window) {
        setDarkText(window, false);
    }
}
