/*
 * Opens channels through ChannelHelper with a channel id and a template number, then follows the
 * recorded intent to the activity it chose. Channel 12 with template 2 leads to the goods list,
 * and channel 21 with template 1 to the coupon list. The last test builds the goods channel itself
 * from the recorded intent, which gives it a controller that can recreate the activity.
 */
package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvitix.R;

import com.lorvitix.goods.channel.coupon.ChannelCouponActivity;
import com.lorvitix.goods.channel.goods.ChannelGoodsActivity;
import com.lorvitix.helper.ChannelHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 12: a goods template channel lists the channel's goods to the end, a coupon template channel its coupons. */
@RunWith(RobolectricTestRunner.class)
public class TemplateChannelTest {

    @Test
    public void goodsTemplateOpensTheChannelWithGoods() {
        Activity host = Screens.host();
        ChannelHelper.getInstance().startChannelActivity(host, "12", "2");
        ChannelGoodsActivity channel = Screens.next(host, ChannelGoodsActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(channel, "淘宝连衣裙 示例商品1")));
        RecyclerView list = TestTMApplication.find(channel.getWindow().getDecorView(), RecyclerView.class);
        // Each poll jumps to the current last row, which makes the list ask for its next page. The
        // wait ends only once the end-of-list text is drawn.
        assertTrue(TestTMApplication.waitFor(() -> { // scrolled down, the list pages to its last goods and its worded end
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return TestTMApplication.shownText(list, "没有更多了"::equals) != null;
        }));
        // Goods number 40 sits on a later page, so finding it shows that paging reached that far.
        assertTrue(Screens.shows(list, "示例商品40"));
    }

    @Test
    public void couponTemplateOpensTheChannelWithItsCoupons() {
        Activity host = Screens.host();
        ChannelHelper.getInstance().startChannelActivity(host, "21", "1");
        ChannelCouponActivity channel = Screens.next(host, ChannelCouponActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(channel, "领券专场") && Screens.shows(channel, "淘宝连衣裙 示例商品1")));
        assertTrue(Screens.shows(channel, "满20元可用"));
    }

    /** Turned (recreated from its saved state), the goods channel shows its page once. */
    @Test
    public void goodsChannelTurnedShowsItsPageOnce() {
        Activity host = Screens.host();
        ChannelHelper.getInstance().startChannelActivity(host, "12", "2");
        // Building the activity from the intent the host recorded, instead of taking it from
        // Screens.next, gives the controller that recreate needs.
        ActivityController<ChannelGoodsActivity> channel = Robolectric.buildActivity(ChannelGoodsActivity.class, Screens.nextIntent(host)).setup();
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(channel.get(), "淘宝连衣裙 示例商品1")));
        // recreate runs the whole destroy-and-restore cycle. A fragment restored from saved state
        // plus a second one added during creation would leave two children in the container, and
        // the count of 1 rules that out.
        channel.recreate();
        assertEquals(1, ((ViewGroup) channel.get().findViewById(R.id.fragment_layout)).getChildCount());
    }
}
