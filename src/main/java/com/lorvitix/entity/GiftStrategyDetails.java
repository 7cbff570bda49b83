/*
 * Bundles status, msg and a GiftStrategyDetail payload holding a GiftStrategyInfo list and an int
 * nextpage.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 备注： 攻略集合
 */
@Data
public class GiftStrategyDetails {

    private int status;
    private String msg;
    private GiftStrategyDetail data;

    /**
     * This is a non-static inner class, so each instance is bound to an enclosing
     * GiftStrategyDetails.
     */
    @Data
    public class GiftStrategyDetail {

        public List<GiftStrategyInfo> list;
        private int nextpage;

    }
}
