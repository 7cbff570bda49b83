/*
 * The payload gathers banners, sections, subjects and topics as lists, plus sign data and an int
 * total_page, in one object.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 社区首页
 */
public class CommunityIndexDetails extends BaseDetail<CommunityIndexDetails.CommunityIndexDetail> {
    @Data
    public static class CommunityIndexDetail {
        private List<CommunityIndexBanner> banner_list;
        private List<CommunityTypeDetail> section_list;
        private List<CommunitySeminarDetailInfos> subject_list;
        private List<CommunityTopicDetail> topic_list;
        /**
         * A single object, unlike the lists around it.
         */
        private CommunitySignBean sign;
        private int total_page;
    }
}
