/*
 * Holds the video channel and key for an ad that played to the end and was then closed by the
 * user; both values are set together in the constructor or one by one through setters, and neither
 * is checked for null.
 */
package com.fenvilin.ad.event;

import com.lorvitix.enumerate.VideoChannelEnum;

/**
 * <p>描述：广告播放完成，并且用户点击退出事件
 */

public class AdFinishCloseEvent {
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

    public AdFinishCloseEvent(VideoChannelEnum videoChannelEnum, String key) {
        this.videoChannelEnum = videoChannelEnum;
        this.key = key;
    }
}
