package com.lorvitix.common.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import app.util.LogUtils;
import app.util.ToastUtil;

import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.enumerate.VideoChannelEnum;

/**
 * 激励视频/原生广告。No ad network is linked into this build, so no ad is ever loaded or shown:
 * a native ad slot stays hidden, and a video request gets the network's "no ad" answer: the
 * loading view its caller put up goes and the user is told.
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
        onNoAd(activity, channel);
    }

    public void showVideoAd(Activity activity, VideoChannelEnum channel) {
        onNoAd(activity, channel);
    }

    private void onNoAd(Activity activity, VideoChannelEnum channel) {
        LogUtils.log(TAG, "no ad network, no ad, channel:" + channel);
        if (activity instanceof ExtraBaseActivity) {
            ((ExtraBaseActivity) activity).hideLoading();
        }
        ToastUtil.showToast("暂无可播放的视频，请稍后再试");
    }

    public void showNativeAd(Activity activity, FrameLayout container, VideoChannelEnum channel) {
        container.setVisibility(View.GONE);
    }

    public void release() {
    }
}
