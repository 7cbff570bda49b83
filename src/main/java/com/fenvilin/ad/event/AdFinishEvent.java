/*
 * Holds the video channel and key of an ad that finished playing; FinishView subscribes to this
 * event over EventBus, and on receipt hides itself and lets its close button exit without a
 * warning.
 */
package com.fenvilin.ad.event;

import com.lorvitix.enumerate.VideoChannelEnum;

/**
 * <p>描述：广告播放完成
 */

public class AdFinishEvent {
    private VideoChannelEnum videoChannelEnum;
    private String key;

    public void setKey(String key) {
        this.key = key;
    }

    public void setVideoChannelEnum(VideoChannelEnum videoChannelEnum) {
        this.videoChannelEnum = videoChannelEnum;
    }

    public VideoChannelEnum getVideoChannelEnum() {
        return videoChannelEnum;
    }

    public String getKey() {
        return key;
    }

    public AdFinishEvent(VideoChannelEnum videoChannelEnum, String key) {
        this.videoChannelEnum = videoChannelEnum;
        this.key = key;
    }
}
