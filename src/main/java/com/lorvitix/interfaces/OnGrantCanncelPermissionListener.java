/*
 * A no-argument hook whose method shares the interface's name and returns nothing.
 */
package com.lorvitix.interfaces;

/**
 * 理由：权限操作被取消
 */
public interface OnGrantCanncelPermissionListener {
    void OnGrantCanncelPermissionListener();
}
