/*
 * Two public int fields, both zero until assigned by the creator.
 */
package com.lorvitix.event;

/**
 * des    : 红万拆首页位置刷新
 */

public class HWSEvent {
    public int position;
    public int id;
}
