/*
 * Draws one coupon in the top layout: a title, the amount, and a condition tip. The title and the
 * tip are hidden when their text is null or empty. A click passes the coupon to
 * CalreRiaHelper.openChannelCoupon. The three TextViews are assigned by
 * ChannelGoodsCouponTopView_ViewBinding and must be bound before setData is called.
 */
package com.lorvitix.goods.channel.goods;

import android.content.Context;
import android.text.Html;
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

public class ChannelGoodsCouponTopView extends BaseLayout<ChannelCouponInfo> {

    /**
     * This field is filled in by the binding class and set back to null when it unbinds.
     */
    @BindView(R.id.channel_goods_coupon_top_price_tip_txt)
    public TextView priceTipTxt;
    @BindView(R.id.channel_goods_coupon_top_price_txt)
    public TextView priceTxt;
    @BindView(R.id.channel_goods_coupon_top_price_title_txt)
    public TextView titleTxt;

    @Override
    public int getLayoutId() {
        return R.layout.view_channel_goods_coupon_top;
    }

    public ChannelGoodsCouponTopView(Context context) {
        super(context);
    }

    public ChannelGoodsCouponTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelGoodsCouponTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public void setData(final ChannelCouponInfo item) {
        super.setData(item);
        // The plain-text title set here is replaced below whenever the name is non-empty. When the
        // name is empty, the title view is hidden, so this text is never seen.
        titleTxt.setText("" + item.getName());
        priceTxt.setText("" + item.getAmount());
        if (!TextUtils.isEmpty(item.getCond_info())) {
            priceTipTxt.setVisibility(VISIBLE);
            priceTipTxt.setText("" + item.getCond_info());
        } else {
            priceTipTxt.setVisibility(GONE);
        }
        // Html.fromHtml turns markup into styled text; for example, a name of "<b>5</b>" is shown
        // as a bold 5.
        if (!TextUtils.isEmpty(item.getName())) {
            titleTxt.setText(Html.fromHtml(item.getName()));
            titleTxt.setVisibility(VISIBLE);
        } else {
            titleTxt.setVisibility(GONE);
        }
        // Each call replaces the listener, so a click always opens the latest coupon.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                CalreRiaHelper.getInstance().openChannelCoupon(getContext(), item);
            }
        });
    }
}
