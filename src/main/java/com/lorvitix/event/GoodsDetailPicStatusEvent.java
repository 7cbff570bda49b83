package com.lorvitix.event;

/**
 * des    :商品详情图片状态
 */

public class GoodsDetailPicStatusEvent {
}
