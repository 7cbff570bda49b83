/*
 * BaseDetail is typed with the nested class, which pairs an int next_count with a list of
 * CommodityInfo entries for shared purchases.
 */
package com.lorvitix.entity;

import java.util.List;

/**
 * 类名：CommunityShareBoughtCommodityDetails
 * 描述：晒单我的详情
 */
public class CommunityShareBoughtCommodityDetails extends BaseDetail<CommunityShareBoughtCommodityDetails.CommunityShareBoughtCommodityDetail> {
    @lombok.Data
    public class CommunityShareBoughtCommodityDetail {
        private int next_count;
        private List<CommodityInfo> data;
    }
}
