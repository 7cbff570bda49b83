/*
 * Three public int fields, all zero until the creator assigns them.
 */
package com.lorvitix.event;

/**
 * des    : 送礼首页滚动
 */

public class GiftIndexEvent {
    public int type;
    public int position;
    public int id;
}
