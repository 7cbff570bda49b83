/*
 * Builds a horizontal run of coupon cells from a ChannelGoodsData. Each call to setData discards
 * the old children and creates one ChannelGoodsCouponBottomItemView for each entry in
 * getChannel_coupon. The spacer view is hidden only when the info's tpl_type is "2". When the
 * coupon list is null or empty, the container is hidden instead.
 */
package com.lorvitix.goods.channel.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.ChannelCouponInfo;
import com.lorvitix.common.bean.ChannelGoodsData;

import java.util.List;

/**
 * 频道页面类型页面(优惠券排列)
 */

public class ChannelGoodsCouponBottomView extends BaseLayout<ChannelGoodsData> {
    @BindView(R.id.channel_goods_coupon_bottom_layout)
    public LinearLayout layout;
    @BindView(R.id.channel_goods_coupon_bottom_space_view)
    public View spaceView;

    @Override
    public int getLayoutId() {
        return R.layout.view_channel_goods_coupon_bottom;
    }

    public ChannelGoodsCouponBottomView(Context context) {
        super(context);
    }

    public ChannelGoodsCouponBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelGoodsCouponBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public void setData(ChannelGoodsData item) {
        super.setData(item);
        // Calling equals on the literal means a null tpl_type gives false, which shows the spacer.
        boolean isTypeTwo = "2".equals(item.getInfo().getTpl_type());
        if (isTypeTwo) {
            spaceView.setVisibility(GONE);
        } else {
            spaceView.setVisibility(VISIBLE);
        }
        // 优惠券
        List<ChannelCouponInfo> couponInfoList = item.getChannel_coupon();
        if (couponInfoList != null && couponInfoList.size() > 0) {
            layout.setVisibility(VISIBLE);
            // Clearing first keeps repeated calls from piling up cells. For example, 3 coupons
            // followed by 2 coupons leaves 2 children, not 5.
            layout.removeAllViews();
            for (int i = 0; i < couponInfoList.size(); i++) {
                // A new cell is created on every call; cells are never reused.
                ChannelGoodsCouponBottomItemView channelGoodsCouponBottomItemView = new ChannelGoodsCouponBottomItemView(getContext());
                channelGoodsCouponBottomItemView.setData(couponInfoList.get(i));
                layout.addView(channelGoodsCouponBottomItemView);
            }
        } else {
            // When there are no coupons, any children left from an earlier call stay attached, but
            // they are hidden along with the container.
            layout.setVisibility(GONE);
        }
    }
}
