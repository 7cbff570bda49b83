/*
 * Error code, message and a JYHDetail list; an unset error_code reads as zero.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class JYHDetails {
    private int error_code;
    private String error_message;
    private List<JYHDetail> data;
}
