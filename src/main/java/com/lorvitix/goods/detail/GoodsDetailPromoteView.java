/*
 * Displays a promotion price row with a countdown. The countdown shows either a days-and-hours
 * text or separate hour, minute and second fields. The time left is held in cha, in milliseconds.
 * The static getCha, getSubscription and refreshTime methods let CountdownSubscriber read that
 * value, stop the timer and push each new value into updateTime. onDestroy unsubscribes any live
 * timer.
 */
package com.lorvitix.goods.detail;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.DateUtil;
import app.util.LogUtils;
import app.util2.DeviceUtil;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsDetailData;

import rx.Subscription;

public class GoodsDetailPromoteView extends BaseLayout<GoodsDetailData> {
    @BindView(R.id.goods_detail_promote_layout)
    public RelativeLayout goodsDetailPromoteLayout;

    @BindView(R.id.goods_detail_promote_price_txt)
    public TextView goodsDetailPromotePriceTxt;

    @BindView(R.id.goods_detail_promote_old_price_txt)
    public TextView goodsDetailPromoteOldPriceTxt;

    @BindView(R.id.goods_detail_promote_time_down_txt)
    public TextView goodsDetailPromoteTimeDownTxt;

    @BindView(R.id.goods_detail_promote_time_down_hour_txt)
    public TextView goodsDetailPromoteTimeDownHourTxt;

    @BindView(R.id.goods_detail_promote_time_down_minute_txt)
    public TextView goodsDetailPromoteTimeDownMinuteTxt;

    @BindView(R.id.goods_detail_promote_time_down_second_txt)
    public TextView goodsDetailPromoteTimeDownSecondTxt;

    @BindView(R.id.goods_detail_promote_time_down_hms_layout)
    public LinearLayout goodsDetailPromoteTimeDownHmsLayout;

    /**
     * Eight hours in milliseconds, subtracted before the hour, minute and second fields are
     * formatted.
     */
    private final long OFFSET_TIME = 8 * 60 * 60 * 1000;
    private final long DAY_TIME = 24 * 60 * 60 * 1000;

    private Subscription subscription;
    /**
     * Defaults to 0 ms. CountdownSubscriber subtracts the elapsed seconds from it on each tick.
     */
    private long cha = 0; // 时间差

    public GoodsDetailPromoteView(Context context) {
        super(context);
    }

    public GoodsDetailPromoteView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_detail_promote;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // setFlags replaces all paint flags with strike-through, so anti-aliasing has to be
        // switched back on afterwards.
        goodsDetailPromoteOldPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        goodsDetailPromoteOldPriceTxt.getPaint().setAntiAlias(true);

        // The height keeps a 61:375 ratio to screen width. For example, a 1080-pixel screen gives
        // 1080*61/375 = 175 after integer division.
        goodsDetailPromoteLayout.getLayoutParams().height = DeviceUtil.getScreenWidth() * 61 / 375;
    }

    @Override
    public void onDestroy() {
        // Stops a live timer before the base teardown, so the subscriber stops updating this view.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDestroy();
    }

    @Override
    public void setData(GoodsDetailData data) {
        super.setData(data);

        LogUtils.log(TAG, "activity_type:" + data.getActivity_type());
    }

    private void updateTime(long cha) {
        if (cha <= 0) {
            setVisibility(GONE);
        } else {
            // Only more than one full day uses the days text. Exactly 86400000 ms falls to the
            // hour-minute-second branch.
            if (cha > DAY_TIME) {
                StringBuilder builder = new StringBuilder();
                builder.append(cha / DAY_TIME + "天");
                // These are the whole hours left after full days. For example, 185400000 ms is 2
                // days plus 12600000 ms, which is 3 hours, so the text reads 2天3小时. Zero hours are
                // left out.
                int hour = (int) (cha % DAY_TIME / (60 * 60 * 1000));
                if (hour > 0) {
                    builder.append(hour + "小时");
                }
                goodsDetailPromoteTimeDownTxt.setText(builder.toString());

                goodsDetailPromoteTimeDownHmsLayout.setVisibility(GONE);
                goodsDetailPromoteTimeDownTxt.setVisibility(VISIBLE);
            } else {
                goodsDetailPromoteTimeDownTxt.setVisibility(GONE);
                goodsDetailPromoteTimeDownHmsLayout.setVisibility(VISIBLE);

                // Only the local parameter changes here; the field cha keeps its value.
                cha = cha - OFFSET_TIME; // 时间戳减去偏差值
                String hour = DateUtil.formatTime(cha, "HH");
                String minute = DateUtil.formatTime(cha, "mm");
                String second = DateUtil.formatTime(cha, "ss");
                goodsDetailPromoteTimeDownHourTxt.setText(hour);
                goodsDetailPromoteTimeDownMinuteTxt.setText(minute);
                goodsDetailPromoteTimeDownSecondTxt.setText(second);
            }
        }
    }

    /**
     * These static accessors let CountdownSubscriber reach private state and the private
     * updateTime.
     */
    public static long getCha(GoodsDetailPromoteView view) {
        return view.cha;
    }

    public static Subscription getSubscription(GoodsDetailPromoteView view) {
        return view.subscription;
    }

    public static void refreshTime(GoodsDetailPromoteView view, long cha) {
        view.updateTime(cha);
    }
}
