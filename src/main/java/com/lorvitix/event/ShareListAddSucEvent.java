package com.lorvitix.event;

/**
 * Des    : 添加到分享列表成功
 */

public class ShareListAddSucEvent {
}
