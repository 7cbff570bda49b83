package com.lorvitix.event;

/**
 * Describe : 私信事件
 */

public class CommunityIMMessageEvent {
}
