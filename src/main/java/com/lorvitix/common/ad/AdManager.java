package com.lorvitix.common.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import app.util.LogUtils;

import com.lorvitix.enumerate.VideoChannelEnum;

/**
 * 激励视频/原生广告。No ad network is linked into this build, so no ad is ever loaded or shown:
 * a native ad slot stays hidden and a video request only ends up in the log.
 */
public class AdManager {
    public final String TAG = "AdManager";
    public static volatile AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public void loadAd(Activity activity, VideoChannelEnum channel) {
        LogUtils.log(TAG, "loadAd: no ad network, channel:" + channel);
    }

    public void showVideo(Activity activity, VideoChannelEnum channel) {
        LogUtils.log(TAG, "showVideo: no ad network, channel:" + channel);
    }

    public void showVideoAd(Activity activity, VideoChannelEnum channel) {
        LogUtils.log(TAG, "showVideoAd: no ad network, channel:" + channel);
    }

    public void showNativeAd(Activity activity, FrameLayout container, VideoChannelEnum channel) {
        container.setVisibility(View.GONE);
    }

    public void release() {
    }
}
