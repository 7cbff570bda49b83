/*
 * Stand-in for cn.jiguang.verifysdk.api.JVerificationInterface (JIGUANG JVerification, not served; the
 * carrier one-click sign-in is not rebuilt). It answers as a device where the service is unavailable:
 * checkVerifyEnable is false and every request reports a failure code, so the app uses its other
 * sign-in. It never reports a sign-in or a token.
 */
package cn.jiguang.verifysdk.api;

import android.app.Application;
import android.content.Context;

public final class JVerificationInterface {
    /** Reported for every request: the service is not available on this device. */
    public static final int CODE_UNAVAILABLE = 2016;
    private static final String MSG_UNAVAILABLE = "one-click login is not available";

    private JVerificationInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setCollectControl(Context context, JVerifyCollectControl control) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        callback.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        listener.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE, null);
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        listener.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE, null, null);
    }

    public static void getToken(Context context, int timeout, VerifyListener listener) {
        listener.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE, null, null);
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig) {
    }

    public static void dismissLoginAuthActivity() {
    }
}
