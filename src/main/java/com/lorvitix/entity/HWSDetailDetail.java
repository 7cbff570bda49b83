package com.lorvitix.entity;

import lombok.Data;

/**
 * function:篇详情接口中data内部类
 *
 */
@Data
public class HWSDetailDetail {
    private String id;
    /**
     * These flags are int 0 or 1, unlike the String flags of HWSDetail.
     */
    private int is_praise;//是否已赞 0:没赞,1:已赞
    private int number_praise;//被赞的个数
    private int number_fav;//收藏时的个数
    private int is_fav;//是否已收藏 0:没收藏,1:已收藏
    private int is_multi;//是否是混排
    private int no_goods;//是否老版本
    private CommodityInfo goods_info;//商品信息
    private String share_rebate_total;//（恢复转发返利说明）转发可获额外返利;
}
