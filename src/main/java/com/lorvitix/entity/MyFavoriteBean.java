package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

public class MyFavoriteBean extends BaseBean<MyFavoriteBean.MyFavoriteInfo> {

    @Data
    public static class MyFavoriteInfo {
        /**
         * total_page is a primitive, so it reads 0 when unset, while an unset topic_list reads
         * null.
         */
        private int total_page;
        private List<CommunityTopicDetail> topic_list;
    }
}
