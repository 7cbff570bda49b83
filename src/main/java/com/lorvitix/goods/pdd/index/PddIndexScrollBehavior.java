/*
 * Links the nav bar to the ViewPager's vertical position inside a CoordinatorLayout. It records
 * the largest Y the pager has reached and measures how far the pager has moved up from it. That
 * distance, as a fraction of the child's height capped at 1, goes to
 * PddIndexNavBarView.setPercent. For example, with height 100 and a maximum Y of 400, a pager at Y
 * 350 gives 0.5, and one at Y 250 gives 1.
 */
package com.lorvitix.goods.pdd.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

public class PddIndexScrollBehavior extends CoordinatorLayout.Behavior<ViewGroup> {

    public final String tag = getClass().getSimpleName();
    /**
     * Starts at 0 and only grows, so the first higher position seen becomes the reference point.
     */
    public float maxDependentY = 0;

    public PddIndexScrollBehavior() {
        super();
    }

    public PddIndexScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull ViewGroup child, @NonNull View dependency) {
        return dependency instanceof ViewPager;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull ViewGroup child, @NonNull View dependency) {
        if (maxDependentY <= dependency.getY()) {
            maxDependentY = dependency.getY();
        }
        int height = child.getHeight();
        float y = maxDependentY - dependency.getY();
        // A zero-height child fails the height > y test and gets 1 directly, which avoids a
        // division by zero.
        float percent = height > y ? y / height : 1f;

        // Other child types are only laid out, and no percent is pushed to them.
        if (child instanceof PddIndexNavBarView) {
            PddIndexNavBarView view = (PddIndexNavBarView) child;
            view.setPercent(percent, maxDependentY, dependency.getY());
        }

        return true;
    }
}
