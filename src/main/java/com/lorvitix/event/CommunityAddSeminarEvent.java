/*
 * Carries one CommunitySeminarDetailInfos in a public field that receivers read and may reassign
 * directly.
 */
package com.lorvitix.event;

import com.lorvitix.entity.CommunitySeminarDetailInfos;

public class CommunityAddSeminarEvent {

    public CommunitySeminarDetailInfos detailInfos;

    public CommunityAddSeminarEvent(CommunitySeminarDetailInfos detailInfos) {
        this.detailInfos = detailInfos;
    }
}
