package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;
import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lorvitix.R;
import com.lorvitix.goods.search.SearchNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 10: a typed word is searched in the Taobao tab, the matching goods are listed with their pictures, and the filter (shop type, price range) narrows them. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void typedWordShowsTheMatchingGoodsAndTheFilterNarrowsThem() {
        SearchNewActivity search = Robolectric.buildActivity(SearchNewActivity.class).setup().get();
        search.searchEdit.setText("示例");
        tap(search.searchBtn);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(search.searchViewPager, "淘宝连衣裙 示例商品1")));
        View picture = search.searchViewPager.findViewById(R.id.goods_item_pic);
        assertTrue(TestTMApplication.waitFor(() -> picture.getWidth() > 50 && picture.getHeight() > 50)); // the result's picture at its size
        TestTMApplication.tap(search.searchViewPager, "筛选");
        assertTrue(TestTMApplication.waitFor(() -> search.searchFilterView.isShown()));
        TestTMApplication.tap(search.searchFilterView, "只看天猫");
        search.searchFilterView.searchFilterPriceStartEdit.setText("40");
        search.searchFilterView.searchFilterPriceEndEdit.setText("60");
        shadowOf(Looper.getMainLooper()).idle(); // a tap is taken once the last one's frame has run
        TestTMApplication.tap(search.searchFilterView, "确定");
        // Tmall shops from 40 to 60 yuan: the Tmall cup (50.90) is left; the Taobao power bank (40.90) and the Tmall shoes (30.90) are not
        assertTrue(TestTMApplication.waitFor(() -> !Screens.shows(search.searchViewPager, "淘宝连衣裙")
                && Screens.shows(search.searchViewPager, "淘宝保温杯 示例商品4")));
        assertFalse(Screens.shows(search.searchViewPager, "淘宝充电宝") || Screens.shows(search.searchViewPager, "淘宝运动鞋"));
    }

    @Test
    public void emptyWordIsNotSearched() {
        SearchNewActivity search = Robolectric.buildActivity(SearchNewActivity.class).setup().get();
        search.searchAction("");
        assertTrue("请输入商品标题".equals(ShadowToast.getTextOfLatestToast()));
    }
}
