/*
 * Gives BaseActivity screens an opt-in permission check: onResume runs checkNecessaryPermission
 * only if openCheckNecessaryPermission returns true, while permission results always go to the
 * shared PermissionHelper instance.
 */
package com.lorvitix.activity;

import app.util.LogUtils;

import com.lorvitix.helper.PermissionHelper;

public abstract class ExtraPermissionActivity extends BaseActivity {

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.log(TAG, "onResume==============");
        // With the default false nothing is checked, so subclasses override both methods; onResume
        // ignores the array the check returns.
        if(openCheckNecessaryPermission()) {
            checkNecessaryPermission();
        }
    }

    /**
     * 检测必要的权限
     */
    public String[] checkNecessaryPermission(){
        return new String[]{};
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.getInstance().onRequestPermissionsResult(self, requestCode, permissions, grantResults);
    }

    /**
     * 是否开启检测必要的权限
     * @return 是否开启检测必要的权限
     */
    public boolean openCheckNecessaryPermission(){
        return false;
    }
}
