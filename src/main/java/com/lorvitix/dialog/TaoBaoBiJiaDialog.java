/*
 * Shows a price-comparison dialog for one commodity. showCommodity fills the image and price
 * texts, reads the remaining seconds from the commodity's bijia data, and starts a one-second
 * RxJava interval that decrements remainSeconds and redraws it through updateTimeText. Once the
 * count is zero or below, updateTimeText switches to the expired state: it hides the current-price
 * layout and copies the comparison price into the buy price. The timer callbacks and the UI
 * methods share remainSeconds and countdownSubscription. The dismiss listener set in initUI stops
 * the timer, and the buy and share buttons dismiss before they navigate.
 */
package com.lorvitix.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util.DateUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ShareCommodityUtil;
import app.util2.DensityUtil;
import app.util2.StatusBarHelper;
import app.calreria.CalreRiaHelper;
import app.rx.SchedulerProvider;

import com.base.dialog.BaseNoneDialog;
import com.lorvitix.R;
import com.lorvitix.common.bean.PddBiJiaData;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.helper.BaiChuanHelper;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StatisticsHelper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class TaoBaoBiJiaDialog extends BaseNoneDialog {
    @BindView(R.id.taobao_bi_jia_pic_close)
    public View closeIcon;
    @BindView(R.id.taobao_bi_jia_pic_img)
    public ImageView picImg;
    @BindView(R.id.taobao_bi_jia_current_tip_txt)
    public TextView curPriceTipTxt;
    @BindView(R.id.taobao_bi_jia_current_price_layout)
    public View curPriceLayout;
    @BindView(R.id.taobao_bi_jia_current_price_txt)
    public TextView curPriceTxt;
    @BindView(R.id.taobao_bi_jia_time_txt)
    public TextView timeTxt;
    @BindView(R.id.taobao_bi_jia_time_tip_txt)
    public TextView timeTipTxt;
    @BindView(R.id.taobao_bi_jia_price_txt)
    public TextView timePriceTxt;
    @BindView(R.id.taobao_bi_jia_share_layout)
    public View shareLayout;
    @BindView(R.id.taobao_bi_jia_share_value)
    public TextView sharePrice;
    @BindView(R.id.taobao_bi_jia_buy_layout)
    public View buyLayout;
    @BindView(R.id.taobao_bi_jia_buy_value)
    public TextView buyPrice;

    /**
     * Seconds left in the comparison window. It is set from bijia remain_time in showCommodity and
     * decremented once per tick, and it can go below zero because ticking continues after expiry.
     * A null commodity or null bijia leaves the value from an earlier call in place.
     */
    public int remainSeconds;

    /**
     * Timer for the countdown. startCountdown replaces it and the dismiss listener clears it.
     */
    public Subscription countdownSubscription;

    /**
     * 1000 * 3600 * 8 = 28,800,000 ms, which fits in int arithmetic. updateTimeText subtracts it
     * before formatting.
     */
    public final long eightHoursMillis = 1000 * 3600 * 8;
    /**
     * 3,600,000 ms, the threshold at which updateTimeText switches between the HH:mm:ss and mm:ss
     * formats.
     */
    public final long oneHourMillis = 1000 * 3600;

    /**
     * Commodity last passed to showCommodity. The buy handler and the onError reload read it.
     */
    public CommodityInfo commodity;

    public TaoBaoBiJiaDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_taobao_bi_jia;
    }

    @Override
    public int getBackground() {
        return 0;
    }

    @Override
    public int getDialogWidth() {
        // Fixed 300dp width, converted to pixels for the current screen density.
        return DensityUtil.dpToPx(300.0F);
    }

    /**
     * 初始化 UI
     */
    @Override
    public void initUI() {
        // The back key and an outside touch both dismiss the dialog, so they also reach the
        // dismiss listener below and stop the timer.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Without this listener the interval would keep ticking and touching views after the
        // dialog closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtils.log(tag, "setOnDismissListener onDismiss");
                if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                    countdownSubscription.unsubscribe();
                    // Cleared so that a later startCountdown finds no stale subscription.
                    countdownSubscription = null;
                    LogUtils.log(tag, "setOnDismissListener onDismiss subscription = null");
                }
            }
        });
    }

    /**
     * 启动计时器
     */
    public final void startCountdown() {
        // Cancels any running timer first; otherwise two intervals would each decrement
        // remainSeconds every second.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            LogUtils.log(tag, "重新计时");
            countdownSubscription.unsubscribe();
        }
        // An initial delay of 0 fires the first tick at once. For remain_time 120, showCommodity
        // draws 120 seconds and the first tick immediately draws 119. Ticks are observed on the
        // main thread because onNext updates views.
        countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a timer error, fetches comparison data again for the same num_iid and
                        // redraws the returned goods only when pro_url_data is null. The countdown
                        // is restarted right away, without waiting for the response.
                        LogUtils.log(tag, "subscription coupon onError e:" + e.getMessage());
                        ReqHelper.getInstance().loadTaobaoBiJia(commodity.getNum_iid(), new OnRespListener<PddBiJiaData>() {

                            @Override
                            public void onSuccess(PddBiJiaData data) {
                                // Ignores the response when the hosting activity is finishing, so
                                // no dialog is shown on a closing window.
                                if (context instanceof Activity && ((Activity) context).isFinishing())
                                    return;
                                if (data.getPro_url_data() == null) {
                                    showCommodity(data.getGoods());
                                }
                            }
                        });
                        startCountdown();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        try {
                            LogUtils.log(tag, "cha:" + remainSeconds + ",aLong:" + aLong);
                            // Exceptions thrown inside a tick are caught below and ignored, so
                            // they don't reach onError.
                            if (((Activity) getContext()).isFinishing()) {
                                // While the activity is finishing, the timer is stopped instead of
                                // updating views.
                                if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                                    countdownSubscription.unsubscribe();
                                }
                            } else {
                                remainSeconds--;
                                updateTimeText(remainSeconds);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * 展示淘宝商品
     *
     * @param commodity 商品对象
     */
    public void showCommodity(final CommodityInfo commodity) {
        // The dialog is shown before the views are filled, so the fields below are written to a
        // visible dialog.
        super.show();
        this.commodity = commodity;
        if (commodity != null) {
            ImageLoaderHelper2.getInstance().displayWithSize(commodity.getPic(), picImg, DensityUtil.dpToPx(10.0F));
            StatusBarHelper.setText(curPriceTxt, commodity.getRebate());
            StatusBarHelper.setText(buyPrice, commodity.getRebate() + "元");
            StatusBarHelper.setText(sharePrice, commodity.getShare_rebate() + "元");
            // Without bijia data, the comparison price and remainSeconds are left unchanged.
            if (commodity.getBijia() != null) {
                StatusBarHelper.setText(timePriceTxt, commodity.getBijia().getRebate());
                remainSeconds = commodity.getBijia().getRemain_time();
            }
        }
        // Dismiss runs first so the countdown stops before navigating away. The native page opens
        // only when both preferences are true, and both default to true. Otherwise the commodity's
        // pro_url is opened. Without a commodity nothing opens.
        buyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                boolean isNormal = PreferenceStore.getBoolean("commodity_switch", true);
                if (TaoBaoBiJiaDialog.this.commodity != null) {
                    if (PreferenceStore.getBoolean("control_commodity_native", true)
                            && isNormal) {
                        CalreRiaHelper.getInstance().openNativeCommodity(context, TaoBaoBiJiaDialog.this.commodity.getNum_iid(), TaoBaoBiJiaDialog.this.commodity);
                    } else {
                        BaiChuanHelper.getInstance().openLink((Activity) context, TaoBaoBiJiaDialog.this.commodity.getPro_url());
                    }
                }
                // The statistics event is sent even when there is no commodity to open.
                StatisticsHelper.getInstance().onEvent("tb_bijiazgf");
            }
        });

        // Uses the commodity parameter captured from this call, not the field. An empty spare_id
        // shares with the OTHER type and an empty id; otherwise the MAIN type and spare_id are
        // used.
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (commodity != null) {
                    if (TextUtils.isEmpty(commodity.getSpare_id())) {
                        ShareCommodityUtil.startShareByNumIid(getContext(), ShareTypeEnum.OTHER.getCode(), "", commodity.getNum_iid());
                    } else {
                        ShareCommodityUtil.startShareByNumIid(getContext(), ShareTypeEnum.MAIN.getCode(), commodity.getSpare_id(), commodity.getNum_iid());
                    }
                }
                StatisticsHelper.getInstance().onEvent("tb_bijiafxz");
            }
        });

        LogUtils.log(tag, "cha:" + remainSeconds);
        // A positive count draws the time and starts ticking; zero or negative draws only the
        // expired state, with no timer.
        if (remainSeconds > 0) {
            updateTimeText(remainSeconds);
            startCountdown();
        } else {
            updateTimeText(remainSeconds);
        }
    }

    /**
     * cha is in seconds. Zero or below gives the expired layout; anything above is converted to
     * milliseconds and formatted.
     */
    public final void updateTimeText(long cha) {
        if (cha <= 0) {
            timeTipTxt.setText("当前去购买可返");
            curPriceLayout.setVisibility(View.INVISIBLE);
            timeTxt.setVisibility(View.GONE);
            curPriceTipTxt.setText("商品比价状态已过期");
            // After expiry, the buy value shows the comparison price with a 元 suffix in place of
            // the commodity rebate.
            StatusBarHelper.setText(buyPrice, timePriceTxt.getText().toString() + "元");
        } else {
            // 剩余秒数转为毫秒，减去八小时后按时间格式显示
            cha = cha * 1000;
            // Example: cha 3725 gives 3,725,000 ms, which is at least 3,600,000, so HH:mm:ss is
            // applied to −25,075,000. Example: cha 90 gives 90,000 ms, so mm:ss is applied to
            // −28,710,000.
            if (cha >= oneHourMillis)
                timeTxt.setText("" + DateUtil.formatTime(cha - eightHoursMillis, "HH:mm:ss"));
            else
                timeTxt.setText("" + DateUtil.formatTime(cha - eightHoursMillis, "mm:ss"));
        }
    }
}
