/* Stand-in for the QQ open SDK (not served): told how a QQ sign-in or share ended. */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    default void onWarning(int code) {
    }
}
