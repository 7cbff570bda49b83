package com.lorvitix.entity;

import lombok.Data;

/**
 * 精品详情中的每个数据
 */
@Data
public class GiftEssenceDetailInfo {

    /** 精品类型ID */
    private int gift_type;
    /** 商品ID **/
    private String id;
    /** 商品名称 **/
    private String title;
    /** 商品图片 **/
    private String pic_url;
    /** 前往页面 **/
    private String go_url;
    /** 提示 **/
    private String pre_content;
    /** 商品ID **/
    private String num_iid;
    /** 优惠后价格 **/
    private String promotion_price;
    /** 优惠前价格 **/
    private String price;
    /** 来源 **/
    private String from;
    /** 是否有分享 **/
    private int basic_commission;
    /** 分享赚比例 **/
    private float baichuan_commission_rate;
}
