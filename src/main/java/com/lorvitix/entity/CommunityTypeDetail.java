/*
 * One community section stored as strings, plus a section_moderator list of
 * CommunityTypeDetailInfos; both classes are Serializable.
 */
package com.lorvitix.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 类名：CommunityTypeDetail
 * 描述：社区栏目
 */
@lombok.Data
public class CommunityTypeDetail implements Serializable {
    public List<CommunityTypeDetailInfos> section_moderator;
    private String id;
    private String title;
    private String pic;
    private String index_content;
    private String head_content;
    private String yesterday_count;
    /**
     * Holds "0" rather than null until a setter replaces it.
     */
    private String sex = "0";
    private String rule_topic_id;
}
