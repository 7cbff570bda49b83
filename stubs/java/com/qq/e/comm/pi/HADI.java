/* Stand-in for the Tencent GDT ads SDK (not served): the hybrid (web) ad the plugin makes. */
package com.qq.e.comm.pi;

public interface HADI {
    void loadUrl(String url);
}
