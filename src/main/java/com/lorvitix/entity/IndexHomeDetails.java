/*
 * Holds home-page data as a BaseDetail typed with IndexHomeDetail, which groups a CommodityInfo
 * list, a picture, a ClientGetDetailInfos value and InnerADDetails banner entries.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 首页Home信息
 */

public class IndexHomeDetails extends BaseDetail<IndexHomeDetails.IndexHomeDetail> {

    @Data
    public class IndexHomeDetail {
        private List<CommodityInfo> list;
        private String app_subject_indexpic;
        private ClientGetDetailInfos client_get;
        private List<InnerADDetails.InnerADDetailInfos> banner;
        private int nextpage;
        private int more;
    }

}
