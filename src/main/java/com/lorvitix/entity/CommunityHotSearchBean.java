/*
 * The payload holds a list of CommunityHotSearchInfo entries, each a single name, read through
 * getData().getList().
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 社区热门搜索
 */
public class CommunityHotSearchBean extends BaseBean<CommunityHotSearchBean.CommunityHotSearchListBean> {
    @Data
    public static class CommunityHotSearchListBean {
        private List<CommunityHotSearchInfo> list;
    }
}
