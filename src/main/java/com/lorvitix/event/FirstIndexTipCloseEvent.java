package com.lorvitix.event;

/**
 * Describe : 关闭任务提示关闭
 */

public class FirstIndexTipCloseEvent {
}
