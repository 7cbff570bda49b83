/*
 * Pairs a tip title and body for each of two marking kinds, jing_hua and you_zhi.
 */
package com.lorvitix.entity;

import lombok.Data;

@Data
public class CommunityPostMarkingTipDetailInfos {

    @Data
    public class CommunityPostMarkingTipDetailInfo {
        private String tip_title;
        private String tip_content;
    }

    private CommunityPostMarkingTipDetailInfo jing_hua;
    private CommunityPostMarkingTipDetailInfo you_zhi;
}
