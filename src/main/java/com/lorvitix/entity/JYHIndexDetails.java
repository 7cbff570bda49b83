/*
 * Read-only response wrapper with an int error code, message, and list of index entries; the class
 * defines no setters.
 */
package com.lorvitix.entity;

import java.util.List;

public class JYHIndexDetails {
    private int error_code;//错误码
    private String error_message;//错误信息
    private List<JYHIndexListDetail> data;//数据

    public List<JYHIndexListDetail> getData() {
        return data;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

}
