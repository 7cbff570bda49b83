/*
 * Keeps the channel id in one process-wide instance, fetching it from DeviceUtil on first use and
 * returning the stored value afterwards.
 */
package app.calreria;

import app.util2.DeviceUtil;

/**
 * 渠道号：读一次（ditch.txt 优先，其次 manifest 的 UMENG_CHANNEL），之后用同一个值。
 */
public class ChannelProvider {
    public static volatile ChannelProvider instance;

    public String channel;

    public static ChannelProvider getInstance() {
        if (instance == null) {
            synchronized (ChannelProvider.class) {
                if (instance == null) {
                    instance = new ChannelProvider();
                }
            }
        }
        return instance;
    }

    public String getChannel() {
        // A null result is not stored, so the next call asks DeviceUtil again.
        if (channel == null) {
            channel = DeviceUtil.getChannel();
        }
        return channel;
    }
}
