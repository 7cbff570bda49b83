/*
 * Passes the clicked View and its position in the list.
 */
package com.lorvitix.interfaces;

import android.view.View;

/**
 * 理由：通用item点击事件
 */

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
