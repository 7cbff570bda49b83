package com.lorvitix.entity;

/**
 * 关注公众号提现口令
 */
public class WeiXinCashCode extends BaseDetail<String> {
}
