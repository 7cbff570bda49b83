/*
 * Shows the free-order block: a horizontal list of items from FreeOrderData, click handling that
 * opens the data's jump URL, and an hours-minutes-seconds countdown to the end time. setData binds
 * the list and cancels any running countdown. It starts a new countdown only when end_time is
 * positive and the user has a token. The countdown is an Rx interval on the main thread that
 * counts down from the remaining seconds. It is cancelled when the view detaches or the activity
 * is finishing, and resumed on reattach from elapsed real time. When the remaining time reaches
 * zero, updateTime hides the whole view.
 */
package com.lorvitix.main.index.first;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.config2.AppConfig;
import app.config2.AppState;
import app.util.DateUtil;
import app.util.ItemWidthUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.UserUtil;

import com.lorvitix.widget.BaseLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.dialog.BrowserTipDialog;
import com.lorvitix.entity.FreeOrderData;
import com.lorvitix.helper.StatisticsHelper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.rx.SchedulerProvider;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class FreeOrderView extends BaseLayout<FreeOrderData> {

    @BindView(R.id.free_order_top_layout)
    public LinearLayout freeOrderTopLayout;
    @BindView(R.id.free_order_time_down_hms_layout)
    public LinearLayout freeOrderTimeDownHmsLayout;
    @BindView(R.id.free_order_time_down_hour_txt)
    public TextView freeOrderTimeDownHourTxt;
    @BindView(R.id.free_order_time_down_minute_txt)
    public TextView freeOrderTimeDownMinuteTxt;
    @BindView(R.id.free_order_time_down_second_txt)
    public TextView freeOrderTimeDownSecondTxt;
    @BindView(R.id.free_order_left_img)
    public ImageView freeOrderLeftImg;
    @BindView(R.id.free_order_recycler_view)
    public RecyclerView recyclerView;

    public FirstIndexFreeOrderAdapter adapter;

    //倒计时订阅
    private Subscription subscription;
    //剩余时间(second 秒)
    private long cha;
    //倒计时开始时的开机时长(毫秒)
    private long startAt;
    //格式化前加到剩余时间上的偏移量(秒)
    private final long OFFSET_TIME = 57600L;


    public FreeOrderView(Context context) {
        super(context);
    }

    public FreeOrderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeOrderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_free_order;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new FirstIndexFreeOrderAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        //item宽高比为76:96
        int itemWidth = ItemWidthUtil.getItemWidth();
        // Multiplying before dividing keeps the integer ratio from truncating 96/76 to 1; for
        // example, a width of 152 gives 152*96/76 = 192, used for both the left image and the list
        // height.
        int itemHeight = itemWidth * 96/76;
        freeOrderLeftImg.getLayoutParams().width = itemWidth;
        freeOrderLeftImg.getLayoutParams().height = itemHeight;
        recyclerView.getLayoutParams().height = itemHeight;
    }

    @Override
    public void setData(final FreeOrderData data) {
        super.setData(data);
        // The view is made visible first because updateTime may have set it to GONE when an
        // earlier countdown ran out.
        setVisibility(VISIBLE);
        LogUtils.log(TAG, "FreeOrderView setdata :" + JsonUtil.toJson(data));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In browse mode, both this click and item clicks show a tip dialog instead of
                // opening the page.
                if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                    BrowserTipDialog.showFirstTip(getContext());
                } else {
                    // Only the whole-view click sets AppState.freeOrderClicked; an item click
                    // opens the same URL without setting it.
                    AppState.freeOrderClicked = true;
                    StatisticsHelper.getInstance().onEvent(getContext(), "tab1_free_zhuanqu");
                    WebTActivity.startActivity(getContext(), "", data.getJump_url());
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                    BrowserTipDialog.showFirstTip(getContext());
                } else {
                    StatisticsHelper.getInstance().onEvent(getContext(), "tab1_free_zhuanqu");
                    WebTActivity.startActivity(getContext(), "", data.getJump_url());
                }
            }
        });
        adapter.setNewData(data.getList());

        //重新计时
        if (subscription != null && !subscription.isUnsubscribed()) {
            LogUtils.log(TAG, "重新计时");
            subscription.unsubscribe();
        }
        // end_time is used directly as the remaining seconds and passed straight to updateTime and
        // the countdown.
        cha = data.getEnd_time();
        // With no positive time or no token, only the countdown row is hidden and no countdown
        // starts. Because that row is GONE, onAttachedToWindow will not restart the countdown
        // either.
        if (cha <= 0 || !UserUtil.hasToken()) {
            freeOrderTimeDownHmsLayout.setVisibility(GONE);
            return;
        } else {
            freeOrderTimeDownHmsLayout.setVisibility(VISIBLE);
        }
        LogUtils.log(TAG, "cha:" + cha);
        updateTime(cha);
        // startAt is recorded together with cha so onAttachedToWindow can work out how much time
        // passed since this countdown began.
        startAt = SystemClock.elapsedRealtime();
        startCountDown(cha);
    }

    private void startCountDown(final long remain) {
        // interval emits 0 at once, then 1, 2 and so on each second; observeOn delivers the ticks
        // on the main thread so updateTime can touch the views.
        subscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.log(TAG, "subscription promote onError");
                    }

                    @Override
                    public void onNext(Long aLong) {
                        try {
                            LogUtils.log(TAG, "cha:" + cha + ",aLong:" + aLong);
                            // Once the hosting activity is finishing, the countdown stops itself
                            // instead of updating views.
                            if (((Activity) getContext()).isFinishing()) {
                                if (subscription != null && !subscription.isUnsubscribed()) {
                                    subscription.unsubscribe();
                                }
                            } else {
                                // remain holds the remaining seconds when this countdown started,
                                // and the tick value is subtracted from it. For example, remain
                                // 3600 at tick 10 shows 3590 seconds.
                                long timeDown = (remain - aLong);
                                updateTime(timeDown);
                                // The countdown stops at zero or below, after updateTime has
                                // already hidden the view.
                                if (timeDown <= 0 && subscription != null && !subscription.isUnsubscribed()) {
                                    subscription.unsubscribe();
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only a countdown that was stopped, for example by onDetachedFromWindow, while
        // the view and its countdown row are still visible.
        if (subscription != null && subscription.isUnsubscribed()
                && getVisibility() == VISIBLE && freeOrderTimeDownHmsLayout.getVisibility() == VISIBLE) {
            // Whole seconds elapsed since setData are subtracted from the original cha; for
            // example, cha 3600 with 125000 ms elapsed gives 3600 - 125 = 3475. elapsedRealtime
            // keeps counting during device sleep, so time spent detached is included.
            long remain = cha - (SystemClock.elapsedRealtime() - startAt) / 1000;
            updateTime(remain);
            // A remaining time of zero or less has already hidden the view in updateTime, so no
            // new countdown is started.
            if (remain > 0) {
                startCountDown(remain);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 剩余时间格式化
     *
     * @param timeDown 剩余时间（秒为单位）
     */
    private void updateTime(long timeDown) {
        // Zero or negative time hides the whole FreeOrderView, not just the countdown row.
        if (timeDown <= 0) {
            setVisibility(GONE);
            return;
        }
        // The seconds plus OFFSET_TIME are converted to milliseconds and formatted by DateUtil
        // into separate HH, mm and ss strings for the three text views.
        timeDown += OFFSET_TIME;
        timeDown *= 1000;
        String hour = DateUtil.formatTime(timeDown, "HH");
        String minute = DateUtil.formatTime(timeDown, "mm");
        String second = DateUtil.formatTime(timeDown, "ss");
        freeOrderTimeDownHourTxt.setText(hour);
        freeOrderTimeDownMinuteTxt.setText(minute);
        freeOrderTimeDownSecondTxt.setText(second);
    }
}
