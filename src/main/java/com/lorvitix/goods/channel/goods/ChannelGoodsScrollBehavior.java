/*
 * Behavior for a ViewGroup inside a CoordinatorLayout. It follows the vertical position of a
 * ViewPager sibling and turns how far the pager has moved up into a 0..1 fraction. For a
 * ChannelGoodsNavBarView child, that fraction and the pager's Y go to setPercent on every change.
 */
package com.lorvitix.goods.channel.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * 文件描述：渠道商品滑动Behavior
 */
public class ChannelGoodsScrollBehavior extends CoordinatorLayout.Behavior<ViewGroup> {
    public final String className = getClass().getSimpleName();

    /**
     * Largest pager Y seen so far, taken as the resting, unscrolled position.
     */
    public float maxY = 0;

    public ChannelGoodsScrollBehavior() {
        super();
    }

    public ChannelGoodsScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 依赖的View类型
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ViewGroup child, View dependency) {
        return dependency instanceof ViewPager;
    }

    /**
     * 依赖View发生改变的时候调用
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ViewGroup child, View dependency) {
        // maxY only grows, so the distance is always measured from the lowest point the pager has
        // reached.
        if (maxY <= dependency.getY()) {
            maxY = dependency.getY();
        }
        int childHeight = child.getHeight();
        float scrollDistance = maxY - dependency.getY();
        // The fraction is the distance moved over the child's height, capped at 1. With a 200px
        // child and maxY 800, a pager at 700 gives 0.5, and one at 550 gives 1.
        float percent = childHeight > scrollDistance ? (scrollDistance) / childHeight : 1;
        if (child instanceof ChannelGoodsNavBarView) {
            ((ChannelGoodsNavBarView) child).setPercent(percent, maxY, dependency.getY());
        }
        // Returning true tells CoordinatorLayout that the child's state changed for this
        // dependency update.
        return true;
    }
}
