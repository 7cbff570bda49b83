package com.lorvitix.event;

/**
 * Describe : 省钱猫页面事件
 */
public class JYHPageEvent {
}
