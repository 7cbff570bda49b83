/*
 * info holds the comments; is_more is an int, not a boolean.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class CommunityPostDetailCommentDetail {
    private int is_more;
    private List<CommunityCommentInfo> info;
}
