package com.lorvitix.event;

/**
 * Describe : 消息事件
 */

public class CommunityMessageEvent {
}
