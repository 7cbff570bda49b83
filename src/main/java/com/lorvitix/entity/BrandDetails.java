/*
 * Nests three levels: the payload holds a list of brands, and each brand carries its goods in a
 * further wrapper whose list holds CommodityInfo items.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 品牌特卖列表
 */
public class BrandDetails extends BaseDetail<BrandDetails.BrandDetail> {
    @Data
    public static class BrandDetail {
        private List<BrandDetailInfos> list;
    }

    @Data
    public static class BrandDetailInfos {
        private String tid;
        private String title;
        private String brand_logo;
        private String brand_discount;
        private String brand_end_time;
        private String total;
        /**
         * An object wrapping the list, not a list itself, so read getGoods_list().getList().
         */
        private BrandDetailInfo goods_list;
    }

    @Data
    public static class BrandDetailInfo {
        private List<CommodityInfo> list;
    }
}
