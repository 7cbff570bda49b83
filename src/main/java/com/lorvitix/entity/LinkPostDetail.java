/*
 * Holds a post's title and tid; Lombok @Data generates accessors, equality and toString.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class LinkPostDetail {
    private String title;
    private String tid;
}
