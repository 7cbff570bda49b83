/* Stand-in for Alibaba OpenIM (not served): one button of the chat input bar. */
package com.alibaba.mobileim.aop.model;

public class YWInputViewPlugin {
}
