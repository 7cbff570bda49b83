package com.lorvitix.tools;

/**
 * 用这个类来进行 ping和traceroute的操作
 */
public interface PingTraceRouteTool {
    /**
     * 添加观察者
     */
    void addObserver(PingTraceRouteObserver pingTraceRouteObserver);

    /**
     *
     * @param destinationUrl ping的时候，给出一个具体的url
     */
    void ping(String destinationUrl);

    /**
     * 进行 Traceroute
     * @param destinationUrl  traceroute的时候，给出一个具体的url，而不是ip地址。
     */
    void traceroute(String destinationUrl);
    
    /**
     * 用ping的方式来进行 Traceroute
     * @param destinationUrl 给出一个具体的url，而不是ip地址。
     */
    void tracerouteFromPing(String destinationUrl);
    /**
     * 直接访问url
     */
    void callUrl();
}
