/*
 * Shows the reward dialog after an ad is watched; bindData fills it from an AdPrizeData and then
 * shows it. Depending on the prize flags it shows a countdown before a continue button appears, a
 * tip when no watches remain, and optionally a native ad. The countdown is an RxJava interval
 * delivered on the main thread that decrements remainingSeconds each tick and formats it with
 * formatTime. The shared subscription field is cancelled when a new countdown starts, when the
 * dialog is dismissed, when the host activity is finishing, or when zero is reached. Tapping
 * continue dismisses the dialog, verifies the video channel through ReqHelper and, on success,
 * plays a video ad.
 */
package com.lorvitix.user.ad;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.dialog.BaseNoneDialog;
import com.lorvitix.R;
import com.lorvitix.common.ad.AdManager;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.entity.AdPrizeData;
import com.lorvitix.entity.VideoVerifyData;
import com.lorvitix.enumerate.VideoChannelEnum;
import com.lorvitix.helper.ReqHelper;
import app.util.DateUtil;
import app.util2.DensityUtil;
import app.util.LogUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 看广告成功弹框
 */
public class AdSucDialog extends BaseNoneDialog {
    @BindView(R.id.dialog_ad_suc_top_img)
    ImageView dialogAdSucTopImg;
    @BindView(R.id.dialog_ad_suc_title_txt)
    TextView dialogAdSucTitleTxt;
    @BindView(R.id.dialog_ad_suc_coin_txt)
    TextView dialogAdSucCoinTxt;
    @BindView(R.id.dialog_ad_suc_tip_txt)
    TextView dialogAdSucTipTxt;
    @BindView(R.id.dialog_ad_suc_goon_txt)
    TextView dialogAdSucGoonTxt;
    @BindView(R.id.dialog_ad_suc_ad_layout)
    FrameLayout dialogAdSucAdLayout;
    @BindView(R.id.dialog_ad_suc_close_layout)
    RelativeLayout dialogAdSucCloseLayout;
    @BindView(R.id.dialog_ad_suc_ad_banner_layout)
    LinearLayout dialogAdSucAdBannerLayout;
    @BindView(R.id.dialog_ad_suc_time_layout)
    RelativeLayout dialogAdSucTimeLayout;
    @BindView(R.id.dialog_ad_suc_time_txt)
    TextView dialogAdSucTimeTxt;
    @BindView(R.id.dialog_ad_suc_time_tip_txt)
    TextView dialogAdSucTimeTipTxt;
    /**
     * Seconds left before continue may be shown; set from waiting_seconds and decremented once per
     * tick.
     */
    private long remainingSeconds = 0;
    /**
     * The running countdown, kept so that dismissal, a restart or reaching zero can cancel it.
     */
    private Subscription subscription;
    /**
     * Eight hours in milliseconds, subtracted from the duration in formatTime before it is
     * formatted as a clock time.
     */
    private final long timeOffsetMillis = 8 * 60 * 60 * 1000;
    /**
     * Chooses "HH:mm:ss" over "mm:ss" in formatTime; bindData sets it from whether the wait is at
     * least one hour.
     */
    private boolean showHours = true;

    public AdSucDialog(Context context) {
        super(context);
    }

    @Override
    public int getDialogWidth() {
        return DensityUtil.dp2px(300);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ad_suc;
    }

    @Override
    public void initUI() {
        // Keeps the image at a 300:125 ratio to the dialog width: at a dialog width of 900px the
        // image becomes 375px high.
        dialogAdSucTopImg.getLayoutParams().height = getDialogWidth() * 125 / 300;
        dialogAdSucCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Closing by button, back key or outside touch all end here, so the countdown stops with
        // the dialog; bindData starts it again.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        });
    }

    @Override
    public int getBackground() {
        return 0;
    }

