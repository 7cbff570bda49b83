/*
 * Pairs a long showtime with showdata, where GiftEssenceDetailInfo items come grouped into inner
 * lists.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 备注：精华频道列表
 */
@Data
public class GiftListBean {

    private long showtime;
    private List<List<GiftEssenceDetailInfo>> showdata;
}
