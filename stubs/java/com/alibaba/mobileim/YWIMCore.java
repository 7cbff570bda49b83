/* Stand-in for Alibaba OpenIM (not served): the signed-in IM account; with no IM service nobody is signed in. */
package com.alibaba.mobileim;

public class YWIMCore {
    private final String appKey;

    YWIMCore(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    /** No IM account is signed in. */
    public String getLoginUserId() {
        return null;
    }
}
