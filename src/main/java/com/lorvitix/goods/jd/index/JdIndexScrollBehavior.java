/*
 * A layout behavior that follows a `ViewPager` sibling as it moves. It tracks how far the pager
 * has risen above the lowest Y seen so far, as a fraction of the child's height. That fraction is
 * passed to the child when the child is a `JdIndexNavBarView`. `maxY` persists across calls.
 */
package com.lorvitix.goods.jd.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * Func: 京东首页behavior
 */

public class JdIndexScrollBehavior extends CoordinatorLayout.Behavior<ViewGroup> {

    public final String TAG = getClass().getSimpleName();
    /**
     * This holds the largest Y of the dependency seen so far. It starts at 0 and only grows.
     */
    public float maxY = 0;

    public JdIndexScrollBehavior() {
    }

    public JdIndexScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ViewGroup child, View dependency) {
        return dependency instanceof ViewPager;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ViewGroup child, View dependency) {
        float percent = 1f;
        if (maxY <= dependency.getY()) {
            maxY = dependency.getY();
        }
        int childHeight = child.getHeight();
        float y = dependency.getY();
        // Example: with `maxY` 600, `y` 450 and a child height of 200, `dis` is 150 and `percent`
        // is 0.75. Once `dis` reaches 200 or more, `percent` stays at 1, and at the lowest
        // position it is 0.
        float dis = maxY - y;
        if (childHeight > dis) {
            percent = dis / childHeight;
        }

        if (child instanceof JdIndexNavBarView) {
            ((JdIndexNavBarView) child).setPercent(percent, maxY, dependency.getY());
        }
        // Returning true tells `CoordinatorLayout` that the child changed.
        return true;
    }
}
