/*
 * Describes gift bags: a payload holding a list of entries, each with a title, picture URL, code,
 * and start and end strings.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * Description：礼包信息
 */
public class GiftBagDetails extends BaseDetail<GiftBagDetails.GiftBagDetail> {

    @Data
    public class GiftBagDetail {
        private List<GiftBagDetailInfos> list;
    }

    @Data
    public class GiftBagDetailInfos {
        private String title;
        private String pic_url;
        private String code;
        private String start;
        private String end;
    }
}
