/*
 * Extends BaseDetail with InviteDetail as its type parameter; InviteDetail is a non-static Lombok
 * @Data class holding only String fields.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * <p>
 * summary: 邀请
 */
public class InviteDetails extends BaseDetail<InviteDetails.InviteDetail> {
    @Data
    public class InviteDetail {
        private String invite_success_user;
        private String invite_total_cent;
        private String invite_total_user;
        private String invite_code;

        private String has_been_invited;
        private String cent_total;
        private String friend_cent;

        private String msg;
    }
}
