/*
 * Nests status, msg and data. Data holds GiftEssenceDetailInfos shells plus nextpage.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 精品详情最外层
 */
@Data
public class GiftEssenceDetails {

    private int status;
    private String msg;
    private GiftEssenceDetail data;

    /**
     * This class is non-static, so each instance belongs to an enclosing GiftEssenceDetails.
     */
    @Data
    public class GiftEssenceDetail {
        // 装载礼物列表的外壳
        private List<GiftEssenceDetailInfos> list;
        private int nextpage;
    }
}
