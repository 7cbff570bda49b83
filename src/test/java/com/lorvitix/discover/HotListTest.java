package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;
import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.util.CommonUtil;
import app.util.PreferenceStore;

import com.lorvitix.goods.detail.GoodsDetailActivity;
import com.lorvitix.goods.detail.GoodsDetailRankView;
import com.lorvitix.goods.rank.GoodsRankActivity;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.main.MainNewActivity;
import com.lorvitix.ui.activity.goods.BurstActivity;
import com.lorvitix.widget.GoodsBurstView;
import com.lorvitix.widget.GoodsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 15: today's hot list shows the server's goods with their rebate; a product's sales-rank entry opens its ranking, best sellers first. */
@RunWith(RobolectricTestRunner.class)
public class HotListTest {

    @Test
    public void todayHotKeyOpensTheListWithGoods() {
        ReqHelper.getInstance().loadCombinedData(); // the start-up data turns on the rebate amounts
        assertTrue(TestTMApplication.waitFor(() -> PreferenceStore.getInt("control_commission_rebate_show", 0) == 1));
        Activity host = Screens.host();
        CommonUtil.skipLocal(host, "todaybk", 0, "", "");
        BurstActivity list = Screens.next(host, BurstActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(list, "淘宝连衣裙 示例商品1")));
        TextView rebate = TestTMApplication.shownText(list.getWindow().getDecorView(), "返1.04元"::equals); // the amount reads on the box its view colours
        assertNotNull(((View) rebate.getParent()).getBackground());
        tap(TestTMApplication.find(list.getWindow().getDecorView(), GoodsBurstView.class).goodsBurstContentLayout); // a row opens its goods' rebate page
        assertTrue(Screens.nextIntent(list).getStringExtra("url").contains("ac=jump&id=100001"));
    }

    @Test
    public void productRankEntryOpensItsRanking() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(main, "淘宝连衣裙 示例商品1")));
        tap(TestTMApplication.find(main.getWindow().getDecorView(), GoodsView.class));
        GoodsDetailActivity detail = Screens.next(main, GoodsDetailActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(detail, "女装热销榜")));
        assertFalse(Screens.shows(detail, "null")); // the detail's prices and shop scores come with the goods
        assertTrue(TestTMApplication.waitFor(() -> !detail.adapter.getData().isEmpty())); // the page ends loading with its 推荐 list, whose answer lays out the whole list again, head and rank entry too, cancelling a finger already down
        tap(TestTMApplication.find(detail.getWindow().getDecorView(), GoodsDetailRankView.class));
        GoodsRankActivity rank = Screens.next(detail, GoodsRankActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(rank, "苏宁蓝牙耳机 示例商品37")));
        assertFalse(Screens.shows(rank, "运动鞋")); // another category's goods
    }
}
