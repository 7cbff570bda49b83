/*
 * Starts a token refresh through ReqHelper, and decides from a response whether the token it was
 * sent with has expired.
 */
package app.util;

import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.lorvitix.entity.ResponeRefreshTokenDetails;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.interfaces.RefreshTokenCallback;

public class RefreshTokenHelper {
    public static final String TAG = "RefreshTokenUtil";

    /**
     * 对token进行检测
     */
    public static void checkToken(RefreshTokenCallback callback) {
        LogUtils.log(TAG, "check token");
        ReqHelper.getInstance().refreshToken(callback);
    }

    /**
     * 判断用户token是否失效（需有 refresh token，且请求参数含 token）
     */
    public static boolean isTokenInvalid(RequestParams request, String result) {
        if (TextUtils.isEmpty(UserUtil.getRefreshToken())) {
            return false;
        }
        // Without a stored refresh token, or when the request carried no token, false is returned
        // without parsing. A result that fails to parse also gives false, so only error_code 3
        // marks the token invalid.
        if (!request.has("token")) {
            return false;
        }
        ResponeRefreshTokenDetails refreshToken = JsonUtil.parseObject(ResponeRefreshTokenDetails.class, result);
        if (null == refreshToken) {
            return false;
        }
        // error_code 为 3 时视为token失效
        return refreshToken.getError_code() == 3;
    }
}
