/*
 * Same two fields as StateBean: an int error_code and an error_message string.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 只关心状态、不带 data 的接口返回
 */
@Data
public class ResponseStatus {
    private int error_code;
    private String error_message;
}
