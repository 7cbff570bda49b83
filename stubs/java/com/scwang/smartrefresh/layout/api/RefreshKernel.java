/*
 * Stand-in for SmartRefreshLayout 1.0.x (not served): what the layout lets its header ask of it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    /** Paints the area behind the header with the given colour resource. */
    RefreshKernel requestDrawBackgroundForHeader(int backgroundColor);
}
