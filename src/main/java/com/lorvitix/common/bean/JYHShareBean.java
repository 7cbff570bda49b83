package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

/**
 * 文件描述：分享的Bean
 *
 */
public class JYHShareBean extends BaseBean<JYHShareData> {
}
