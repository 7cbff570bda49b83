/*
 * A single no-argument request to load the next page.
 */
package com.lorvitix.interfaces;

public interface OnMoreListener {
    void onLoadMore();
}
