/*
 * Staggered grid layout manager whose horizontal scrolling can be switched off at run time, while
 * vertical scrolling is left to the superclass.
 */
package com.lorvitix.widget;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class CustomStaggeredGridLayoutMananger extends StaggeredGridLayoutManager {

    private boolean isScrollEnabled = true;

    public CustomStaggeredGridLayoutMananger(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public boolean canScrollHorizontally() {
        // Both must hold, so the flag alone never enables horizontal scrolling in a vertical grid.
        return isScrollEnabled && super.canScrollHorizontally();
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }
}
