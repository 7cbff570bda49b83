/* Stand-in for Alibaba Baichuan (not served): keeps the app's image loader for Taobao pages (none are shown here). */
package com.alibaba.alibctriver;

import com.alibaba.triver.kit.api.proxy.IImageProxy;

public final class AlibcImageCenter {
    private static IImageProxy proxy;

    private AlibcImageCenter() {
    }

    public static void registerImage(IImageProxy imageProxy) {
        proxy = imageProxy;
    }
}
