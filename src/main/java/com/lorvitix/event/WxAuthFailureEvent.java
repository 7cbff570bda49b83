package com.lorvitix.event;

/**
 * Describe : 微信授权失败
 */

public class WxAuthFailureEvent {
}
