/*
 * Base observer for ping and traceroute callbacks; every method is an empty default, so subclasses
 * override only the events they need.
 */
package com.lorvitix.tools;

public abstract class PingTraceRouteObserver {
    /**
     * 开始
     */
    public void onStart(){}
    /**
     * ping的时候调用
     */
    public void onPingResult(String ip , int ttl){}
    /**
     * Traceroute 的时候调用
     */
    public void onTraceRouteResult(String ip , int spendTime){}
    /**
     * 另类ping指令的traceRoute，调用此触发
     * */
    public void onTraceRouteFromPingResult(String ip , int spendTime){}

    /**
     * 发生错误的时候调用
     */
    public void onError(int errorCode){}
}
