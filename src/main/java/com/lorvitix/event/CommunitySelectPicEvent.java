package com.lorvitix.event;

/**
 * Describe : 选取图片事件
 */

public class CommunitySelectPicEvent {
}
