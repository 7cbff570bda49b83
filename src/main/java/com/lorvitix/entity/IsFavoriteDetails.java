/*
 * Wraps a response with a string error code, an error message and a data list. Its element type
 * declares no fields, so only whether the list is null and how many entries it holds carry
 * information.
 */
package com.lorvitix.entity;

import java.util.List;

public class IsFavoriteDetails {
    private List<IsFavoriteDeatail> data;
    private String error_code;
    private String error_message;


    /**
     * Declared as a non-static inner class, so each instance belongs to an IsFavoriteDetails
     * instance.
     */
    public class IsFavoriteDeatail {

    }

    public List<IsFavoriteDeatail> getData() {
        return data;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public void setData(List<IsFavoriteDeatail> data) {
        this.data = data;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }
}
