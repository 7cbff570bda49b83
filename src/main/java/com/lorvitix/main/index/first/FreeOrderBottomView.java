/*
 * Shows a floating free-order banner with an optional per-second countdown, driven by the
 * FreeOrderData passed to setData. setData first hides the view and cancels any running timer. The
 * banner then stays hidden if it was closed earlier, if is_show is 0 or if jump_url is empty;
 * otherwise it is shown and its image opens the jump URL. When end_time is positive and a login
 * token exists, an RxJava interval ticks on the main thread and updateTime renders the remaining
 * seconds. Once the count reaches zero, the banner is hidden and the subscription cancelled.
 */
package com.lorvitix.main.index.first;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.config2.AppConfig;
import app.config2.AppState;
import app.util.DateUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.UserUtil;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.dialog.BrowserTipDialog;
import com.lorvitix.entity.FreeOrderData;
import com.lorvitix.helper.StatisticsHelper;

import java.util.concurrent.TimeUnit;

import app.rx.SchedulerProvider;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class FreeOrderBottomView extends BaseLayout<FreeOrderData> {

    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.time_txt)
    public TextView timeTxt;
    @BindView(R.id.close_img)
    public ImageView closeImg;

    /**
     * The running countdown. setData cancels it before starting a new one, updateTime cancels it
     * at zero, and onNext cancels it when the Activity is finishing.
     */
    private Subscription subscription;
    private long endTime;
    private final long OFFSET_TIME = 57600;  //修正时间

    public FreeOrderBottomView(Context context) {
        super(context);
    }

    public FreeOrderBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeOrderBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_free_order_bottom;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        closeImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is kept in AppState, so later setData calls return early and the banner
                // stays hidden.
                AppState.freeOrderClosed = true;
                setVisibility(GONE);
            }
        });
    }

    private void updateTime(long diff) {
        // Zero or negative time left ends the countdown: the banner is hidden and the interval
        // cancelled.
        if (diff <= 0) {
            setVisibility(GONE);
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        } else {
            // The remaining seconds plus OFFSET_TIME are converted to milliseconds for
            // DateUtil.formatTime. For example, diff 90 gives (90 + 57600) * 1000 = 57,690,000 ms.
            long time = (diff + OFFSET_TIME) * 1000;  // 给时间增加了16小时
            timeTxt.setText("" + DateUtil.formatTime(time, "HH:mm:ss"));
        }
    }

    @Override
    public void setData(final FreeOrderData homeFreeOrderData) {
        super.setData(homeFreeOrderData);
        // Hidden up front, so every early return below leaves the banner invisible.
        setVisibility(GONE);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        if (AppState.freeOrderClosed) {
            return;
        }

        LogUtils.info(TAG, "FreeOrderBottomView setdata:" + JsonUtil.toJson(homeFreeOrderData));
        if (homeFreeOrderData.getIs_show() == 0) {
            LogUtils.info(TAG, "setData 1111");
            return;
        }
        final String jumpUrl = homeFreeOrderData.getJump_url();
        if (TextUtils.isEmpty(jumpUrl)) {
            LogUtils.info(TAG, "setData 2222");
            return;
        }
        setVisibility(VISIBLE);

        img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In browse mode a tap only shows the browser tip. Otherwise it records the click
                // in StatisticsHelper and AppState and opens jumpUrl in WebTActivity.
                if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                    BrowserTipDialog.showFirstTip(getContext());
                } else {
                    StatisticsHelper.getInstance().trackEvent(getContext(), "free_float_pop");
                    AppState.freeOrderClicked = true;
                    WebTActivity.startActivity(getContext(), "", jumpUrl);
                }
            }
        });

        if (subscription != null && !subscription.isUnsubscribed()) {
            LogUtils.info(TAG, "重新计时");
            subscription.unsubscribe();
        }

        // end_time is treated as a count of seconds from the moment of subscription, not compared
        // with the clock: onNext subtracts the tick index from it.
        endTime = homeFreeOrderData.getEnd_time();
        // 有过期时间，并且有token
        if (endTime > 0 && UserUtil.hasToken()) {
            img.setImageResource(R.mipmap.img_first_index_free_order_bottom_login);
            timeTxt.setVisibility(VISIBLE);
                // 每秒计时一次
            subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.info(TAG, "subscription coupon onError");
                        }

                        @Override
                        public void onNext(Long aLong) {
                            // 页面销毁了，解除注册
                            try {
                                // The cast assumes the context is an Activity. Any exception here
                                // or in updateTime is swallowed, so that tick is skipped.
                                if (((Activity) getContext()).isFinishing()) {
                                    if (subscription != null && !subscription.isUnsubscribed()) {
                                        subscription.unsubscribe();
                                    }
                                    return;
                                }
                                // Ticks start at 0, so endTime 3 shows 3, 2 and 1, then hides the
                                // banner on the fourth tick, when diff is 0.
                                long diff = endTime - aLong;
                                updateTime(diff);
                            } catch (Exception e) {
                            }
                        }
                    });
        } else {
            LogUtils.info(TAG, "setData 3333 cha:" + endTime);
            // Without a positive end_time or a token, the banner stays visible with no timer text,
            // and the image keeps whatever resource it already had.
            timeTxt.setVisibility(GONE);
        }

    }
}
