package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;

import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.PreferenceStore;

import com.google.android.material.appbar.AppBarLayout;

import com.lorvitix.R;
import com.lorvitix.activity.CategoryActivity;
import com.lorvitix.activity.MessageActivity;
import com.lorvitix.goods.search.SearchNewActivity;
import com.lorvitix.goods.tipOff.index.TipOffIndexActivity;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.main.MainNewActivity;
import com.lorvitix.ui.activity.goods.BurstActivity;
import com.lorvitix.widget.banner.BannerAdapter;
import com.lorvitix.widget.GoodsView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 6: the home tab's 精选 feed lists the server's goods with their pictures; its cards read their rebate; its banner, search, more-categories, shortcut and message entries open their screens. */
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
        View banner = main.findViewById(R.id.first_index_head_banner_view);
        ViewPager slides = (ViewPager) ((ViewGroup) banner).getChildAt(0); // the first banner at rest, between its slides' moves
        assertTrue(TestTMApplication.waitFor(() -> ((BannerAdapter<?>) slides.getAdapter()).toRealPosition(slides.getCurrentItem()) == 0
                && slides.getScrollX() == slides.getCurrentItem() * slides.getWidth()));
        tap(banner); // the server's first banner links to today's hot list
        Screens.next(main, BurstActivity.class);
        RecyclerView rows = TestTMApplication.find(main.findViewById(R.id.first_index_x_list_view), RecyclerView.class);
        View top = main.findViewById(R.id.top_img);
        assertTrue(TestTMApplication.waitFor(() -> { // scrolled down the feed, its go-to-top shows
            rows.smoothScrollToPosition(rows.getAdapter().getItemCount() - 1);
            return top.isShown();
        }));
        tap(top); // a finger on it (not on the cart or the free-order bar's close) takes the feed back up
        assertTrue(TestTMApplication.waitFor(() -> ((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition() == 0));
    }

    /** The feed's sorts and its 只看淘宝 change what it lists: by sales the best seller (#40) leads; Taobao's goods only, Taobao's best seller (#8). */
    @Test
    public void sortsAndOnlyTaobaoChangeTheFeed() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        View feed = main.findViewById(R.id.first_index_x_list_view);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(feed, "淘宝连衣裙 示例商品1")));
        TestTMApplication.find(main.getWindow().getDecorView(), AppBarLayout.class).setExpanded(false, false); // scrolled up: the sort bar stays at the top
        View sorts = main.findViewById(R.id.first_index_head_sort_view);
        tap(sorts, "销量");
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(feed, "苏宁收纳盒 示例商品40") && !Screens.shows(feed, "淘宝连衣裙")));
        tap(sorts, "推荐");
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(feed, "淘宝连衣裙 示例商品1"))); // the recommended list is back
        tap(sorts, "推荐"); // tapped again, the recommended sort opens its filter
        RecyclerView rows = TestTMApplication.find(feed, RecyclerView.class);
        int all = rows.getAdapter().getItemCount();
        tap(main.findViewById(R.id.first_index_filter_view), "只看淘宝");
        assertTrue(TestTMApplication.waitFor(() -> rows.getAdapter().getItemCount() < all && Screens.shows(feed, "淘宝连衣裙 示例商品1"))); // Taobao's goods only
        tap(sorts, "销量");
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(feed, "淘宝收纳盒 示例商品8") && !Screens.shows(feed, "苏宁收纳盒")));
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
