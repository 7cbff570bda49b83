package com.lorvitix.event;

/**
 * Describe : 退出成功
 */

public class LogoutSuccessEvent {
}
