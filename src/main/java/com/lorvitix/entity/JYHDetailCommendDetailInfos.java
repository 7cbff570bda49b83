/*
 * Comment entry whose replies is one JYHDetailReplyDetail object; is_append is a string.
 */
package com.lorvitix.entity;


import lombok.Data;

@Data
public class JYHDetailCommendDetailInfos {
    private String id;
    private String uid;
    private String nickname;
    private String avatar;
    private String content;
    private String time;
    private String is_append;
    private JYHDetailReplyDetail replies;
}
