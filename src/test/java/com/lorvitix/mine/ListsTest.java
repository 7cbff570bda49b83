/*
 * Exercises the user's list screens end to end: the points mall, favourites added and removed on
 * the goods page, and the browse history filled by opening goods. It also covers the
 * received-coupon tabs, the favourites tile of the mine tab's shop block, and the share list. Each
 * test logs in through MineTestSupport, opens screens directly or by tapping, and follows each
 * started intent to the next activity. PreferenceStore keeps one store for the whole run, so setUp
 * clears browse mode and the tile test restores the block it overwrites. The helpers find
 * fragments and rows and wait until a row is laid out before it is tapped.
 */
package com.lorvitix.mine;

import static com.lorvitix.TestTMApplication.tap;
import static com.lorvitix.mine.MineTestSupport.follow;
import static com.lorvitix.mine.MineTestSupport.launch;
import static com.lorvitix.mine.MineTestSupport.login;
import static com.lorvitix.mine.MineTestSupport.mineTab;
import static com.lorvitix.mine.MineTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.calreria.CalreRiaHelper;
import app.config2.AppConfig;
import app.util.PreferenceStore;

import com.base.adapter.ViewPagerAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.IntegralShopActivity;
import com.lorvitix.activity.MineFavoriteActivity;
import com.lorvitix.activity.MinePrizeActivity;
import com.lorvitix.activity.ProductDetailActivity;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.goods.detail.GoodsDetailActivity;
import com.lorvitix.helper.BaiChuanHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.interfaces.BCLoginCallback;
import com.lorvitix.main.MainNewActivity;
import com.lorvitix.main.mine.MineNewFragment;
import com.lorvitix.user.browse.BrowseActivity;
import com.lorvitix.user.browse.BrowseFragment;
import com.lorvitix.user.favorite.FavoriteFragment;
import com.lorvitix.user.favorite.item.FavoriteItemFragment;
import com.lorvitix.user.receivedCoupon.ReceivedCouponActivity;
import com.lorvitix.user.receivedCoupon.ReceivedCouponFragment;
import com.lorvitix.sharing.SharingTest;
import com.lorvitix.user.shareList.ShareListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** Jobs 44-48: points mall, favourites, browse history, received coupons, the share list. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /** PreferenceStore keeps one store for the whole run: browse mode (left on by other tests) stops goods from opening */
    @Before
    public void resetSharedState() {
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false);
    }

    /**
     * Returns the first fragment in the manager that is an instance of the type, or null. The
     * unchecked cast follows an isInstance check.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T first(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** The view with the given id in the list's row of the item at the position, scrolled into sight. */
    private static View row(RecyclerView list, int position, int id) {
        // Adapter positions count the header rows ahead of the items, so item 0 under one header
        // sits at position 1.
        int at = position + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        list.scrollToPosition(at);
        // The view holder exists only once the scroll has laid the row out. The wait's result is
        // ignored, so if the row never appears, the next line fails on a null holder.
        TestTMApplication.waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
        return list.findViewHolderForAdapterPosition(at).itemView.findViewById(id);
    }

    /** The first drawn row of a list view that holds a view with the given id. */
    private static View shownRow(ListView list, int id) {
        // A one-element array lets the lambda pass the found row back out.
        View[] shown = {null};
        TestTMApplication.waitFor(() -> {
            // Only drawn children are checked, and the loop stops at the first one that contains
            // the id.
            for (int i = 0; i < list.getChildCount() && shown[0] == null; i++) {
                if (list.getChildAt(i).findViewById(id) != null) {
                    shown[0] = list.getChildAt(i);
                }
            }
            return shown[0] != null;
        });
        // Null if no drawn row held the id before the wait gave up.
        return shown[0];
    }

    private static GoodsDetailActivity goodsPage(String numIid) {
        // A bare activity acts as the launcher, so the goods page opened by id is the intent that
        // follow picks up.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CalreRiaHelper.getInstance().openNativeById(host, numIid);
        GoodsDetailActivity page = follow(host, GoodsDetailActivity.class);
        // The favourite label gets text only once the page's goods data has loaded, so later taps
        // act on a loaded page.
        TestTMApplication.waitFor(() -> page.goodsDetailBottomView.goodsDetailFavoriteTxt.getText().length() > 0);
        return page;
    }

    @Test
    public void job44_pointsMall_exchangeLowersThePoints_tooDearIsRefused_andTheRecordShows() throws Exception {
        login("13800000001"); // 500 points
        IntegralShopActivity shop = launch(IntegralShopActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> shop.mListView.getAdapter().getCount() >= 2)); // a row: 10元话费 | 100集分宝
        // The logged-in user starts with 500 points.
        assertEquals("500", shop.integralTxt.getText().toString());
        View row = shownRow(shop.mListView, R.id.integralshop_container_left);
        tap(row.findViewById(R.id.integralshop_container_left)); // 10元话费, 10 points, to a mobile
        assertTrue(TestTMApplication.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.productdetail_mobile_edit)).setText("13800000001");
        ((EditText) confirm.findViewById(R.id.productdetail_mobile_edit_again)).setText("13800000001");
        tap(confirm.findViewById(R.id.productdetail_btn_cancel)); // 确认兑换
        // 500 minus the 10 points of the phone credit leaves 490. It is polled because the
        // exchange's answer arrives later.
        assertTrue(TestTMApplication.waitFor(() -> "490".contentEquals(shop.integralTxt.getText())));
        assertTrue(TestTMApplication.waitFor(() -> MineTestSupport.dialogText("兑换提交成功")));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好的");

        tap(row.findViewById(R.id.integralshop_container_right)); // 100集分宝 costs 1000
        // 1000 points is more than the 490 left, so this exchange is refused with a dialog.
        assertTrue(TestTMApplication.waitFor(() -> MineTestSupport.dialogText("积分不足，无法兑换该商品")));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好的");

        tap(shop.mRightText); // 我兑换的商品
        MinePrizeActivity mine = follow(shop, MinePrizeActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> mine.mListView.getAdapter().getCount() >= 1));
        // The exchanged prize appears under its title in the user's prize list.
        assertEquals("10元话费", ((TextView) shownRow(mine.mListView, R.id.prize_title).findViewById(R.id.prize_title)).getText().toString());

        // the prize's own page sends the SMS code typed in its dialog with the exchange
        ProductDetailActivity detail = launch(ProductDetailActivity.class, new Intent().putExtra("ID", "1").putExtra("TYPE", "ic_recharge"));
        // The button text is polled because it is set only after the prize's details load.
        TextView cash = detail.findViewById(R.id.productdetail_cash);
        assertTrue(TestTMApplication.waitFor(() -> "我要兑换".contentEquals(cash.getText())));
        tap(cash);
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.productdetail_code_edit)).setText("246810");
        tap(code.findViewById(R.id.productdetail_btn_cancel)); // 确认
        // The test waits until TestTMApplication reports settled before reading the request log
        // under the test root. The log must then hold the typed code as verify_code.
        assertTrue(TestTMApplication.waitFor(TestTMApplication::settled));
        assertTrue(TestTMApplication.get(TestTMApplication.root() + "/__standin/log").contains("verify_code=246810"));
    }

    @Test
    public void job45_favourites_addedOnTheGoodsPage_listed_andRemovedThere() throws Exception {
        login(null);
        GoodsDetailActivity dress = goodsPage("100001");
        // The same image toggles the state: on goods not yet saved, the first tap adds them.
        tap(dress.goodsDetailBottomView.goodsDetailFavoriteImg); // 收藏
        assertTrue(TestTMApplication.waitFor(() -> toast("收藏成功")));
        GoodsDetailActivity shoes = goodsPage("100002");
        tap(shoes.goodsDetailBottomView.goodsDetailFavoriteImg);
        assertTrue(TestTMApplication.waitFor(() -> toast("收藏成功")));

        MineNewFragment mine = mineTab();
        tap(mine.mineHeadView.mineHeadFavoriteGoodsCountTopNumView);
        MineFavoriteActivity favourites = follow(mine.getActivity(), MineFavoriteActivity.class);
        // getCurrentFragment gives the shown page of the favourites screen, which must list both
        // goods added above.
        FavoriteItemFragment all = first(favourites.getSupportFragmentManager(), FavoriteFragment.class).getCurrentFragment();
        assertTrue(TestTMApplication.waitFor(() -> all.getAdapter().getData().size() == 2));

        GoodsDetailActivity reopened = goodsPage("100001");
        // The reopened page reads the favourite state back, so its label already shows the goods
        // as saved.
        assertEquals("已收藏", reopened.goodsDetailBottomView.goodsDetailFavoriteTxt.getText().toString());
        tap(reopened.goodsDetailBottomView.goodsDetailFavoriteImg); // 已收藏: a tap on the reopened page removes it
        assertTrue(TestTMApplication.waitFor(() -> toast("已取消收藏")));
        MineFavoriteActivity again = launch(MineFavoriteActivity.class);
        FavoriteItemFragment left = first(again.getSupportFragmentManager(), FavoriteFragment.class).getCurrentFragment();
        // Only goods 100002 remains after the removal, so the list shrinks from 2 to 1.
        assertTrue(TestTMApplication.waitFor(() -> left.getAdapter().getData().size() == 1));
        assertEquals("100002", ((CommodityInfo) left.getAdapter().getData().get(0)).getNum_iid());
        tap(row(left.xListView.recyclerView, 0, R.id.favorite_item_view)); // refreshed (goods/browse/add) by its num_iid, then opened
        assertTrue(TestTMApplication.waitFor(() -> shadowOf(again).getNextStartedActivity() != null));
        // After the refresh, the row's data holds a jump link built from the test root and num_iid
        // 100002.
        assertEquals(TestTMApplication.root() + "/html5/?m=goods&ac=jump&id=100002", ((CommodityInfo) left.getAdapter().getData().get(0)).getPro_url());
    }

    @Test
    public void job46_goodsOpenedFromAList_showInTheHistory_withTheDaySeen() throws Exception {
        login(null);
        MineNewFragment mine = mineTab();
        // Each goods row on the received-coupon screen starts a goods page when tapped.
        ReceivedCouponActivity coupons = launch(ReceivedCouponActivity.class);
        ReceivedCouponFragment taobao = first(coupons.getSupportFragmentManager(), ReceivedCouponFragment.class);
        assertTrue(TestTMApplication.waitFor(() -> taobao.getAdapter().getData().size() >= 2));
        tap(row(taobao.xListView.recyclerView, 0, R.id.received_coupon_item_view)); // each opens its page and goes into the history
        // getNextStartedActivity consumes the recorded intent, so the check after the second tap
        // below sees a fresh one.
        assertTrue(TestTMApplication.waitFor(() -> shadowOf(coupons).getNextStartedActivity() != null));
        CommodityInfo tapped = (CommodityInfo) taobao.getAdapter().getData().get(0); // refreshed (goods/browse/fix) by its num_iid first
        assertEquals(TestTMApplication.root() + "/html5/?m=goods&ac=jump&id=" + tapped.getNum_iid(), tapped.getPro_url());
        tap(row(taobao.xListView.recyclerView, 1, R.id.received_coupon_item_view));
        assertTrue(TestTMApplication.waitFor(() -> shadowOf(coupons).getNextStartedActivity() != null));

        tap(mine.mineTrackLayout); // 我的足迹
        // The track entry on the mine tab opens the browse history.
        BrowseActivity history = follow(mine.getActivity(), BrowseActivity.class);
        BrowseFragment seen = first(history.getSupportFragmentManager(), BrowseFragment.class);
        // Exactly the two goods opened above are in the history.
        assertTrue(TestTMApplication.waitFor(() -> seen.getAdapter().getData().size() == 2));
        // The newest visit comes first: history item 0 is coupon-list item 1, the one tapped last.
        CommodityInfo last = (CommodityInfo) seen.getAdapter().getData().get(0);
        assertEquals(((CommodityInfo) taobao.getAdapter().getData().get(1)).getNum_iid(), last.getNum_iid());
        assertEquals(((CommodityInfo) taobao.getAdapter().getData().get(1)).getTitle(), last.getTitle());
        // The view time is stored as the day only, in ISO form, so it equals today's local date.
        assertEquals(java.time.LocalDate.now().toString(), last.getView_time());
    }

    @Test
    public void job47_receivedCoupons_fromTheMineTabsTaobaoBlock_listTheGoods_eachTabItsShops() throws Exception {
        login(null);
        MineNewFragment mine = mineTab();
        RecyclerView taobao = mine.mineTaobaoView.recyclerView;
        // The block's first tile is the received-coupons entry.
        assertEquals("已领优惠券", ((TextView) taobao.getChildAt(0).findViewById(R.id.mine_taobaoitemtxt)).getText().toString());
        tap(taobao.getChildAt(0));
        ReceivedCouponActivity coupons = follow(mine.getActivity(), ReceivedCouponActivity.class);
        ReceivedCouponFragment first = first(coupons.getSupportFragmentManager(), ReceivedCouponFragment.class);
        assertTrue(TestTMApplication.waitFor(() -> first.getAdapter().getData().size() >= 2));
        // A positive height shows that the second row was laid out with content.
        assertTrue(row(first.xListView.recyclerView, 1, R.id.received_coupon_item_view).getHeight() > 0);
        TestTMApplication.tap(coupons.getWindow().getDecorView(), "京东");
        // The second page's fragment is taken straight from the pager adapter. Its adapter may
        // still be null just after the tab tap, hence the null check in the wait.
        ReceivedCouponFragment jd = (ReceivedCouponFragment) ((ViewPagerAdapter) coupons.receivedCouponViewPager.getAdapter()).getItem(1);
        assertTrue(TestTMApplication.waitFor(() -> jd.getAdapter() != null && jd.getAdapter().getData().size() >= 2));
        for (Object goods : jd.getAdapter().getData()) {
            assertEquals("京东", ((CommodityInfo) goods).getSite()); // its own shop's goods, not Taobao's
        }
    }

    @Test
    public void job47_favouritesTileOfTheTaobaoBlock_itsTipOpensThePageOnTheMainThread() throws Exception {
        // Clearing the block and reloading the combined data makes the app fetch it again. kept
        // then holds the block as the server sends it, and finally puts it back.
        PreferenceStore.putString("my_taobao", "");
        ReqHelper.getInstance().loadCombinedData();
        assertTrue(TestTMApplication.waitFor(() -> !PreferenceStore.getString("my_taobao", "").isEmpty()));
        String kept = PreferenceStore.getString("my_taobao", "");
        String tile = "{\"column_name\": \"淘宝收藏\", \"match_name\": \"淘宝收藏\", \"column_url\": \"https://h5.m.taobao.com/fav/index.htm\"}";
        PreferenceStore.putString("my_taobao", "{\"tb_h5\": [" + tile + "], \"baichuan\": [" + tile + "]}"); // a Taobao block with the favourites tile
        // With this flag false, the tile tap below shows a tip dialog that has to be dismissed
        // before the page opens.
        PreferenceStore.putBoolean("favorite_remind", false);
        try {
            MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
            tap(main.mMineRBtn);
            MineNewFragment[] mine = {null};
            assertTrue(TestTMApplication.waitFor(() -> (mine[0] = first(main.getSupportFragmentManager(), MineNewFragment.class)) != null && mine[0].getView() != null));
            tap(mine[0].mineTaobaoView.recyclerView.getChildAt(0));
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了");
            Thread.sleep(1000); // the tip's delay passes while the main thread is busy
            assertNull(shadowOf(main).getNextStartedActivity()); // nothing is opened off the main thread
            // peek leaves the intent recorded, so the next line can read and consume it.
            assertTrue(TestTMApplication.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
            assertEquals(WebActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // 不再提醒 asks for the Taobao login before the favourites open, as every later tap does
            boolean[] login = {false};
            // Replacing the shared instance records whether a login was asked for, without running
            // any real login.
            BaiChuanHelper.instance = new BaiChuanHelper() {
                @Override
                public void login(Activity activity, BCLoginCallback callback) {
                    login[0] = true;
                }
            };
            tap(mine[0].mineTaobaoView.recyclerView.getChildAt(0));
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不再提醒");
            assertTrue(TestTMApplication.waitFor(() -> login[0]));
        } finally {
            // Nulling the instance and restoring the saved block keep later tests from seeing this
            // test's changes.
            BaiChuanHelper.instance = null;
            PreferenceStore.putString("my_taobao", kept);
        }
    }

    @Test
    public void job48_shareList_addedLinksStayOnReopening_unknownIsRefused_deletedGoes() throws Exception {
        login(null);
        MineNewFragment mine = mineTab();
        View entry = null;
        // The shortcut grid is searched by label, so the entry is found wherever it sits. If no
        // cell matches, entry stays null and the tap fails.
        for (int i = 0; i < mine.mineShortCuView.mineShortCutGridView.getChildCount(); i++) {
            View cell = mine.mineShortCuView.mineShortCutGridView.getChildAt(i);
            if ("分享清单".contentEquals(((TextView) cell.findViewById(R.id.mine_short_cut_txt)).getText())) {
                entry = cell;
            }
        }
        tap(entry);
        ShareListActivity list = follow(mine.getActivity(), ShareListActivity.class);
        // the list's first load answers first (a new user's list is empty), as the user sees it before pasting:
        // its answer replaces the list, so arriving after an add it would drop the added goods
        assertTrue(TestTMApplication.waitFor(() -> list.noticeLayout.getVisibility() == View.VISIBLE));
        // A full link and a bare id are both accepted, and each add grows the list by one.
        list.searchEdit.setText("https://item.example/?id=100002");
        tap(list.searchTxt);
        assertTrue(TestTMApplication.waitFor(() -> list.getAdapter().getData().size() == 1));
        list.searchEdit.setText("100003");
        tap(list.searchTxt);
        assertTrue(TestTMApplication.waitFor(() -> list.getAdapter().getData().size() == 2));
        // The count shows the number of added items over 20.
        assertEquals("(2/20)", ((TextView) list.findViewById(R.id.share_list_count_txt)).getText().toString()); // the head counts what was added
        list.searchEdit.setText("https://item.example/?id=999999");
        tap(list.searchTxt);
        assertTrue(TestTMApplication.waitFor(() -> toast("未找到该商品")));

        // A fresh launch loads the list again, so the two goods must have been stored, not only
        // shown.
        ShareListActivity again = launch(ShareListActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> again.getAdapter().getData().size() == 2));
        assertEquals(View.VISIBLE, again.xListView.getVisibility());
        // The most recently added goods, 100003, comes first.
        assertEquals("100003", ((CommodityInfo) again.getAdapter().getData().get(0)).getNum_iid());
        tap(row(again.xListView.recyclerView, 0, R.id.share_list_delete_layout)); // 删除
        // Deleting updates the head count from 2 to 1.
        assertTrue(TestTMApplication.waitFor(() -> "(1/20)".contentEquals(((TextView) again.findViewById(R.id.share_list_count_txt)).getText())));
        ShareListActivity third = launch(ShareListActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> third.getAdapter().getData().size() == 1));
        assertEquals("100002", ((CommodityInfo) third.getAdapter().getData().get(0)).getNum_iid());

        // shared, the list's link carries the user's invite code only once 附带我的邀请码 is ticked
        third.searchEdit.setText("200009");
        tap(third.searchTxt);
        assertTrue(TestTMApplication.waitFor(() -> third.getAdapter().getData().size() == 2));
        Thread.sleep(800); // the list ignores a tap closer than 0.8 s to the last (添加)
        tap(row(third.xListView.recyclerView, 1, R.id.share_list_delete_layout)); // the Taobao goods: sharing one needs a Taobao binding
        assertTrue(TestTMApplication.waitFor(() -> third.getAdapter().getData().size() == 1));
        // Marks the messaging app's package as installed so that the share sheet can offer it.
        SharingTest.installed("com.tencent.mm");
        // Each pass shares once: first with the invite-code box unticked, then after a single tap
        // has ticked it.
        for (boolean ticked : new boolean[] {false, true}) {
            if (ticked) {
                tap(third.selectLayout);
            }
            tap(third.shareTxt);
            assertTrue(TestTMApplication.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友");
            assertTrue(TestTMApplication.waitFor(() -> shadowOf(third).peekNextStartedActivity() != null));
            // getNextStartedActivity consumes the intent, so each pass reads its own share. The
            // shared page URL holds invite_code only on the ticked pass.
            assertEquals(ticked, shadowOf(third).getNextStartedActivity().getStringExtra("_wxwebpageobject_webpageUrl").contains("invite_code="));
        }
    }
}
