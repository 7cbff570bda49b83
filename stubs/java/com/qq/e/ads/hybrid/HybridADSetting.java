/* Stand-in for the Tencent GDT ads SDK (not served): how a hybrid ad page looks. */
package com.qq.e.ads.hybrid;

public class HybridADSetting {
}
