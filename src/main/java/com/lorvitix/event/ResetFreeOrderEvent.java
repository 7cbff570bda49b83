package com.lorvitix.event;

/**
 * Describe : 重置免单事件
 */

public class ResetFreeOrderEvent {
}
