/*
 * Binds BaseDetail to the nested detail type, whose instances carry an id and an ExpInfo pairing
 * an int res with an exp string.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 描述	    我的商圈-详情
 */

public class CommunityResponsePostDetails extends BaseDetail<CommunityResponsePostDetails.CommunityResponsePostDetail> {

    @Data
    public class CommunityResponsePostDetail {
        private String id;
        private ExpInfo exp_info;
    }

    @Data
    public class ExpInfo {
        private int res;
        private String exp;
    }
}
