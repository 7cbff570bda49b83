package com.lorvitix.event;

/**
 * Describe : 关注成功
 */


public class CommunityAttentEvent {
}
