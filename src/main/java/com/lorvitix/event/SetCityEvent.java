package com.lorvitix.event;

/**
 * des    :设置城市
 */

public class SetCityEvent {
}
