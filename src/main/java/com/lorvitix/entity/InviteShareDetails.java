/*
 * The payload keeps two separate lists of the same title-and-content entries, weixinspace and
 * others.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 邀请分享文案
 */
public class InviteShareDetails extends BaseDetail<InviteShareDetails.InviteShareDetail> {
    @Data
    public static class InviteShareDetail {
        private List<InviteShareDetailInfos> weixinspace;
        private List<InviteShareDetailInfos> others;
    }

    @Data
    public static class InviteShareDetailInfos {
        private String title;
        private String content;
    }
}
