/*
 * Shows the order-tracking dialog with data fetched by ReqHelper.loadMsgShow. nofityDialog runs
 * the check on the UI thread only when the activity is a MainNewActivity, after that activity
 * refreshes its recent tracking list; tabClickCheckOrderTrack runs it at most once per 3 seconds,
 * timed through a stored preference. One TrackOrderDialog per activity is built on the first
 * successful response and reused after that.
 */
package com.lorvitix.common.activity;

import app.util.LogUtils;
import app.util.PreferenceStore;

import com.base.interfaces.IBasePresenter;
import com.lorvitix.common.bean.MsgShowData;
import com.lorvitix.common.dialog.TrackOrderDialog;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.entity.CustomMessageDetail;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.main.MainNewActivity;

/**
 * 所有订单跟踪一级页面公共功能类
 */

public abstract class ExtraNotifyBaseActivity<T extends IBasePresenter>
        extends ExtraShareRecommendActivity<T> {
    /**
     * Built lazily in checkOrderTrack; the static accessors below read and write it for a given
     * instance.
     */
    private TrackOrderDialog trackOrderDialog;

    /**
     * 订单追踪弹框
     *
     * @param customMessageDetail
     */
    public void nofityDialog(CustomMessageDetail customMessageDetail) {
        LogUtils.debug(TAG, "nofityDialog");

        // Nothing is posted when self is null or already finishing.
        if (self != null && !self.isFinishing()) {
            self.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (self instanceof MainNewActivity) {
                        ((MainNewActivity) self).checkOrderTrackRecentList();
                        //订单追踪维度检查订单进行弹框显示
                        checkOrderTrack();
                    }
                }
            });
        }
    }

    /**
     * tab点击检查订单追踪
     */
    public void tabClickCheckOrderTrack() {
        // Defaults to 0, so the first tab click always passes the 3-second check.
        long requestTimeMillis = PreferenceStore.getLong("push_order_lastread_time", 0L);
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.debug(TAG, "tabClickCheckOrderTrack requestTimeMillis:" + requestTimeMillis + ",currentTimeMillis:" + currentTimeMillis);
        // E.g. a stored time of 10,000 ms and a click at 12,500 ms gives 2,500, not over 3000, so
        // nothing runs and the stored time stays unchanged.
        if (currentTimeMillis - requestTimeMillis > 3000) {
            //保存当前时间
            PreferenceStore.putLong("push_order_lastread_time", System.currentTimeMillis());
            checkOrderTrack();
        }
    }

    public static TrackOrderDialog getTrackOrderDialog(ExtraNotifyBaseActivity extraNotifyBaseActivity) {
        return extraNotifyBaseActivity.trackOrderDialog;
    }

    public static void setTrackOrderDialog(ExtraNotifyBaseActivity extraNotifyBaseActivity, TrackOrderDialog trackOrderDialog) {
        extraNotifyBaseActivity.trackOrderDialog = trackOrderDialog;
    }

    /**
     * 判断显示订单追踪显示
     */
    public void checkOrderTrack() {
        ReqHelper.getInstance().loadMsgShow(new OnRespListener<MsgShowData>() {
            @Override
            public void onSuccess(MsgShowData msgShowData) {
                // The response can arrive after the activity closed; this stops both the unread
                // refresh and the dialog.
                if (self.isFinishing()) return;
                ReqHelper.getInstance().loadMessageUnread();
                // The popup statistic is counted only when the dialog is first built, not on each
                // later show.
                if (getTrackOrderDialog(ExtraNotifyBaseActivity.this) == null) {
                    StatisticsHelper.getInstance().onEvent("tab4_orderFollowPop");
                    setTrackOrderDialog(ExtraNotifyBaseActivity.this, new TrackOrderDialog(self));
                }
                getTrackOrderDialog(ExtraNotifyBaseActivity.this).showMsgData(msgShowData);
            }
        });
    }
}
