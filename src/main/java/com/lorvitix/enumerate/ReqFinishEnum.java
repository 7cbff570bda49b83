/*
 * Request completion outcomes, split into SUC-prefixed successes and FAI-prefixed failures.
 */
package com.lorvitix.enumerate;

public enum ReqFinishEnum {
    SUC, //不刷新数据
    SUC_UPDATE_DATA,
    SUC_EXPIRE_ACCOUNT, //退出缓存数据
    SUC_EXCEPTION_DATA,
    SUC_NOMORE_DATA, //没有更多数据
    SUC_TOAST,
    FAI,
    FAI_NONETWORK, //网络异常
}
