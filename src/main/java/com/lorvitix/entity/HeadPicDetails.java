/*
 * Response wrapper: an error code and message, plus nested data holding a list of info entries.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class HeadPicDetails {
    private int error_code;
    private String error_message;
    private HeadPicDetail data;

    @Data
    public class HeadPicDetail {
        private List<HeadPicDetailInfos> info;
    }
}
