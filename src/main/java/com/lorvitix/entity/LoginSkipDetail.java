/*
 * An int type with url and param strings; Lombok adds the accessors.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class LoginSkipDetail {
    private int type;
    private String url;
    private String param;
}
