/*
 * Generic wrapper; subclasses such as HomePageBean fix T to their own nested payload type.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 社区接口返回的公共结构：{"code":0,"msg":"","data":{...}}
 */
@Data
public class BaseBean<T> {
    private int code;
    private String msg;
    private T data;
}
