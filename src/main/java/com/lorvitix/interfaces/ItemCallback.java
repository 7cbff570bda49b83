/*
 * Either shows an item described by its ItemControlDetailInfos, or hides it with no data.
 */
package com.lorvitix.interfaces;

import com.lorvitix.entity.ItemControlDetailInfos;

/**
 * 商品隐藏显示 回调
 */

public interface ItemCallback {
    void show(ItemControlDetailInfos info);

    void hide();
}
