/*
 * Takes no arguments, so the listener learns only that the dialog event occurred.
 */
package com.lorvitix.interfaces;

/**
 * 理由：无版本更新对话框回调
 */
public interface OnCheckVersionDialogListener {
    void onNotVersionDialogListener();
}
