/*
 * Shows a price-comparison popup for one commodity with a picture, a rebate value, a countdown of
 * the seconds left, a buy button and a one-time reminder button. bindData fills the views. For a
 * positive remaining time it starts an RxJava interval that lowers remainTime once a second and
 * redraws through updateCountdown on the main thread. The interval runs until the dialog is
 * dismissed or the hosting Activity is finishing. Dismissing from any path, including the buy
 * button, unsubscribes it.
 */
package com.lorvitix.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.util.DateUtil;
import app.util.LogUtils;
import app.util.ToastUtil;

import com.base.dialog.BaseNoneDialog;
import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsLinkData;
import com.lorvitix.common.bean.PddBiJiaData;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.PddRemindManager;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StatisticsHelper;

import app.calreria.PddJumper;
import app.util2.DensityUtil;

import java.util.concurrent.TimeUnit;

import app.rx.SchedulerProvider;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class PddBiJiaDialog extends BaseNoneDialog {
    @BindView(R.id.pdd_bi_jia_pic_close_img)
    public ImageView closeImg;
    @BindView(R.id.pdd_bi_jia_pic_close_layout)
    public RelativeLayout closeLayout;
    @BindView(R.id.pdd_bi_jia_pic_img)
    public ImageView picImg;
    @BindView(R.id.pdd_bi_jia_price_txt)
    public TextView priceTxt;
    @BindView(R.id.pdd_bi_jia_time_txt)
    public TextView timeTxt;
    @BindView(R.id.pdd_bi_jia_buy_txt)
    public TextView buyTxt;
    @BindView(R.id.pdd_bi_jia_remind_layout)
    public LinearLayout remindLayout;
    @BindView(R.id.pdd_bi_jia_remind_txt)
    public TextView remindTxt;
    @BindView(R.id.pdd_bi_jia_tip_txt)
    public TextView tipTxt;

    @BindView(R.id.pdd_bi_jia_time_layout)
    public LinearLayout timeLayout;
    @BindView(R.id.pdd_bi_jia_time_tip_txt)
    public TextView timeTipTxt;

    /**
     * Seconds still left on the comparison. bindData seeds it from the response and each tick
     * lowers it by one, so it keeps falling below zero once the time is up.
     */
    public int remainTime;
    public CommodityInfo commodity;
    /**
     * Set on the first tap of the reminder button so later taps return early and addRemind runs
     * once per binding. bindData clears it only when no reminder is saved for this item.
     */
    public boolean reminderSet = false;
    public Subscription subscription; // 倒计时订阅
    public final long offsetMillis = 8 * 60 * 60 * 1000;// hh:mm:ss 偏移 8小时
    public final long oneHourMillis = 60 * 60 * 1000;// 1小时


    public PddBiJiaDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pdd_bi_jia;
    }

    @Override
    public int getBackground() {
        return 0;
    }

    public boolean pendingRemind = false;

    public CharSequence buyText;
    public CharSequence timeTipText;
    public CharSequence tipText;

    /**
     * Shows the dialog, then binds one comparison result: the price only when the data carries
     * goods, the countdown from remain_time, and the reminder button in its saved or unsaved look
     * depending on whether PddRemindManager already holds the item's num_iid. The countdown's
     * onError path calls it again with fresh data.
     */
    public void bindData(final PddBiJiaData data, final CommodityInfo commodity) {
        super.show();
        this.commodity = commodity;

        LogUtils.log(tag, "pic:" + commodity.getPic() + ",data:" + data.getRemain_time());
        ImageLoaderHelper2.getInstance().displayWithSize(commodity.getPic(), picImg, DensityUtil.dpToPx(10));
        // Without goods the price view keeps whatever text it already had.
        if (data.getGoods() != null) {
            priceTxt.setText(data.getGoods().getRebate() + "");
        }

        buyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first also stops the countdown through the dismiss listener set in
                // initUI, so the link request runs with the dialog already closed.
                dismiss();
                // 请求拼多多 链接
                ReqHelper.getInstance().getPddLink(context, commodity.getNum_iid(), commodity.getSearch_id(), new OnRespListener<GoodsLinkData>() {
                    @Override
                    public void onSuccess(GoodsLinkData data) {
                        // The response can arrive after the page has closed, and a finishing
                        // Activity gets no jump; a context that is not an Activity skips this
                        // check.
                        if (context instanceof Activity) {
                            if (((Activity) context).isFinishing()) {
                                return;
                            }
                        }
                        // The fetched URLs are written into the shared commodity object before
                        // PddJumper opens it.
                        commodity.setPro_url(data.getPro_url());
                        commodity.setSchema_url(data.getSchema_url());
                        PddJumper.getInstance().openPddCommodity(context, commodity);
                    }
                });

                // Logged as soon as the request is sent, whether or not a link comes back.
                StatisticsHelper.getInstance().onEvent("pdd_bijiagm");
            }
        });

        remainTime = data.getRemain_time();
        LogUtils.log(tag, "cha:" + remainTime);

        // Both branches draw the initial state, but only a positive time starts ticking. The
        // interval fires its first tick with no delay, so a remain_time of 10 shows 10 and is at
        // once replaced by 9.
        if (remainTime > 0) {
            updateCountdown(remainTime);
            startCountdown();
        } else {
            updateCountdown(remainTime);
        }
        // A reminder already saved for this num_iid gets the grey look and no click listener.
        if (PddRemindManager.getInstance().isRemindSaved(commodity.getNum_iid())) {
            remindTxt.setText("已设置提醒");
            remindTxt.setTextColor(Color.parseColor("#999999"));
            remindLayout.setBackgroundResource(R.drawable.shape_pdd_bijia_reminded);
        } else {
            reminderSet = false;
            remindTxt.setText("到时提醒");
            remindTxt.setTextColor(Color.parseColor("#ffffff"));
            remindLayout.setBackgroundResource(R.drawable.shape_pdd_bijia_remind);


            remindLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsHelper.getInstance().onEvent("pdd_bijiatx");
                    if (reminderSet) {
                        return;
                    }
                    reminderSet = true;

                    // The reminder is stored with the response's remind_time, not with the live
                    // countdown value.
                    PddRemindManager.getInstance().addRemind(commodity.getNum_iid(), commodity.getSearch_id(), data.getRemind_time());
                    ToastUtil.showToast("已设置通知栏提醒");
                    remindTxt.setText("已设置提醒");
                    remindTxt.setTextColor(Color.parseColor("#999999"));
                    remindLayout.setBackgroundResource(R.drawable.shape_pdd_bijia_reminded);
                }
            });
        }


    }

    /**
     * 更新显示 倒计时（参数为剩余秒数）
     */
    public final void updateCountdown(long currentTimeInMillis) {
        // The argument is in seconds despite its name. Zero or below hides the reminder button and
        // the timer and switches to the expired texts; a positive value shows them and the first
        // texts again.
        if (currentTimeInMillis <= 0) {
            remindLayout.setVisibility(View.GONE);

            timeTxt.setVisibility(View.GONE);

            buyTxt.setText("立即购买");
            timeTipTxt.setText("当前去购买可返");
            tipTxt.setText("商品比价状态已过期");
        } else {
            // From one hour up the hours are shown, e.g. 3700 s is 3,700,000 ms and gives
            // "01:01:40"; below an hour only minutes and seconds are shown.
            remindLayout.setVisibility(View.VISIBLE);
            timeTxt.setVisibility(View.VISIBLE);
            buyTxt.setText(buyText);
            timeTipTxt.setText(timeTipText);
            tipTxt.setText(tipText);
            long updateTimeInMillies = currentTimeInMillis * 1000;
            if (updateTimeInMillies >= oneHourMillis) {
                timeTxt.setText(DateUtil.formatTime(updateTimeInMillies - offsetMillis, "HH:mm:ss") + "");
            } else {
                timeTxt.setText(DateUtil.formatTime(updateTimeInMillies - offsetMillis, "mm:ss") + "");
            }

        }
    }


    /**
     * 启动 倒计时
     */
    public final void startCountdown() {
        // 停止以前的 订阅
        if (subscription != null) {
            // A running interval is dropped first, so calling this again, as onError does, does
            // not leave two tickers both lowering remainTime.
            if (!subscription.isUnsubscribed()) {
                LogUtils.log(tag, "重新计时");
                subscription.unsubscribe();
            }
        }
        // Ticks every second starting at once. observeOn moves each tick to the main thread
        // because onNext touches views.
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    // On a stream error the comparison is requested again and the countdown is
                    // restarted right away, before that response arrives. remainTime keeps its
                    // current value until a new bindData resets it.
                    @Override
                    public void onError(final Throwable e) {
                        // 处理异常
                        LogUtils.log(tag, "subscription coupon onError e:" + e.getMessage());
                        // 重新请求比价
                        ReqHelper.getInstance().getPddBiJia(context, commodity.getNum_iid(), commodity.getSearch_id(), new OnRespListener<PddBiJiaData>() {
                            @Override
                            public void onSuccess(PddBiJiaData data) {
                                if (context instanceof Activity) {
                                    if (((Activity) context).isFinishing()) {
                                        return;
                                    }
                                }
                                // Only a result without pro_url_data is rebound into this dialog;
                                // any other response is ignored here.
                                if (data.getPro_url_data() == null) {
                                    bindData(data, commodity);
                                }
                            }
                        });

                        startCountdown();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        try {
                            LogUtils.log(tag, "cha:" + remainTime + ",aLong:" + aLong);
                            // getContext is cast to Activity. When that Activity is finishing, the
                            // ticker stops itself instead of updating views. Any exception inside
                            // a tick is caught and dropped, so the subscription keeps running.
                            if (((Activity) getContext()).isFinishing()) {
                                if (subscription != null) {
                                    if (!subscription.isUnsubscribed()) {
                                        subscription.unsubscribe();
                                    }
                                }
                                return;
                            }
                            // After zero the value keeps falling, and each tick reapplies the
                            // expired state.
                            remainTime--;
                            updateCountdown(remainTime);
                        } catch (Exception e) {

                        }
                    }
                });
    }

    @Override
    public void initUI() {
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Unsubscribing here ties the interval's life to the dialog's. The field is nulled only
        // when the subscription was still active.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtils.log(tag, "setOnDismissListener onDismiss");
                if (subscription != null) {
                    if (!subscription.isUnsubscribed()) {
                        subscription.unsubscribe();
                        subscription = null;
                        LogUtils.log(tag, "setOnDismissListener onDismiss subscription = null");
                    }
                }
            }
        });

        // Read once here from the layout. updateCountdown writes these back for a positive time
        // after the expired texts may have replaced them.
        buyText = buyTxt.getText();
        timeTipText = timeTipTxt.getText();
        tipText = tipTxt.getText();
    }

    @Override
    public int getDialogWidth() {
        return DensityUtil.dpToPx(300);
    }
}
