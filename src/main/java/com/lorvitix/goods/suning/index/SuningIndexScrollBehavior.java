/*
 * Makes a coordinator child track a ViewPager's vertical position and passes a collapse fraction
 * to it when the child is the nav bar. maxY keeps the largest y the pager has had. The fraction is
 * how far the pager has moved up from maxY, divided by the child's height and capped at 1.
 */
package com.lorvitix.goods.suning.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

public class SuningIndexScrollBehavior extends CoordinatorLayout.Behavior<ViewGroup> {
  public final String tag = getClass().getSimpleName();
  public float maxY = 0;

  public SuningIndexScrollBehavior() {
  }

  public SuningIndexScrollBehavior(Context context, AttributeSet attrs){
    super(context,attrs);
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
    int h = child.getHeight();
    float y = maxY - dependency.getY();
    float p = 1;
    // For example, a child height of 200 with the pager 50 above maxY gives 0.25, and a
    // zero-height child gives 1.
    if (h > y) {
      p = y / h;
    }
    if (child instanceof SuningIndexNavBarView) {
      ((SuningIndexNavBarView) child).setPercent(p, maxY, dependency.getY());
    }
    return true;
  }
}
