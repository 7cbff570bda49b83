/*
 * Carries no data; creating an instance signals a refresh of local data initialization.
 */
package com.lorvitix.entity;

/**
 * 本地化数据初始化刷新事件
 */
public class AppInitEvent {
    public AppInitEvent(){
    }
}
