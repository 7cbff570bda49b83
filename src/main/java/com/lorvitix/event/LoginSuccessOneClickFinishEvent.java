package com.lorvitix.event;

/**
 * Describe : 登录成功一键结束页面
 */

public class LoginSuccessOneClickFinishEvent {
}
