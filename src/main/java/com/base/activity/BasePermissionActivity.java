/*
 * Declares permission hooks: whether to check permissions (default true) and which ones (default
 * an empty array). onRequestPermissionsResult is overridden with an empty body, so permission
 * results stop here unless a subclass overrides it.
 */
package com.base.activity;

/**
 * 权限处理
 *
 */
public abstract class BasePermissionActivity extends BaseParamActivity {

    /**
     * 子类可以重写此方法
     * 默认是true
     *
     * @return 是否开启检查权限
     */
    public boolean openCheckNecessaryPermission() {
        return true;
    }

    /**
     * 子类需要权限的时候重写返回权限列表
     * 默认返回空权限
     *
     * @return 权限列表
     */
    public String[] checkNecessaryPermission() {
        return new String[0];
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
