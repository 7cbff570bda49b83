/*
 * Shows a card built from the data's bijia block, with a per-second countdown, and hides itself
 * when the block is absent. setData fills the texts and image and starts the timer through
 * openTime. Each tick decrements remindTime and passes it to updateTime, which refreshes the mm:ss
 * text or, at zero, stops the subscription, hides the card and calls the optional FinishCallBack.
 * Tapping the close icon hides the card and posts an event; tapping the card or the title icon
 * opens a web page.
 */
package com.lorvitix.goods.detail;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.DateUtil;
import app.util.LogUtils;
import app.util2.DensityUtil;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.common.bean.GoodsDetailData;
import com.lorvitix.event.GoodsDetailPriceRelativeCloseEvent;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.UrlConfig;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import app.rx.SchedulerProvider;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class GoodsDetailPriceRelativeView extends BaseLayout<GoodsDetailData> {
    @BindView(R.id.goods_detail_price_relative_img)
    public ImageView goodsDetailPriceRelativeImg;

    @BindView(R.id.goods_detail_time_txt)
    public TextView goodsDetailTimeTxt;

    @BindView(R.id.goods_detail_price_relative_title_txt)
    public TextView goodsDetailPriceRelativeTitleTxt;

    @BindView(R.id.goods_detail_price_relative_detail_txt)
    public TextView goodsDetailPriceRelativeDetailTxt;

    @BindView(R.id.goods_detail_price_relative_close_img)
    public ImageView goodsDetailPriceRelativeCloseImg;

    /**
     * Holds the running one-second timer. openTime replaces it; updateTime or a finishing Activity
     * unsubscribes it.
     */
    public Subscription subscription;
    private FinishCallBack callBack;
    private int remindTime; // 剩余秒数

    /**
     * Read only by onPriceClicked for the bijia url, and assigned only when a bijia block is
     * present.
     */
    private GoodsDetailData goodsDetailData;

    public GoodsDetailPriceRelativeView(Context context) {
        super(context);
    }

    public GoodsDetailPriceRelativeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDetailPriceRelativeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_detail_price_relative;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // Consume clicks on the whole view
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void setData(GoodsDetailData data) {
        super.setData(data);
        if (null == data.getBijia()) {
            setVisibility(GONE);
        } else {
            goodsDetailData = data;
            remindTime = data.getBijia().getRemain_time();
            // The interval's first tick is emitted at time zero. So remain_time 90 becomes 89
            // (passed on as 89000 ms) almost at once, overwriting the text set just below.
            openTime();
            setVisibility(VISIBLE);

            // 同款比价
            goodsDetailTimeTxt.setText(data.getBijia().getRemainTimeText());
            goodsDetailPriceRelativeTitleTxt.setText(data.getBijia().getTip1() + "");
            goodsDetailPriceRelativeDetailTxt.setText(data.getBijia().getTip2() + "");
            ImageLoaderHelper2.getInstance().displayWithSize(data.getPic(), goodsDetailPriceRelativeImg, DensityUtil.dpToPx(5.0F));
        }
    }

    private void openTime() {
        // A running timer is cancelled first, so repeated setData calls do not leave two timers
        // that each subtract a second per tick.
        if (subscription != null && !subscription.isUnsubscribed()) {
            LogUtils.log(TAG, "重新计时");
            subscription.unsubscribe();
        }
        // Emits 0, 1, 2, ... once a second, starting immediately. Ticks are delivered on the main
        // thread, so onNext may touch the views.
        subscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        try {
                            LogUtils.log(TAG, "cha:" + remindTime + ",aLong:" + aLong);
                            // The cast assumes the context is an Activity. Any exception inside a
                            // tick is caught and ignored, and the subscription stays alive.
                            if (((Activity) getContext()).isFinishing()) {
                                if (subscription != null && !subscription.isUnsubscribed()) {
                                    subscription.unsubscribe();
                                }
                            } else {
                                // The field itself is counted down, so the tick value aLong is
                                // only logged.
                                remindTime -= 1;
                                updateTime(remindTime);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    private void updateTime(long cha) {
        // Zero or below ends the countdown: the timer stops, the card hides, and then the callback
        // runs if one is set.
        if (cha <= 0) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            setVisibility(GONE);
            if(null != callBack) {
                callBack.onFinish();
            }
        } else {
            // Seconds are converted to milliseconds for DateUtil, e.g. 89 becomes 89000, with the
            // mm:ss pattern.
            goodsDetailTimeTxt.setText(DateUtil.formatTime(cha * 1000, "mm:ss"));

        }
    }

    @OnClick({R.id.goods_detail_price_relative_close_img})
    public void onPriceCloseClicked() {
        EventBus.getDefault().post(new GoodsDetailPriceRelativeCloseEvent());
        setVisibility(GONE);
    }

    @OnClick({R.id.goods_detail_price_relative_layout})
    public void onPriceClicked() {
        String url = goodsDetailData.getBijia().getUrl();
        WebTActivity.startActivity(getContext(), "", url);
    }

    @OnClick({R.id.goods_detail_price_relative_title_icon})
    public void onPriceIconClicked() {
        // Opens a fixed UrlConfig page in WebActivity, unlike the card tap, which opens the
        // server's bijia url in WebTActivity.
        String url = UrlConfig.getInstance().getPage20220111Url();
        WebActivity.startActivity(getContext(), "", url);
    }

    public void setFinishCallBack(FinishCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Set by the host through setFinishCallBack and called from updateTime after the card hides at
     * zero.
     */
    public interface FinishCallBack {
        void onFinish();
    }
}
