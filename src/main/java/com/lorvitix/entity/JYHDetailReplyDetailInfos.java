/*
 * Reply entry that names both the sender and the recipient by uid and nickname.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class JYHDetailReplyDetailInfos {
    private String id;
    private String uid;
    private String nickname;
    private String content;
    private String to_uid;
    private String to_nickname;
    private String is_append;
}
