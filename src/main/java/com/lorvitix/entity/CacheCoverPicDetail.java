/*
 * Pairs a uid with a pic string; Lombok @Data generates accessors and equality.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class CacheCoverPicDetail {
    private String uid;
    private String pic;
}
