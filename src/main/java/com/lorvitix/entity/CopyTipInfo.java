/*
 * Holds a single content string; Lombok @Data generates its getter and setter.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class CopyTipInfo {
    private String content;
}
