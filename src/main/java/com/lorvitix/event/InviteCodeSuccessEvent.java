package com.lorvitix.event;

/**
 * Describe : 邀请码填写成功
 */

public class InviteCodeSuccessEvent {
}
