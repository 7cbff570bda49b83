package com.lorvitix.event;

/**
 * des    :商品详情视频停止
 */

public class GoodsDetailVideoStopEvent {
}
