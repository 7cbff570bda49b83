package com.lorvitix.event;

/**
 * Describe : 帖子编辑记录事件
 */

public class CommunityPostRecordEvent {
}
