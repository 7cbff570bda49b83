package com.base.bean;

/**
 * 接口返回的公共结构：{"error_code":0,"error_message":"","data":{...}}
 */
public class BaseBean<T> {
    private int error_code;
    private String error_message;
    private T data;

    public boolean isSuccess() {
        return error_code == 0;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public T getData() {
        return data;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setData(T data) {
        this.data = data;
    }
}
