/*
 * Pairs a content string with a tip string, with Lombok-generated accessors.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class CopyDetail {

    private String content;
    private String tip;

    public boolean canEqual(Object o) {
        return o instanceof CopyDetail;
    }
}
