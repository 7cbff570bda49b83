/*
 * Carries one page of browse history as a BrowseHistoryInfo with its CommodityInfo items and an
 * integer total_page.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * Description :浏览记录列表
 * <p>
 */
public class BrowseHistoryBean extends BaseBean<BrowseHistoryBean.BrowseHistoryInfo> {

    /**
     * 列表数据
     */
    @Data
    public class BrowseHistoryInfo {
        private List<CommodityInfo> list;
        private int total_page;
    }
}
