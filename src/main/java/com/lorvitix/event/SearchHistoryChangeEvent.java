package com.lorvitix.event;

/**
 * Describe : 历史搜索变化事件
 */

public class SearchHistoryChangeEvent {
}
