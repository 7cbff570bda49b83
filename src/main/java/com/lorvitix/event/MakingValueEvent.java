/*
 * Has no fields, so an instance conveys nothing beyond its class.
 */
package com.lorvitix.event;

/**
 * Des    :获取最新数据
 */
public class MakingValueEvent {

    public MakingValueEvent() {
    }
}
