/*
 * Applies status bar styling in initBaseBefore, before any view is attached, based on four
 * overridable hooks. A light or dark mode is always applied, then transparency, a color when the
 * color is non-zero, and black font last.
 */
package com.base.activity;

import android.view.View;

import androidx.annotation.ColorInt;

import app.util2.StatusBarHelper;

/**
 * 包含状态栏的Activity
 *
 */
public abstract class BaseStatusBarActivity extends BaseToastActivity {

    /**
     * 是否是黑色的字
     *
     * @return true 黑色的字
     */
    public boolean isStatusBarBlackFont() {
        return false;
    }

    /**
     * 是否是浅色模式
     *
     * @return true 浅色模式
     */
    public boolean isStatusBarLight() {
        return false;
    }

    /**
     * 是否是透明模式
     *
     * @return true 透明模式
     */
    public boolean isStatusBarTransparent() {
        return true;
    }

    /**
     * 状态栏颜色，0 表示不设置
     *
     * @return 状态栏颜色
     */
    @ColorInt
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public void initBaseBefore() {
        // The super call runs first, so the fullscreen window flag from the base class is already
        // set.
        super.initBaseBefore();
        if (isStatusBarLight()) {
            StatusBarHelper.setLightMode(getWindow());
            // Along with light mode, content is laid out under the status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            StatusBarHelper.setDarkMode(getWindow());
        }
        if (isStatusBarTransparent()) {
            StatusBarHelper.setTransparent(self);
        }
        // 0 means no color is set, so a fully transparent black color (value 0) cannot be chosen
        // here.
        if (getStatusBarColor() != 0) {
            StatusBarHelper.setColor(self, getStatusBarColor());
        }
        if (isStatusBarBlackFont()) {
            // setSystemUiVisibility replaces all flags; any flags set earlier by the helpers are
            // overwritten with these two.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
