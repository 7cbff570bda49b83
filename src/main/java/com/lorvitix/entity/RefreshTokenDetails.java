package com.lorvitix.entity;

/**
 * 刷新token请求后的返回 详情 实体类
 */

public class RefreshTokenDetails extends BaseDetail<RefreshTokenDetail> {
}
