/*
 * Links the nav bar to a ViewPager in a CoordinatorLayout. On each pager move it measures how far
 * the pager has risen above the lowest Y seen so far, as a fraction of the child's height, capped
 * at 1. It then passes that fraction to WphIndexNavBarView.setPercent.
 */
package com.lorvitix.goods.wph.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

public class WphIndexScrollBehavior extends CoordinatorLayout.Behavior<ViewGroup> {
    public final String tag = getClass().getSimpleName();
    /**
     * The largest pager Y seen so far. It only grows and is shared by every call on this behavior
     * instance.
     */
    public float maxY = 0;

    public WphIndexScrollBehavior() {
        super();
    }

    public WphIndexScrollBehavior(Context context, AttributeSet attrs) {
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
        // This is the child's height in pixels, not a percentage.
        int totalPercentage = child.getHeight();
        float currentPercentage = maxY - dependency.getY();
        float percentage;
        // For example, with a child 200px high and maxY 600, a pager at 500 gives 100/200 = 0.5,
        // and a pager at 350 gives 250 ≥ 200, so 1. A height of 0 also gives 1, which avoids
        // dividing by zero.
        if (totalPercentage > currentPercentage) {
            percentage = currentPercentage / totalPercentage;
        } else {
            percentage = 1f;
        }
        if (child instanceof WphIndexNavBarView) {
            ((WphIndexNavBarView) child).setPercent(percentage, maxY, dependency.getY());
        }
        // Returning true tells CoordinatorLayout that the child changed, since setPercent rebuilds
        // its layout params.
        return true;
    }
}
