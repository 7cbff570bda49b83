package com.lorvitix.event;

/**
 * Describe : 授权失败取消
 */

public class FailGrantPermissionCancelEvent {
}
