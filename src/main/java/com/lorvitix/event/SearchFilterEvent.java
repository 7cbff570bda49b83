package com.lorvitix.event;

/**
 * Describe : 筛选改变事件
 */

public class SearchFilterEvent {
}
