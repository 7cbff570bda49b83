package com.lorvitix.event;

/**
 * Describe : 授权隐私弹窗结束事件
 */

public class SplashPrivacyFinishEvent {
}
