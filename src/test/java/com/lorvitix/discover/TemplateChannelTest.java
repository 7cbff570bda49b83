package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorvitix.goods.channel.coupon.ChannelCouponActivity;
import com.lorvitix.goods.channel.goods.ChannelGoodsActivity;
import com.lorvitix.helper.ChannelHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: a goods template channel lists the channel's goods, a coupon template channel its coupons. */
@RunWith(RobolectricTestRunner.class)
public class TemplateChannelTest {

    @Test
    public void goodsTemplateOpensTheChannelWithGoods() {
        Activity host = Screens.host();
        ChannelHelper.getInstance().startChannelActivity(host, "12", "2");
        ChannelGoodsActivity channel = Screens.next(host, ChannelGoodsActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(channel, "淘宝连衣裙 示例商品1")));
    }

    @Test
    public void couponTemplateOpensTheChannelWithItsCoupons() {
        Activity host = Screens.host();
        ChannelHelper.getInstance().startChannelActivity(host, "21", "1");
        ChannelCouponActivity channel = Screens.next(host, ChannelCouponActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(channel, "领券专场") && Screens.shows(channel, "淘宝连衣裙 示例商品1")));
        assertTrue(Screens.shows(channel, "满20元可用"));
    }
}
