/*
 * Read-only holder of one string that Gson fills from the JSON field named key.
 */
package com.lorvitix.entity;

import com.google.gson.annotations.SerializedName;

public class KeyBean {
    @SerializedName("key")
    private String key;

    public String getKey() {
        return key;
    }
}
