package com.lorvitix.event;

/**
 * Des    : 删除商品成功
 */
public class DeleteGoodsSucEvent {
}
