/*
 * Generic wrapper that the *Details classes extend, each binding T to its own payload class.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 接口返回的公共结构：{"error_code":0,"error_message":"","data":{...}}
 * error_code 为 0 表示成功。
 */
@Data
public class BaseDetail<T> {
    private int error_code;
    private String error_message;
    private T data;
}