    /**
     * 数据绑定
     */
    public void bindData(final AdPrizeData data) {
        // Prepending "" converts the value with String.valueOf, so fromHtml always receives a
        // non-null string. The dialog's context must be an Activity, because the native ad, the
        // continue handler and the countdown all cast getContext().
        dialogAdSucTitleTxt.setText(Html.fromHtml("" + data.getTitle()));
        dialogAdSucCoinTxt.setText(Html.fromHtml("" + data.getCent_tip()));

        // The visibility set here is overridden below: a countdown or the no-wait branch hides the
        // tip, and the no-times-left branch shows it even when its text is empty.
        if (!TextUtils.isEmpty(data.getNo_times_left_tip())) {
            dialogAdSucTipTxt.setVisibility(View.VISIBLE);
            dialogAdSucTipTxt.setText(Html.fromHtml(data.getNo_times_left_tip()));
        } else {
            dialogAdSucTipTxt.setVisibility(View.GONE);
        }

        //还有剩余次数
        if ("true".equals(data.getIs_times_left())) {
            //需要等待
            if (data.getWaiting_seconds() > 0) {
                remainingSeconds = data.getWaiting_seconds();
                // Exactly 3600 seconds selects the hour format, while 3599 falls to "mm:ss". The
                // hour branch pads the waiting tip with 21 non-breaking spaces, six more than the
                // minute branch, whose time text is three characters shorter.
                if (remainingSeconds >= 3600) {
                    showHours = true;
                    if (!TextUtils.isEmpty(data.getWaiting_tip())) {
                        dialogAdSucTimeTipTxt.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + data.getWaiting_tip()));
                    }
                } else {
                    showHours = false;
                    if (!TextUtils.isEmpty(data.getWaiting_tip())) {
                        dialogAdSucTimeTipTxt.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + data.getWaiting_tip()));
                    }
                }
                // Shows the starting value at once; the first tick also fires immediately and
                // already shows one second less.
                dialogAdSucTimeTxt.setText(formatTime(remainingSeconds));
                startCountdown();
            }
            //无需等待
            else {
                // No wait is needed, so continue is available at once.
                dialogAdSucTimeLayout.setVisibility(View.GONE);
                dialogAdSucGoonTxt.setVisibility(View.VISIBLE);
                dialogAdSucTipTxt.setVisibility(View.GONE);
            }
        }
        //没有剩余次数
        else {
            dialogAdSucGoonTxt.setVisibility(View.GONE);
            dialogAdSucTipTxt.setVisibility(View.VISIBLE);
        }

        //广告是否展示
        if ("true".equals(data.getIs_show_raw_ad())) {
            dialogAdSucAdLayout.setVisibility(View.VISIBLE);
            // The same channel id picks the native ad here and the verification and video ad in
            // the continue handler.
            AdManager.getInstance().showNativeAd(((Activity) getContext()), dialogAdSucAdLayout, VideoChannelEnum.getEnum(data.getChannel_id()));
        } else {
            dialogAdSucAdLayout.setVisibility(View.GONE);
        }
        //继续
        dialogAdSucGoonTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first also stops any countdown through the dismiss listener set in
                // initUI; the video ad is shown only if verification succeeds.
                dismiss();
                ReqHelper.getInstance().verifyVideo(((Activity) getContext()), data.getChannel_id(), new OnRespListener<VideoVerifyData>() {
                    @Override
                    public void onSuccess(VideoVerifyData verifyData) {
                        AdManager.getInstance().showVideoAd(((Activity) getContext()), VideoChannelEnum.getEnum(data.getChannel_id()));
                    }
                });
            }
        });
        //显示弹框
        show();
    }

    //开始倒计时
    private void startCountdown() {
        dialogAdSucTipTxt.setVisibility(View.GONE);
        dialogAdSucTimeLayout.setVisibility(View.VISIBLE);
        dialogAdSucGoonTxt.setVisibility(View.GONE);
        // Cancelling the previous interval stops two subscriptions from both decrementing
        // remainingSeconds, which would make the countdown run twice as fast.
        if (subscription != null && !subscription.isUnsubscribed()) {
            LogUtils.d(tag, "重新计时");
            subscription.unsubscribe();
        }

        // The interval emits its first tick right away and then one every second on RxJava's
        // computation scheduler; observeOn moves the ticks to the main thread so they can touch
        // views. For example, starting from 90, the ticks at 0 to 89 seconds bring it to 0, so
        // continue appears after about 89 seconds.
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(tag, "subscription promote onError");
                    }

                    @Override
                    public void onNext(Object o) {
                        onTick((Long) o);
                    }

                    public void onTick(Long aLong) {
                        try {
                            LogUtils.d(tag, "cha:" + remainingSeconds + ",aLong:" + aLong);
                            // Ticking stops once the host activity is finishing, so views of a
                            // closing screen are not updated. Exceptions, including a failed
                            // Activity cast, are caught here and never reach onError.
                            if (((Activity) getContext()).isFinishing()) {
                                if (subscription != null && !subscription.isUnsubscribed()) {
                                    subscription.unsubscribe();
                                }
                            } else {
                                updateCountdown(--remainingSeconds);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    //更新倒计时时间
    private void updateCountdown(long seconds) {
        // At zero or below, the interval is cancelled and the timer is replaced by the continue
        // button. subscription is non-null here because updates come only from its ticks.
        if (seconds <= 0) {
            subscription.unsubscribe();
            dialogAdSucTimeLayout.setVisibility(View.GONE);
            dialogAdSucGoonTxt.setVisibility(View.VISIBLE);
        } else {
            dialogAdSucTimeTxt.setText(formatTime(seconds));
        }
    }

    //格式化时间 先减时区
    private String formatTime(long time) {
        // The hour format is chosen only when the starting wait was at least 3600 seconds, and
        // showHours does not change as the count drops below an hour.
        if (showHours)
            return DateUtil.format(time * 1000 - timeOffsetMillis, "HH:mm:ss");
        else
            return DateUtil.format(time * 1000 - timeOffsetMillis, "mm:ss");
    }
}
