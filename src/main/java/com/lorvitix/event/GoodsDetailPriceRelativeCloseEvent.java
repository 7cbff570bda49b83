package com.lorvitix.event;

/**
 * Describe : 关闭同期价格走势
 */

public class GoodsDetailPriceRelativeCloseEvent {
}
