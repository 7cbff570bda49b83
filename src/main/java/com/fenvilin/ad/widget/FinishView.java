/*
 * Shows the closing overlay of a video ad and decides how its close button exits. onCreateView
 * inflates the layout named by the finish_layout attribute, or view_finish when none is given;
 * initView then registers the view with the default EventBus and wires the close image. Until an
 * AdFinishEvent arrives, a click opens a TipDialog that lets the user quit or keep watching. After
 * one arrives, onEvent has stored it, hidden the view and closed any open dialog, so a click
 * finishes the hosting Activity directly; onDestroy unregisters from the bus.
 */
package com.fenvilin.ad.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.util.LogUtils;
import com.base.dialog.TipDialog;
import com.base.widget.BaseCustomLayout;
import com.fenvilin.ad.R;
import com.fenvilin.ad.event.AdFinishEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p>广告播放完毕view</p>
 * 1.点击退出按钮
 * 2.提示未完成视频
 */

public class FinishView extends BaseCustomLayout {
    /**
     * Layout resource read from finish_layout; it starts at 0, and any value not above 0 falls
     * back to view_finish.
     */
    protected int mLayoutResId = 0;
    private TipDialog tipDialog;
    private AdFinishEvent event;

    public FinishView(Context context) {
        super(context);
    }

    public FinishView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FinishView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            // The attribute is read only when the view is inflated from XML; views built in code
            // keep mLayoutResId at 0.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FinishView);
            if (typedArray.hasValue(R.styleable.FinishView_finish_layout)) {
                mLayoutResId = typedArray.getResourceId(R.styleable.FinishView_finish_layout, 0);
            }
            // Recycling returns the TypedArray to its pool, so it must not be read after this
            // line.
            typedArray.recycle();
        }
        if (mLayoutResId > 0) {
            return LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false);
        } else {
            return LayoutInflater.from(getContext()).inflate(R.layout.view_finish, this, false);
        }
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // Registering lets onEvent receive AdFinishEvent; onDestroy undoes it, and without that
        // the bus would keep this view reachable.
        EventBus.getDefault().register(this);
        // A null event means the ad has not finished, which the click handler uses to decide
        // whether to warn.
        this.event = null;
        findViewById(R.id.finish_close_img).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (event == null) {
                    // A new dialog is built on each click and kept in tipDialog so onEvent can
                    // dismiss it if the ad finishes while it is open.
                    tipDialog = new TipDialog(getContext());
                    tipDialog.setContent("完整观看视频才可获得奖励哦~");
                    tipDialog
                            .setLeftText("坚持退出")
                            .setRightText("继续观看")
                            .setLeftClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tipDialog.dismiss();
                                    goFinish();
                                }
                            })
                            .setRightClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tipDialog.dismiss();
                                }
                            }).show();
                } else {
                    goFinish();
                }
            }
        });
    }

    private void goFinish() {
        ((Activity) getContext()).finish();
        // The Activity is finished before the channel switch, so anything thrown below is caught
        // and cannot stop the exit.
        try {
            switch (event.getVideoChannelEnum()) {
                case XM:
                    break;
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checking first lets onDestroy run whether or not initView registered this view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(AdFinishEvent event) {
        // Under EventBus's default delivery mode this runs on the thread that posted the event.
        LogUtils.log(TAG, "onEvent AdFinishEvent");
        // Once event is set, the close button exits without showing the warning.
        this.event = event;
        setVisibility(GONE);
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }
}
