/* Stand-in for the Tencent GDT ads SDK (not served): whether an app download from an ad asks first. */
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    Default, NOConfirm
}
