/*
 * Response envelope with status and msg, plus a data object carrying the commodity list and next
 * page number.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * Description：礼物推荐商品对应的JavaBean
 */
@Data
public class GiftCommodityDetails {
    private int status;
    private String msg;
    private GiftCommodityDetail data;

    @Data
    public class GiftCommodityDetail {
        public List<GiftCommodityInfo> list;
        private int nextpage;
    }
}
