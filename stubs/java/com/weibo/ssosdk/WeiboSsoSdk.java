/*
 * Stand-in for the Weibo SDK's visitor-login part (com.weibo.ssosdk.WeiboSsoSdk of
 * io.github.sinaweibosdk:core, whose class loads the phone-only native library "sharewind" as it is
 * first used). Built from stubs/java over the AAR's class: no visitor identity is available, so every
 * call answers as the SDK does when its visitor login fails (an empty visitor info, no aid).
 */
package com.weibo.ssosdk;

public class WeiboSsoSdk {
    private static WeiboSsoSdk sInstance;

    private WeiboSsoSdk() {
    }

    public static synchronized boolean initConfig(WeiboSsoSdkConfig config) {
        return false;
    }

    public static synchronized WeiboSsoSdk getInstance() {
        if (sInstance == null) {
            sInstance = new WeiboSsoSdk();
        }
        return sInstance;
    }

    public void updateSub(String sub) {
    }

    public VisitorLoginInfo visitorLogin() {
        return new VisitorLoginInfo();
    }

    public void visitorLogin(VisitorLoginListener listener) {
        listener.handler(new VisitorLoginInfo());
    }

    public String getAid() {
        return "";
    }

    public void getAid(AidListener listener) {
        listener.handler("");
    }

    public static final class VisitorLoginInfo {
        public final String getAid() {
            return "";
        }

        public final String getVisitorSub() {
            return "";
        }
    }
}
