/*
 * Decides whether a community section is open to a user by comparing sex values as strings. Every
 * public method reduces to isSexMatch or to its negation, so the others are aliases of these two
 * results.
 */
package com.lorvitix.utils;

import android.text.TextUtils;

/**
 * 社区版块的性别限制：版块性别为空或"0"时不限制，否则只对同性别的用户开放
 */
public class SexFilterUtils {
    private static boolean unlimited(String sectionSex) {
        // Null, empty and "0" all mean the section is open to everyone.
        return TextUtils.isEmpty(sectionSex) || "0".equals(sectionSex);
    }

    /**
     * 用户性别是否符合版块的限制
     */
    public static boolean isSexMatch(String userSex, String sectionSex) {
        // sectionSex cannot be null on the right of ||, because unlimited already returned true
        // for null. For example, section "1" matches user "1" but not user "2" or a null user.
        return unlimited(sectionSex) || sectionSex.equals(userSex);
    }

    public static boolean isVisibleForSex(String userSex, String sectionSex) {
        return isSexMatch(userSex, sectionSex);
    }

    public static boolean isMatch(String userSex, String sectionSex) {
        return isSexMatch(userSex, sectionSex);
    }

    public static boolean matches(String userSex, String sectionSex) {
        return isSexMatch(userSex, sectionSex);
    }

    /**
     * 版块限制了性别且与用户不符
     */
    public static boolean isSexRestricted(String userSex, String sectionSex) {
        // True exactly when the section sets a sex other than the user's, such as section "2" with
        // user "1".
        return !isSexMatch(userSex, sectionSex);
    }

    public static boolean isSexConflict(String userSex, String sectionSex) {
        return isSexRestricted(userSex, sectionSex);
    }

    public static boolean isRestricted(String userSex, String sectionSex) {
        return isSexRestricted(userSex, sectionSex);
    }

    public static boolean isSexFiltered(String userSex, String sectionSex) {
        return isSexRestricted(userSex, sectionSex);
    }

    public static boolean isFiltered(String userSex, String sectionSex) {
        return isSexRestricted(userSex, sectionSex);
    }
}
