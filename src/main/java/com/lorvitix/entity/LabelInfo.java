/*
 * Tag entry of id and name strings; @Data adds equals and hashCode.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class LabelInfo {
    private String id;
    private String name;
}
