/*
 * Both checks report true only when alachkAuth equals "2" and authType equals "1", and status is
 * never read. isOrderVerified additionally returns false for a null or empty orderType before
 * looking at the other values.
 */
package app.util;

import android.text.TextUtils;

public class StatusUtils {
    /**
     * 是否认证判断
     *
     * @param status
     * @param authType
     * @return
     */
    public static boolean isVerifiedSafe(int status, String alachkAuth, String authType) {
        boolean isV = false;
        try {
            if ("2".equals(alachkAuth)) {
                isV = ("1".equals(authType));
            }
        } catch (Exception e) {
            isV = false;
        }
        return isV;
    }

    /**
     * 判断当前是否有认证
     *
     * @param orderType
     * @return
     */
    public static boolean isOrderVerified(String orderType, String alachkAuth, String authType) {
        if (TextUtils.isEmpty(orderType)) {
            return false;
        }
        if ("2".equals(alachkAuth)) {
            return "1".equals(authType);
        }
        return false;
    }

}
