package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

/**
 * 请求权限接口返回json bean
 *
 */

public class PermissionBean extends BaseBean<PermissionData> {

}
