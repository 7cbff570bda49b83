/*
 * Binds BaseDetail to InviteFriendDetail, which pairs an int total with a list of
 * InviteFriendDetailInfos rows; both nested classes get accessors from Lombok @Data.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * summary: 邀请详情
 */
public class InviteFriendDetails extends BaseDetail<InviteFriendDetails.InviteFriendDetail> {
    @Data
    public class InviteFriendDetail {
        private int total_cent;
        private List<InviteFriendDetailInfos> list;
    }

    @Data
    public class InviteFriendDetailInfos {
        private String user_name;
        private String this_level;
        private String be_invite_time;
        private String cent_value;
        private String invite_remark;
    }
}
