package com.lorvitix.event;

/**
 * Describe : 软键盘搜索事件
 */

public class SoftInputEvent {
}
