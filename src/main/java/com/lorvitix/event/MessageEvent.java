package com.lorvitix.event;

/**
 * Des    : 更新未读消息数
 */
public class MessageEvent {
}
