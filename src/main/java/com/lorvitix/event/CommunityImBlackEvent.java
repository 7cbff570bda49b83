package com.lorvitix.event;

/**
 * Describe : 私信黑名单操作
 */

public class CommunityImBlackEvent {
}
