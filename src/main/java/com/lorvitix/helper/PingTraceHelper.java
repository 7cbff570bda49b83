/*
 * Holds one PingTraceRoute tool behind a lazily created singleton, together with an observer that
 * logs the content of each ping, traceroute and traceroute-from-ping result. The reset methods
 * have empty bodies.
 */
package com.lorvitix.helper;

import app.traceroute.PingTraceRoute;
import app.util.LogUtils;

import com.lorvitix.tools.PingTraceRouteObserver;
import com.lorvitix.tools.PingTraceRouteTool;

/**
 * Ping / 路由追踪帮助类
 */
public class PingTraceHelper {
    public static PingTraceHelper instance;
    public final String logTag = getClass().getSimpleName();
    public final PingTraceRouteTool pingTraceTool;

    public PingTraceHelper() {
        // A single tool is created per helper and held through the PingTraceRouteTool type.
        pingTraceTool = new PingTraceRoute();
    }

    /**
     * 获得单例实例
     */
    public static PingTraceHelper getInstance() {
        // The helper is created on the first call, with no lock.
        if (instance == null) {
            instance = new PingTraceHelper();

        }
        return instance;
    }

    //////////////////////////////////////////回调////////////////////////////
    public final PingTraceRouteObserver pingObserver = new PingTraceRouteObserver() {

        // Only the content is logged; the type argument is not used.
        @Override
        public void onPingResult(String content, int type) {
            LogUtils.log(logTag, "pingPageChange content：" + content);
        }

        @Override
        public void onTraceRouteResult(String content, int type) {
            LogUtils.log(logTag, "tracerouteFromPingChange content：" + content);
        }

        @Override
        public void onTraceRouteFromPingResult(String content, int type) {
            LogUtils.log(logTag, "traceroutePageChange content：" + content);
        }
    };

    public void resetAll() {

    }

    public void resetTraceroute() {
    }

    public void resetPing() {
    }


}
