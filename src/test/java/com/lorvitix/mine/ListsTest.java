package com.lorvitix.mine;

import static com.lorvitix.mine.MineTestSupport.launch;
import static com.lorvitix.mine.MineTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.IntegralShopActivity;
import com.lorvitix.activity.MineFavoriteActivity;
import com.lorvitix.activity.MinePrizeActivity;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.user.browse.BrowseActivity;
import com.lorvitix.user.browse.BrowseFragment;
import com.lorvitix.user.favorite.FavoriteFragment;
import com.lorvitix.user.favorite.item.FavoriteItemFragment;
import com.lorvitix.user.receivedCoupon.ReceivedCouponActivity;
import com.lorvitix.user.receivedCoupon.ReceivedCouponFragment;
import com.lorvitix.user.shareList.ShareListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Jobs 44-48: points mall, favourites, browse history, received coupons, the share list. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    private static final LoadServiceHelper.OnloadDataListener IGNORE = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadSuccess(int code, String content) {
        }

        @Override
        public void onLoadFail(Throwable t, String content) {
        }
    };

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T first(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    @Test
    public void job44_pointsMall_listsPrizes_andOpensMyPrizes() throws Exception {
        login(null);
        IntegralShopActivity shop = launch(IntegralShopActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> shop.mListView.getAdapter().getCount() >= 2));
        assertEquals("0", shop.integralTxt.getText().toString());
        shop.mRightText.performClick();
        assertEquals(MinePrizeActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job45_favourite_showsInTheList_andIsGoneAfterDelete() throws Exception {
        login(null);
        boolean[] added = {false};
        ApiHelper.addFavorite("100001", "1", new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int code, String content) {
                added[0] = true;
            }

            @Override
            public void onLoadFail(Throwable t, String content) {
            }
        });
        assertTrue(TestTMApplication.waitFor(() -> added[0]));
        MineFavoriteActivity fav = launch(MineFavoriteActivity.class);
        FavoriteFragment goods = first(fav.getSupportFragmentManager(), FavoriteFragment.class);
        FavoriteItemFragment all = goods.getCurrentFragment();
        assertTrue(TestTMApplication.waitFor(() -> all.getAdapter().getData().size() == 1));
        List<CommodityInfo> data = all.getAdapter().getData();
        assertEquals("100001", data.get(0).getNum_iid());

        fav.onManagerClicked(); // edit mode
        data.get(0).setLocal_selected(true);
        all.deleteTotalBottomView.getDeleteTxt().performClick();
        assertTrue(TestTMApplication.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.lorvitix.R.id.confirm_btn).performClick();
        assertTrue(TestTMApplication.waitFor(() -> all.getAdapter().getData().isEmpty()));
    }

    @Test
    public void job46_browsedGoods_showInTheHistory() throws Exception {
        login(null);
        CommodityInfo seen = new CommodityInfo();
        seen.setNum_iid("100003");
        seen.setSite("1");
        seen.setTitle("淘宝示例商品3");
        ReqHelper.getInstance().sendCommodityInfo(seen); // what the goods page reports
        Thread.sleep(500);
        BrowseActivity history = launch(BrowseActivity.class);
        BrowseFragment taobao = first(history.getSupportFragmentManager(), BrowseFragment.class);
        assertTrue(TestTMApplication.waitFor(() -> taobao.getAdapter().getData().size() == 1));
        assertEquals("100003", ((CommodityInfo) taobao.getAdapter().getData().get(0)).getNum_iid());
    }

    @Test
    public void job47_receivedCoupons_showTheGoods() throws Exception {
        login(null);
        ReceivedCouponActivity coupons = launch(ReceivedCouponActivity.class);
        ReceivedCouponFragment first = first(coupons.getSupportFragmentManager(), ReceivedCouponFragment.class);
        assertTrue(TestTMApplication.waitFor(() -> first.getAdapter().getData().size() > 0));
    }

    @Test
    public void job48_shareList_pastedLinkIsAdded() throws Exception {
        login(null);
        ShareListActivity list = launch(ShareListActivity.class);
        list.searchEdit.setText("https://item.example/?id=100002");
        list.searchTxt.performClick();
        assertTrue(TestTMApplication.waitFor(() -> list.getAdapter().getData().size() == 1));
        assertEquals(View.VISIBLE, list.xListView.getVisibility());
    }
}
