/*
 * The "replies to me" message detail: BaseDetail is typed with the nested
 * CommunityResponseCommentDetail, which bundles the reply picture, the order, the user and an
 * ExpInfo holding an int res and a String exp.
 */
package com.lorvitix.entity;

/**
 * 类名：CommunityResponseCommentDetails
 * 描述：回复我的消息详情
 */
public class CommunityResponseCommentDetails extends BaseDetail<CommunityResponseCommentDetails.CommunityResponseCommentDetail> {
    @lombok.Data
    public class CommunityResponseCommentDetail {
        private String id;
        private String section_moderator_mark;
        private CommunityReplyPicDetail reply_pic;
        private CommodityInfo order;
        private CommunityUserDetail user;
        private ExpInfo exp_info;
    }

    @lombok.Data
    public class ExpInfo {
        private int res;
        private String exp;
    }
}
