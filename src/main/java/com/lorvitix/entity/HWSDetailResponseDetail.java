/*
 * Element type of HWSDetailResponseDetails; Lombok @Data generates accessors, equals and hashCode.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * Function:热文@回复信息
 *
 */
@Data
public class HWSDetailResponseDetail {
    private String comment_id;
    private String reply_id;
    private String nick;
}
