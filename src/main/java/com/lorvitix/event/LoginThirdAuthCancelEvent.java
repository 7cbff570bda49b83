package com.lorvitix.event;

/**
 * Describe : 第三方登录取消授权事件
 */

public class LoginThirdAuthCancelEvent {
}
