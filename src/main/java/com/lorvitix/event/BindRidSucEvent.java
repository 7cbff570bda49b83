package com.lorvitix.event;

/**
 * des    : 绑定推送成功
 */

public class BindRidSucEvent {
}
