/*
 * PageData of PermissionInfo plus one privacy object, which has a getter and no setter.
 */
package com.lorvitix.common.bean;

import com.base.bean.PageData;

public class PermissionData extends PageData<PermissionInfo> {

    private PermissionPrivacyInfo privacy;

    public PermissionPrivacyInfo getPrivacy() {
        return privacy;
    }
}
