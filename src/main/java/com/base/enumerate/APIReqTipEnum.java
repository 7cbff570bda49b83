package com.base.enumerate;

/**
 * 请求时的提示方式
 */
public enum APIReqTipEnum {
    NONE
}
