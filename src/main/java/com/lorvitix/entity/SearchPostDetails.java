/*
 * Search-post response: BaseDetail carries a SearchPostDetail holding a list of
 * CommunityTopicDetail entries and a page total.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

public class SearchPostDetails extends BaseDetail<SearchPostDetails.SearchPostDetail> {

    @Data
    public class SearchPostDetail {
        private List<CommunityTopicDetail> list;
        private int page_total;
    }
}
