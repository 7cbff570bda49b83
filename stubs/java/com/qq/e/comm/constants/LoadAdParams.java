/* Stand-in for the Tencent GDT ads SDK (not served): extra parameters of an ad request. */
package com.qq.e.comm.constants;

public class LoadAdParams {
}
