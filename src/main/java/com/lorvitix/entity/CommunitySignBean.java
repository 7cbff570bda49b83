/*
 * Holds a status flag, an error code and message, and a data object whose only field is the int
 * sign_cent.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class CommunitySignBean {
    private boolean status;
    private int error_code;
    private String error_message;
    private CentBean data;

    @Data
    public static class CentBean {
        private int sign_cent;
    }
}
