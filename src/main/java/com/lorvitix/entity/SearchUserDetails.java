/*
 * User search result as a BaseDetail payload: a list of user entries plus the total page count.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * Title:搜索用户
 */
public class SearchUserDetails extends BaseDetail<SearchUserDetails.SearchUserDetail>{

    @Data
    public class SearchUserDetail {
        private List<SearchUserDetailInfos> info;
        private int page_total;
    }
}
