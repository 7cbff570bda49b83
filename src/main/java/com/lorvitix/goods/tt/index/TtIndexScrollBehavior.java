/*
 * Drives TtIndexNavBarView from the vertical position of a ViewPager in the same
 * CoordinatorLayout. The largest Y the pager has had serves as its resting point. How far the
 * pager has since moved up becomes a fraction of the nav bar plus status bar height, capped at 1.
 */
package com.lorvitix.goods.tt.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import app.util.LogUtils;

import com.base.BaseApp;
import com.lorvitix.R;

import app.util2.DeviceUtil;

public class TtIndexScrollBehavior extends CoordinatorLayout.Behavior<ViewGroup> {
    public final String tag = getClass().getSimpleName();
    public float maxY = 0;
    public int navBarTotalHeight;

    public TtIndexScrollBehavior() {
        navBarTotalHeight = (int) BaseApp.context.getResources().getDimension(R.dimen.navbar_height)
                + DeviceUtil.getStatusBarHeight();
    }

    /**
     * Both constructors read the height from the application context.
     */
    public TtIndexScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        navBarTotalHeight = (int) BaseApp.context.getResources().getDimension(R.dimen.navbar_height)
                + DeviceUtil.getStatusBarHeight();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ViewGroup child, View dependency) {
        return dependency instanceof ViewPager;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ViewGroup child, View dependency) {
        // maxY only grows, so y is never negative.
        if (maxY <= dependency.getY()) {
            maxY = dependency.getY();
        }
        float y = maxY - dependency.getY();
        // With maxY 800, Y 700 and height 200, y is 100 and percent 0.5; a y of 200 or more gives
        // 1. A zero height also gives 1, so there is no division by zero.
        float percent = navBarTotalHeight > y ? y / navBarTotalHeight : 1;
        LogUtils.log(tag, "maxHeight:" + maxY + ",height:" + navBarTotalHeight + ",y:" + y);
        if (child instanceof TtIndexNavBarView) {
            ((TtIndexNavBarView) child).setPercent(percent, maxY, dependency.getY());
        }
        // Returning true tells CoordinatorLayout the child changed.
        return true;
    }
}
