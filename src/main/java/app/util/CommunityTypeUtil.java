/*
 * Checks whether a user type fits a board type, where blank or "0" on either side means no
 * restriction. When they conflict it shows a toast describing the board's restriction. For the
 * same inputs, isCategoryMatch and showTypeMismatchToast always return opposite values.
 */
package app.util;

import android.text.TextUtils;

public class CommunityTypeUtil {
    public final static String TAG = "CommunityTypeUtil";

    /**
     * 判断用户性别是否匹配
     */
    public static boolean isCategoryMatch(String userType, String boardType) {
        // 用户尚未登录 或 用户性别为保密 或 用户与板块性别相符合 或 板块为全性别后者保密 或 板块未知
        return TextUtils.isEmpty(userType) || "0".equals(userType)
                || userType.equals(boardType)
                || "0".equals(boardType) || TextUtils.isEmpty(boardType);
    }

    /**
     * 是否显示类型不匹配的提示
     */
    public static boolean showTypeMismatchToast(String userType, String boardType) {
        // 用户类型为空或 0 时不提示
        if ((!TextUtils.isEmpty(userType) && !"0".equals(userType))) {
            // When the board type is blank or "0", control falls through to the final false.
            if (TextUtils.isEmpty(boardType) || "0".equals(boardType)) {
                // 板块类型为空或 0 时不提示
            } else if (userType.equals(boardType)) { // 用户与板块性别相符合，不提示
                return false;
            } else {
                if ("1".equals(boardType)) {
                    // 仅限男性
                    ToastUtil.showLongToast("当前版块不可以发帖回帖查看（仅限男性讨论），请切换其它版块进行操作哦~");
                } else if ("2".equals(boardType)) {
                    // 仅限女性
                    ToastUtil.showLongToast("当前版块不可以发帖回帖查看（仅限女性讨论），请切换其它版块进行操作哦~");
                }
                // Board types other than "1" and "2" still return true, but no toast is shown.
                return true;
            }
        }
        return false;
    }
}
