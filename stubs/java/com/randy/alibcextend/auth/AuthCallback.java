/* Stand-in for com.randy.alibcextend (Taobao authorisation add-on, not served): result of the authorisation dialog. */
package com.randy.alibcextend.auth;

public interface AuthCallback {
    void onSuccess(String accessToken, String expireTime);

    void onError(String code, String msg);
}
