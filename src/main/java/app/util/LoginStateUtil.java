/*
 * Treats the user as logged in whenever UserUtil holds a token.
 */
package app.util;

/**
 * 登录状态
 */

public class LoginStateUtil {
    public static boolean isLogin() {
        return UserUtil.hasToken();
    }
}
