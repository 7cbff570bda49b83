/* Stand-in for Alibaba OpenIM (com.alibaba.mobileim, not served; the IM service is not rebuilt): the point where the kit plugs in an app's customisation. */
package com.alibaba.mobileim.aop;

public interface Pointcut {
}
