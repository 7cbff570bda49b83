package com.lorvitix.event;

/**
 * Describe : 注册成功
 */

public class RegisterSuccessEvent {
}
