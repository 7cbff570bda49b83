/*
 * Lombok data holder for one reply's fields, each kept as a string.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class HWSReplyDetailInfos {
    private String nickname;
    private String content;
    private String id;
    private String to_uid;
    private String uid;
    private String to_nickname;
    private String comment_id;
    private String is_append;
}
