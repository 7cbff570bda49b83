/*
 * Makes a CoordinatorLayout child follow the scroll of a ViewPager sibling, turning the pager's
 * upward travel into a 0-to-1 percent that it passes to JxIndexNavBarView.
 */
package com.lorvitix.goods.jx.index;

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

public class JxIndexScrollBehavior extends CoordinatorLayout.Behavior<ViewGroup> {
    public final String tag = getClass().getSimpleName();
    /**
     * The largest Y the pager has reached, taken as its resting position; this value only grows.
     */
    public float maxY = 0;
    /**
     * The travel distance for a full transition, equal to the nav bar height plus the status bar
     * height.
     */
    public int height = (int) BaseApp.context.getResources().getDimension(R.dimen.navbar_height) + DeviceUtil.getStatusBarHeight();

    public JxIndexScrollBehavior() {
        super();
    }

    public JxIndexScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ViewGroup child, View dependency) {
        return dependency instanceof ViewPager;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ViewGroup child, View dependency) {
        if (maxY <= dependency.getY()) {
            maxY = dependency.getY();
        }
        // Example: height 200, maxY 500 and pager Y 400 give y 100 and percent 0.5; any travel of
        // 200 or more gives 1.
        float y = maxY - dependency.getY();
        float percent;
        if (height > y) {
            percent = (y / height);
        } else {
            percent = 1f;
        }
        LogUtils.debug(tag, "maxHeight:" + maxY + ",height:" + height + ",y:" + y);
        if (child instanceof JxIndexNavBarView) {
            ((JxIndexNavBarView) child).setPercent(percent, maxY, dependency.getY());
        }
        // Returning true tells CoordinatorLayout that the child changed.
        return true;
    }

}
