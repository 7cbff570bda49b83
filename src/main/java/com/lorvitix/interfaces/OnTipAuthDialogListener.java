/*
 * Takes no arguments; the listener only learns that the confirm button was pressed.
 */
package com.lorvitix.interfaces;

/**
 * 理由：权限提示对话框确定按钮
 */
public interface OnTipAuthDialogListener {
    void onTipAuthDialogListener();
}
