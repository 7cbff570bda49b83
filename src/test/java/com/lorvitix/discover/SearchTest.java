package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorvitix.R;
import com.lorvitix.goods.search.SearchNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 10: a typed word is searched in the Taobao tab and the matching goods are listed with their pictures. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void typedWordShowsTheMatchingGoods() {
        SearchNewActivity search = Robolectric.buildActivity(SearchNewActivity.class).setup().get();
        search.searchEdit.setText("保温杯");
        search.searchBtn.performClick();
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(search.searchViewPager, "淘宝保温杯 示例商品4")));
        assertFalse(Screens.shows(search.searchViewPager, "淘宝连衣裙"));
        View picture = search.searchViewPager.findViewById(R.id.goods_item_pic);
        assertTrue(TestTMApplication.waitFor(() -> picture.getWidth() > 50 && picture.getHeight() > 50)); // the result's picture at its size
    }

    @Test
    public void emptyWordIsNotSearched() {
        SearchNewActivity search = Robolectric.buildActivity(SearchNewActivity.class).setup().get();
        search.searchAction("");
        assertTrue("请输入商品标题".equals(ShadowToast.getTextOfLatestToast()));
    }
}
