/* Stand-in for the Tencent GDT ads SDK (not served): the plugin manager. No ad plugin is installed, so there is no factory. */
package com.qq.e.comm.managers.plugin;

import com.qq.e.comm.pi.POFactory;

public class PM {
    public POFactory getPOFactory() {
        return null;
    }
}
