/*
 * Sends share and category analytics. Share events go through TrackingHelper's default share
 * tracking, and channel and sort names through their own TrackingHelper calls. Brand category
 * clicks go through StatisticsHelper.
 */
package com.lorvitix.utils;

import android.content.Context;

import com.lorvitix.entity.ShareOption;
import com.lorvitix.helper.StatisticsHelper;

import app.util.TrackingHelper;

/**
 * 分享、分类点击的统计
 */
public class ShareStatUtils {
    public static void recordShare(Context context, ShareOption.ShareType shareType) {
        TrackingHelper.trackShareDefault(context, shareType);
    }

    public static void countShare(Context context, ShareOption.ShareType shareType) {
        TrackingHelper.trackShareDefault(context, shareType);
    }

    public static void setChannelName(Context context, String channelName) {
        // Null names are dropped without an event; empty strings are still sent.
        if (channelName != null) {
            TrackingHelper.trackCategory(context, channelName);
        }
    }

    public static void onSortClick(Context context, String sortName) {
        if (sortName != null) {
            TrackingHelper.trackSortScreen(context, sortName);
        }
    }

    public static void statCateClick(Context context, int position) {
        // The event name carries the position; for example, position 3 logs brand_cate_3.
        StatisticsHelper.getInstance().trackEvent(context, "brand_cate_" + position);
    }
}
