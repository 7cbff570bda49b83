package com.lorvitix.event;

/**
 * Describe : 下拉刷新结束
 */

public class SwipeRefreshFinishEvent {
}
