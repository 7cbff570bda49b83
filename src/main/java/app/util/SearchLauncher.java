/*
 * Opens SearchNewActivity with an optional keyword and an integer offset, both carried in an
 * ActivityParamBean under the activity_param extra. Every start method funnels into
 * startSearchWithOffset, passing 0 to 3, the same codes getSearchType derives from CommodityUtil's
 * site checks. When the caller already is the search screen, openSearchForCommodity posts a
 * SearchCopyTipEvent on the default EventBus instead of starting another instance.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.base.bean.ActivityParamBean;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.event.SearchCopyTipEvent;
import com.lorvitix.goods.search.SearchNewActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 跳转search界面
 */
public class SearchLauncher {

    public static int getSearchType(String site) {
        // Checks run in order, and the first match wins: 0, then 1, then 3, then 2. A site that
        // matches none of them also gets 0, the same as the first check.
        int type = 0;
        if (CommodityUtil.isTaobao(site)) {//taobao
            type = 0;
        } else if (CommodityUtil.isJd(site)) {//jd
            type = 1;
        } else if (CommodityUtil.isWph(site)) {//wph
            type = 3;
        } else if (CommodityUtil.isPdd(site)) {//拼多多
            type = 2;
        }
        return type;
    }

    /**
     * 跳转sesarch
     *
     * @param context
     */
    public static void startSearch(Context context) {
        // Passes a null keyword, so the bean's title is null and the offset is 0.
        startSearchWithKeyword(context, null);
    }

    /**
     * 跳转sesarch
     *
     * @param context
     */
    public static void startSearchWithKeyword(Context context, String str) {
        startSearchWithOffset(context, 0, str);
    }

    public static void startSearchWithOffset(Context context, int type, String str) {
        ActivityParamBean activityParamBean = new ActivityParamBean();
        activityParamBean.setTitle(str);
        activityParamBean.setOffset(type);
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in should be an Activity.
        Intent intent = new Intent(context, SearchNewActivity.class);
        intent.putExtra("activity_param", activityParamBean);
        context.startActivity(intent);
    }

    public static void startSearchMode1(Context context, String str) {
        startSearchWithOffset(context, 1, str);
    }

    public static void startSearchMode2(Context context, String str) {
        startSearchWithOffset(context, 2, str);

    }

    @Deprecated
    public static void startSearchLegacy(Context context, String str) {
    }

    public static void startSearchMode3(Context context, String str) {
        startSearchWithOffset(context, 3, str);
    }

    public static void openSearchForCommodity(Context context, CommodityInfo info) {
        int mode = getSearchType(info.getSite());
        // Inside the search screen the title and mode travel as an event instead of an Intent, so
        // no new activity is started.
        if (context instanceof SearchNewActivity) {
            EventBus.getDefault().post(new SearchCopyTipEvent(info.getTitle(), mode));
        } else {
            startSearchWithOffset(context, mode, info.getTitle());
        }
    }

    /**
     * This method and the two below pass the same fixed offsets, 1, 2 and 3, as startSearchMode1,
     * 2 and 3.
     */
    public static void startJdSearch(Context context, String str) {
        startSearchWithOffset(context, 1, str);
    }

    public static void startPddSearch(Context context, String str) {
        startSearchWithOffset(context, 2, str);
    }

    public static void startVipSearch(Context context, String str) {
        startSearchWithOffset(context, 3, str);
    }
}
