/*
 * Order messages count as enabled only when all three stored switches allow it; with nothing
 * stored, the order-track value defaults to 0 and the result is false.
 */
package app.util;

public class MessageSwitchUtil {
    /**
     * 消息开关逻辑
     * 1. push_message 开启
     * 2. control_order_track 订单跟踪消息 不为 0
     * 3. order_message 开启
     */
    public static boolean isOrderMessageEnabled() {
        if (!PreferenceStore.getBoolean("push_message", true)) {
            return false;
        }

        if (PreferenceStore.getInt("control_order_track", 0) == 0) {
            return false;
        }

        return PreferenceStore.getBoolean("order_message", true);
    }
}
