/*
 * Holds a single comment string; Lombok @Data generates the accessors.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class ShareCommentDetail {
    private String comment;
}
