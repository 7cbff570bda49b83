/*
 * Carries tip texts for post marking as the type argument of BaseDetail, with per-kind tips nested
 * under essence.
 */
package com.lorvitix.entity;

import lombok.Data;

public class CommunityPostMarkingTipDetails extends BaseDetail<CommunityPostMarkingTipDetails.CommunityPostMarkingTipDetail> {

    @Data
    public class CommunityPostMarkingTipDetail {
        private String total_tip_content;
        private String total_other_tip_content;
        private String total_tip_footer;
        private CommunityPostMarkingTipDetailInfos essence;
    }
}
