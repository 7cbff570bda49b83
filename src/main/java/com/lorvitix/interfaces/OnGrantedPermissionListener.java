/*
 * A no-argument hook, called once a permission has been granted.
 */
package com.lorvitix.interfaces;

/**
 * 理由：授权权限回调
 */
public interface OnGrantedPermissionListener {
    void onGrantedPermissionListener();
}
