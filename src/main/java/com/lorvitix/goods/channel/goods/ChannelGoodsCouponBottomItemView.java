/*
 * Draws one coupon cell: the amount, an optional condition tip, and a click that passes the coupon
 * to CalreRiaHelper.openChannelCoupon. ChannelGoodsCouponBottomView creates one of these for each
 * coupon and calls setData before adding it to its row. The TextView fields are filled in by
 * ChannelGoodsCouponBottomItemView_ViewBinding, so they must be bound before setData runs.
 */
package com.lorvitix.goods.channel.goods;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.ChannelCouponInfo;
import app.calreria.CalreRiaHelper;

/**
 * 频道页面类型页面(优惠券排列)
 */

public class ChannelGoodsCouponBottomItemView extends BaseLayout<ChannelCouponInfo> {
    /**
     * This field is assigned by the binding class and set back to null by its unbind.
     */
    @BindView(R.id.channel_goods_coupon_bottom_price_tip_txt)
    public TextView priceTipTxt;
    @BindView(R.id.channel_goods_coupon_bottom_price_txt)
    public TextView priceTxt;

    @Override
    public int getLayoutId() {
        return R.layout.view_channel_goods_coupon_bottom_item;
    }

    public ChannelGoodsCouponBottomItemView(Context context) {
        super(context);
    }

    public ChannelGoodsCouponBottomItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelGoodsCouponBottomItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public void setData(final ChannelCouponInfo item) {
        super.setData(item);
        // Concatenating with an empty string turns the amount into text whatever its type; a null
        // amount would show as the word null.
        priceTxt.setText("" + item.getAmount());
        // A null or empty condition hides the tip. Both branches set visibility, so calling
        // setData again on the same view cannot leave a stale tip showing.
        if (!TextUtils.isEmpty(item.getCond_info())) {
            priceTipTxt.setVisibility(VISIBLE);
            priceTipTxt.setText("" + item.getCond_info());
        } else {
            priceTipTxt.setVisibility(GONE);
        }
        // Each call replaces the listener, so a click always opens the coupon from the latest
        // setData.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                CalreRiaHelper.getInstance().openChannelCoupon(getContext(), item);
            }
        });
    }
}
