/*
 * Stand-in for com.alibaba.alibclogin.AlibcLogin (Alibaba Baichuan login, not served; Taobao sign-in is
 * not rebuilt). Nobody is signed in and a sign-in attempt fails: it never reports a sign-in.
 */
package com.alibaba.alibclogin;

import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;

import java.util.HashMap;
import java.util.Map;

public class AlibcLogin {
    public static final int ERROR_NO_SERVICE = -1;
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    /** No one is signed in, so there is no user information. */
    public Map<String, Object> getUserInfo() {
        return new HashMap<>();
    }

    public void showLogin(AlibcLoginCallback callback) {
        if (callback != null) {
            callback.onFailure(ERROR_NO_SERVICE, "Taobao login is not available");
        }
    }

    public void logout(AlibcLoginCallback callback) {
        if (callback != null) {
            callback.onFailure(ERROR_NO_SERVICE, "Taobao login is not available");
        }
    }
}
