/*
 * AppBarLayout behavior that, when built from XML attributes, puts its own OverScroller into an
 * inherited private field by reflection so it can stop that scroller's animation itself. Each
 * nested pre-scroll first aborts any running animation on that scroller. For a fling, it stops the
 * nested scroll once the top-and-bottom offset is zero. It then defers to the superclass.
 */
package com.lorvitix.main.index.first;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class FirstIndexScrollBehavior extends AppBarLayout.Behavior {
    public final String simpleName = getClass().getSimpleName();
    public float scrollOffset = 0;
    //使用这个scroller就能将当前内部的scroller修改掉
    public OverScroller scroller;

    /**
     * Built this way, no scroller is injected, so scroller stays null and onNestedPreScroll skips
     * the abort step.
     */
    public FirstIndexScrollBehavior() {
    }

    /**
     * 利用反射将behavior里面使用到的Scroller替换
     */
    public FirstIndexScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);//反射获取马甲scroller
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (scroller != null && scroller.computeScrollOffset()) {
            // 将原有的结束掉
            scroller.abortAnimation();
        }
        // For non-touch (fling) scrolls, when getTopAndBottomOffset() returns 0 the nested scroll on target is stopped
        // before the superclass runs.
        if (type == ViewCompat.TYPE_NON_TOUCH && getTopAndBottomOffset() == 0) {
            ViewCompat.stopNestedScroll(target, type);
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    public final void initScroller(Context context) {
        // Returns early so repeated calls keep the first injected instance.
        if (scroller != null)
            return;
        scroller = new OverScroller(context);
        try {
            // The field is looked up on the superclass of AppBarLayout.Behavior. If it is absent
            // or cannot be set, the exception is dropped and scroller is not the one the
            // superclass animates.
            Field scrollerField = this.getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(this, scroller);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        ev.getActionMasked();
        return super.onTouchEvent(parent, child, ev);
    }
}
