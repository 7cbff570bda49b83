/*
 * uid, nickname and head_pic strings; Lombok @Data adds accessors and equality.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class HeadPicDetailInfos {
    private String uid;
    private String nickname;
    private String head_pic;
}
