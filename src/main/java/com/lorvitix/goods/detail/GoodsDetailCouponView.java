/*
 * Shows a product's coupon card with the coupon amount, its validity range and a live countdown to
 * its end time, and opens the product through a skip dialog when tapped. setData decides
 * visibility, hiding the card for presale items and for non-positive amounts, then fills the
 * texts. It computes the remaining milliseconds once into cha and starts a one-second RxJava
 * interval whose ticks subtract the elapsed seconds from cha and pass the result to updateTime.
 * The running subscription is shared state: setData replaces it and onDestroy unsubscribes it.
 */
package com.lorvitix.goods.detail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.calreria.CalreRiaHelper;
import app.util.DateUtil;
import app.util.LogUtils;
import app.util.NotInstallTipUtil;
import app.util2.DensityUtil;
import app.util2.DeviceUtil;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.common.bean.GoodsDetailData;
import com.lorvitix.common.interfaces.OnSkipListener;

import java.util.concurrent.TimeUnit;

import app.rx.SchedulerProvider;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class GoodsDetailCouponView extends BaseLayout<GoodsDetailData> {
    /**
     * Eight hours in milliseconds; updateTime subtracts it from a remaining duration of up to one
     * day before formatting it with the HH : mm : ss pattern.
     */
    private final long OFFSET_TIME = 8 * 60 * 60 * 1000;
    /**
     * One day in milliseconds; remainders above this are shown as days and hours instead of a
     * clock.
     */
    private final long DAY_TIME = 24 * 60 * 60 * 1000;

    private GoodsDetailData goodsDetailData;
    private Subscription subscription;
    /**
     * Remaining milliseconds from the setData call to the coupon's end. Each tick derives its
     * remainder from this fixed start value rather than reading the clock again.
     */
    private long cha;

    @BindView(R.id.goods_detail_coupon_count_down_txt)
    public TextView goodsDetailCouponCountDownTxt;
    @BindView(R.id.goods_detail_coupon_value_txt)
    public TextView goodsDetailCouponValueTxt;
    @BindView(R.id.goods_detail_coupon_time_txt)
    public TextView goodsDetailCouponTimeTxt;
    @BindView(R.id.goods_detail_coupon_layout)
    public LinearLayout goodsDetailCouponLayout;

    public GoodsDetailCouponView(Context context) {
        super(context);
    }

    public GoodsDetailCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDetailCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_detail_coupon;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // Gives the card a 332:72 shape relative to the screen width minus 44 dp. For example,
        // with a 1080 px screen and 44 dp equal to 132 px, the height is 948 * 72 / 332 = 205 px
        // after integer division.
        goodsDetailCouponLayout.getLayoutParams().height = (DeviceUtil.getScreenWidth() - DensityUtil.dpToPx(44.0F))
                * 72 / 332;
    }

    private void updateTime(long timeLong) {
        // A non-positive remainder means the coupon has run out, so the whole card is hidden. The
        // interval keeps ticking, and every later tick also lands here.
        if (timeLong <= 0) {
            setVisibility(GONE);
            return;
        }

        // Strictly more than one day. For example, 108,000,000 ms is 1 day plus 21,600,000 ms,
        // which gives "1天6小时". The hour part is left out when it is zero.
        if (timeLong > DAY_TIME) {
            StringBuilder builder = new StringBuilder();
            builder.append(timeLong / DAY_TIME + "天");
            int hour = (int) (timeLong % DAY_TIME / (60 * 60 * 1000));
            if (hour > 0) {
                builder.append(hour + "小时");
            }
            goodsDetailCouponCountDownTxt.setText(builder.toString());
        } else {
            // Remainders of at most one day, including exactly 24 h, take this branch and are
            // shown as a clock.
            goodsDetailCouponCountDownTxt.setText("" + DateUtil.formatTime(timeLong - OFFSET_TIME, "HH : mm : ss"));
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so that no further ticks update the views after destruction.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.goods_detail_coupon_layout)
    public void onViewClicked() {
        // Stops here when NotInstallTipUtil reports its tip case for this item; otherwise the tap
        // goes on to the skip dialog.
        if (NotInstallTipUtil.shouldShowInstallTipForGoodsDetail(getContext(), goodsDetailData))
            return;
        // Requires the view's context to be an ExtraBaseActivity, since it is cast directly.
        ExtraBaseActivity baseActivity = (ExtraBaseActivity) getContext();
        // The product is opened only from the dialog's skip callback, using the data stored by the
        // last setData.
        baseActivity.showSkipDialog(goodsDetailData.getJump_tip(), goodsDetailData.getSite(), new OnSkipListener() {
            @Override
            public void onSkipListener() {
                CalreRiaHelper.getInstance().openGoodsDetailTaobao(getContext(), goodsDetailData);
            }
        });
    }

    @Override
    public void setData(GoodsDetailData data) {
        super.setData(data);

        // Presale items hide this card; GoodsDetailHeadView hands the same data to the sibling
        // presale view.
        if (data.getPre_sale() != null) {
            LogUtils.log(TAG, "getPre_sale");
            setVisibility(GONE);
            return;
        }

        goodsDetailData = data;

        int coupon = data.getApp_coupon_money();
        // A zero or negative coupon amount hides the card.
        if (coupon <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        goodsDetailCouponValueTxt.setText("" + coupon);

        LogUtils.log(TAG, "getCoupon_start_time:" + data.getCoupon_start_time());
        // Without a start time, the validity text is made invisible but keeps its space, and any
        // running countdown is stopped.
        if (TextUtils.isEmpty(data.getCoupon_start_time())) {
            goodsDetailCouponTimeTxt.setVisibility(INVISIBLE);
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscription = null;
        } else {
            goodsDetailCouponTimeTxt.setVisibility(VISIBLE);
            String startTime = DateUtil.formatDateString(data.getCoupon_start_time());
            String endTime = DateUtil.formatDateString(data.getCoupon_end_time());
            goodsDetailCouponTimeTxt.setText("有效期：" + startTime + "-" + endTime);

            // The end time is parsed with the yyyy-MM-dd HH:mm:ss pattern. cha can be negative for
            // a coupon that has already ended, and updateTime then hides the card at once.
            long timestamp = DateUtil.parseTime(data.getCoupon_end_time(),
                    "yyyy-MM-dd HH:mm:ss");
            long current = System.currentTimeMillis();
            cha = timestamp - current;
            LogUtils.log(TAG, "cha:" + cha + ",timestamp:" + timestamp + ",current," + ":" + current + ","
                    + "end_time:" + data.getCoupon_end_time() + ","
                    + "current_time:" + DateUtil.formatDateTime(current) + ",timestamp:"
                    + DateUtil.formatDateTime(timestamp));

            // Shows the countdown immediately, before the first tick arrives.
            updateTime(cha);

            // Cancels the countdown from an earlier setData so that two intervals never write to
            // the same text view.
            if (subscription != null && !subscription.isUnsubscribed()) {
                LogUtils.log(TAG, "重新计时");
                subscription.unsubscribe();
            }

            // Emits 0, 1, 2, ... starting at once and then every second. Values are observed on
            // the main thread because updateTime changes views.
            subscription = Observable.interval(0l, 1, TimeUnit.SECONDS)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.log(TAG, "subscription coupon onError");
                        }

                        @Override
                        public void onNext(Long num) {
                            try {
                                // A finishing host activity ends the countdown from inside the
                                // tick. The cast also needs the context to be an Activity;
                                // otherwise the exception is swallowed below.
                                if (((Activity) getContext()).isFinishing()) {
                                    if (subscription != null && !subscription.isUnsubscribed()) {
                                        subscription.unsubscribe();
                                    }
                                    return;
                                }

                                // Tick n means n seconds have passed since setData. For example,
                                // cha of 5,000 ms at tick 3 gives 2,000 ms.
                                long timeLong = cha - num * 1000;
                                updateTime(timeLong);
                            } catch (Exception e) {
                                // errors during a countdown tick are ignored
                            }
                        }
                    });
        }
    }
}
