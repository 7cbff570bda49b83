/*
 * Collects feature on/off checks in one place. Most of them forward to FeatureSwitches, the cart
 * tip reads a stored counter, and isBlocked is fixed.
 */
package app.util;

import android.content.Context;

public class FeatureSwitch {

    public static boolean isBlocked(Context mContext) {
        // Always false, whatever context is passed.
        return false;
    }
    /**
     * 购物车提示还没有显示过
     */
    public static boolean shouldShowCartTip() {
        // A missing key defaults to 0, so the tip counts as not yet shown until a positive value
        // is stored.
        return PreferenceStore.getInt("showview_cart_tip", 0) <= 0;
    }

    /**
     * Both spellings of this check return the same order visibility flag.
     */
    public static boolean isPlacedrawEnabled() {
        return FeatureSwitches.isOrderShown();
    }

    public static boolean isPlaceDrawEnabled() {
        return FeatureSwitches.isOrderShown();
    }

    public static boolean isShareMakingEnabled() {
        return FeatureSwitches.isShareMakingIncomeShown();
    }

    public static boolean isMakingEnabled() {
        return FeatureSwitches.isMakingIncomeShown();
    }

    public static boolean isArticleEnabled() {
        return FeatureSwitches.isArticleShown();
    }

    public static boolean isShowRebate() {
        return FeatureSwitches.isCommissionRebateShown();
    }
}
