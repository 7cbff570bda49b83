package com.lorvitix.account;

import com.weibo.ssosdk.VisitorLoginListener;
import com.weibo.ssosdk.WeiboSsoSdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The Weibo SDK's visitor login runs native code (libsharewind) on the phone only: on the JVM it does nothing. */
@Implements(WeiboSsoSdk.class)
public class ShadowWeiboSsoSdk {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected void visitorLogin(VisitorLoginListener listener) {
    }
}
