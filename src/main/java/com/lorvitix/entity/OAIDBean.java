/*
 * Extends the fully qualified com.base.bean.BaseBean rather than this package's BaseBean, with
 * KeyBean as payload.
 */
package com.lorvitix.entity;

public class OAIDBean extends com.base.bean.BaseBean<KeyBean> {}
