package com.lorvitix.event;

/**
 * des    :  推送初始化成功
 */

public class PushInitEvent {

}
