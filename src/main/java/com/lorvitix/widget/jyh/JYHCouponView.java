/*
 * Displays a coupon amount as text followed by the yuan-coupon suffix. Each of the four
 * constructors inflates view_jyhcoupon and binds couponTxt, so setData can be used right away.
 */
package com.lorvitix.widget.jyh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;

/**
 * 惠选优惠券
 */
public class JYHCouponView extends LinearLayout {
    @BindView(R.id.coupon_txt)
    public TextView couponTxt;
    public JYHCouponView(Context context) {
        super(context);
        init(context);
    }

    public JYHCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JYHCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * This four-argument LinearLayout constructor exists only from API level 21.
     */
    public JYHCouponView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_jyhcoupon, this, false);
        ButterKnife.bind(this, root);
        addView(root);
    }

    /**
     * 填充数据
     * @param couponAmount 优惠券金额
     */
    public void setData(String couponAmount) {
        // The amount is concatenated as given; for example, "5" gives 5元优惠券. JYHCommodityView
        // calls this only when the amount is non-empty and not "0".
        couponTxt.setText(couponAmount + "元优惠券");
    }
}
