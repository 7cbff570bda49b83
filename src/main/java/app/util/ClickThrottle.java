/*
 * Rate-limits taps with synchronized static checks. Each check compares the current time with a
 * stored timestamp and advances that timestamp only when the call is let through, so a rejected
 * call never extends the window.
 */
package app.util;

/**
 * 点击节流器
 * 简单使用同步锁做防抖
 */
public class ClickThrottle
{
    /**
     * 点击的防抖间隔
     */
    private static final long TIME_SPAN = 800L;
    /**
     * 上次检测的时间戳
     * 默认间隔不超过 {@link #TIME_SPAN} 毫秒认为抖动
     */
    public static long lastClickTime;
    /**
     * Shared by isRepeatedAction and isRecentAction, so a call that passes either check restarts
     * the window that both measure.
     */
    public static long lastActionTime;

    /**
     * 过快的点击操作
     *
     * @return 点击间隔是否小于间隔
     */
    public static synchronized boolean isRapidClick()
    {
        long now = System.currentTimeMillis();
        // Example: a tap 500 ms after the last accepted one gives 500 < 800, so it counts as rapid
        // and lastClickTime keeps its old value.
        if (now - lastClickTime < TIME_SPAN)
        {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static synchronized boolean isRepeatedAction()
    {
        final long span = 4000L;
        long now = System.currentTimeMillis();
        // With a 4000 ms window, a call 3500 ms after the last pass is rejected here, while
        // isRecentAction's 3000 ms window would let it through.
        if (now - lastActionTime < span)
        {
            return true;
        }
        lastActionTime = now;
        return false;
    }

    public static synchronized boolean isRecentAction()
    {
        final long span = 3000L;
        long now = System.currentTimeMillis();
        if (now - lastActionTime < span)
        {
            return true;
        }
        lastActionTime = now;
        return false;
    }
}
