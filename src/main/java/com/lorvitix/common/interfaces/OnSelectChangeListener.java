/*
 * Callback that reports the newly selected position together with its data object.
 */
package com.lorvitix.common.interfaces;

/**
 * 选择改变监听器
 */
public interface OnSelectChangeListener {

    void onSelectChangeListener(int position, Object data);

}
