/* Stand-in for Alibaba OpenIM (not served): what a kit dialog shows. */
package com.alibaba.mobileim.fundamental.widget;

public interface IYWAlertParams {
}
