package com.lorvitix.entity;

/*
 * 分享 商品 文案
 */
public class ShareCommodityDetails extends BaseDetail<ShareCommodityDetail> {
}
