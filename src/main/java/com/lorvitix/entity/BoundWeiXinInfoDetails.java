package com.lorvitix.entity;

/**
 * 正确的绑定到微信的具体步骤
 */
public class BoundWeiXinInfoDetails extends BaseDetail<BoundWeiXinInfoDetail> {
}
