/*
 * Counts events per id in memory and writes each event and page visit to the app log through
 * LogUtils. One shared instance comes from getInstance. The many event methods all pass straight
 * into record, which counts and logs only after startCollect has set collecting. Page methods keep
 * a start time per page name in pageStarts and log the elapsed time at the matching end. Activity
 * hooks key those pages by the activity's simple class name.
 */
package com.lorvitix.helper;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import app.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计事件：事件和页面停留都记到应用日志里（没有接入第三方统计服务）。
 * Events are counted per id for the life of the process; pages are timed from onPageStart to
 * onPageEnd. Nothing is collected until startCollect (or init) runs.
 */
public class StatisticsHelper {
    public final String TAG = "Statistics";
    /**
     * Volatile, so a thread that sees the instance assigned also sees it fully built, which the
     * unlocked first check in getInstance relies on.
     */
    public static volatile StatisticsHelper instance;

    public final Map<String, Integer> eventCounts = new HashMap<>();
    public final Map<String, Long> pageStarts = new HashMap<>();
    /**
     * Set only by startCollect, and only to true. While false, record drops events and page starts
     * and ends are not logged.
     */
    public boolean collecting;

    public static StatisticsHelper getInstance() {
        // Double-checked locking: the second null check inside the lock stops two threads racing
        // on the first call from each creating an instance.
        if (instance == null) {
            synchronized (StatisticsHelper.class) {
                if (instance == null) {
                    instance = new StatisticsHelper();
                }
            }
        }
        return instance;
    }

    public void init() {
        startCollect();
    }

    public void startCollect() {
        collecting = true;
        LogUtils.log(TAG, "start collect");
    }

    public void onEvent(String eventId) {
        // A null context leaves the ",from:" part out of the log line.
        record(null, eventId);
    }

    public void onEvent(Context context, String eventId) {
        // This and every other two-argument event method below pass their arguments unchanged to
        // record, so they count into the same per-id totals.
        record(context, eventId);
    }

    public void trackEvent(Context context, String eventId) {
        record(context, eventId);
    }

    public void recordEvent(Context context, String eventId) {
        record(context, eventId);
    }

    public void logEvent(Context context, String eventId) {
        record(context, eventId);
    }

    public void onEventWithTag(Context context, String eventId) {
        record(context, eventId);
    }

    public void onEventWithContext(Context context, String eventId) {
        record(context, eventId);
    }

    public void report(Context context, String eventId) {
        record(context, eventId);
    }

    public void recordClick(Context context, String eventId) {
        record(context, eventId);
    }

    public void onClickEvent(Context context, String eventId) {
        record(context, eventId);
    }

    public void sendEvent(Context context, String eventId) {
        record(context, eventId);
    }

    public void reportEvent(Context context, String eventId) {
        record(context, eventId);
    }

    /** How many times the event was recorded since start. */
    public synchronized int getEventCount(String eventId) {
        Integer count = eventCounts.get(eventId);
        // An id never recorded yields 0. Record calls this while holding the same lock, which Java
        // locks allow because they are reentrant.
        return count == null ? 0 : count;
    }

    public final synchronized void record(Context context, String eventId) {
        // A null id is dropped even while collecting, so the map never gets a null key from here.
        if (!collecting || eventId == null) {
            return;
        }
        // Example: the first "tab1_ad_show" recorded from MainNewActivity gives 0 + 1 = 1 and logs
        // "event:tab1_ad_show,from:MainNewActivity,count:1".
        int count = getEventCount(eventId) + 1;
        eventCounts.put(eventId, count);
        LogUtils.log(TAG, "event:" + eventId + (context != null ? ",from:" + context.getClass().getSimpleName() : "") + ",count:" + count);
    }

    public synchronized void onPageStart(String pageName) {
        // The start time is stored even while not collecting. A second start for the same name
        // overwrites the first, so the duration is measured from the latest start.
        pageStarts.put(pageName, SystemClock.elapsedRealtime());
        if (collecting) {
            LogUtils.log(TAG, "page start:" + pageName);
        }
    }

    public synchronized void onPageEnd(String pageName) {
        // Removing the entry pairs each start with at most one end, and an end with no start logs
        // nothing. Example: start at 1000 ms and end at 3500 ms of elapsedRealtime logs ms:2500.
        // That clock is not moved by changes to the wall-clock time.
        Long start = pageStarts.remove(pageName);
        if (collecting && start != null) {
            LogUtils.log(TAG, "page end:" + pageName + ",ms:" + (SystemClock.elapsedRealtime() - start));
        }
    }

    /** A page shown in an activity (a tab of the main screen): recorded as an event of that name. */
    public void onPageShow(Activity activity, String pageName) {
        record(activity, pageName);
    }

    public void onResume(Activity activity) {
        // Two live instances of the same activity class share one entry, so the later resume
        // overwrites the earlier start.
        onPageStart(activity.getClass().getSimpleName());
    }

    public void onPause(Activity activity) {
        onPageEnd(activity.getClass().getSimpleName());
    }

    public void onActivityResume(Activity activity) {
        onResume(activity);
    }

    public void onActivityPause(Activity activity) {
        onPause(activity);
    }

    /** The activity is going away: its page stops being timed. */
    public synchronized void release(Activity activity) {
        // After this, a later onPause for the same class finds no start and logs nothing.
        pageStarts.remove(activity.getClass().getSimpleName());
    }
}
