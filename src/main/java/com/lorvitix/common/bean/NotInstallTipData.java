/*
 * Pairs two NotInstallTipInfo objects under the fields jd and tb, exposed through getters only.
 */
package com.lorvitix.common.bean;

public class NotInstallTipData {
    private NotInstallTipInfo jd;
    private NotInstallTipInfo tb;

    public NotInstallTipInfo getJd() {
        return jd;
    }

    public NotInstallTipInfo getTb() {
        return tb;
    }
}
