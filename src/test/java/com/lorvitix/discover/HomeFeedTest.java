package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;

import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.util.PreferenceStore;

import com.lorvitix.R;
import com.lorvitix.activity.CategoryActivity;
import com.lorvitix.activity.MessageActivity;
import com.lorvitix.goods.search.SearchNewActivity;
import com.lorvitix.goods.tipOff.index.TipOffIndexActivity;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.main.MainNewActivity;
import com.lorvitix.widget.GoodsView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 6: the home tab's 精选 feed lists the server's goods with their pictures; its cards read their rebate; its search, more-categories, shortcut and message entries open their screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void homeFeedListsGoodsWithPicturesAndItsEntriesOpen() {
        ReqHelper.getInstance().loadCombinedData(); // the start-up data turns on the more-categories entry
        assertTrue(TestTMApplication.waitFor(() -> PreferenceStore.getInt("control_goods_type_btn", 0) == 1));
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(main, "淘宝连衣裙 示例商品1")));
        GoodsView goods = TestTMApplication.find(main.getWindow().getDecorView(), GoodsView.class);
        assertTrue(TestTMApplication.waitFor(() -> goods.mGoodsImg.getHeight() >= goods.goodsItemPicLayout.getLayoutParams().height
                && goods.mGoodsImg.getWidth() > 100));
        TextView rebate = TestTMApplication.shownText(goods, "返1.04元"::equals); // the rebate amount reads on the box its view colours
        assertNotNull(((View) rebate.getParent()).getBackground());
        tap(main.findViewById(R.id.navbar_index_new_search_layout));
        Screens.next(main, SearchNewActivity.class);
        TestTMApplication.tap(main.getWindow().getDecorView(), "更多分类");
        Screens.next(main, CategoryActivity.class);
        TestTMApplication.tap(main.getWindow().getDecorView(), "爆料好价"); // a shortcut of the server's home opens its list
        Screens.next(main, TipOffIndexActivity.class);
        TestTMApplication.tap(main.getWindow().getDecorView(), "消息"); // the nav bar's message entry opens the message centre
        Screens.next(main, MessageActivity.class);
    }

    /** A long press on a goods card opens its menu, whose 收藏 reads the server's state: added once, then 已收藏. */
    @Test
    public void aGoodsCardsMenuCollectsTheGoods() throws Exception {
        Screens.register();
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(main, "淘宝连衣裙 示例商品1")));
        GoodsView goods = TestTMApplication.find(main.getWindow().getDecorView(), GoodsView.class);
        TextView collect = goods.menuView.findViewById(R.id.cover_menu_collect_view);
        press(goods);
        assertTrue(TestTMApplication.waitFor(() -> goods.menuView.isShown() && "收藏".equals(collect.getText().toString())));
        tap(collect);
        assertTrue(TestTMApplication.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        press(goods);
        assertTrue(TestTMApplication.waitFor(() -> "已收藏".equals(collect.getText().toString())));
    }

    /** A finger held on the view for a second, then slid off. */
    private static void press(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_CANCEL, 10, 10, 0));
    }
}
