package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

/**
 * 京东首页接口json
 *
 */
public class JdIndexBean extends BaseBean<JdIndexData> {
}
