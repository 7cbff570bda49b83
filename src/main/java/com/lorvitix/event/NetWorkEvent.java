package com.lorvitix.event;

/**
 * Des    : 联网完成
 */
public class NetWorkEvent {
}
