/*
 * Public-field holder for a gift filter choice; with no constructor, every field starts null or
 * zero and callers fill in only what they need.
 */
package com.lorvitix.event;

import com.lorvitix.entity.GiftAgeInfo;
import com.lorvitix.entity.GiftGroupInfo;
import com.lorvitix.entity.GiftPriceInfo;
import com.lorvitix.entity.GiftScenesInfo;

/**
 * Describe : 送礼筛选事件
 */

public class GiftFilterEvent {

    public int currentTabPosition;

    public GiftScenesInfo sceneInfo;
    public GiftGroupInfo groupInfo;
    public GiftAgeInfo ageInfo;
    public GiftPriceInfo priceInfo;

    public String indexValue;
}
