package com.lorvitix.event;

/**
 * Describe : 红万拆页面事件
 */
public class HWSPageEvent {
}
