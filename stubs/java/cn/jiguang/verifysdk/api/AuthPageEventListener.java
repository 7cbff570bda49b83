/* Stand-in for JIGUANG JVerification (not served): events of the sign-in page. */
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
