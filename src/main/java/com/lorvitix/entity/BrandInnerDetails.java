/*
 * Holds a nested payload: each BrandInnerDetail wraps BrandInnerInfos, which pairs a
 * BrandInnerInfo carrying a CommodityInfo list with a banner that holds one picture string.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * Description :打折等二级页面的信息类
 * <p>
 */
public class BrandInnerDetails extends BaseDetail<BrandInnerDetails.BrandInnerDetail> {

    @Data
    public class BrandInnerDetail {
        private BrandInnerInfos list;
    }

    @Data
    public class BrandInnerInfos {
        private BrandInnerInfo products;
        private BrandInnerInfoBanner banner;
    }

    @Data
    public class BrandInnerInfo {
        private List<CommodityInfo> list;
    }

    @Data
    public class BrandInnerInfoBanner {
        private String app_subject_pic;
    }
}
