package com.lorvitix.event;

/**
 * Describe : 帖子详情事件
 */

public class CommunityPostDetailEvent {
}
