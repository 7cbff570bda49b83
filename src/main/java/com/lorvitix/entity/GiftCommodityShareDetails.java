/*
 * Pairs a status and msg with one GiftCommodityShareDetail.
 */
package com.lorvitix.entity;

import lombok.Data;

/**
 * 精品详情中的分享赚使用
 */
@Data
public class GiftCommodityShareDetails {

    private int status;
    private String msg;
    private GiftCommodityShareDetail data;
}
