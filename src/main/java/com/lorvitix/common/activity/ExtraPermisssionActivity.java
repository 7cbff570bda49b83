/*
 * On each resume, asks for permissions only when a subclass turns on openCheckNecessaryPermission,
 * which defaults to off. Permission results are handed to PermissionHelper together with this
 * activity.
 */
package com.lorvitix.common.activity;

import com.base.activity.BaseActivity;
import com.base.interfaces.IBasePresenter;
import com.lorvitix.helper.PermissionHelper;

/**
 * 权限和生命周期公用类
 */

public abstract class ExtraPermisssionActivity<T extends IBasePresenter> extends BaseActivity<T> {
    @Override
    public void onResume() {
        super.onResume();
        if (openCheckNecessaryPermission()) {
            checkNecessaryPermission();
        }
    }

    /**
     * 权限检查
     *
     * @return 需要检查的权限，默认检查空
     */
    @Override
    public String[] checkNecessaryPermission() {
        // Returns an empty array rather than null, so callers need no null check.
        return new String[0];
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.getInstance().onRequestPermissionsResult(self, requestCode, permissions, grantResults);
    }

    /**
     * 是否开启权限校验
     *
     * @return 是否开启校验，默认不开启
     */
    @Override
    public boolean openCheckNecessaryPermission() {
        return false;
    }
}
