/*
 * Same field shape as ResponseStatus: an int error_code and an error_message string.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 操作结果（只有状态码和提示）
 */
@Data
public class StateBean {
    private int error_code;
    private String error_message;
}
