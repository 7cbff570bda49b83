/* Stand-in for com.qq.e.comm.managers.GDTADManager (Tencent GDT ads SDK, not served; ads are not rebuilt). */
package com.qq.e.comm.managers;

import com.qq.e.comm.managers.plugin.PM;

public final class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private final PM pm = new PM();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public PM getPM() {
        return pm;
    }
}
