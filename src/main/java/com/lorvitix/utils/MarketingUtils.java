/*
 * Logs one fixed statistics event per entry: init logs placedraw_mine and trackPlacedraw logs
 * placedraw_signin. Both ignore the from argument.
 */
package com.lorvitix.utils;

import android.content.Context;

import com.lorvitix.helper.StatisticsHelper;

/**
 * 下单抽奖入口的统计
 */
public class MarketingUtils {
    public static void init(Context context, Object from) {
        StatisticsHelper.getInstance().trackEvent(context, "placedraw_mine");
    }

    public static void trackPlacedraw(Context context, Object from) {
        StatisticsHelper.getInstance().trackEvent(context, "placedraw_signin");
    }
}
