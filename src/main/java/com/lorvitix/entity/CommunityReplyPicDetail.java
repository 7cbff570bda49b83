/*
 * Holds a reply's images as two string lists, small and big versions.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

@Data
public class CommunityReplyPicDetail {
    /**
     * 一堆小图
     */
    private List<String> small;

    /**
     * 一堆大图
     */
    private List<String> big;
}
