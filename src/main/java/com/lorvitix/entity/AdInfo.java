/*
 * Lombok @Data adds getters, setters, equals, hashCode and toString to these fields.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class AdInfo {
    private int channel_id;
    private String title;
    private String desc;
    private String icon;
    private int status;
    private int waiting_seconds;
}
