/*
 * Holds one page of ShareRecommendInfo items through PageDetail, plus a buy_tips string and the
 * category and sort lists. The lists are stored and returned by reference, and they stay null
 * until their setters run.
 */
package com.lorvitix.entity;

import java.util.List;

public class ShareRecommendDetail  extends PageDetail<ShareRecommendInfo> {

    private String buy_tips; // 下单流程封面
    private List<ShareRecommendCategoryInfo> category;
    private List<ShareRecommendSortInfo> sort;

    public String getBuy_tips() {
        return buy_tips;
    }

    public List<ShareRecommendCategoryInfo> getCategory() {
        return category;
    }

    public List<ShareRecommendSortInfo> getSort() {
        return sort;
    }

    public void setBuy_tips(String buy_tips) {
        this.buy_tips = buy_tips;
    }

    public void setCategory(List<ShareRecommendCategoryInfo> category) {
        this.category = category;
    }

    public void setSort(List<ShareRecommendSortInfo> sort) {
        this.sort = sort;
    }
}
