/*
 * Process-wide static flags that screens set and read to remember what has already loaded or been
 * clicked; they live only as long as the process. isNewbie decides newbie status from the login
 * token and five stored task counters.
 */
package app.config2;

import app.util.PreferenceStore;
import app.util.UserUtil;

/**
 * 进程内的状态标记
 */
public class AppState {
    public static boolean taobaoOrderSnatchFlag = false;
    public static boolean foregroundSwitchFlag = false;
    public static boolean topSearchLoaded = false;
    public static int shareEntryCode = 0;
    public static boolean freeOrderClicked = false;
    public static boolean freeOrderRefresh = false;
    public static boolean freeOrderClosed = false;
    public static boolean inviteShareLoaded = false;
    public static boolean shareDomainLoaded = false;
    public static boolean missionDetailLoaded = false;
    public static boolean networkChecked = false;
    public static boolean networkRefreshEnabled = false;
    public static boolean autoEvaluateLoaded = false;
    public static boolean linkedAccountsLoaded = false;
    public static boolean couponRemindLoaded = false;

    private static final String[] NEWBIE_TASKS = {"newbietask_first_sign_in", "newbietask_first_ernie",
            "newbietask_first_order", "newbietask_first_share", "newbietask_bound_mobile"};

    /**
     * 未登录，或者还有未完成的新手任务
     */
    public static boolean isNewbie() {
        if (!UserUtil.hasToken()) {
            return true;
        }
        // A user counts as a newbie while any one task key still reads 0, the default when unset;
        // e.g. four tasks done and newbietask_bound_mobile at 0 gives true.
        for (String key : NEWBIE_TASKS) {
            if (PreferenceStore.getInt(key, 0) == 0) {
                return true;
            }
        }
        return false;
    }
}
