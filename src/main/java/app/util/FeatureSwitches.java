/*
 * Answers whether UI features are shown by reading switch values from PreferenceStore, where only
 * a stored "1" (or integer 1) turns a feature on and a missing key falls back to "0" or 0. Each
 * key is read with one fixed getter, getString or getInt, so it must be stored in that type.
 * isJfbAndMakingShown instead checks UserUtil login and agent status, and the entry-enabled
 * methods at the end reuse the per-feature answers. Nothing is cached, so a new stored value
 * counts on the next call.
 */
package app.util;

public class FeatureSwitches {

    public static boolean isFeatureOff() {
        // Constant answer; no stored switch is consulted.
        return false;
    }

    public static boolean isLegacyFeatureOff() {
        // Constant answer; no stored switch is consulted.
        return false;
    }

    // The stored switch is read but the result is fixed to true
    public static boolean isOrderShown() {
        "1".equals(PreferenceStore.getString("control_order_show", "0"));
        return true;
    }

    public static boolean isArticleShown() {
        // Only the exact string "1" enables it; any other stored text, or the "0" default for a
        // missing key, gives false.
        return "1".equals(PreferenceStore.getString("control_article_show", "0"));
    }

    // The stored switch is read but the result is fixed to false
    public static boolean isWithdrawJfbShown() {
        "1".equals(PreferenceStore.getString("control_withdraw_jfb_show", "0"));
        return false;
    }

    // The stored switch is read but the result is fixed to false
    public static boolean isJfbShown() {
        "2".equals(PreferenceStore.getString("jfb_show", "0"));
        return false;
    }

    public static boolean isJfbWithdrawShown() {
        return "1".equals(PreferenceStore.getString("control_jfb_withdraw_show", "0"));
    }

    public static boolean isVivoChannelShown() {
        String jfb = PreferenceStore.getString("control_vivo_channel_show", "0");
        // The raw stored value is logged before the comparison, so values other than "1" can be
        // seen in the log.
        LogUtils.log("", "isShowTask jfb:" + jfb);
        return "1".equals(jfb);
    }

    public static boolean isMakingValueShown() {
        String jfb = PreferenceStore.getString("control_making_value_show", "0");
        LogUtils.log("", "isShowMakingValue jfb:" + jfb);
        return "1".equals(jfb);
    }

    public static boolean isMakingWithdrawShown() {
        return "1".equals(PreferenceStore.getString("control_making_withdraw_show", "0"));
    }

    public static boolean isJfbAndMakingShown() {
        // No stored switch is involved: a user without a token is never shown this, and the agent
        // check is skipped in that case.
        return UserUtil.hasToken() && UserUtil.isAgent();
    }

    public static boolean isCommissionRebateShown() {
        // Integer-typed switch read with getInt and default 0, so only a stored 1 enables it.
        return 1 == PreferenceStore.getInt("control_commission_rebate_show", 0);
    }

    public static boolean isMakingIncomeShown() {
        return 1 == PreferenceStore.getInt("control_making_income_show", 0);
    }

    public static boolean isShareMakingIncomeShown() {
        return 1 == PreferenceStore.getInt("control_share_making_income_show", 0);
    }

    public static boolean isOrderCashShown() {
        return 1 == PreferenceStore.getInt("control_order_cash_show", 0);
    }

    /**
     * 签到页各入口的开关
     */
    public static boolean isOrderEntryEnabled() {
        // The order entry follows isOrderShown, which returns true whatever is stored, so this
        // entry is always enabled.
        return isOrderShown();
    }

    public static boolean isShareEntryEnabled() {
        return isShareMakingIncomeShown();
    }

    public static boolean isMakingEntryEnabled() {
        return isMakingIncomeShown();
    }

    public static boolean isReadEntryEnabled() {
        // The read entry shares the article switch, so changing control_article_show changes both
        // answers.
        return isArticleShown();
    }

    public static boolean isLittleTaskEnabled() {
        // String-typed switch: only a stored "1" enables it.
        return "1".equals(PreferenceStore.getString("control_little_task_show", "0"));
    }
}
