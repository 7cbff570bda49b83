/* Stand-in for Alibaba OpenIM (not served): base of the app's customisation classes; keeps its pointcut. */
package com.alibaba.mobileim.aop;

public abstract class BaseAdvice {
    protected final Pointcut pointcut;

    public BaseAdvice(Pointcut pointcut) {
        this.pointcut = pointcut;
    }
}
