/*
 * Row view for one ad offer. It shows the icon, title, description and a status button chosen by
 * the entry's status code, with a per-second countdown while the entry must wait. The field cha
 * holds the remaining seconds and gates taps. A tap goes on only when cha is zero or below, the
 * click is not a fast repeat and the network is up. It then verifies with the server and asks
 * AdManager to show the video. The Rx interval timer is cancelled on rebind and detach, restarted
 * on reattach while time remains, and stopped when the countdown reaches zero.
 */
package com.lorvitix.user.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import androidx.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.ad.AdManager;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.entity.AdInfo;
import com.lorvitix.entity.VideoVerifyData;
import com.lorvitix.enumerate.VideoChannelEnum;
import com.lorvitix.helper.ImageLoaderHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.utils.ClickUtils;
import app.util.DateUtil;
import app.util2.DeviceUtil;
import app.util.LogUtils;
import app.util.ToastUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AdItemView extends BaseLayout<AdInfo> {
    @BindView(R.id.ad_item_img)
    ImageView adItemImg;
    @BindView(R.id.ad_item_title_txt)
    TextView adItemTitleTxt;
    @BindView(R.id.ad_item_detail_txt)
    TextView adItemDetailTxt;
    @BindView(R.id.ad_item_status_txt)
    TextView adItemStatusTxt;

    /**
     * The running countdown timer. setData and openTime cancel the old one before starting
     * another, so only the newest one ticks.
     */
    private Subscription subscription;
    /**
     * Remaining wait in seconds; any value above zero blocks taps. setData resets it to 0 before
     * the click listener is set.
     */
    private long cha = 100;
    /**
     * Eight hours in milliseconds, subtracted from the countdown before it is formatted as a time.
     */
    private final long OFFSET_TIME = 8 * 60 * 60 * 1000;
    /**
     * Set only when a status-5 entry is bound, so the format does not switch when the countdown
     * drops below an hour.
     */
    private boolean isLongTime = true;//定时器是否大于1小时

    public AdItemView(Context context) {
        super(context);
    }

    public AdItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_ad_item;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public void setData(final AdInfo data) {
        super.setData(data);
        // Views are recycled, so the wait is cleared first; otherwise a row reused from a waiting
        // entry would stay unclickable.
        cha = 0;
        // Stops the timer left from the previous entry shown in this recycled view.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();//取消订阅
        }
        ImageLoaderHelper.getInstance().loadImage(getContext(), data.getIcon(), adItemImg);
        adItemTitleTxt.setText(Html.fromHtml(data.getTitle() + ""));
        adItemDetailTxt.setText(Html.fromHtml(data.getDesc() + ""));

        // Status 1 shows watch-now, 4 a dimmed claimed label, 3 maintenance and 5 a countdown; any
        // other code hides the button. Only status 5 sets cha, so taps on other statuses still go
        // on to the server check.
        int status = data.getStatus();
        if (status == 1) {//正常观看
            adItemStatusTxt.setVisibility(VISIBLE);
            adItemStatusTxt.setText("立即观看");
            adItemStatusTxt.setTextColor(Color.parseColor("#ffffff"));
            adItemStatusTxt.setBackgroundResource(R.drawable.shape_ad_status_normal);
            adItemStatusTxt.setAlpha(1);
        } else if (status == 4) {//已领取
            adItemStatusTxt.setVisibility(VISIBLE);
            adItemStatusTxt.setText("已领取");
            adItemStatusTxt.setTextColor(Color.parseColor("#ffffff"));
            adItemStatusTxt.setBackgroundResource(R.drawable.shape_ad_status_normal);
            adItemStatusTxt.setAlpha(0.4f);
        } else if (status == 3) {//此视频广告已被维护
            adItemStatusTxt.setVisibility(VISIBLE);
            adItemStatusTxt.setText("维护中");
            adItemStatusTxt.setTextColor(Color.parseColor("#ebebeb"));
            adItemStatusTxt.setBackgroundResource(R.drawable.shape_ad_status_stop);
            adItemStatusTxt.setAlpha(1);
        } else if (status == 5) {//观看时间未到
            cha = data.getWaiting_seconds();
            // 3600 seconds or more uses HH:mm:ss; for example, 3599 seconds uses mm:ss.
            if (cha >= 60 * 60) {
                isLongTime = true;
            } else {
                isLongTime = false;
            }
            adItemStatusTxt.setVisibility(VISIBLE);
            adItemStatusTxt.setText(getDownTime(cha));
            adItemStatusTxt.setTextColor(Color.parseColor("#ffffff"));
            adItemStatusTxt.setBackgroundResource(R.drawable.shape_ad_status_normal);
            adItemStatusTxt.setAlpha(0.65f);
            // The first tick fires at once, so the text set just above is replaced almost
            // immediately with one second less.
            openTime();
        } else {
            adItemStatusTxt.setVisibility(GONE);
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }

                // Taps do nothing while the countdown is still running.
                if (cha > 0) {
                    return;
                }

                if (!DeviceUtil.isNetworkConnected()) {
                    ToastUtil.show(R.string.network_bad);
                    return;
                }
                watchVideo(data);
            }
        });
    }

    private void watchVideo(final AdInfo adInfo) {
        // The host's loading view is shown only when the context is an ExtraBaseActivity.
        if (getContext() instanceof ExtraBaseActivity) {
            ((ExtraBaseActivity) getContext()).showLoading();
        }
        // The context is cast to Activity, so this view must be hosted directly in an Activity.
        ReqHelper.getInstance().requestVideoVerify((Activity) getContext(), adInfo.getChannel_id(), new OnRespListener<VideoVerifyData>() {
            @Override
            public void onSuccess(VideoVerifyData videoVerifyData) {
                // Any server tip, a status of 5 or a positive waiting time stops the flow. The
                // video is shown only when none of these apply.
                if (!TextUtils.isEmpty(videoVerifyData.getTip())) {
                    return;
                }

                if (videoVerifyData.getStatus() == 5) {
                    return;
                }

                if (videoVerifyData.getWaiting_seconds() > 0) {
                    return;
                }

                AdManager.getInstance().showVideo((Activity) getContext(), VideoChannelEnum.getEnum(adInfo.getChannel_id()));
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The timer restarts only if it existed and was cancelled, such as on detach, and seconds
        // remain. The remaining count resumes from where it stopped, so time spent detached is not
        // counted.
        if (subscription != null && subscription.isUnsubscribed() && cha > 0) {
            openTime();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ticks stop while the row is off screen, so no updates reach a detached view; cha keeps
        // its value for onAttachedToWindow.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();//取消订阅
        }
        super.onDetachedFromWindow();
    }

    /**
     * 开启定时器
     */
    private void openTime() {
        // Cancelling first keeps two timers from decrementing cha at once.
        if (subscription != null && !subscription.isUnsubscribed()) {
            LogUtils.d(TAG, "重新计时");
            subscription.unsubscribe();//取消订阅
        }
        // The timer ticks every second starting immediately, and results are observed on the main
        // thread so onNext can touch the views.
        subscription = Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(TAG, "subscription promote onError");
                        // On error a fresh timer is started, and the countdown continues from the
                        // current cha.
                        openTime();
                    }

                    @Override
                    public void onNext(Object o) {
                        try {
                            Long aLong = (Long) o;
                            LogUtils.d(TAG, "cha:" + cha + ",aLong:" + aLong);
                            // The cast assumes an Activity context; once the host is finishing,
                            // the timer stops without decrementing.
                            if (((Activity) getContext()).isFinishing()) {
                                if (subscription != null && !subscription.isUnsubscribed()) {
                                    subscription.unsubscribe();//取消订阅
                                }
                                return;
                            }
                            // The field itself is decremented and then passed down, so the click
                            // check and onAttachedToWindow see the same remaining value.
                            // Exceptions in this tick are swallowed.
                            cha--;
                            updateTime(cha);
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * 更新倒计时显示，倒计时结束后恢复为可观看状态
     */
    private void updateTime(long cha) {
        // At zero or below, the timer is stopped and the watch-now look restored. cha is now 0 or
        // less, so taps pass the wait check.
        if (cha <= 0) {
            subscription.unsubscribe();//取消订阅
            adItemStatusTxt.setVisibility(VISIBLE);
            adItemStatusTxt.setText("立即观看");
            adItemStatusTxt.setTextColor(Color.parseColor("#ffffff"));
            adItemStatusTxt.setBackgroundResource(R.drawable.shape_ad_status_normal);
            adItemStatusTxt.setAlpha(1);
            return;
        }
        adItemStatusTxt.setText(getDownTime(cha));//显示倒计时
    }

    private Spanned getDownTime(long cha) {
        if (isLongTime) {
            // Seconds become milliseconds before the offset is subtracted; for example, 90 seconds
            // gives 90000 ms minus 28800000 ms, which is then formatted with the pattern chosen by
            // isLongTime.
            return Html.fromHtml("<b>" + DateUtil.format(cha * 1000 - OFFSET_TIME, "HH:mm:ss") + "</b>" + "后观看");
        }
        return Html.fromHtml("<b>" + DateUtil.format(cha * 1000 - OFFSET_TIME, "mm:ss") + "</b>" + "后观看");
    }
}
