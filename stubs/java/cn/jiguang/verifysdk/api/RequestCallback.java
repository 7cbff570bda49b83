/* Stand-in for JIGUANG JVerification (cn.jiguang.verifysdk, not served; one-click sign-in is not rebuilt). */
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
