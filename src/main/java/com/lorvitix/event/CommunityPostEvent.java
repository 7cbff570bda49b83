package com.lorvitix.event;

/**
 * Describe : 发布帖子事件
 */

public class CommunityPostEvent {
}
