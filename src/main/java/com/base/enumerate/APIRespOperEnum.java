package com.base.enumerate;

/**
 * 接口返回后的处理方式
 */
public enum APIRespOperEnum {
    NONE,
    TOAST,
    EMPTY
}
