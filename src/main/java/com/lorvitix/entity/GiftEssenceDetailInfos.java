package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 精品详情第二层外壳
 */
@Data
public class GiftEssenceDetailInfos {

    // 装载礼物数据
    private List<GiftEssenceDetailInfo> showdata;
}
