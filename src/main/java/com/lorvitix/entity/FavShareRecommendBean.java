/*
 * Holds one page of ShareRecommendInfo items with a total page count and a purchase tip string, as
 * BaseBean's payload.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 收藏分享好物Entity
 */

public class FavShareRecommendBean extends BaseBean<FavShareRecommendBean.ListBean> {

    @Data
    public static class ListBean {
        private int total_page; // 总页数
        private List<ShareRecommendInfo> list; // 分页数据
        private String buy_tips; // 购买提示
    }
}
